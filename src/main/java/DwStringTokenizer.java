/* ----------------------------------------------*/
public class DwStringTokenizer
/* ----------------------------------------------*/
{
	protected	String		str		= null;
	protected	String		delim	= null;

	/* 다음 토큰이 시작되는 위치 */
	protected	int			pos		= 0;

	/**
	 * Unlike java.util.StringTokenizer, two delimiters in a row give an empty token.
	 */
	public DwStringTokenizer( String str, String delim )
	{
		this.str	= str;
		this.delim	= delim;
	}

	public boolean hasMoreTokens()
	{
		return( pos < str.length() );
	}

	public String nextToken()
	{
		int end = str.indexOf( delim, pos );
		if( end < 0 )
			end = str.length();
		String token = str.substring( pos, end );
		pos = end + delim.length();
		return( token );
	}
}

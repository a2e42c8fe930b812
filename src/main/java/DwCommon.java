/* ----------------------------------------------*/
public class DwCommon
/* ----------------------------------------------*/
{
	/* 예외 내용을 출력하여 오류가 보이게 한다. */
	public static void Debug( Exception ex )
	{
		ex.printStackTrace();
	}

	/* 배열 끝에 문자열 하나를 붙인 새 배열을 돌려준다. null 이면 원소 하나짜리 배열. */
	public static String[] addArray( String arr[], String s )
	{
		int len = ( arr == null ) ? 0 : arr.length;
		String result[] = new String[len+1];
		if( arr != null )
			System.arraycopy( arr, 0, result, 0, len );
		result[len] = s;
		return( result );
	}
}

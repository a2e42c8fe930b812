import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

import org.kwis.msp.lcdui.Image;
import org.kwis.msp.lwc.Component;
import org.kwis.msp.lwc.ShellComponent;

/* ----------------------------------------------*/
public class DwData
/* ----------------------------------------------*/
{
	/**
	 * Socket URL opened with URL.find in DwInputField.searchAddress and DwMapScreen.requestMapImage;
	 * the system property dwmap.server replaces it.
	 */
	public final static String	SERVER_STR	= System.getProperty( "dwmap.server", "socket://203.0.113.10:10000" );

	/**
	 * Width in bytes of each header field; sendMessage pads to it.
	 */
	public final static int		COMMAND_SIZE	= 10;

	public final static String	SEARCH_CMD	= "SEARCH_CMD";
	public final static String	MAP_CMD		= "MAP_CMD";

	/**
	 * Twenty spaces, so text plus SPACE always has at least 10 characters for
	 * substring(0, COMMAND_SIZE).
	 */
	public final static String	SPACE		= "                    ";

	/**
	 * Separates the place names in a search reply; empty pieces are skipped by the reader.
	 */
	public final static String	DELI		= "\b";

	/* 전체 틀을 담고 있는 컴포넌트 */
	public static ShellComponent	sh			= null;

	/* 입력필드 */
	public static DwInputField	input_field	= null;

	/* 지역 명칭 리스트 */
	public static DwMapList		map_list	= null;

	/* 지도 표시 */
	public static DwMapScreen		map_screen	= null;

	/* 도움말 */
	public static DwHelp			help		= null;

	/* 이전 화면을 감출 때 사용되는 함수 */
	protected static void hideComponent()
	{
		sh.removeAllComponents();
	}

	/* 새로운 화면을 보여줄 때 사용되는 함수 */
	public static void showComponent( Component c )
	{
		// Clearing first keeps exactly one screen in the shell; focus is set after adding so keys
		// reach the new screen.
		hideComponent();
		sh.addComponent( c );
		c.setFocus();
	}

	/* 이미지 풀 */
	public static Hashtable img_pool = null;
	/**
	 * Caches images by file name. A failed load returns null and is not cached, so the next call
	 * tries again.
	 */
	public static Image getImage( String filename )
	{
		if( img_pool == null )
			img_pool = new Hashtable();
		Image img = (Image)img_pool.get( filename );
		if( img == null )
		{
			try {
				img = Image.createImage( filename );
			}
			catch( Exception ex ) {
				return null;
			}
			img_pool.put( filename, img );
		}
		return img;
	}

	/**
	 * Reads exactly size bytes, looping because one read may return fewer. A size of 0 gives an
	 * empty array; a stream that ends early throws.
	 */
	public static byte[] getNetworkData( InputStream is, int size ) throws IOException
	{
		if( size < 0 )
			throw new IOException( "invalid data size: " + size );

		/* 실제로 수신된 만큼만 버퍼를 늘려가며 읽는다. */
		int chunk = Math.min( size, 1024 );
		ByteArrayOutputStream result = new ByteArrayOutputStream( chunk );
		byte buf[] = new byte[chunk];

		int len = 0, total = 0;
		while( total < size )
		{
			// Never asks for more than is still owed, e.g. size 2500 reads at most 1024, 1024,
			// then 452.
			len = is.read( buf, 0, Math.min( buf.length, size - total ) );
			if( len < 0 )
				throw new IOException( "unexpected end of stream" );
			result.write( buf, 0, len );
			total += len;
		}

		return result.toByteArray();
	}

	public static void sendMessage( OutputStream os, String cmd, String data) throws IOException
	{
		// Uses the platform default encoding, so the length header counts bytes, not characters.
		sendMessage( os, cmd, data.getBytes() );
	}

	public static void sendMessage( OutputStream os, String cmd, byte[] data ) throws IOException
	{
		// Header is command then length, each padded or cut to 10 characters, e.g. "MAP_CMD" and
		// 37 become "MAP_CMD   " and "37        ".
		cmd = ( cmd + SPACE ).substring( 0, COMMAND_SIZE );
		String length = ( data.length + SPACE ).substring( 0, COMMAND_SIZE );

		os.write( cmd.getBytes() );
		os.write( length.getBytes() );
		os.write( data );
		os.flush();
	}
}

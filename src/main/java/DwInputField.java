import java.io.InputStream;
import java.io.OutputStream;

import org.kwis.msf.io.Network;
import org.kwis.msf.io.Socket;
import org.kwis.msf.io.URL;
import org.kwis.msp.lcdui.Display;
import org.kwis.msp.lcdui.Font;
import org.kwis.msp.lcdui.Graphics;
import org.kwis.msp.lcdui.Image;
import org.kwis.msp.lwc.ContainerComponent;
import org.kwis.msp.lwc.TextFieldComponent;

/* ----------------------------------------------*/
public class DwInputField
	extends	ContainerComponent
{
	/* 출력 버퍼 */
	protected	Image		off_image		= null;

	/* 이미지 배경 (이미지로 처리) */
	protected	Image		list_title_img	= null;
	protected	Image		bottom_img		= null;

	/* 화면에 보여지는 타이틀 */
	protected	String		title			= null;
	protected	String		sub_title		= null;

	protected	String		error			= null;

	/* 버튼 텍스트 */
	protected	String		button_text[]	= null;

	protected	_TextFieldComponent	tfc	= null;
	/* 폰트 색상 */
	protected	int			rgb_color		= 0;

	/**
	 * Search screen. Its images come from the shared DwData pool.
	 */
	public DwInputField()
	{
		super();

		/* 화면에 보여지는 타이틀 */
		title		= "지명으로 검색";
		sub_title	= "찾을 지명 입력";

		/* 버튼 텍스트 */
		button_text	= new String[]{ "한 영", "도움말", "입 력"};

		/* 입력된 텍스트를 보여주기 위한 필드 */
		tfc	= new _TextFieldComponent( "", 0 );
		addComponent(tfc);

		loadImage();
	}

	public void layout()
	{
		// The field is fixed at 18 pixels high at (5, 56) and is 10 pixels narrower than the
		// screen.
		tfc.setBounds( 4+1, 55+1, this.getWidth()-10, 18);
	}

	/* 이미지를 읽어오는 함수 */
	protected void loadImage()
	{
		try
		{
			list_title_img		= DwData.getImage( "list_title.png" );
			bottom_img			= DwData.getImage( "bottom.png" );
		}
		catch( Exception ex ) { DwCommon.Debug( ex ); }
	}

	/**
	 * Also clears any error message shown from the last search.
	 */
	public void setData( String sub_title, String content )
	{
		this.sub_title = sub_title;
		tfc.setString( content );
		tfc.insert( new char[]{}, 0, 0, 0);
		error = null;
		repaint();
	}

	public void setColor( int rgb_color )
	{
		tfc.setForeground( rgb_color );
	}

	/* 테이블 형식을 갖춘 목록 구성 */
	public void paintContent(Graphics g)
	{
		try
		{
			/* 출력을 위한 이미지를 생성 */
			if( off_image == null )
				off_image = Image.createImage( this.getWidth(), this.getHeight() );
			
			/* 제대로 생성되었으면 출력허가 */
			if( off_image != null )
			{
				Graphics gc = off_image.getGraphics();

				/* 배경을 흰색(color = 16777215)으로 채운다. */
				gc.setColor( 16777215 );
				gc.fillRect( 0, 0, this.getWidth(), this.getHeight() );

				/* 테이블 형식의 목록을 그린다. */
				drawList( gc );
				
				/* 그래픽 버퍼에 그려진 내용을 화면에 출력한다. */
				g.drawImage( off_image, 0, 0, 0 | 4 );
				
				/* 이미지 삭제 */
				gc = null;
			}
		}
		catch( Exception ex ) { DwCommon.Debug( ex ); }

		tfc.setFocus();
	}

	/* 테이블에 정보를 출력한다. */
	public void drawList( Graphics g )
	{
		g.setColor( 13491701 );
		g.fillRect( 0, 0, this.getWidth(), this.getHeight() );
		/* 상단 타이틀 부분을 그린다. */
		g.drawImage( list_title_img, 0, 0, 0 | 4 );
		
		/* 폰트를 변경한다. */
		Font old_font = g.getFont();
		Font new_font = Font.getFont( old_font.getFace(), Font.STYLE_BOLD, old_font.getSize() );
		g.setFont( new_font );
		
		/* 제목 출력 */
		g.setColor( 16777215 );
		g.drawString( title, 15, 1, 0 | 4 );
		
		/* 내용 출력 */
		g.setColor( 0x2369 );
		// Centred on the screen, e.g. width 240 and a 100-pixel text give x = 70.
		g.drawString( sub_title, (this.getWidth()-new_font.stringWidth(sub_title))/2, 38, 0 | 4);
		
		// The error line is drawn only while set; key 91 and setData clear it.
		if( error != null )
			g.drawString( error, (this.getWidth()-new_font.stringWidth(error))/2, 80, 0 | 4);

		/* 하단 버튼 부분을 출력한다. */
		int bottom_img_y = this.getHeight() - bottom_img.getHeight();
		g.drawImage( bottom_img, 0, bottom_img_y, 0 | 4 );

		/* 버튼 텍스트를 출력한다. */
		g.setFont( new_font );
		g.setColor( 16777215 );
		if( button_text != null && button_text.length > 0 )
		{
			g.drawString( button_text[0], (40-old_font.stringWidth(button_text[0]))/2, bottom_img_y+5, 0 | 4);
			if( button_text.length == 2 )
				g.drawString( button_text[1], (40-old_font.stringWidth(button_text[1]))/2+80, bottom_img_y+5, 0 | 4);
			else
			{
				g.drawString( button_text[1], (40-old_font.stringWidth(button_text[1]))/2+40, bottom_img_y+5, 0 | 4);
				g.drawString( button_text[2], (40-old_font.stringWidth(button_text[2]))/2+80, bottom_img_y+5, 0 | 4);
			}
		}
	}

	/* 키가 눌렸을 경우 처리를 하는 함수 */
	public boolean keyNotify( int type, int key )
	{
		if( type == 1 )
		{
			switch( Display.getGameAction(key) )
			{
				case 1:
					DwData.showComponent( DwData.help );
					break;
				case 90:
					setText( "" );
					break;
				case 91:
					// Clears the error before the search so that only a new failure shows one.
					error = null;
					searchAddress( tfc.getString() );
					break;
			}
		}
		
		repaint();
		/* false를 리턴하면 해당 키 처리는 컨테이너 캠포넌트로 넘어가고,
		 * ture를 리턴하면 해당 키 처리를 자기가 한다.
		 */
		return( false );
	}

	/**
	 * serviceRepaints paints the new text at once, so the status text set before a search is
	 * visible during the blocking network call.
	 */
	public void setText( String str )
	{
		tfc.setString( str );
		tfc.serviceRepaints();
		tfc.insert( new char[]{}, 0, 0, 0);
	}

	/* 텍스트 입력을 받기위한 구조 */
	public class _TextFieldComponent extends TextFieldComponent
	{
		public _TextFieldComponent( String data, int constraints)
		{
			super(data, constraints);
		}

		public void setBounds( int x, int y, int width, int height)
		{
			this.x = x;
			this.y = y;
			this.w = width;
			this.h = height;
		}
	}

	/**
	 * Blocks until the reply is read. It sends the name, reads a 10-byte length, then that many
	 * bytes split on DELI.
	 */
	public void searchAddress( String str )
	{
		/* 검색할 지명을 입력하지 않았으면 그냥 넘어간다. */
		if( str == null || str.length() < 1 )
			return;

		/* 데이터 전송 */
		setText( "지명 검색중..." );
		Network.connect();
		new URL();
		Socket sock	= null;
		OutputStream os = null;
		InputStream is	= null;
		try
		{
			sock	= URL.find(DwData.SERVER_STR);
			os		= sock.getOutputStream();
			is		= sock.getInputStream();

			DwData.sendMessage( os, DwData.SEARCH_CMD, str );
			
			/* 넘어오는 데이터의 크기를 읽어온다. */
			byte buf[] = DwData.getNetworkData( is, DwData.COMMAND_SIZE );
			// Trimmed padding, e.g. "37        " gives 37. Non-numeric text throws and ends in the
			// connection-failure message.
			int size = Integer.parseInt( new String(buf).trim() );
			
			/* 넘어오는 데이터를 읽는다. */
			buf = DwData.getNetworkData( is, size );

			/* 리스트에 데이터를 세팅한다. */
			DwStringTokenizer dst = new DwStringTokenizer( new String( buf ), DwData.DELI );
			// Old results are dropped even when the reply holds no names.
			DwData.map_list.clearItem();
			boolean check = false;
			String token;
			while( dst.hasMoreTokens() )
			{
				token = dst.nextToken();
				// Consecutive delimiters produce empty pieces, which are ignored.
				if( token == null || token.length() < 1 )
					continue;
				check = true;
				DwData.map_list.addItem( token );
			}
			// Moves to the list only if at least one name arrived.
			if( check )
				DwData.showComponent( DwData.map_list );
			else
			{
				setText( "" );
				error = "지역 존재 않음";
			}
		}
		catch(Exception e)
		{
			DwCommon.Debug( e );
			setText( "" );
			error = "네트워크 연결 실패";
		}
		// Each close has its own catch so a null or failing stream does not skip the rest or the
		// disconnect.
		try { is.close(); } catch(Exception ex){}
		try { os.close(); } catch(Exception ex){}
		try { sock.close(); } catch(Exception ex){}
		Network.disconnect();
	}
}

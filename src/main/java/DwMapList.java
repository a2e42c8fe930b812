import org.kwis.msp.lcdui.Display;
import org.kwis.msp.lcdui.Font;
import org.kwis.msp.lcdui.Graphics;
import org.kwis.msp.lcdui.Image;
import org.kwis.msp.lwc.Component;

/* ----------------------------------------------*/
public class DwMapList
	extends	Component
/* ----------------------------------------------*/
{
	/* 테이블 폭 조정을 위한 값 */
	public static	int			WIDTH_DIV_SIZE	= 28;
	
	/* 출력 버퍼 */
	protected	Image		off_image		= null;

	/* 이미지 배경 (이미지로 처리) */
	protected	Image		list_title_img	= null;
	protected	Image		bottom_img		= null;
	protected	Image		up_img			= null;
	protected	Image		down_img		= null;

	/* 화면에 보여지는 타이틀 */
	protected	String		title			= null;

	/* 버튼 텍스트 */
	protected	String		button_text[]	= null;

	/* 커서가 가리키는 위치 */
	protected	int			curr_pos		= 0;

	/**
	 * Null means an empty list; addItem grows it one name at a time.
	 */
	protected	String		data[]			= null;

	/* 폰트 색상 */
	protected	int			rgb_color		= 0;

	public DwMapList()
	{
		super();

		/* 화면에 보여지는 타이틀 */
		title		= "지명으로 검색";

		/* 버튼 텍스트 */
		button_text	= new String[]{ "취 소", "선 택"};

		/* 커서가 위치하는 지명 데이터 세팅 */
		data		= null;
		curr_pos	= 0;

		loadImage();
	}

	/* 이미지를 읽어오는 함수 */
	protected void loadImage()
	{
		try
		{
			list_title_img		= DwData.getImage( "list_title.png" );
			bottom_img			= DwData.getImage( "bottom.png" );
			up_img				= DwData.getImage( "up_img.gif" );
			down_img			= DwData.getImage( "down_img.gif" );
		}
		catch( Exception ex ) { DwCommon.Debug( ex ); }
	}

	public void addItem( String line )
	{
		// Repaints after every added name.
		data = DwCommon.addArray( data, line );
		repaint();
	}

	public void clearItem()
	{
		data = null;
		// Resets the cursor so it cannot point past a new, shorter list.
		curr_pos = 0;
		repaint();
	}

	public void setColor( int rgb_color )
	{
		this.rgb_color = rgb_color;
		repaint();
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

		// Keeps focus on the list after every paint.
		this.setFocus();
	}

	/* 테이블에 정보를 출력한다. */
	public void drawList( Graphics g )
	{
		/* 상단 타이틀 부분을 그린다. */
		g.drawImage( list_title_img, 0, 0, 0 | 4 );
		
		/* 폰트를 변경한다. */
		Font old_font = g.getFont();
		Font new_font = Font.getFont( old_font.getFace(), Font.STYLE_BOLD, old_font.getSize() );
		g.setFont( new_font );
		
		/* 제목 출력 */
		g.setColor( 16777215 );
		g.drawString( title, 15, 1, 0 | 4 );
		
		/* 리스트 아이템들 출력 */
		int curr_page = curr_pos / 6;
		drawItem( g, old_font, curr_page );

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

		/* 페이지에 따른 위, 아래 이동 가리키는 이미지 그리기 */
		if( curr_page > 0 )
			g.drawImage( up_img, this.getWidth()-8, 19, 0 | 4 );
		// The down arrow shows until the page holding the last name, e.g. 14 names show it on
		// pages 0 and 1. The up arrow shows on any page after the first.
		if( data != null && (data.length-1)/6 != curr_page )
			g.drawImage( down_img, this.getWidth()-8, this.getHeight()-30, 0 | 4 );
	}

	/* 목록의 아이템을 출력한다. */
	public void drawItem( Graphics g, Font font, int curr_page )
	{
		// An empty list draws no rows.
		if( data == null || data.length < 1 )
			return;

		/* 기본 폰트로 설정한다. */
		g.setFont( font );
		
		/* X 좌표는 리얼하게 설정할수 없으니 하드코딩을 하고,
		 * Y 좌표는 폰트의 사이즈와 위, 아래 간격을 고려하여 수를 더해준다.
		 */
		int posY = 20, count = 0;
		String line;
		
		/* 현재 페이지의 아이템을 최대 6개까지 출력한다. */
		for( int i=curr_page*6; i<data.length && count<6; i++,count++ )
		{
			/* 리스트 아이템에 그려질 문자열 */
			line = data[i];
			
			/* 아이템의 X 좌표 좌표 */
			int item_posX = 15;
			
			// The highlight band is drawn before the text, and each row sits 4 pixels below the
			// last, so the bands of adjacent rows meet without overlap.
			Font new_font = Font.getFont( font.getFace(), Font.STYLE_BOLD, font.getSize() );
			g.setFont( new_font );

			/* 커서가 가리키는 것은 선택표시라도 해준다. */
			if( i == curr_pos )
				drawSelection( g, posY-2, font.getHeight()+4 );

			/* 번호를 입력 */
			g.setColor( rgb_color );
			String str = (i+1)+"";
			// Numbers start at 1 and are centred in the 15-pixel column left of the name.
			g.drawString( str, (item_posX-new_font.stringWidth(str))/2+1, posY, 0 | 4);

			/* line 에 저장된 문자열을 테이블에 그린다. */
			g.setFont( font );
			g.drawString( line, item_posX+3, posY, 0 | 4);
			
			/* 다음 줄이 그려질 좌표를 생성한다. */
			posY += font.getHeight() +4;
		}
	}

	public void drawSelection( Graphics g, int posY, int height )
	{
		g.setColor( 13491701 );
		g.fillRect( 0, posY, this.getWidth(), height );
	}

	/* 키가 눌렸을 경우 처리를 하는 함수 */
	public boolean keyNotify( int type, int key )
	{
		if( type == 1 )
		{
			switch( Display.getGameAction(key) )
			{
				case 1:
					// The cursor stops at the first name.
					curr_pos--;
					if( curr_pos < 0 )
						curr_pos = 0;
					break;
				case 6:
					// The cursor stops at the last name; an empty list has none.
					if( data == null )
						break;
					curr_pos++;
					if( curr_pos > data.length-1 )
						curr_pos = data.length-1;
					break;
				case 90:
					// Cancel clears the field and returns to the search screen.
					DwData.input_field.setText("");
					DwData.showComponent( DwData.input_field );
					break;
				case 91:
					// The map screen is shown before it is given the selected name; an empty list has none.
					if( data == null )
						break;
					DwData.showComponent( DwData.map_screen );
					DwData.map_screen.setSearchMap( data[curr_pos] );
					break;
			}
		}
		
		repaint();
		/* false를 리턴하면 해당 키 처리는 컨테이너 캠포넌트로 넘어가고,
		 * ture를 리턴하면 해당 키 처리를 자기가 한다.
		 */
		return( false );
	}
}

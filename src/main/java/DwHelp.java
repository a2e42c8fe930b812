import org.kwis.msp.lcdui.Display;
import org.kwis.msp.lcdui.Font;
import org.kwis.msp.lcdui.Graphics;
import org.kwis.msp.lcdui.Image;
import org.kwis.msp.lwc.FormComponent;
import org.kwis.msp.lwc.TextBoxComponent;

/* ----------------------------------------------*/
public class DwHelp
	extends	FormComponent
{
	/* 출력 버퍼 */
	protected	Image		off_image		= null;

	/* 이미지 배경 (이미지로 처리) */
	protected	Image		list_title_img	= null;
	protected	Image		bottom_img		= null;

	/* 화면에 보여지는 타이틀 */
	protected	String		title			= null;

	/* 버튼 텍스트 */
	protected	String		button_text[]	= null;

	protected	_TextBoxComponent	tbc		= null;
	/* 폰트 색상 */
	protected	int			rgb_color		= 0;

	/**
	 * Help screen. Its images are loaded directly rather than from the DwData pool.
	 */
	public DwHelp()
	{
		super();

		/* 화면에 보여지는 타이틀 */
		title		= "도움말";

		/* 버튼 텍스트 */
		button_text	= new String[]{ "", "이 전"};

		/* 도움말 텍스트를 보여주기 위한 필드 */
		String text = "위피 맵\n" +
					"이 프로그램은 지도를 검색하는 프로그램입니다.\n" +
					"검색을 원하시는 지명(도시일 경우 동명)을 " +
					"입력하시고 검색을 하시면 지도를 보실 수 있습니다.\n" +
					"copyright  SAMPLE MAPS\nhttp://www.samplemaps.example\n00-000-0000";
		tbc	= new _TextBoxComponent( text, 0 );
		addComponent(tbc);

		loadImage();
	}

	public void layout()
	{
		// Leaves 8 pixels of width and 47 of height unused, e.g. a 240x300 screen gives a 232x253
		// box at (4, 20).
		tbc.setBounds( 3+1, 19+1, this.getWidth()-8, this.getHeight()-47);
	}

	/* 이미지를 읽어오는 함수 */
	protected void loadImage()
	{
		// If a load fails, the field stays null and drawList throws inside paintContent's catch,
		// so nothing is shown.
		try
		{
			list_title_img		= Image.createImage( "list_title.png" );
			bottom_img			= Image.createImage( "bottom.png" );
		}
		catch( Exception ex ) { DwCommon.Debug( ex ); }
	}

	public void setData( String content )
	{
		tbc.setString( content );
		tbc.insert( new char[]{}, 0, 0, 0);
		repaint();
	}

	public void setColor( int rgb_color )
	{
		tbc.setForeground( rgb_color );
	}

	/* 테이블 형식을 갖춘 목록 구성 */
	public void paintContent(Graphics g)
	{
		// The off-screen image takes the size from the first paint and is then reused.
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
			}
		}
		catch( Exception ex ) { DwCommon.Debug( ex ); }

		// Focus goes back to the text box after every paint so it keeps receiving keys.
		tbc.setFocus();
	}
	
	public void setFocus()
	{
		tbc.setFocus();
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
		
		/* 하단 버튼 부분을 출력한다. */
		int bottom_img_y = this.getHeight() - bottom_img.getHeight();
		g.drawImage( bottom_img, 0, bottom_img_y, 0 | 4 );

		/* 버튼 텍스트를 출력한다. */
		g.setFont( new_font );
		g.setColor( 16777215 );
		if( button_text != null && button_text.length > 0 )
		{
			// Buttons sit in 40-pixel slots at x 0, 40 and 80, centred by width, e.g. a 20-pixel
			// text starts at 10. Width is measured in the plain font although the text is drawn
			// bold.
			g.drawString( button_text[0], (40-old_font.stringWidth(button_text[0]))/2, bottom_img_y+5, 0 | 4);
			// Two labels use the first and third slots; the middle slot is left empty.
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
		// Only events of type 1 are handled; every event still repaints and returns false, so the
		// container sees it too.
		if( type == 1 )
		{
			switch( Display.getGameAction(key) )
			{
				case 91:
					// Clears the old text before returning to the search screen.
					DwData.input_field.setText("");
					DwData.showComponent( DwData.input_field );
					break;
			}
		}
		
		repaint();
		/* false를 리턴하면 해당 키 처리는 컨테이너 캠포넌트로 넘어가고,
		 * ture를 리턴하면 해당 키 처리를 자기가 한다.
		 */
		return( false );
	}
	
	/* 텍스트 입력을 받기위한 구조 */
	public class _TextBoxComponent extends TextBoxComponent
	{
		/**
		 * Exposes setBounds by writing the position and size fields directly.
		 */
		public _TextBoxComponent( String data, int constraints)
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
}

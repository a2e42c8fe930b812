import org.kwis.msp.lcdui.Jlet;
import org.kwis.msp.lwc.ShellComponent;

/* ----------------------------------------------*/
public class DwMap
	extends Jlet
/* ----------------------------------------------*/
{

	/**
	 * Builds every screen once. The first screen is added directly because the shell is still
	 * empty, and focus is set before show so keys arrive.
	 */
	protected void startApp(String[] args)
	{
		/* 화면 전체를 구성할 컴포넌트 생성 */
		DwData.sh				= new ShellComponent();
		/* 지명으로 검색 화면 생성 */
		DwData.input_field		= new DwInputField();
		// All screens share one text colour.
		DwData.input_field.setColor( 0x2369 );

		/* 지명 리스트 화면 생성 */
		DwData.map_list	= new DwMapList();
		DwData.map_list.setColor( 0x2369 );

		/* 지역 지도 표시 화면 생성 */
		DwData.map_screen = new DwMapScreen();
		DwData.map_screen.setColor( 0x2369 );

		/* 도움말 화면 생성 */
		DwData.help	= new DwHelp();
		DwData.help.setColor( 0x2369 );

		/* 전체 화면에 지명 입력 화면(최초화면) 추가 */
		DwData.sh.addComponent( DwData.input_field );
		/* 키처리 이벤트를 받기위해 포커스를 셋팅한다. */
		DwData.input_field.setFocus();

		/* 화면에 출력한다. */
		DwData.sh.show();
	}

	protected void pauseApp() {}
	protected void resumeApp() {}
	protected void destroyApp(boolean unconditional) {}
}

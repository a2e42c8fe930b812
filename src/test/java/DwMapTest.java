import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.kwis.msp.lwc.Component;
import org.kwis.msp.lwc.ShellComponent;

/** Starts the app as the platform does and presses keys through the platform's focus. */
public class DwMapTest {
	static final int UP = -1, DOWN = -6, LEFT = -2, RIGHT = -5, LEFT_SOFT = -90, RIGHT_SOFT = -91;

	@Before
	public void start() {
		new DwMap().startApp(new String[0]);
	}

	static void press(int key) {
		Component.keyEvent(1, key);
	}

	static void type(String text) {
		for (char c : text.toCharArray())
			press(c);
	}

	@Test
	public void startShowsTheSearchScreen() {
		assertTrue(DwData.input_field.isShown());
		assertEquals("찾을 지명 입력", DwData.input_field.sub_title);
		assertEquals("", DwData.input_field.tfc.getString());
		// the title bar image is painted at the top, the empty white field at (5, 56)
		assertEquals(0x1F4E8C, ShellComponent.SCREEN.getRGB(0, 0) & 0xffffff);
		assertEquals(0xffffff, ShellComponent.SCREEN.getRGB(100, 64) & 0xffffff);
	}

	@Test
	public void typingGoesIntoTheFieldAndLeftSoftKeyClearsIt() {
		type("역삼x\b");
		assertEquals("역삼", DwData.input_field.tfc.getString());
		press(LEFT_SOFT);
		assertEquals("", DwData.input_field.tfc.getString());
		assertTrue(DwData.input_field.isShown());
	}

	@Test
	public void upOpensTheHelpAndRightSoftKeyReturnsWithAnEmptyField() {
		type("abc");
		press(UP);
		assertTrue(DwData.help.isShown());
		press(RIGHT_SOFT);
		assertTrue(DwData.input_field.isShown());
		assertEquals("", DwData.input_field.tfc.getString());
	}

	@Test
	public void emptySearchDoesNothing() {
		press(RIGHT_SOFT);
		assertTrue(DwData.input_field.isShown());
		assertNull(DwData.input_field.error);
		assertEquals("", DwData.input_field.tfc.getString());
	}

	@Test
	public void setDataReplacesTheScreenTexts() {
		DwData.input_field.error = "지역 존재 않음";
		DwData.input_field.setData("부제목", "내용");
		assertEquals("부제목", DwData.input_field.sub_title);
		assertEquals("내용", DwData.input_field.tfc.getString());
		assertNull(DwData.input_field.error);
		DwData.help.setData("새 도움말");
		assertEquals("새 도움말", DwData.help.tbc.getString());
	}
}

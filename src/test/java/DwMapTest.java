/*
 * Drives the app end to end against the local map server: each test starts the server thread and
 * the app, then sends key codes through the platform's focus chain and checks DwData's screens,
 * their fields and pixels of the shared screen image. Keys only reach whatever the previous key
 * left focused, so the order of presses within a test matters. stopServer may run twice in one
 * test, once inside it to simulate a network failure and again after it.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;

import mapserver.MapServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.kwis.msp.lwc.Component;
import org.kwis.msp.lwc.ShellComponent;

/**
 * Starts the app as the platform does and presses keys through the platform's focus. The map server
 * stand-in listens on the loopback port that dwmap.server names (set in pom.xml).
 */
public class DwMapTest {
	/**
	 * The codes Phone sends for the arrows and soft keys; ARROW is the colour looked for at the
	 * list's top and bottom right corners.
	 */
	static final int UP = -1, DOWN = -6, LEFT = -2, RIGHT = -5, LEFT_SOFT = -90, RIGHT_SOFT = -91;
	static final int ARROW = 0x1F4E8C;

	ServerSocket server;
	Thread serving;

	@Before
	public void start() throws IOException {
		// Fails at once if the configured server is not on the loopback host, since the listener
		// below binds only there.
		URI uri = URI.create(DwData.SERVER_STR);
		assertEquals("127.0.0.1", uri.getHost());
		server = new ServerSocket(uri.getPort(), 50, InetAddress.getLoopbackAddress());
		// serve loops until the socket closes, so this thread ends only through stopServer.
		serving = new Thread(() -> MapServer.serve(server));
		serving.start();
		new DwMap().startApp(new String[0]);
	}

	/** Returns once the server has stopped listening; a close alone leaves that to the accepting thread. */
	@After
	public void stopServer() throws Exception {
		// Closing makes the blocked accept throw; serve then sees the socket closed and returns,
		// which join waits for. A second call finds the socket already closed and the thread
		// already finished.
		server.close();
		serving.join();
	}

	static void press(int key) {
		// Type 1 is the only event type TextFieldComponent accepts.
		Component.keyEvent(1, key);
	}

	static void type(String text) {
		// Each character goes as its own positive code; '\b' removes the last character.
		for (char c : text.toCharArray())
			press(c);
	}

	static void search(String name) {
		type(name);
		press(RIGHT_SOFT);
	}

	static int screen(int x, int y) {
		return ShellComponent.SCREEN.getRGB(x, y) & 0xffffff;
	}

	@Test
	public void startShowsTheSearchScreen() {
		assertTrue(DwData.input_field.isShown());
		assertEquals("찾을 지명 입력", DwData.input_field.sub_title);
		assertEquals("", DwData.input_field.tfc.getString());
		// the title bar image is painted at the top, the empty white field at (5, 56)
		assertEquals(0x1F4E8C, screen(0, 0));
		assertEquals(0xffffff, screen(100, 64));
	}

	@Test
	public void typingGoesIntoTheFieldAndLeftSoftKeyClearsIt() {
		// The trailing '\b' removes the 'x', leaving "역삼".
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

	@Test
	public void searchListsTheMatchingNames() {
		search("신사");
		assertTrue(DwData.map_list.isShown());
		// The server answers matches in the order they appear in places.txt.
		assertArrayEquals(new String[] { "서울특별시 강남구 신사동", "서울특별시 관악구 신사동", "서울특별시 은평구 신사1동" },
				DwData.map_list.data);
	}

	@Test
	public void searchFailuresStayOnTheSearchScreenWithAMessage() throws Exception {
		search("없는지명");
		assertTrue(DwData.input_field.isShown());
		assertEquals("지역 존재 않음", DwData.input_field.error);
		assertEquals("", DwData.input_field.tfc.getString());
		// With the listener gone, the next search cannot connect.
		stopServer();
		search("신사");
		assertEquals("네트워크 연결 실패", DwData.input_field.error);
		assertTrue(DwData.input_field.isShown());
	}

	@Test
	public void listCursorStopsAtTheEndsPagesBySixAndCancelReturns() {
		search("서울");
		DwMapList list = DwData.map_list;
		// Between 7 and 12 results means exactly two pages of six.
		assertTrue(list.data.length > 6 && list.data.length <= 12);
		// Up at index 0 stays at 0.
		press(UP);
		assertEquals(0, list.curr_pos);
		// First page: the arrow shows at the bottom only.
		assertNotEquals(ARROW, screen(234, 21));
		assertEquals(ARROW, screen(234, 272));
		for (int i = 0; i < 6; i++)
			press(DOWN);
		// Six Downs land on index 6, the first of page two, so the arrow moves to the top.
		assertEquals(6, list.curr_pos);
		assertEquals(ARROW, screen(234, 21));
		assertNotEquals(ARROW, screen(234, 272));
		for (int i = 0; i < 12; i++)
			press(DOWN);
		// The extra Downs stop at the last entry.
		assertEquals(list.data.length - 1, list.curr_pos);
		press(LEFT_SOFT);
		assertTrue(DwData.input_field.isShown());
		assertEquals("", DwData.input_field.tfc.getString());
		// a search with no match empties the list: Down and select there do nothing
		search("없는지명");
		// The failed search stays on the input screen, so the emptied list is shown by hand.
		DwData.showComponent(list);
		press(DOWN);
		press(RIGHT_SOFT);
		assertEquals(0, list.curr_pos);
		assertTrue(list.isShown());
	}

	@Test
	public void selectShowsTheMapCentredWhichScrollsToItsEdges() {
		search("신사");
		press(RIGHT_SOFT);
		DwMapScreen map = DwData.map_screen;
		assertTrue(map.isShown());
		int w = map.map.getWidth(), h = map.map.getHeight();
		assertTrue(w > 240 && h > 300);
		// With the server's 480x600 map this is posX 120 and posY 130; Right then gives 130.
		assertEquals((w - 240) / 2, map.posX);
		assertEquals((h - 300) / 2 - 20, map.posY);
		press(RIGHT);
		assertEquals((w - 240) / 2 + 10, map.posX);
		// w/10 presses are more than either axis needs to reach its lower limit.
		for (int i = 0; i < w / 10; i++) {
			press(LEFT);
			press(UP);
		}
		assertEquals(0, map.posX);
		assertEquals(-19, map.posY);
		// h/10 presses suffice for both upper limits, e.g. 240 and 320 for a 480x600 map.
		for (int i = 0; i < h / 10; i++) {
			press(RIGHT);
			press(DOWN);
		}
		assertEquals(w - 240, map.posX);
		assertEquals(h - 300 + 20, map.posY);
		press(LEFT_SOFT);
		assertTrue(DwData.map_list.isShown());
		press(RIGHT_SOFT);
		press(RIGHT_SOFT);
		assertTrue(DwData.input_field.isShown());
		assertEquals("", DwData.input_field.tfc.getString());
	}

	@Test
	public void mapWithoutAServerShowsNetworkFailure() throws Exception {
		search("신사");
		// The list was already fetched, so only the map request fails.
		stopServer();
		press(RIGHT_SOFT);
		assertNull(DwData.map_screen.map);
		assertEquals("네트워크 연결 실패", DwData.map_screen.alert);
	}

	@Test
	public void networkDataIsReadWholeAcrossShortReads() throws IOException {
		byte[] data = new byte[2500];
		// Handing out one byte per read forces getNetworkData to keep reading until it has the
		// full count.
		InputStream oneByteAtATime = new FilterInputStream(new ByteArrayInputStream(data)) {
			public int read(byte[] b, int off, int len) throws IOException {
				return super.read(b, off, Math.min(len, 1));
			}
		};
		// 2000 of the 2500 bytes are read, leaving 500.
		assertEquals(2000, DwData.getNetworkData(oneByteAtATime, 2000).length);
		assertEquals(0, DwData.getNetworkData(oneByteAtATime, 0).length);
		// 501 bytes asks for one more than remains.
		assertThrows(IOException.class, () -> DwData.getNetworkData(oneByteAtATime, 501));
		assertThrows(IOException.class, () -> DwData.getNetworkData(oneByteAtATime, -1));
	}
}

/*
 * A map view that sends a search word to a server, downloads the returned image and lets the user
 * pan it with the direction keys. setSearchMap resets the view and calls requestMapImage, which
 * blocks on the socket exchange, stores the image in map and centres posX/posY on it. paintContent
 * draws into an off-screen image through drawList, which shows either the panned map or the alert
 * text, with a header bar and a two-slot button bar over it. keyNotify changes posX/posY within
 * bounds and repaints.
 */
import java.io.InputStream;
import java.io.OutputStream;

import org.kwis.msf.io.Network;
import org.kwis.msf.io.Socket;
import org.kwis.msf.io.URL;
import org.kwis.msp.lcdui.Display;
import org.kwis.msp.lcdui.Font;
import org.kwis.msp.lcdui.Graphics;
import org.kwis.msp.lcdui.Image;
import org.kwis.msp.lwc.Component;

public class DwMapScreen extends Component {
	/**
	 * Pixels the view moves on each direction key press.
	 */
	public static final int PER_MOVE_WIDTH = 10;

	///////////////////////////////////////////////////////////////////////////
	protected Image off_image = null;
	protected Image list_title_img = null;
	protected Image bottom_img = null;
	protected Image icon_img = null;
	protected String title = null;
	protected String button_text[] = null;
	protected String alert = null;
	protected int rgb_color = 0;
	/**
	 * Viewport offsets into the map. The map is drawn at the negated offsets, so growing posX or
	 * posY slides the image left or up.
	 */
	protected int posX = 0;
	protected int posY = 0;
	protected Image map = null;

	///////////////////////////////////////////////////////////////////////////
	public DwMapScreen() {
		title = "지명으로 검색";
		button_text = new String[] { "한 영", "검 색" };

		// image load.
		loadImage();
	}

	///////////////////////////////////////////////////////////////////////////
	public void setSearchMap(String word) {
		// The old view is cleared first, so a failed request leaves no stale map on screen.
		posX = 0;
		posY = 0;
		map = null;
		requestMapImage(word);
	}

	///////////////////////////////////////////////////////////////////////////
	public void setColor(int rgb_color) {
		this.rgb_color = rgb_color;

		// repaint
		repaint();
	}

	///////////////////////////////////////////////////////////////////////////
	protected void loadImage() {
		try {
			list_title_img = DwData.getImage("list_title.png");
			bottom_img = DwData.getImage("bottom.png");
			icon_img = DwData.getImage("icon_map01.gif");
		} catch (Exception e) {
			DwCommon.Debug(e);
		}
	}

	///////////////////////////////////////////////////////////////////////////
	public void paintContent(Graphics g) {
		try {
			// create offscreen
			if (off_image == null) {
				// Created once at the component's current size and reused by every later paint.
				off_image = Image.createImage(getWidth(), getHeight());
			}

			// drawing.
			if (off_image != null) {
				Graphics gc = off_image.getGraphics();

				// clear
				gc.setColor(0xffffff);
				gc.fillRect(0, 0, getWidth(), getHeight());

				// drawing list
				drawList(gc);

				// paint to main screen
				g.drawImage(off_image, 0, 0, 0 | 4);
				gc = null;
			}
		} catch (Exception e) {
			DwCommon.Debug(e);
		}
	}

	///////////////////////////////////////////////////////////////////////////
	public void drawList(Graphics g) {
		// drawing background color.
		g.setColor(0xcdddf5);
		g.fillRect(0, 0, getWidth(), getHeight());

		// font
		Font old_font = g.getFont();
		Font new_font = Font.getFont(old_font.getFace(),
				Font.STYLE_BOLD, old_font.getSize());
		g.setFont(new_font);

		// drawing map.
		if (map != null) {
			// A negative posY, allowed down to minus the header height, lets the map's top edge
			// sit just below the header.
			g.drawImage(map, posX * -1, posY * -1, 0 | 4);
			g.drawImage(icon_img, getWidth() - icon_img.getWidth() - 5,
					list_title_img.getHeight() + 5, 0 | 4);
		} else {
			g.setColor(0x2369);
			g.drawString(alert, (getWidth() - new_font.stringWidth(alert)) / 2,
					38, 0 | 4);
		}

		// draw header
		g.drawImage(list_title_img, 0, 0, 0 | 4);
		g.setColor(0xffffff);
		g.drawString(this.title, 15, 1, 0 | 4);

		// draw bottom
		int bottom_img_y = getHeight() - bottom_img.getHeight();
		g.drawImage(bottom_img, 0, bottom_img_y, 0 | 4);

		// draw bottom text
		g.setFont(new_font);
		g.setColor(0xffffff);
		if (button_text != null) {
			if (button_text.length > 0) {
				// Each label is centred in a 40-pixel slot starting at x 0, 40 or 80. With two
				// labels the second uses the slot at 80, so a 20-pixel label lands at x 10 and at
				// x 90.
				g.drawString(button_text[0],
						(40 - old_font.stringWidth(button_text[0])) / 2, bottom_img_y + 5,
						0 | 4);
				if (button_text.length == 2) {
					g.drawString(button_text[1],
							(40 - old_font.stringWidth(button_text[1])) / 2 + 80, bottom_img_y + 5,
							0 | 4);
				} else {
					g.drawString(button_text[1],
							(40 - old_font.stringWidth(button_text[1])) / 2 + 40, bottom_img_y + 5,
							0 | 4);
					g.drawString(button_text[2],
							(40 - old_font.stringWidth(button_text[2])) / 2 + 80, bottom_img_y + 5,
							0 | 4);
				}
			}
		}

		// done.
		return;
	}

	///////////////////////////////////////////////////////////////////////////
	public boolean keyNotify(int type, int key) {
		// 1 = key pressed
		if (type == 1) {
			switch (Display.getGameAction(key)) {
			case 2: // left
				posX -= PER_MOVE_WIDTH;
				if (posX < 0)
					posX = 0;
				break;

			case 5: // right
				if (map == null)
					break;
				posX += PER_MOVE_WIDTH;
				// The right limit keeps the map's right edge on screen: a 400-pixel map on a
				// 240-pixel screen stops at posX 160.
				int size = map.getWidth() - getWidth();
				if (posX > size)
					posX = size;
				break;

			case 1: // up
				posY -= PER_MOVE_WIDTH;
				// The up limit is the negated header height, so the map's top row can be scrolled
				// to just under the header.
				if (posY < list_title_img.getHeight() * -1)
					posY = list_title_img.getHeight() * -1;
				break;

			case 6: // down
				if (map == null)
					break;
				posY += PER_MOVE_WIDTH;
				// Adding the bottom bar height lets the map's last rows scroll up above the bar
				// instead of staying hidden under it.
				size = map.getHeight() - getHeight() + bottom_img.getHeight();
				if (posY > size)
					posY = size;
				break;

			case 90: // back to map list
				DwData.showComponent(DwData.map_list);
				break;

			case 91: // new search input
				DwData.input_field.setText("");
				DwData.showComponent(DwData.input_field);
				break;
			}
		} // if key pressed

		// paint
		repaint();
		// A repaint is requested for every key event, and false is always returned.
		return false;
	}

	///////////////////////////////////////////////////////////////////////////
	public void requestMapImage(String word) {
		if (word == null || word.length() < 1)
			return;

		// search - alert
		alert = "Map 검색중!!";
		// Forces the "searching" alert onto the screen before the blocking network work starts.
		serviceRepaints();

		// network connection.
		Network.connect();

		// connection and download image.
		new URL();
		Socket sock = null;
		OutputStream os = null;
		InputStream is = null;

		// try connection.
		try {
			// connect
			sock = URL.find(DwData.SERVER_STR);

			// output and input stream.
			os = sock.getOutputStream();
			is = sock.getInputStream();

			// send map search command with the search word.
			DwData.sendMessage(os, DwData.MAP_CMD, word);

			// read size information.
			byte buf[] = DwData.getNetworkData(is, DwData.COMMAND_SIZE);
			// The reply begins with a fixed-length size field holding ASCII digits. Trimming
			// strips the padding, so "  1024" becomes 1024 image bytes.
			int size = Integer.parseInt((new String(buf)).trim());
			// read image.
			buf = DwData.getNetworkData(is, size);
			map = Image.createImage(buf, 0, buf.length);
			// Centres the view on the map and raises it by the bottom bar height. A 480x480 map on
			// a 240x320 screen with a 20-pixel bar gives posX 120 and posY 60.
			posX = (map.getWidth() - getWidth()) / 2;
			posY = (map.getHeight() - getHeight()) / 2 - bottom_img.getHeight();

			// alert
			alert = null;
		} catch (Exception e) {
			DwCommon.Debug(e);
			// Clearing map makes drawList show the failure alert instead of a partial image.
			map = null;
			alert = "네트워크 연결 실패";
			serviceRepaints();
		} // try

		// close..
		try {
			// Each close sits in its own try, so a null stream from an early failure, or a failing
			// close, does not skip the remaining closes or the disconnect.
			is.close();
		} catch (Exception e) {
		}
		try {
			os.close();
		} catch (Exception e) {
		}
		try {
			sock.close();
		} catch (Exception e) {
		}

		// network disconnect.
		Network.disconnect();

		// done.
		repaint();
		return;
	}

	///////////////////////////////////////////////////////////////////////////
}

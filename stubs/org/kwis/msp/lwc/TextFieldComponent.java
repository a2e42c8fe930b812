/* Stand-in for the WIPI platform: an editable line of text. Typed characters go in, backspace takes one out. */
package org.kwis.msp.lwc;

import org.kwis.msp.lcdui.Font;
import org.kwis.msp.lcdui.Graphics;

public class TextFieldComponent extends Component {
	/* a text box wraps its lines */
	boolean wrap;
	private String text;
	private int foreground;

	public TextFieldComponent(String text, int constraints) {
		this.text = text;
	}

	public void setString(String text) {
		this.text = text;
	}

	public String getString() {
		return text;
	}

	public void insert(char[] data, int off, int len, int pos) {
		text = text.substring(0, pos) + new String(data, off, len) + text.substring(pos);
	}

	public void setForeground(int rgb) {
		foreground = rgb;
	}

	/** Other keys than characters go on to the parent. */
	public boolean keyNotify(int type, int key) {
		if (type != 1 || key < 0)
			return false;
		if (key != '\b')
			insert(new char[] { (char) key }, 0, 1, text.length());
		else if (text.length() > 0)
			text = text.substring(0, text.length() - 1);
		repaint();
		return true;
	}

	public void paintContent(Graphics g) {
		g.setColor(0x808080);
		g.fillRect(0, 0, w, h);
		g.setColor(0xffffff);
		g.fillRect(1, 1, w - 2, h - 2);
		g.setColor(foreground);
		Font font = g.getFont();
		int y = 2;
		for (String line : text.split("\n"))
			do {
				int n = line.length();
				while (wrap && n > 1 && font.stringWidth(line.substring(0, n)) > w - 6)
					n--;
				g.drawString(line.substring(0, n), 2, y, 0);
				y += font.getHeight();
				line = line.substring(n);
			} while (line.length() > 0);
	}
}

/* Stand-in for the WIPI platform: drawing over java.awt. Images and strings are placed by their top-left point. */
package org.kwis.msp.lcdui;

import java.awt.Color;

public class Graphics {
	private final java.awt.Graphics g;
	private Font font;

	public Graphics(java.awt.Graphics g) {
		this.g = g;
		setFont(Font.getFont(0, 0, 0));
	}

	/** The platform's part: a surface for a child at (x, y), clipped to its size. */
	public Graphics create(int x, int y, int w, int h) {
		Graphics child = new Graphics(g.create(x, y, w, h));
		child.setFont(font);
		return child;
	}

	public void setColor(int rgb) {
		g.setColor(new Color(rgb));
	}

	public void fillRect(int x, int y, int w, int h) {
		g.fillRect(x, y, w, h);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		g.drawImage(img.img, x, y, null);
	}

	public void drawString(String s, int x, int y, int anchor) {
		g.drawString(s, x, y + g.getFontMetrics().getAscent());
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
		g.setFont(font.awt);
	}
}

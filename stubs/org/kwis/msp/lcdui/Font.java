/* Stand-in for the WIPI platform: a font over java.awt; every size is drawn 12 pixels high. */
package org.kwis.msp.lcdui;

import java.awt.image.BufferedImage;

/**
 * Measures text with java.awt metrics on a one-pixel image.
 */
public class Font {
	public static final int STYLE_BOLD = 1;

	private static final java.awt.Graphics METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();

	final java.awt.Font awt;
	private final int face, size;

	private Font(int face, int style, int size) {
		this.face = face;
		this.size = size;
		awt = new java.awt.Font(java.awt.Font.SANS_SERIF, style & STYLE_BOLD, 12);
	}

	public static Font getFont(int face, int style, int size) {
		return new Font(face, style, size);
	}

	public int getFace() {
		return face;
	}

	public int getSize() {
		return size;
	}

	public int stringWidth(String s) {
		return METRICS.getFontMetrics(awt).stringWidth(s);
	}

	public int getHeight() {
		return METRICS.getFontMetrics(awt).getHeight();
	}
}

/* Stand-in for the WIPI platform: an image over java.awt, loaded from the class path's root or decoded from bytes. */
package org.kwis.msp.lcdui;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class Image {
	final BufferedImage img;

	private Image(BufferedImage img) {
		this.img = img;
	}

	public static Image createImage(String name) throws IOException {
		return read(Image.class.getResourceAsStream("/" + name));
	}

	/** A mutable image to draw on. */
	public static Image createImage(int w, int h) {
		return new Image(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB));
	}

	public static Image createImage(byte[] data, int off, int len) throws IOException {
		return read(new ByteArrayInputStream(data, off, len));
	}

	private static Image read(InputStream in) throws IOException {
		BufferedImage img = ImageIO.read(in);
		if (img == null)
			throw new IOException("not an image");
		return new Image(img);
	}

	public Graphics getGraphics() {
		return new Graphics(img.createGraphics());
	}

	public int getWidth() {
		return img.getWidth();
	}

	public int getHeight() {
		return img.getHeight();
	}
}

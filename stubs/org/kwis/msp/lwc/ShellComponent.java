/* Stand-in for the WIPI platform: the phone's 240x300 screen; each part added fills it. */
package org.kwis.msp.lwc;

import java.awt.image.BufferedImage;

import org.kwis.msp.lcdui.Graphics;

public class ShellComponent extends ContainerComponent {
	public static final BufferedImage SCREEN = new BufferedImage(240, 300, BufferedImage.TYPE_INT_RGB);

	/* told after each paint, so the phone's window shows the new screen */
	public static Runnable painted;

	static ShellComponent shown;

	public ShellComponent() {
		w = SCREEN.getWidth();
		h = SCREEN.getHeight();
	}

	public void addComponent(Component c) {
		super.addComponent(c);
		c.x = 0;
		c.y = 0;
		c.w = w;
		c.h = h;
	}

	public void removeAllComponents() {
		for (Component c : children)
			c.parent = null;
		children.clear();
	}

	public void show() {
		shown = this;
		paintShown();
	}

	static void paintShown() {
		if (shown == null)
			return;
		shown.paint(new Graphics(SCREEN.createGraphics()));
		if (painted != null)
			painted.run();
	}
}

/* Stand-in for the WIPI platform: a part of the screen, which paints itself and takes keys. */
package org.kwis.msp.lwc;

import org.kwis.msp.lcdui.Graphics;

public class Component {
	/* the part that gets the keys */
	static Component focus;

	protected int x, y, w, h;
	ContainerComponent parent;

	public int getWidth() {
		return w;
	}

	public int getHeight() {
		return h;
	}

	public void paintContent(Graphics g) {
	}

	public void layout() {
	}

	public boolean keyNotify(int type, int key) {
		return false;
	}

	public void setFocus() {
		focus = this;
	}

	/** The shown screen is painted again. */
	public void repaint() {
		ShellComponent.paintShown();
	}

	public void serviceRepaints() {
		ShellComponent.paintShown();
	}

	/** True while this part is on the shown screen. */
	public boolean isShown() {
		Component c = this;
		while (c.parent != null)
			c = c.parent;
		return c == ShellComponent.shown;
	}

	void paint(Graphics g) {
		paintContent(g);
	}

	/** The phone's part: a key goes to the focused part, then up to its parents until one returns true. */
	public static void keyEvent(int type, int key) {
		for (Component c = focus; c != null && !c.keyNotify(type, key); c = c.parent)
			;
	}
}

/* Stand-in for the WIPI platform: key codes to game actions. */
package org.kwis.msp.lcdui;

public class Display {
	/**
	 * The host sends the arrow and soft keys as negative codes (-1 up, -6 down, -2 left, -5 right,
	 * -90 left soft, -91 right soft) and typed characters as their own code, which is no action.
	 */
	public static int getGameAction(int key) {
		return key < 0 ? -key : 0;
	}
}

/*
 * Stand-in for the WIPI phone that hosts the app: creates the Jlet named on the command line, starts
 * it, shows its screen in a window and sends key presses to it. Arrow keys are the arrows, Escape the
 * left soft key, Enter the right soft key; typed characters and backspace go to the focused text.
 */
package org.kwis.msp.lcdui;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.kwis.msp.lwc.Component;
import org.kwis.msp.lwc.ShellComponent;

public class Phone {
	public static void main(String[] args) throws Exception {
		Jlet jlet = (Jlet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		JComponent screen = new JComponent() {
			protected void paintComponent(java.awt.Graphics g) {
				g.drawImage(ShellComponent.SCREEN, 0, 0, null);
			}
		};
		screen.setPreferredSize(new Dimension(ShellComponent.SCREEN.getWidth(), ShellComponent.SCREEN.getHeight()));
		screen.setFocusable(true);
		screen.setFocusTraversalKeysEnabled(false);
		screen.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				int key = switch (e.getKeyCode()) {
				case KeyEvent.VK_UP -> -1;
				case KeyEvent.VK_DOWN -> -6;
				case KeyEvent.VK_LEFT -> -2;
				case KeyEvent.VK_RIGHT -> -5;
				case KeyEvent.VK_ESCAPE -> -90;
				case KeyEvent.VK_ENTER -> -91;
				default -> 0;
				};
				if (key != 0)
					Component.keyEvent(1, key);
			}

			public void keyTyped(KeyEvent e) {
				char c = e.getKeyChar();
				if (c == '\b' || c >= ' ' && c != KeyEvent.VK_DELETE)
					Component.keyEvent(1, c);
			}
		});
		ShellComponent.painted = () -> screen.paintImmediately(screen.getVisibleRect());
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame(args[0]);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(screen);
			frame.pack();
			frame.setVisible(true);
			screen.requestFocusInWindow();
			jlet.startApp(Arrays.copyOfRange(args, 1, args.length));
		});
	}
}

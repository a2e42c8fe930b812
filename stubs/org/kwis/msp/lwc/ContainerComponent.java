/* Stand-in for the WIPI platform: a part that holds parts, painted over it at their bounds after layout. */
package org.kwis.msp.lwc;

import java.util.ArrayList;
import java.util.List;

import org.kwis.msp.lcdui.Graphics;

public class ContainerComponent extends Component {
	final List<Component> children = new ArrayList<>();

	public void addComponent(Component c) {
		children.add(c);
		c.parent = this;
	}

	void paint(Graphics g) {
		layout();
		paintContent(g);
		for (Component c : children)
			c.paint(g.create(c.x, c.y, c.w, c.h));
	}
}

/* Stand-in for the WIPI platform: editable text over several lines, wrapped at its width. */
package org.kwis.msp.lwc;

public class TextBoxComponent extends TextFieldComponent {
	public TextBoxComponent(String text, int constraints) {
		super(text, constraints);
		wrap = true;
	}
}

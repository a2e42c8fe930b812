/* Stand-in for the WIPI platform: a container for a form. */
package org.kwis.msp.lwc;

public class FormComponent extends ContainerComponent {
}

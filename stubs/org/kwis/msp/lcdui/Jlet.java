/* Stand-in for the WIPI platform: the application the phone starts (see Phone). */
package org.kwis.msp.lcdui;

public abstract class Jlet {
	protected abstract void startApp(String[] args);

	protected abstract void pauseApp();

	protected abstract void resumeApp();

	protected abstract void destroyApp(boolean unconditional);
}

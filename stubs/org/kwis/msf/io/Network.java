/* Stand-in for the WIPI platform: the phone's data connection, which a desktop always has. */
package org.kwis.msf.io;

public class Network {
	public static void connect() {
	}

	public static void disconnect() {
	}
}

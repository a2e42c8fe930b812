/* Stand-in for the WIPI platform: opens a connection named "socket://host:port" over TCP. */
package org.kwis.msf.io;

import java.io.IOException;
import java.net.URI;

public class URL {
	public static Socket find(String url) throws IOException {
		URI uri = URI.create(url);
		return new Socket(new java.net.Socket(uri.getHost(), uri.getPort()));
	}
}

/* Stand-in for the WIPI platform: a TCP connection. */
package org.kwis.msf.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Passes each call straight to a java.net.Socket.
 */
public class Socket {
	private final java.net.Socket socket;

	Socket(java.net.Socket socket) {
		this.socket = socket;
	}

	public InputStream getInputStream() throws IOException {
		return socket.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}

	public void close() throws IOException {
		socket.close();
	}
}

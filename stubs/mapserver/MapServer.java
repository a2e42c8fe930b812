/*
 * Stand-in for the map server at DwData.SERVER_STR, which can't be had. One request per connection, in
 * the form DwData.sendMessage writes: the command and the data's length, each padded to 10 bytes, then
 * the data; the reply is its length padded to 10 bytes, then the data. SEARCH_CMD answers the places
 * of places.txt whose name holds the typed text, separated by "\b"; MAP_CMD answers a plain map of one
 * of them as a PNG. Anything else gets an empty reply. Text is in the default encoding, as the app's.
 */
package mapserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class MapServer {
	static final List<String> PLACES = load();

	/** Listens on the port given, 10000 without one. */
	public static void main(String[] args) throws IOException {
		serve(new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 10000));
	}

	/** Answers requests until the server socket is closed. */
	public static void serve(ServerSocket server) {
		while (!server.isClosed()) {
			try (Socket s = server.accept()) {
				DataInputStream in = new DataInputStream(s.getInputStream());
				byte[] head = new byte[20];
				in.readFully(head);
				byte[] data = new byte[Integer.parseInt(new String(head, 10, 10).trim())];
				in.readFully(data);
				byte[] reply = answer(new String(head, 0, 10).trim(), new String(data));
				OutputStream out = s.getOutputStream();
				out.write((reply.length + "          ").substring(0, 10).getBytes());
				out.write(reply);
			} catch (IOException | RuntimeException e) {
				if (!server.isClosed())
					e.printStackTrace();
			}
		}
	}

	static byte[] answer(String cmd, String word) throws IOException {
		if (cmd.equals("SEARCH_CMD"))
			return PLACES.stream().filter(p -> p.contains(word)).collect(Collectors.joining("\b")).getBytes();
		if (cmd.equals("MAP_CMD") && PLACES.contains(word))
			return map(word);
		return new byte[0];
	}

	/** Streets laid out from the name, and the name at a marker in the middle; twice the screen's size. */
	static byte[] map(String place) throws IOException {
		int w = 480, h = 600;
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0xf2efe4));
		g.fillRect(0, 0, w, h);
		Random r = new Random(place.hashCode());
		g.setColor(new Color(0xb0b0b0));
		g.setStroke(new BasicStroke(8));
		for (int i = 0; i < 6; i++) {
			g.drawLine(0, r.nextInt(h), w, r.nextInt(h));
			g.drawLine(r.nextInt(w), 0, r.nextInt(w), h);
		}
		g.setColor(Color.RED);
		g.fillOval(w / 2 - 6, h / 2 - 6, 12, 12);
		g.setColor(Color.BLACK);
		g.drawString(place, (w - g.getFontMetrics().stringWidth(place)) / 2, h / 2 - 10);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		return png.toByteArray();
	}

	static List<String> load() {
		try (InputStream in = MapServer.class.getResourceAsStream("places.txt")) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().filter(l -> !l.isBlank()).toList();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

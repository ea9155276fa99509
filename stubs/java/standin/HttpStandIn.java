package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-ins for the game's web servers: a plain HTTP server that takes each request's
 * page and query as received, undecoded, and answers 200 with the text answer() gives.
 */
public abstract class HttpStandIn extends SocketServer {

	protected HttpStandIn() throws IOException {
	}

	public String address() {
		return "http://127.0.0.1:" + port() + "/";
	}

	protected abstract String answer(String page, String query);

	@Override
	protected void serve(Socket socket) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
		String target = in.readLine().split(" ")[1];
		for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
		}
		int q = target.indexOf('?');
		byte[] body = answer(target.substring(1, q < 0 ? target.length() : q), q < 0 ? "" : target.substring(q + 1))
				.getBytes(StandardCharsets.ISO_8859_1);
		OutputStream out = socket.getOutputStream();
		out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
				.getBytes(StandardCharsets.ISO_8859_1));
		out.write(body);
		out.flush();
	}
}

package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * Stand-in for the notice server (a game's server is not rebuilt), on 127.0.0.1 at a free port: it
 * answers every request with the notice it was started with, as the count of the version's digits,
 * the version, then the html.
 */
public class NoticeServer {
	private final HttpServer mServer;

	public NoticeServer(int version, String html) throws IOException {
		String ver = String.valueOf(version);
		final byte[] notice = (ver.length() + ver + html).getBytes("UTF-8");
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mServer.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, notice.length);
			OutputStream out = exchange.getResponseBody();
			out.write(notice);
			out.close();
		});
		mServer.start();
	}

	/** The address the activity's addr points at. */
	public String address() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/banner.php?";
	}

	public void stop() {
		mServer.stop(0);
	}
}

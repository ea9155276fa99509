package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Part of the stand-ins for the game's servers: listens on 127.0.0.1 at a free port and serves each
 * connection in turn.
 */
public abstract class SocketServer {
	private final ServerSocket mServer;

	protected SocketServer() throws IOException {
		mServer = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread thread = new Thread(() -> {
			try {
				while (true) {
					Socket socket = mServer.accept();
					serve(socket);
					socket.close();
				}
			} catch (IOException e) {
				// stopped
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	public int port() {
		return mServer.getLocalPort();
	}

	public void stop() throws IOException {
		mServer.close();
	}

	protected abstract void serve(Socket socket) throws IOException;
}

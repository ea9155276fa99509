package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Stand-in for the game's TCP server (a game's server is not rebuilt), on 127.0.0.1 at a free port.
 * A packet carries its command at offset 3, as the replies do. Each packet is answered with a 9-byte
 * header, whose command at offset 3 is the packet's command + 1 and whose payload length is at
 * offset 5, followed by the packet itself as the payload.
 */
public class TcpServer extends SocketServer {
	private final boolean mBigEndian;

	public TcpServer(boolean bigEndian) throws IOException {
		mBigEndian = bigEndian;
	}

	@Override
	protected void serve(Socket socket) throws IOException {
		InputStream in = socket.getInputStream();
		OutputStream out = socket.getOutputStream();
		byte[] packet = new byte[1024];
		int n;
		while ((n = in.read(packet)) > 0) {
			out.write(reply(packet, n));
			out.flush();
		}
	}

	/** The answer to the first n bytes of packet: the header, then those bytes. */
	protected byte[] reply(byte[] packet, int n) {
		byte[] reply = new byte[9 + n];
		putShort(reply, 3, getShort(packet, 3) + 1);
		putShort(reply, 5, n);
		System.arraycopy(packet, 0, reply, 9, n);
		return reply;
	}

	private int getShort(byte[] b, int offset) {
		int lo = mBigEndian ? b[offset + 1] : b[offset];
		int hi = mBigEndian ? b[offset] : b[offset + 1];
		return (lo & 0xFF) | ((hi & 0xFF) << 8);
	}

	private void putShort(byte[] b, int offset, int value) {
		b[offset + (mBigEndian ? 1 : 0)] = (byte) value;
		b[offset + (mBigEndian ? 0 : 1)] = (byte) (value >> 8);
	}
}

/*
 * Tests the game's TCP client against local servers: each network test connects with
 * GpTouchServer, sends with Natives.network.doSendTCP, polls getResponse until a reply arrives,
 * then checks the reply and that disconnecting succeeds. One server's reply equals the sent
 * packet. The other sends it back in 6-byte pieces and then hangs up, to check that pieces are
 * joined and that the client connects again. A third test round-trips the int and short byte
 * helpers in both byte orders.
 */
package com.dorvovio.taplittlehero.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvovio.taplittlehero.AppTestBase;
import com.dorvovio.taplittlehero.Natives;

import org.junit.Test;

import java.io.IOException;
import java.net.Socket;

import standin.SocketServer;
import standin.TcpServer;

public class NetworkTest extends AppTestBase {

	@Test
	public void aPacketIsAnsweredOverTCP() throws Exception {
		TcpServer server = new TcpServer(false);
		assertTrue(GpTouchNetwork.GpTouchServer("127.0.0.1", server.port()));
		byte[] packet = { 0, 0, 0, 0, 0, 'g', 'e', 'm' };
		// Bytes 3 and 4 take the command as a short in the current server byte order, between zero
		// bytes and the three payload letters.
		System.arraycopy(GpTouchNetwork.short2byte((short) GpTouchConstants.CS_CHECK_PAY_REGISTER_AN), 0, packet, 3, 2);
		Natives.network.doSendTCP(packet);

		assertArrayEquals(packet, reply());
		assertEquals(GpTouchConstants.SC_CHECK_PAY_REGISTER_AN, GpTouchNetwork.recvCmd);
		assertFalse(Natives.network.isBusy());
		assertTrue(GpTouchNetwork.GpTouchNetworkDisconnect());
		server.stop();
	}

	private byte[] reply() throws Exception {
		final byte[][] reply = new byte[1][];
		// The one-element array lets the lambda keep what it polled, so the non-null reply that
		// ends the wait is the one returned.
		await(() -> (reply[0] = Natives.network.getResponse()) != null);
		return reply[0];
	}

	/** Answers each connection's first packet as TcpServer does, in pieces of 6 bytes, then hangs up. */
	private static SocketServer hangingUpServer(byte[] packet) throws IOException {
		return new TcpServer(false) {
			@Override
			protected void serve(Socket socket) throws IOException {
				socket.getInputStream().read(new byte[packet.length]);
				byte[] reply = reply(packet, packet.length);
				// Pauses 100 ms after each piece, so the client gets the 8-byte test packet as
				// separate pieces of 6 and 2 bytes and must join them.
				for (int at = 0; at < reply.length; at += 6) {
					socket.getOutputStream().write(reply, at, Math.min(6, reply.length - at));
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						// An interrupt stops sending the rest of the reply.
						return;
					}
				}
			}
		};
	}

	@Test
	public void aReplyInPiecesIsReadWholeAndAHangUpIsFollowed() throws Exception {
		byte[] packet = { 0, 0, 0, 0, 0, 'g', 'e', 'm' };
		SocketServer server = hangingUpServer(packet);
		assertTrue(GpTouchNetwork.GpTouchServer("127.0.0.1", server.port()));
		Natives.network.doSendTCP(packet);
		assertArrayEquals(packet, reply());

		// after the hang-up the first write still goes, the second fails and the third connects again
		for (int i = 0; i < 3; i++)
			Natives.network.doSendTCP(packet);
		assertArrayEquals(packet, reply());

		// with the server gone, connecting again fails on the network thread, which then stops
		server.stop();
		for (int i = 0; i < 3; i++)
			Natives.network.doSendTCP(packet);
		// No reply can come now, so the test waits for the network thread to go idle instead.
		await(() -> !Natives.network.isBusy());
		assertTrue(GpTouchNetwork.GpTouchNetworkDisconnect());
	}

	@Test
	public void endianHelpersRoundTripInBothOrders() {
		try {
			for (boolean big : new boolean[] { false, true }) {
				GpTouchNetwork.setServerEndian(big);
				byte[] i = GpTouchNetwork.int2byte(0x01020304);
				// For 0x01020304, big-endian order puts 1 first and little-endian order puts 4
				// first.
				assertEquals(big ? 1 : 4, i[0]);
				assertEquals(0x01020304, GpTouchNetwork.byte2int(i, 0));
				byte[] s = GpTouchNetwork.short2byte((short) 0x0506);
				assertEquals(big ? 5 : 6, s[0]);
				assertEquals(0x0506, GpTouchNetwork.byte2short(s, 0));
			}
		} finally {
			// The byte order is static and shared, so it is set back to little-endian even when an
			// assertion fails.
			GpTouchNetwork.setServerEndian(false);
		}
	}
}

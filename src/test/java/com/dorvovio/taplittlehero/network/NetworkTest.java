package com.dorvovio.taplittlehero.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvovio.taplittlehero.AppTestBase;
import com.dorvovio.taplittlehero.Natives;

import org.junit.Test;

import standin.TcpServer;

public class NetworkTest extends AppTestBase {

	@Test
	public void aPacketIsAnsweredOverTCP() throws Exception {
		TcpServer server = new TcpServer(false);
		assertTrue(GpTouchNetwork.GpTouchServer("127.0.0.1", server.port()));
		byte[] packet = { 0, 0, 0, 0, 0, 'g', 'e', 'm' };
		System.arraycopy(GpTouchNetwork.short2byte((short) GpTouchConstants.CS_CHECK_PAY_REGISTER_AN), 0, packet, 3, 2);
		Natives.network.doSendTCP(packet);

		final byte[][] reply = new byte[1][];
		await(() -> (reply[0] = Natives.network.getResponse()) != null);
		assertArrayEquals(packet, reply[0]);
		assertEquals(GpTouchConstants.SC_CHECK_PAY_REGISTER_AN, GpTouchNetwork.recvCmd);
		assertFalse(Natives.network.isBusy());
		assertTrue(GpTouchNetwork.GpTouchNetworkDisconnect());
		server.stop();
	}

	@Test
	public void endianHelpersRoundTripInBothOrders() {
		try {
			for (boolean big : new boolean[] { false, true }) {
				GpTouchNetwork.setServerEndian(big);
				byte[] i = GpTouchNetwork.int2byte(0x01020304);
				assertEquals(big ? 1 : 4, i[0]);
				assertEquals(0x01020304, GpTouchNetwork.byte2int(i, 0));
				byte[] s = GpTouchNetwork.short2byte((short) 0x0506);
				assertEquals(big ? 5 : 6, s[0]);
				assertEquals(0x0506, GpTouchNetwork.byte2short(s, 0));
			}
		} finally {
			GpTouchNetwork.setServerEndian(false);
		}
	}
}

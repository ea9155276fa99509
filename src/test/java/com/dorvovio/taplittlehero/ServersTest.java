/*
 * Checks the web-packet path and the notice download against local HTTP servers. send posts a
 * packet with callSendWebPacket and polls GpTouchResponseHandler until it leaves -1. It then
 * requires 1 and reads the reply bytes and their length, while 3 marks a failed request. The web
 * field holds the WebServer so the After hook can stop it even when a test fails.
 */
package com.dorvovio.taplittlehero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import standin.NoticeServer;
import standin.WebServer;

public class ServersTest extends AppTestBase {
	private WebServer web;

	@After
	public void stopServer() throws Exception {
		if (web != null)
			web.stop();
	}

	private String send(int type, int data1, int data3, String data) throws Exception {
		// Only the type, the first and third numbers and the text vary; the second and fourth are
		// sent as 0. The reply is decoded as UTF-8, and its byte length must match
		// GpTouchReceiveLength.
		Natives.callSendWebPacket(type, data1, 0, data3, 0, data);
		await(() -> (Integer) call("GpTouchResponseHandler") != -1);
		assertEquals(1, call("GpTouchResponseHandler"));
		byte[] answer = (byte[]) call("GpTouchReceiveData");
		assertEquals(answer.length, call("GpTouchReceiveLength"));
		return new String(answer, "UTF-8");
	}

	@Test
	public void rankingsComeBackBestFirst() throws Exception {
		web = new WebServer();
		Natives.webServerInfo(web.address());
		shadowOf(natives.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) natives.getSystemService(Context.TELEPHONY_SERVICE);

		// Changing the line number between sends gives two players. Natives.phonenumber is read
		// after each send to get the form that went to the server.
		shadowOf(tm).setLine1Number("+821012345678");
		send(0, 0, 1200, "first");
		String player1 = Natives.phonenumber;
		shadowOf(tm).setLine1Number("+821098765432");
		send(0, 0, 1500, "second");
		String player2 = Natives.phonenumber;

		// Type 1 lists the stored entries as number:score:text/, with 1500 ahead of 1200. A first
		// number of 0 or 1 gives the same list, and 2 gives an empty one. Type 2 answers with 1,
		// the leading player and GMT.
		assertEquals(player2 + ":1500:second/" + player1 + ":1200:first/", send(1, 0, 0, ""));
		assertEquals(player2 + ":1500:second/" + player1 + ":1200:first/", send(1, 1, 0, ""));
		assertEquals("", send(1, 2, 0, ""));
		assertEquals("1:" + player2 + ":GMT", send(2, 0, 0, ""));
	}

	@Test
	public void withTheNetworkDownARequestFailsAtOnce() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) natives.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Network types 0 and 1 are both marked disconnected, so the request fails with 3 at once,
		// without the await used elsewhere.
		for (int type = 0; type < 2; type++)
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0,
					true, NetworkInfo.State.DISCONNECTED));
		Natives.callSendWebPacket(1, 0, 0, 0, 0, "");
		assertEquals(3, call("GpTouchResponseHandler"));
	}

	@Test
	public void onAWifiOnlyDeviceAServerErrorFailsEachRequest() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) natives.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no mobile network and Wi-Fi connected, requests go out, so the failure comes from
		// the server rather than from connectivity. Port 0 lets the system pick a free port, which
		// is read back for the base address.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// a server with no pages answers 404 to each
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.start();
		Natives.webServerInfo("http://127.0.0.1:" + server.getAddress().getPort() + "/");
		for (int type = 0; type < 7; type++) {
			Natives.callSendWebPacket(type, 0, 0, 0, 0, "");
			await(() -> (Integer) call("GpTouchResponseHandler") != -1);
			assertEquals(3, call("GpTouchResponseHandler"));
		}
		server.stop(0);
	}

	/**
	 * Reads a file from the app's private files directory as UTF-8, or returns null when it does
	 * not exist, so tests can poll for it.
	 */
	private String stored(String name) throws Exception {
		File file = natives.getFileStreamPath(name);
		return file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : null;
	}

	@Test
	public void aNewerNoticeIsSavedAndShown() throws Exception {
		// Start-up stores notice version 1. A higher version from a server passed to start
		// replaces both noticever and notice.html. A lower version then updates only noticever and
		// leaves the stored page.
		await(() -> "1".equals(stored("noticever")));
		NoticeServer three = new NoticeServer(3, "<p>three</p>");
		start(three.address());
		await(() -> "3".equals(stored("noticever")));
		assertEquals("<p>three</p>\n", stored("notice.html"));

		// SetWebView(true) shows the web view and loads the saved notice.html by file URL, and
		// SetWebView(false) hides it with GONE.
		Natives.SetWebView(true);
		assertEquals(View.VISIBLE, Natives.webview.getVisibility());
		assertEquals("file://" + natives.getFileStreamPath("notice.html"), shadowOf(Natives.webview).getLastLoadedUrl());
		Natives.SetWebView(false);
		assertEquals(View.GONE, Natives.webview.getVisibility());

		NoticeServer two = new NoticeServer(2, "<p>two</p>");
		start(two.address());
		await(() -> "2".equals(stored("noticever")));
		assertEquals("<p>three</p>\n", stored("notice.html"));
		three.stop();
		two.stop();
	}
}

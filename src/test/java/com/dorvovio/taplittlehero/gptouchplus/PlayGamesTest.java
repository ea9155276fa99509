/*
 * Checks the Play Games and Analytics bridge. Sign-in through Natives reports success to the
 * engine and exposes the GoogleApiClient held by GpTouchActivity.mGmsHelper, and tests read that
 * client's achievements, events and connection state. Screens are checked by the request code they
 * start for, scores and cloud saves by the engine lines they produce, and analytics by the hits
 * recorded on mGaTracker. Most tests sign in first through signIn.
 */
package com.dorvovio.taplittlehero.gptouchplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorvovio.taplittlehero.AppTestBase;
import com.dorvovio.taplittlehero.Natives;
import com.dorvovio.taplittlehero.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class PlayGamesTest extends AppTestBase {

	/**
	 * Signs in through OnCallGPlusApi, requires the engine to hear of the success, and returns the
	 * client so tests can inspect what it recorded.
	 */
	private GoogleApiClient signIn() throws Exception {
		Natives.OnCallGPlusApi();
		expect("nativeSetGplusLoginSuccess");
		return GpTouchActivity.mGmsHelper.getApiClient();
	}

	/**
	 * Returns the request code of the most recent activity started for a result.
	 */
	private int startedFor() {
		ShadowActivity.IntentForResult started = shadowOf(natives).getNextStartedActivityForResult();
		return started.requestCode;
	}

	@Test
	public void signInAndOut() throws Exception {
		GpTouchGameInit.SetGplusLogin(false);
		Natives.setGooglePlusLogin();
		expect("nativeSetGplusLoginSuccess");
		assertTrue(Natives.getGooglePlusLoginState());
		assertTrue(Natives.getGplusLoginState());
		assertTrue(Natives.getClientConnectState());
		assertSame(natives, GpTouchActivity.mGmsHelper.getApiClient().questListener);
		// Logging out clears the Google Plus login state. A later connection failure with code 4
		// and no resolution reports logout to the engine and clears the Gplus login state.
		Natives.setGooglePlusLogout();
		assertFalse(Natives.getGooglePlusLoginState());

		GpTouchActivity.mGmsHelper.onConnectionFailed(new ConnectionResult(4, null));
		expect("nativeSetGplusLogOutSuccess");
		assertFalse(Natives.getGplusLoginState());
	}

	@Test
	public void aFailedConnectionWithoutResolutionShowsTheFallback() {
		// With no resolution available, the failure falls back to a dialog showing the
		// signin_other_error message.
		natives.onConnectionFailed(new ConnectionResult(4, null));
		assertEquals(natives.getString(R.string.signin_other_error),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void signingOutInsideAPlayGamesScreenLogsOut() throws Exception {
		GoogleApiClient client = signIn();
		Natives.callLeadBoard();
		ShadowActivity.IntentForResult screen = shadowOf(natives).getNextStartedActivityForResult();
		assertEquals(1000, screen.requestCode);
		// Result code 10001 from the leaderboard screen, which has request code 1000, counts as
		// signing out there: the engine is told of the logout and the client disconnects.
		shadowOf(natives).receiveResult(screen.intent, 10001, null);
		expect("nativeSetGplusLogOutSuccess");
		assertFalse(client.isConnected());
	}

	@Test
	public void scoresAreRanked() throws Exception {
		signIn();
		// Before any score, the player's rank and score read 0 and 0. Strings go to the engine as
		// length:text, so the entry Player:1200/ is sent as 12:Player:1200/. The score 1200.7 is
		// stored as 1200, and afterwards the player's own rank is 1 with 1200 in both the total
		// and weekly views.
		Natives.callMyRanking();
		expect("nativeSendMyRanking 0 0");
		Natives.callSendScore(0, 1200.7);
		Natives.callTotalRanking();
		expect("nativeSendTotalRanking 12:Player:1200/ 0 1");
		Natives.callMyRanking();
		expect("nativeSendMyRanking 1 1200");
		Natives.callTotalRankingWeekly();
		expect("nativeSendTotalRankingWeekly 12:Player:1200/ 0 1");
		Natives.callMyRankingWeekly();
		expect("nativeSendMyRankingWeekly 1 1200");
	}

	@Test
	public void screensStartForTheirRequests() throws Exception {
		signIn();
		// Leaderboard and achievements both start with request code 1000, quests with 0 and the
		// saved-games picker with 9002.
		Natives.callLeadBoard();
		assertEquals(1000, startedFor());
		Natives.callAchievement();
		assertEquals(1000, startedFor());
		Natives.callShowQuests();
		assertEquals(0, startedFor());
		Natives.CallSavedGamesSelect();
		assertEquals(9002, startedFor());
	}

	@Test
	public void achievementsQuestsAndEvents() throws Exception {
		GoogleApiClient client = signIn();
		// Index 3 unlocks the achievement_4 string, one above the index. A quest increment adds 1
		// to the Quest_1 event, which then shows in the events toast.
		Natives.callUnlockSchievement(3);
		assertTrue(client.achievements.contains(natives.getString(R.string.achievement_4)));

		Natives.callQuestIncrement();
		assertEquals(Long.valueOf(1), client.events.get(natives.getString(R.string.Quest_1)));
		natives.loadAndPrintEvents();
		assertTrue(ShadowToast.getTextOfLatestToast().contains(natives.getString(R.string.Quest_1) + " 1"));
		natives.loadAndListQuests();
		assertEquals("Current quest details: \n", ShadowToast.getTextOfLatestToast());
		// The quest details show at once as a toast, but the dialog appears later, hence the
		// await.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("test222", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void cloudSaveRoundTrip() throws Exception {
		signIn();
		// Before any save, the load state reads 2. After saving 5 bytes with play time 3600 and
		// migrating, the save state reaches 1 asynchronously and a new load reads 1.
		Natives.CallSavedGamesLoad();
		assertEquals(2, Natives.CallLoadDataState());

		Natives.CallSendSaveData("hero!".getBytes(), 3600);
		Natives.CallCloudSaveMigrate();
		await(() -> Natives.CallSaveDataState() == 1);
		Natives.CallSavedGamesLoad();
		assertEquals(1, Natives.CallLoadDataState());
		// Each string sent to the engine appears as length:text followed by the length, for the
		// description and for the data. Play time 3600 comes back as 3600000, multiplied by 1000.
		String description = new String(Natives.CallSaveDate());
		assertTrue(description.startsWith("Cloud save - "));
		int len = description.length();
		expect("nativeGetSaveSucceDate " + len + ":" + description + " " + len);
		expect("nativeGetSaveGameDatePlayTime 5:hero! 5 " + len + ":" + description + " " + len + " 7:3600000 7");
		assertArrayEquals("hero!".getBytes(), Natives.CallLoadSaveData());
		assertEquals("3600000", new String(Natives.CallSavePlayTime()));
	}

	@Test
	public void analyticsGetsTheStartAndEvents() {
		// The first recorded hit is the Game Start screen view sent at start-up. Event 0 then
		// records category 과금 and action Gem 240.
		Map<String, String> start = GpTouchActivity.mGaTracker.hits.get(0);
		assertEquals("screenview", start.get("&t"));
		assertEquals("Game Start", start.get("&cd"));
		Natives.SendGoogleAnalyticsEvent(0);
		Map<String, String> event = GpTouchActivity.mGaTracker.hits.get(1);
		assertEquals("과금", event.get("&ec"));
		assertEquals("Gem 240", event.get("&ea"));
	}
}

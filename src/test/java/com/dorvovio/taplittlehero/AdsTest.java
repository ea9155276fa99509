/*
 * Drives the ad calls the engine makes on Natives and checks the states it reads back and the ad
 * views' visibility. Loads finish only when the main looper runs, so idle() is called between
 * starting an ad and checking its state. The state codes seen are 0 before a load ends, 1 when
 * ready, 2 after a failed load and 3 once shown. A video's close state goes to 1 when it is shown.
 */
package com.dorvovio.taplittlehero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dorvovio.taplittlehero.gptouchplus.GpTouchGameInit;

import org.junit.Test;

public class AdsTest extends AppTestBase {

	private static void idle() {
		// Runs whatever is queued on the main looper, such as the load callbacks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bannersShowOnceLoaded() throws Exception {
		// The banner states are cleared before the restart, so a 1 afterwards can only come from
		// the new start's loads.
		GpTouchGameInit.SetBannerAdState(0);
		GpTouchGameInit.SetBannerAdState2(0);
		restart();
		assertEquals(1, Natives.OnGetBannerAdState2());
		Natives.OnSetAbMobHalf(true);
		assertEquals(View.VISIBLE, natives.findViewById(R.id.adMobHalfView).getVisibility());
		Natives.OnSetAbMobHalf(false);
		assertEquals(View.GONE, natives.findViewById(R.id.adMobHalfView).getVisibility());

		assertEquals(1, Natives.OnGetBannerAdState());
		Natives.OnSetAbMob(true);
		assertEquals(View.VISIBLE, natives.findViewById(R.id.adMobView).getVisibility());
		Natives.OnSetAbMob(false);
		assertEquals(View.GONE, natives.findViewById(R.id.adMobView).getVisibility());
	}

	@Test
	public void interstitialsLoadShowAndClose() {
		Natives.OnSetFullAdMob();
		// Still 0 right after the call, because the load ends only when the looper runs.
		assertEquals(0, Natives.OnGetFullAdState());
		idle();
		assertEquals(1, Natives.OnGetFullAdState());
		Natives.OnSetFullAdView(true);
		idle();
		assertEquals(3, Natives.OnGetFullAdState());

		Natives.OnSetFullAdMob2(true);
		assertEquals(0, Natives.OnGetFullAdState2());
		idle();
		assertEquals(1, Natives.OnGetFullAdState2());
		Natives.OnSetFullAdView2(true);
		idle();
		assertEquals(3, Natives.OnGetFullAdState2());
	}

	@Test
	public void rewardedVideoRewardsAndLoadsAgain() throws Exception {
		// The rewarded video is ready from startup, and the engine is told so as well.
		assertTrue(Natives.onGetADMobRewardCanShow());
		assertEquals(1, Natives.OnGetADMobRewardState());
		expect("nativeADMovRewardCanShow");

		Natives.OnSetADMobRewardView(true);
		assertEquals(1, Natives.OnGetADMobRewardCloseState());
		assertEquals(3, Natives.OnGetADMobRewardState());
		assertFalse(Natives.onGetADMobRewardCanShow());
		// Showing uses up the loaded video, so a new load is needed before it can show again.
		Natives.getADMobRewardLoading();
		idle();
		assertTrue(Natives.onGetADMobRewardCanShow());

		// A failed load, here with error code 3, sets state 2, and the video can no longer be
		// shown.
		natives.onRewardedVideoAdFailedToLoad(3);
		assertEquals(2, Natives.OnGetADMobRewardState());
		assertFalse(Natives.onGetADMobRewardCanShow());
	}

	@Test
	public void unityVideoPlaysToItsEnd() {
		assertEquals(1, Natives.OnGetUnityAdState());
		assertTrue(Natives.onGetUnityCanShow());
		Natives.OnSetUnityAdView(true);
		assertEquals(1, Natives.OnGetUnityAdCloseState());
		assertEquals(3, Natives.OnGetUnityAdState());
	}

	@Test
	public void adSizesAreInPixels() {
		// The ad sizes are density-independent units rounded to pixels. At a density of 1.5, the
		// banner is 480 by 75 and the half ad is 450 by 375.
		float density = natives.getResources().getDisplayMetrics().density;
		assertEquals(Math.round(320 * density), Natives.OnADWidth());
		assertEquals(Math.round(50 * density), Natives.OnADHeight());
		assertEquals(Math.round(300 * density), Natives.OnADHalfWidth());
		assertEquals(Math.round(250 * density), Natives.OnADHalfHeight());
	}
}

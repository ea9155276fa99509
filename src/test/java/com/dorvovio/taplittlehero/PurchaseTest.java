/*
 * Runs in-app purchases end to end. The engine's purchase request starts the IapGoogle screen for
 * a result, and the test builds and sets up that screen with Robolectric. The billing response set
 * on IabHelper decides which purchase state the engine receives. The After hook resets the
 * response to an error, so a response set by one test does not carry into the next.
 */
package com.dorvovio.taplittlehero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billing.bill.IabHelper;
import com.dorvovio.taplittlehero.gptouchplus.GpTouchActivity;
import com.dorvovio.taplittlehero.iap.IapGoogle;
import com.dorvovio.taplittlehero.network.GpTouchNetwork;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class PurchaseTest extends AppTestBase {

	@After
	public void storeAnswersUnpaid() {
		IabHelper.setPurchaseResponse(IabHelper.BILLING_RESPONSE_RESULT_ERROR);
	}

	/** Requests item 3 as the engine does and runs the purchase screen it starts. */
	private IapGoogle buy() throws Exception {
		// The item name arrives from the engine as KSC5601 bytes and is decoded for the log line.
		// The pay code is kept in GpTouchNetwork.pItemPaycode.
		call("GpTouchRequestPurchase", 3, "gem_240", "젬 240".getBytes("KSC5601"));
		expect("[GPTOUCHNetwork][GPTOUCHRequestPurchase] requestPurchase id:3 code:gem_240 name:젬 240");
		ShadowActivity.IntentForResult started = shadowOf(natives).getNextStartedActivityForResult();
		assertEquals(IapGoogle.class.getName(), started.intent.getComponent().getClassName());
		assertEquals("gem_240", GpTouchNetwork.pItemPaycode);
		// setup drives the screen through create, start and resume, during which it runs the
		// purchase flow and finishes.
		return Robolectric.buildActivity(IapGoogle.class, started.intent).setup().get();
	}

	@Test
	public void anUnpaidPurchaseEndsInError() throws Exception {
		IapGoogle iap = buy();
		// An error response reports 1025 and -1 to the engine, a paid purchase 1024 and 1, and a
		// user cancel 1026 and 0. The error and paid cases both finish the screen.
		expect("nativePurchaseState 1025 -1");
		assertTrue(iap.isFinishing());
	}

	@Test
	public void boughtAndCancelledPurchasesReachTheEngine() throws Exception {
		IabHelper.setPurchaseResponse(IabHelper.BILLING_RESPONSE_RESULT_OK);
		assertTrue(buy().isFinishing());
		expect("nativePurchaseState 1024 1");
		IabHelper.setPurchaseResponse(IabHelper.IABHELPER_USER_CANCELLED);
		buy();
		expect("nativePurchaseState 1026 0");
	}

	@Test
	public void destroyingTheGameDisposesTheBillingHelper() throws Exception {
		buy();
		// The helper is captured before destroy because destroying the game clears
		// GpTouchActivity.myActivity. After that, the disposed helper must reject a new purchase
		// flow with IllegalStateException, the only outcome the test accepts.
		IabHelper helper = GpTouchActivity.myActivity.mHelper;
		controller.destroy();
		assertNull(GpTouchActivity.myActivity);
		try {
			helper.launchPurchaseFlow(natives, "gem_240", GpTouchNetwork.RC_REQUEST, null, "");
			throw new AssertionError("helper still in use");
		} catch (IllegalStateException disposed) {
		}
	}
}

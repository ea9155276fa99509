/*
 * Runs one in-app purchase for the item code held in GpTouchNetwork.pItemPaycode. It sets up the
 * billing helper with the stored public key and starts the purchase flow once setup succeeds. It
 * then passes the outcome to the renderer as an event and acknowledgement pair and closes itself.
 * The activity's results must go through handleActivityResult for the flow to finish.
 */
package com.dorvovio.taplittlehero.iap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billing.bill.IabHelper;
import com.android.billing.bill.IabResult;
import com.android.billing.bill.Purchase;
import com.dorvovio.taplittlehero.gptouchplus.GpTouchActivity;
import com.dorvovio.taplittlehero.gptouchplus.GpTouchGameInit;
import com.dorvovio.taplittlehero.gptouchplus.GpTouchRenderer;
import com.dorvovio.taplittlehero.network.GpTouchConstants;
import com.dorvovio.taplittlehero.network.GpTouchNetwork;

/**
 * The purchase screen: buys GpTouchNetwork.pItemPaycode through the billing helper, tells the engine
 * how it went, and finishes.
 */
public class IapGoogle extends Activity implements GpTouchConstants {

	private static final String TAG = "IapGoogle";

	private IabHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mHelper = new IabHelper(this, GpTouchGameInit.Get_PublicKey());
		// Also stored on GpTouchActivity.myActivity, so the helper can be reached from there.
		GpTouchActivity.myActivity.mHelper = mHelper;

		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					Log.d(TAG, "Billing unavailable: " + result.getMessage());
					finishPurchase(GPTOUCH_IAP_ERROR_EVENT, GPTOUCH_IAP_ACK_ERROR);
					return;
				}
				mHelper.launchPurchaseFlow(IapGoogle.this, GpTouchNetwork.pItemPaycode, GpTouchNetwork.RC_REQUEST,
						mPurchaseFinishedListener, "");
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that the helper does not claim go to the default handling.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	private final IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result.getMessage());
			// Success, a user cancel and any other failure each map to their own event and
			// acknowledgement.
			if (result.isSuccess())
				finishPurchase(GPTOUCH_IAP_PURCHASE_EVENT, GPTOUCH_IAP_ACK_OK);
			else if (result.getResponse() == IabHelper.IABHELPER_USER_CANCELLED)
				finishPurchase(GPTOUCH_IAP_PURCHASE_CANCEL_EVENT, GPTOUCH_IAP_ACK_CANCLE);
			else
				finishPurchase(GPTOUCH_IAP_ERROR_EVENT, GPTOUCH_IAP_ACK_ERROR);
		}
	};

	/**
	 * Setup failure and each purchase outcome end here, so the screen closes right after the
	 * engine is told.
	 */
	private void finishPurchase(int event, int ack) {
		GpTouchRenderer.mRenderer.handlePurchaseState(event, ack);
		finish();
	}
}

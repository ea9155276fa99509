package com.android.billing.bill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the in-app billing helper (billing is not rebuilt). It makes no key and checks none.
 * The store answers every purchase unpaid; only a test's own call to setPurchaseResponse makes it
 * answer otherwise.
 */
public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	public static final int IABHELPER_USER_CANCELLED = -1005;

	private static int sPurchaseResponse = BILLING_RESPONSE_RESULT_ERROR;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	private boolean mDisposed = false;

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	/** For tests only: what the store answers the next purchases with. */
	public static void setPurchaseResponse(int response) {
		sPurchaseResponse = response;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		checkNotDisposed();
		// Setup always succeeds here, and at once; the real helper first binds the billing
		// service.
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		checkNotDisposed();
		if (sPurchaseResponse == BILLING_RESPONSE_RESULT_OK)
			listener.onIabPurchaseFinished(new IabResult(sPurchaseResponse, "Bought " + sku), new Purchase(sku));
		else
			listener.onIabPurchaseFinished(new IabResult(sPurchaseResponse, "Not bought " + sku), null);
	}

	/** The store answers at once, so no purchase waits for an activity result. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		mDisposed = true;
	}

	private void checkNotDisposed() {
		if (mDisposed)
			throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
	}
}

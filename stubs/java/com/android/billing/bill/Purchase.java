package com.android.billing.bill;

/**
 * Stand-in for the in-app billing helper (billing is not rebuilt): a bought item.
 */
public class Purchase {
	final String mSku;

	public Purchase(String sku) {
		mSku = sku;
	}
}

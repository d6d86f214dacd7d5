/*
 * The stub keeps no state: the context is dropped and unbind does nothing.
 */
package com.RalroRia;

import android.content.Context;

/**
 * Stand-in for the store's in-app billing service, which is not rebuilt here. It answers unpaid:
 * billing is not supported, so no request is sent and nothing is ever bought through it.
 */
public class BillingService {

	public void setContext(Context context) {
	}

	public boolean checkBillingSupported() {
		return false;
	}

	public boolean requestPurchase(String productId, String developerPayload) {
		return false;
	}

	public boolean restoreTransactions() {
		return false;
	}

	public void unbind() {
	}

	/** A purchase request for one product. */
	public class RequestPurchase {
		public String mProductId;
	}

	/** A request to restore the purchases of this user. */
	public class RestoreTransactions {
	}
}

/*
 * Keeps one process-wide observer under the class lock. register replaces it, and unregister
 * clears it only when passed that same instance.
 */
package com.RalroRia;

/**
 * Holds the observer that the answers of the billing service go to.
 */
public class ResponseHandler {
	private static PurchaseObserver sPurchaseObserver;

	public static synchronized void register(PurchaseObserver observer) {
		sPurchaseObserver = observer;
	}

	public static synchronized void unregister(PurchaseObserver observer) {
		if (sPurchaseObserver == observer) {
			sPurchaseObserver = null;
		}
	}
}

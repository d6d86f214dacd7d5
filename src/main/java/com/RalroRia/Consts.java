/*
 * Two enums name the billing purchase states and the response codes that observers receive.
 */
package com.RalroRia;

/**
 * The purchase states and response codes of the billing service that the lesson screen reads.
 */
public class Consts {

	public enum PurchaseState {
		PURCHASED, CANCELED, REFUNDED
	}

	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED
	}
}

/*
 * Single-field holder carrying a transaction id as a string.
 */
package com.brimeto.android.model;

public class WithdrawApplyData {

    public String transactionId;
}

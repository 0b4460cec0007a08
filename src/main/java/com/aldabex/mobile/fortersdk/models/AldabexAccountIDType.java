package com.aldabex.mobile.fortersdk.models;

/** The kinds of account id that the fraud SDK keeps (the merchant's own id goes into its configuration). */
public enum AldabexAccountIDType {
    MERCHANT_ACCOUNT_ID
}

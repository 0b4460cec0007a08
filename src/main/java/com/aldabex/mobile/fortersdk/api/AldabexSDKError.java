package com.aldabex.mobile.fortersdk.api;

/** The fraud SDK's checked error: a value that the SDK does not have yet (e.g. no session id). */
public class AldabexSDKError extends Exception {
    public AldabexSDKError(String message) {
        super(message);
    }
}

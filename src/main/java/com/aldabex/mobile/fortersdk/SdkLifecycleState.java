package com.aldabex.mobile.fortersdk;

/** The fraud SDK's life-cycle states (StateHolder): starting, bad configuration, error, active, destroyed. */
public enum SdkLifecycleState {
    STARTING,
    INVALID_CONF,
    ERROR,
    ACTIVE,
    DESTROYED
}

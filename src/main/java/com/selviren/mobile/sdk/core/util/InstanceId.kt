package com.selviren.mobile.sdk.core.util

/** Tells one instance from another of its class in analytics, for as long as it lives. */
internal fun Any.instanceId(): String = Integer.toHexString(System.identityHashCode(this))

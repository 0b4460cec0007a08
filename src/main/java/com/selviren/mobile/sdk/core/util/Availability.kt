package com.selviren.mobile.sdk.core.util

/** Whether a feature of the device (card scanning) can be used, as reported to analytics. */
internal enum class Availability(val value: String) {
    Available("available"),
    Unavailable("unavailable")
}

package com.selviren.mobile.sdk.api

/** The backend a component talks to; [value] is its name in the SDK's URLs. */
enum class KlarnaEnvironment(val value: String) {
    PRODUCTION("production"),
    PLAYGROUND("playground"),
    STAGING("staging"),
    DEMO("demo");

    companion object {
        @JvmStatic
        fun getDefault(): KlarnaEnvironment = PRODUCTION
    }
}

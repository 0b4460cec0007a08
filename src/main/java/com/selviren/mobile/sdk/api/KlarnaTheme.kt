package com.selviren.mobile.sdk.api

/** The look of a component: light, dark, or following the system setting. */
enum class KlarnaTheme {
    LIGHT,
    DARK,
    AUTOMATIC;

    companion object {
        @JvmStatic
        fun getDefault(): KlarnaTheme = LIGHT
    }
}

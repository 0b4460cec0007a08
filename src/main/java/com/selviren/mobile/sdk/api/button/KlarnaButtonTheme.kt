package com.selviren.mobile.sdk.api.button

/** The colours of a payment button: the brand's, dark, light, or following the system setting. */
enum class KlarnaButtonTheme {
    KLARNA,
    DARK,
    LIGHT,
    AUTO
}

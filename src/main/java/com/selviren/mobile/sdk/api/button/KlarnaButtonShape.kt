package com.selviren.mobile.sdk.api.button

/** The outline of a payment button. */
enum class KlarnaButtonShape {
    ROUNDED_RECT,
    PILL,
    RECTANGLE
}

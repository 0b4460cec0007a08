package com.selviren.mobile.sdk.api.button

/** The text of a payment button: the brand alone, or the brand with the product. */
enum class KlarnaButtonLabel {
    KLARNA,
    KLARNA_PRODUCT
}

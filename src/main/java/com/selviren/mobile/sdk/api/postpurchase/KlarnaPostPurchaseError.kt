package com.selviren.mobile.sdk.api.postpurchase

/** An error of the post-purchase SDK, with the token to recover from it where it is [recoverable]. */
data class KlarnaPostPurchaseError(
    val name: String,
    val message: String,
    val recoveryToken: String?,
    val recoverable: Boolean,
    val analyticsId: String?
)

package com.selviren.mobile.sdk.api.postpurchase

/** What the post-purchase SDK showed: its content, or nothing. */
enum class KlarnaPostPurchaseRenderResult {
    Rendered,
    NotRendered
}

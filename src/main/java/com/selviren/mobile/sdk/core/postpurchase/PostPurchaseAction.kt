package com.selviren.mobile.sdk.core.postpurchase

/** The requests the post-purchase SDK sends its wrapper page, by their message action. */
internal enum class PostPurchaseAction {
    PostPurchaseInitialize,
    PostPurchaseAuthorizationRequest,
    PostPurchaseRenderOperation
}

package com.selviren.mobile.sdk.api.postpurchase

/**
 * Callback interface to receive events from [KlarnaPostPurchaseSDK].
 */
public interface KlarnaPostPurchaseSDKCallback {

    /**
     * Triggered when the post purchase SDK has been initialized.
     */
    public fun onInitialized(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK)

    /**
     * Triggered when post purchase authorization has completed.
     */
    public fun onAuthorized(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK)

    /**
     * Triggered when a post purchase error occurs.
     */
    public fun onError(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK, error: KlarnaPostPurchaseError)

    /**
     * Triggered when post purchase result is obtained during operation render.
     */
    public fun onRenderResult(klarnaPostPurchaseSDK: KlarnaPostPurchaseSDK, result: KlarnaPostPurchaseRenderResult)
}

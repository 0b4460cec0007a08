package com.selviren.mobile.sdk.core.io.assets.base

/** An asset the SDK keeps in the app's files directory, under its file name. */
enum class KlarnaAssetName(val fileName: String) {
    KpWrapper("kp_wrapper.html"),
    KpWrapperPreconditions("kp_wrapper_preconditions.json"),
    PostPurchaseWrapper("post_purchase_wrapper.html"),
    PostPurchaseWrapperPreconditions("post_purchase_wrapper_preconditions.json"),
    InitScript("init_script.js"),
    MessageBridge("message_bridge.js"),
    Config("config.json")
}

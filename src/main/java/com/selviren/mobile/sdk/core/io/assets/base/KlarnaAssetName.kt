package com.selviren.mobile.sdk.core.io.assets.base

/** An asset the SDK keeps in the app's files directory, under its file name. */
enum class KlarnaAssetName(val fileName: String) {
    KpWrapper("kp_wrapper.html"),
    KpWrapperPreconditions("kp_wrapper_preconditions.json")
}

package com.selviren.mobile.sdk.api

/** Called by the merchant when it has finished what a fullscreen callback asked of it. */
fun interface OnCompletion {
    fun run()
}

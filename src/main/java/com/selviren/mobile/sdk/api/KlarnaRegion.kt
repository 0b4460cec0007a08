package com.selviren.mobile.sdk.api

/** The region whose backend a component uses; [value] is its name in the SDK's URLs. */
enum class KlarnaRegion(val value: String) {
    EU("eu"),
    NA("na"),
    OC("oc");

    companion object {
        @JvmStatic
        fun getDefault(): KlarnaRegion = EU
    }
}

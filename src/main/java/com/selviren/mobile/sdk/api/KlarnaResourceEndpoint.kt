package com.selviren.mobile.sdk.api

/** Which host set the SDK loads its resources from; [alternative] is its number. */
enum class KlarnaResourceEndpoint(val alternative: Int) {
    ALTERNATIVE_1(1),
    ALTERNATIVE_2(2);

    companion object {
        @JvmStatic
        fun getDefault(): KlarnaResourceEndpoint = ALTERNATIVE_1
    }
}

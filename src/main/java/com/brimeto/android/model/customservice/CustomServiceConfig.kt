/*
 * Holds a build number and a URL, defaulting to zero and empty.
 */
package com.brimeto.android.model.customservice

class CustomServiceConfig(
        val android_build: Int = 0,
        val url: String = ""
)

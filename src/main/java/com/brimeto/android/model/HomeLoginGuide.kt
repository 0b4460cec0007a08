/*
 * Wraps a single Int, showLoginGuide, which defaults to 0 when absent.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class HomeLoginGuide(
    var showLoginGuide: Int = 0
)

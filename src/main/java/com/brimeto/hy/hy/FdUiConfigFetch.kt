/*
 * Keep-annotated data holder that pairs an optional FdUiConfigTmpl with an integer code.
 */
package com.brimeto.hy.hy

import androidx.annotation.Keep
import com.brimeto.android.model.FdUiConfigTmpl

@Keep
data class FdUiConfigFetch(
    val tmpl: FdUiConfigTmpl?,
    val code: Int
)

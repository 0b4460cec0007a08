package com.brimeto.hy.hy

import androidx.annotation.Keep
import com.brimeto.fdui.model.FdUiConfigTmpl

@Keep
data class FdUiConfigFetch(
    val tmpl: FdUiConfigTmpl?,
    val code: Int
)

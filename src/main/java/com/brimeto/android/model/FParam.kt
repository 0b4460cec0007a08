package com.brimeto.android.model

import androidx.annotation.Keep

/**
 * 增加时请注意混淆规则
 */
@Keep
data class FParam(
        val f: String? = null
)

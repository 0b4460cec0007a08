/*
 * Describes one mapping rule; every field has a default, so it can be built with no arguments.
 */
package com.brimeto.hy.bean

import androidx.annotation.Keep

@Keep
data class DyMappingData(

    val params: List<MappingParam>? = null,

    val path: String = "",

    val regex: String = "",

    val type: String? = null,

    //删除URL的参数
    val removeQuery: List<String>? = null
)

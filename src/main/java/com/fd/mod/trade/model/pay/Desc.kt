/*
 * Serializable pair of an optional title and content; @Keep stops shrinking from removing or
 * renaming it.
 */
package com.fd.mod.trade.model.pay

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Desc(
    val content: String? = null,
    val title: String? = null
) : Serializable

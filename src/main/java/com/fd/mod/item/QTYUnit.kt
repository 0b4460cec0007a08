/*
 * Serializable pair of nullable unit strings; MOQData holds one as originUnit and one as
 * targetUnit.
 */
package com.fd.mod.item

import java.io.Serializable

data class QTYUnit(
    val plural: String? = null,
    val unit: String? = null
) : Serializable

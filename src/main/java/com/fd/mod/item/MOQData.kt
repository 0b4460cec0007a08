/*
 * Serializable unit and display data; only perDisplay has no default, so callers must always pass
 * it.
 */
package com.fd.mod.item

import java.io.Serializable

data class MOQData(
    val originUnit: QTYUnit? = null,
    val targetUnit: QTYUnit? = null,
    val qtyDisplayFormat: String? = null,
    val rate: Int = 0,
    val moqOfTitle: String? = null,
    val perDisplay: String?
): Serializable

/*
 * Serializable, mutable argument holder where only itemId must be given; level defaults to
 * "country", showSearch to false, and every other field to null.
 */
package com.fd.mod.address.add.dialog

import java.io.Serializable

data class AddressRegionFragmentArgs(
    var level: String = "country",
    var parentId: String? = null,
    var cartIds: ArrayList<String>? = null,
    var selectedId: String? = null,
    var selectedText: String? = null,
    var showSearch: Boolean = false,
    var searchHint: String? = null,
    val itemId: Long,
) : Serializable

/*
 * Recursive shop category node: each entry may hold child categories plus client and web link
 * targets.
 */
package com.fd.mod.newshop.models

import androidx.annotation.Keep

@Keep
data class Category(
    val children: List<Category>? = null,
    val client_url: String? = null,
    val h5_url: String? = null,
    val id: Int = 0,
    val merge_path: String? = null,
    val title: String? = null
)

/*
 * Wrapper for a shop's top-level category list, which may be null.
 */
package com.fd.mod.newshop.models

import androidx.annotation.Keep

@Keep
data class ShopCategoryDTO(
    val categories: List<Category>? = null
)

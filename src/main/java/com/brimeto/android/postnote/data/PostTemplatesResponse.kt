/*
 * Wraps a nullable, mutable list of PostTemplate entries that is null unless given.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

@Keep
data class PostTemplatesResponse(
    val templates: MutableList<PostTemplate>? = null
)

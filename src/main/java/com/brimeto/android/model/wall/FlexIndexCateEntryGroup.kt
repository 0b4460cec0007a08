/*
 * Holds category entries as a nullable list of rows, each row being a list.
 */
package com.brimeto.android.model.wall

import androidx.annotation.Keep

@Keep
data class FlexIndexCateEntryGroup (
    val list: List<List<FlexIndexCateEntry>>? = null
)

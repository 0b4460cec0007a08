/*
 * Stored entity holding one count per date string, starting at zero.
 */
package com.brimeto.android.model.home

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import unnamed.Id

@Keep
@Entity
data class HomePopLimit(
    @Id var id: Long = 0L,
    var date: String = "",//记录日期
    var count: Int = 0
)

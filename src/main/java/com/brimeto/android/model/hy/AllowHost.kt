/*
 * Stores a host with an end time and a type as an ObjectBox entity.
 */
package com.brimeto.android.model.hy

import io.objectbox.annotation.Entity
import unnamed.Id

@Entity
data class AllowHost(
    @Id var id: Long = 0, var host: String = "",
    var endTime: Long = 0, var type: Long = 0
)

/*
 * ObjectBox entity that stores a nullable value and key with version and env numbers; the defaults
 * give it a no-argument constructor.
 */
package com.brimeto.fdui.model

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import unnamed.Id

@Keep
@Entity
data class TemplTable(
        @Id
        var id: Long = 0,
        var tempValue: String? = null,
        var key: String? = null,
        var version: Long = 0,
        var env: Long = 0
)

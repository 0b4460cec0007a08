/*
 * ObjectBox entity holding a nullable region and suffix per record.
 */
package com.brimeto.android.model.sign

import io.objectbox.annotation.Entity
import unnamed.Id

@Entity
data class EmailSuffix(
    @Id var id: Long = 0,
    var region: String? = null,
    var suffix: String? = null
)

/*
 * Stores one ObjectBox entity that links an fcid to a pageKey.
 */
package com.brimeto.android.model.fdui

import io.objectbox.annotation.Entity
import unnamed.Id

@Entity
data class CateRalations(
        @Id var id: Long = 0L,
        var fcid: String = "",
        var pageKey: String = ""
)

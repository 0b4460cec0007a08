/*
 * Defines an ObjectBox entity row holding a string key and value, plus uuid, timestamp and
 * businessId.
 */
package com.brimeto.android.model

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import unnamed.Id

/**
 * All properties have defaults, so it can be built with no arguments.
 */
@Keep
@Entity
data class KeyValueTable(@Id var id: Long = 0,
                         var uuid: String? = null,
                         var key: String? = null,
                         var value: String? = null,
                         var timestamp: Long = 0,
                         var businessId: String? = null
)

/*
 * ObjectBox entity storing nullable key/value string pairs under a Long id that starts at 0.
 */
package com.brimeto.android.model.rmconfig

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import unnamed.Id

@Keep
@Entity
data class AbTestConfigEntity(
  @Id
  var id: Long = 0,
  var key: String? = null,
  var value: String? = null,
)

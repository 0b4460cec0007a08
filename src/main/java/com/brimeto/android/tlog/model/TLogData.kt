/*
 * Defines a log record stored as an ObjectBox entity, with nullable time, tag, log text and
 * display time.
 */
package com.brimeto.android.tlog.model

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import unnamed.BindingField
import unnamed.Id

@Keep
@Entity
data class TLogData(
  @field:Id
  var id: Long = 0L,
  var time: Long? = null,
  var tag: String? = null,
  var log: String? = null,
  @field:BindingField
  var displayTime: String? = null,
)

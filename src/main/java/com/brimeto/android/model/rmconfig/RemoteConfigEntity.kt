/*
 * ObjectBox entity for a remote config record, where conf_type and code default to -1 and only id
 * and remote_key can be reassigned.
 */
package com.brimeto.android.model.rmconfig

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import unnamed.Id

@Keep
@Entity
data class RemoteConfigEntity(
  @Id
  var id: Long = 0,
  val conf_value: String? = null,
  val conf_url: String? = null,
  val md5: String? = null,
  val conf_type: Int = -1,
  val code: Int = -1,
  var remote_key: String? = null
)

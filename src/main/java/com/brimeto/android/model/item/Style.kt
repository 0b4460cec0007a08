/*
 * Holds optional color and icon strings for an item, where bg_color alone is a list and every
 * field defaults to null.
 */
package com.brimeto.android.model.item

import androidx.annotation.Keep

@Keep
data class Style(
  val arrow_icon: String? = null,
  val bg_color: List<String>? = null,
  val desc_color: String? = null,
  val left_icon: String? = null,
  val out_bg_color: String? = null,
  val right_icon: String? = null,
  val title_color: String? = null
)

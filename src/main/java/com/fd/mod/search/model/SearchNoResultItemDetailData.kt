/*
 * Holds the optional item detail that the getItemDetail response parses into.
 */
package com.fd.mod.search.model

import androidx.annotation.Keep

@Keep
data class SearchNoResultItemDetailData(
  val item: SearchNoResultItemDetail? = null
)

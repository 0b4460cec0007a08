/*
 * Gson model for one material entry: a nullable type label and its nullable list of URLs.
 */
package com.fd.mod.search.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchNoResultItemMaterial(
  @SerializedName("materialType")
  val materialType: String? = null,
  @SerializedName("materialUrls")
  val materialUrls: List<String>? = null,
)

/*
 * Holds an order's comment, dimension, status and tag ids, each bound by Gson to its JSON key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LogisticsComment(
  @SerializedName("content") val content: String,
  @SerializedName("dimension") val dimension: String,
  @SerializedName("orderId") val orderId: String,
  @SerializedName("status") val status: String,
  @SerializedName("tagIdList") val tagIdList: List<String>
)

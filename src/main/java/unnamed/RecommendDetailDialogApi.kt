/*
 * Sends itemId and the query entries, then customer_trace, which is written last and replaces any
 * same-named query entry.
 */
package unnamed

class RecommendDetailDialogApi(
    itemId: String,
    customerTrace: String,
    queryMap: Map<String, Any>? = null,
    version: Int = 1,
) : BaseRequest("dwp.pandora.detailRecommendDialogApi@$version", mutableMapOf<String, Any>(
    "itemId" to itemId
).also {
    it.putAll(queryMap?: emptyMap())
    it["customer_trace"] = customerTrace
})

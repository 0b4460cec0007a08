package unnamed

/**
 * The logistic review sent with a virtual item's review (SubmitSkuReviewParam.logisticsComment): cy is "1" when
 * anonymous, else "2"; tags are the active tag ids joined with ", ".
 */
data class VirtualLogisticReviewParam(
    val cy: String,
    val tags: String,
    val orderId: String
)

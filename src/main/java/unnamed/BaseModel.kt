package unnamed

/** The common supertype of the data holders that bindings take (OrderCommentItem, RefundDetailHolder). */
open class BaseModel

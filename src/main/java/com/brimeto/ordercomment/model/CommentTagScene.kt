package com.brimeto.ordercomment.model

/**
 * Where a review tag belongs (OrderCommentTag.scene, the sku review page's tag groups): the
 * ordinary tags, the size tags and the virtual (logistics) tags.
 */
enum class CommentTagScene {
    NORMAL,
    SIZE,
    VIRTUAL
}

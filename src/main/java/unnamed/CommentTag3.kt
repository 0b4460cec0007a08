/*
 * Pairs an OrderCommentTag with a mutable active flag, and toString prints it under the name
 * UICommentTag.
 */
package unnamed

/**
 * active is part of equals and hashCode, so changing it changes both.
 */
data class CommentTag3 (
    val tag: OrderCommentTag,
    var active: Boolean = false
) {

    override fun toString() = "UICommentTag(tag=$tag, active=$active)"
}

/*
 * Binds one comment row onto a CommentBinding: user name, avatar, text with a translation toggle,
 * like state, creator tag, level badge, attached image and a more-replies link. bindCommentItem is
 * the entry point. It uses applyTranslationState for the text and bindLikeState, fed by
 * formatLikeCount, for the like views. Most tap handlers disable their view, call the caller's
 * callback with the item and a position read at tap time through the position lambda, then
 * re-enable the view after 1000 ms. showUserLevelDialog stands apart and opens a web bottom sheet
 * whose address comes from remote config.
 */
package unnamed

import com.fd.mod.itemdetail.R
import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.model.CommentMoreReply
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.model.TranslationSate
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.viewmodel.RelativeExpandViewModel
import com.brimeto.android.util.ViewUtils
import com.brimeto.base.utils.appendWithSpans

/**
 * Position is a lambda so the row's current position is read when the tap happens, not when the
 * row was bound. Unlike the other handlers, this path has no 1000 ms guard.
 */
private fun dispatchClick(
    onClick: ((NoteCommentItem, Int) -> Unit)?,
    item: NoteCommentItem,
    position: () -> Int,
    v: View
) {
    onClick?.invoke(item, position())
}

private fun dispatchLongClick(
    onClick: ((NoteCommentItem, Int) -> Unit)?,
    item: NoteCommentItem,
    position: () -> Int,
    v: View
): Boolean {
    // Returning true consumes the long press, so the root's ordinary click listener does not also
    // fire after it.
    onClick?.invoke(item, position())
    return true
}

/**
 * The payload picks which text shows. Null is treated like SEE_TRANSLATION, so a full bind with no
 * stored state shows the original content. A payload of any other value matches no branch and
 * leaves the views as they are.
 */
fun CommentBinding.applyTranslationState(
    context: Context,
    data: NoteCommentItem,
    payload: Any?
) {
    when (payload) {
        TranslationSate.SEE_TRANSLATION, null -> {
            translateButton.text =
                context.resources.getString(R.string.see_translation)
            contentText.text = data.content
        }

        // Only the button label changes here, so the text already shown stays until a later state
        // replaces it.
        TranslationSate.TRANSLATING ->
            translateButton.text =
                context.resources.getString(R.string.translating)

        TranslationSate.VIEW_ORIGINAL -> {
            translateButton.text =
                context.resources.getString(R.string.view_original)
            contentText.text = data.translatedContent
        }
    }
}

fun View.showUserLevelDialog() {
    // 获取远程配置的H5页面地址
    val levelDetailUrl = RemoteConfigHelper.getConfigValue("app.user.level.pannel.url")?.trim()
    // The value is trimmed first, so a missing, empty or whitespace-only config silently shows
    // nothing.
    if (levelDetailUrl.isNullOrEmpty()) return

    // 获取 FragmentManager
    val context = this.context
    // Only a context that is itself a FragmentActivity works. Any other context fails the cast, is
    // logged, and no dialog appears.
    val fragmentManager: FragmentManager? = (context as? FragmentActivity)?.supportFragmentManager
    if (fragmentManager == null) {
        Log.e("showUserLevelDetailDialog", "showUserLevelDetailDialog: Context must be FragmentActivity, current is ${context.javaClass.simpleName}")
        return
    }

    // 显示BottomSheet dialog
    val dialog = WebViewBottomDialog.newInstance().apply {
        showButton = false
        url = levelDetailUrl
        title = context.getString(R.string.user_level)
        // The sheet takes 0.66 of the available height.
        withHeightPercent(0.66f)
    }

    dialog.showSafely(fragmentManager, "WebViewBottomDialog")
}

/**
 * Listeners are set again on every call, so a reused row drops the handlers bound for its previous
 * item on every view this call reaches.
 */
fun CommentBinding.bindCommentItem(
    context: Context,
    item: NoteCommentItem,
    position: () -> Int,
    forceHideReply: Boolean = false,
    onItemLongClickListener: ((NoteCommentItem, Int) -> Unit)? =
        null,
    onViewMoreClickListener: ((CommentMoreReply, Int) -> Unit)? = null,
    onReplyClickListener: ((NoteCommentItem, Int) -> Unit)? = null,
    onCommentImageClickListener: ((NoteCommentItem, Int) -> Unit)? = null,
    onLikeClick: ((NoteCommentItem, () -> Unit) -> Unit)? = null,
    onTranslateClickListener: ((NoteCommentItem, Int) -> Unit)? =
        null,
    onLevelIconClickListener: (() -> Unit)? = null
) {
    nickname.text = item.userInfo?.nickname
    if (!item.content.isNullOrEmpty()) {
        contentText.visible()
        // Passing the item's stored state as the payload means a full rebind restores whichever
        // text the user last chose.
        applyTranslationState(context, item, item.translationSate)
    } else {
        contentText.gone()
    }
    commentTime.text = item.commentTime

    Glide.with(context)
        .load(item.userInfo?.avatar)
        .placeholder(R.drawable.pic_default_photo)
        .error(R.drawable.pic_default_photo)
        .into(avatar)
    avatar.setOnClickListener {
        avatar.setClickable(false)
        // Navigation happens only when a homepage path exists, but the avatar is still disabled
        // for 1000 ms either way.
        item.userInfo?.homepageUrl?.let {
            RouteRegistry.resolvePath(it).navigate(context)
        }
        avatar.postDelayed({ avatar.setClickable(true) }, 1000)
    }
    if (item.needTranslate) {
        translateButton.visible()
        translateButton.setOnClickListener {
            translateButton.setClickable(false)
            // The label switches to translating before the callback runs. The content text changes
            // only when applyTranslationState is later called with another state.
            translateButton.text =
                context.resources.getString(R.string.translating)
            onTranslateClickListener?.invoke(item, position())
            translateButton.postDelayed({ translateButton.setClickable(true) }, 1000)
        }
    } else {
        translateButton.gone()
    }
    bindLikeState(context, item)
    // 是否显示作者标签
    if (item.creator) {
        creatorTag.visible()
    } else {
        creatorTag.gone()
    }

    // 用户等级展示
    val levelIconUrl = item.userInfo?.levelIcon

    if (!levelIconUrl.isNullOrEmpty()) {
        // 用户等级图标

       levelBadge.visible()
        levelContainer.visible()
        Glide.with(levelBadge)
            .load(levelIconUrl)
            .into(levelBadge)

        levelContainer.setOnClickListener {
            levelContainer.setClickable(false)
            onLevelIconClickListener?.invoke()
            levelContainer.postDelayed({ levelContainer.setClickable(true) }, 1000)
        }
    } else {
        levelBadge.gone()
        levelContainer.gone()
    }

    if (!item.mediaComment?.url.isNullOrEmpty()) {

        commentImage.visible()
        item.mediaComment?.let {
            // The "h," prefix makes ConstraintLayout derive the height from the width. For
            // example, 1080 by 1440 gives height = width × 1440 / 1080.
            if (it.width != 0 && it.height != 0) {
                (commentImage.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                    lp.dimensionRatio = "h,${it.width}:${it.height}"
                }
            } else {
                // With no stored size, the size parsed from the URL only picks between two fixed
                // shapes. For example, 500 by 1000 gives 0.5, below 0.6, so 3:4. 600 by 1000 gives
                // exactly 0.6, so 1:1. An unknown size gives ratio 1, so 1:1.
                val (w, h) = item.mediaComment?.url.parseFirstSize()
                val ratio = if (w != 0 && h != 0) w.toFloat() / h else 1f
                (commentImage.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                    lp.dimensionRatio = if (ratio < 0.6) "h,3:4" else "h,1:1"
                }
            }
        }

        Glide.with(context)
            .load(item.mediaComment?.url)
            .placeholder(R.drawable.pic_default_photo)
            .error(R.drawable.pic_default_photo)
            .into(commentImage)
        commentImage.setOnClickListener {
            commentImage.setClickable(false)
            onCommentImageClickListener?.invoke(
                item,
                position()
            )
            commentImage.postDelayed(
                {
                    commentImage.setClickable(true)
                },
                1000
            )
        }
    } else {
        commentImage.gone()
    }
    replyButton.setOnClickListener {
        dispatchClick(onReplyClickListener, item, position, it)
    }

    // Tapping anywhere on the row also triggers the reply callback, guarded for 1000 ms like the
    // other views.
    root.setOnClickListener {
        root.setClickable(false)
        onReplyClickListener?.invoke(item, position())
        root.postDelayed(
            {
                root.setClickable(true)
            }, 1000
        )
    }

    // For example, a count of 3 shows "3 " followed by the more-replies string. forceHideReply
    // hides the link even when replies exist.
    if (!forceHideReply && item.subCommentCount > 0) {
        moreRepliesLayout.visible()
        moreRepliesText.text =
            item.subCommentCount.toString() + " " + context.resources.getString(
                R.string.note_comment_list_more
            )
        moreRepliesLayout.setOnClickListener {
            moreRepliesLayout.setClickable(false)
            // The comment id and cursor let the caller fetch the next page of replies for this
            // comment.
            onViewMoreClickListener?.invoke(
                CommentMoreReply(item.commentId, item.cursor),
                position()
            )
            moreRepliesLayout.postDelayed(
                {
                    moreRepliesLayout.setClickable(true)
                }, 1000
            )

        }
    } else {
        moreRepliesLayout.gone()
    }



    likeContainer.apply {
        setOnClickListener {
            setClickable(false)

            // The caller gets a completion lambda. The liked flag and count change only when the
            // caller invokes it, and the like views are then redrawn from the updated item.
            onLikeClick?.invoke(item) {
                item.liked = !item.liked
                if (item.liked) item.likedCount++ else item.likedCount--
                bindLikeState(context, item)
            }

            // This reads liked at tap time, so the animation plays for a tap that likes. If the
            // caller ran the completion synchronously, liked is already true here and the
            // animation is skipped.
            if (!item.liked) {
                likeIcon.invisible()
                likeAnimation.visible()
                likeAnimation.playAnimation()
                // The listener is added on each liking tap. On end it removes itself and swaps the
                // static icon back in for the animation view.
                likeAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        likeAnimation.removeAnimatorListener(this)
                        likeIcon.visible()
                        likeAnimation.gone()
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }
            // 1秒内，不让再次点击
            postDelayed({ setClickable(true) }, 1000)
        }
    }

    root.setOnLongClickListener {
        dispatchLongClick(onItemLongClickListener, item, position, it)
    }
}

/**
 * The icon and the count are both taken from the item, so any change to liked or likedCount must
 * be followed by this call to show it.
 */
private fun CommentBinding.bindLikeState(context: Context, data: NoteCommentItem) {
    likeIcon.setImageDrawable(
        if (data.liked)
            ContextCompat.getDrawable(context, R.drawable.note_comment_liked)
        else
            ContextCompat.getDrawable(
                context,
                R.drawable.note_comment_not_liked
            )
    )
    likeCountText.text = formatLikeCount(
        data.likedCount,
        data.countThreshold,
        data.likedCountFormatted
    )
}

/**
 * With a threshold of 999: 0 or below shows an empty string, 500 shows "500", and 1500 shows the
 * server's formatted text, or an empty string if none was provided.
 */
fun CommentBinding.formatLikeCount(
    num: Int,
    countThreshold: Int,
    formattedNum: String?,
): String {
    return when {
        num <= 0 -> ""
        num <= countThreshold -> num.toString()
        else -> formattedNum ?: ""
    }
}

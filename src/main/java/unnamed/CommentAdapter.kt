/*
 * Shows a list of comments in a RecyclerView. ListAdapter diffs each submitted list with
 * CommentDiffCallback, onCreateViewHolder inflates a row binding, and onBindViewHolder passes the
 * item at that position to ViewHolder.bind. bind fills the avatar, nickname, text, time, note
 * thumbnail, creator tag, an optional attached image and the parent comment. Most click listeners
 * are set once per holder and read binding.item when tapped, so they act on the item the recycled
 * row shows at that moment. The five callbacks are public vars and can be replaced after
 * construction.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.search.R
import com.brimeto.android.note.model.NewComment
import com.brimeto.android.note.model.UserInfo
import com.brimeto.base.utils.appendWithSpans

/**
 * Every callback is optional. A null callback turns the matching click into a no-op.
 */
internal class CommentAdapter(
    var userAvatarClickListener: ((UserInfo?) -> Unit)? = null,
    var itemClickListener: ((NewComment) -> Unit)? = null,
    var replyClickListener: ((NewComment) -> Unit)? = null,
    var commentImageClickListener: ((NewComment) -> Unit)? = null,
    var noteImageClickListener: ((NewComment) -> Unit)? = null,
) : ListAdapter<NewComment, CommentAdapter.ViewHolder>(CommentDiffCallback()) {

    /**
     * The position is passed through but bind does not use it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CommentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: CommentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A 46 dp size in pixels, used to size both the avatar and the note thumbnail requests.
         */
        val avatarSize = ViewUtils2.dp(46)

        /**
         * These listeners are attached once per holder rather than on each bind, so they take the
         * current item from binding.item. The ones using !! rely on bind having stored an item
         * before any tap.
         */
        init {
            // Fires only when the bound item has userInfo, so the callback never receives null
            // from this path.
            binding.avatarImage.setOnClickListener(
                withAntiShake(didAntiShake = {
                    binding.item?.userInfo?.let { userAvatarClickListener?.invoke(it) }
                })
            )
            binding.root.setOnClickListener(
                withAntiShake(didAntiShake = {
                    itemClickListener?.invoke(binding.item!!)
                })
            )
            binding.replyText.setOnClickListener(
                withAntiShake(didAntiShake = {
                    replyClickListener?.invoke(binding.item!!)
                })
            )
            binding.noteImage.setOnClickListener(
                withAntiShake(didAntiShake = {
                    noteImageClickListener?.invoke(binding.item!!)
                })
            )
        }

        fun bind(item: NewComment?, position: Int) {
            // A null item returns early and leaves the row's views showing whatever was bound
            // before.
            val item = item ?: return
            binding.item = item
            item.userInfo?.let { user ->
                Glide.with(binding.root.context)
                    .load(user.avatar)
                    .placeholder(R.drawable.pic_default_avatar)
                    .error(R.drawable.pic_default_avatar)
                    .override(avatarSize, avatarSize)
                    .into(binding.avatarImage)
                binding.nicknameText.text = user.nickname
            } ?: run {
                Glide.with(binding.root.context).clear(binding.avatarImage)
                binding.avatarImage.setImageResource(R.drawable.pic_default_avatar)
                binding.nicknameText.text = null
            }
            val content = SpannableStringBuilder()
            // With a reply user whose showAtUser is true, the text is prefixed in colour with
            // "@nickname ". For example, nickname Ann and content hi give "@Ann hi".
            item.replyUserInfo?.let { reply ->
                if (item.replyUserInfo?.showAtUser == true) {
                    content.appendWithSpans("@${item.replyUserInfo?.nickname} ", ForegroundColorSpan(Color.parseColor("#FF12447C")))
                }
                content.appendWithSpans(item.content)
            }
            // This branch and the one above are exclusive, so the content is appended exactly
            // once.
            if (item.replyUserInfo == null) {
                content.appendWithSpans(item.content)
            }
            binding.contentText.text = content
            binding.timeText.text = item.commentTime
            // The reply action is hidden when either the comment or its feed has denyAction equal
            // to 1.
            if (item.commentInfo?.denyAction == 1 || item.feedInfo?.denyAction == 1) {
                binding.replyText.hide()
            } else {
                binding.replyText.show()
            }
            Glide.with(itemView.context)
                .load(item.feedInfo?.image)
                .placeholder(R.drawable.pic_default_photo)
                .error(R.drawable.pic_default_photo)
                .override(avatarSize, avatarSize)
                .into(binding.noteImage)

            if (item.creator) {
                binding.creatorTag.show()
            } else {
                binding.creatorTag.hide()
            }
            // The attached image is shown only for a non-empty URL. Otherwise the elvis branch
            // hides it, because run ends in a Unit call and never yields null itself.
            item.mediaComment?.url?.takeIf { it.isNotEmpty() }?.run {
                binding.commentImage.show()
                item.mediaComment?.let {
                    // When both sides are known, the view takes the image's own ratio. For
                    // example, 300 by 400 gives "h,300:400".
                    if (it.width != 0 && it.height != 0) {
                        (binding.commentImage.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
                            "h,${it.width}:${it.height}"
                    } else {
                        // No size given: fall back to the size parsed from the image URL
                        val size = it.url.parseFirstSize()
                        // The width is divided by the height parsed from the URL, with 1 when
                        // either is zero. For example, 300 by 600 gives 0.5, which is below 0.6,
                        // so the view uses 3:4. A square or missing size gives 1:1.
                        val ratio = if (size.first != 0 && size.second != 0) {
                            size.first.toFloat() / size.second
                        } else {
                            1f
                        }
                        (binding.commentImage.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
                            if (0.6 > ratio) {
                                "h,3:4"
                            } else {
                                "h,1:1"
                            }
                    }
                    Glide.with(binding.root.context)
                        .load(it.url)
                        .placeholder(R.drawable.pic_default_photo)
                        .error(R.drawable.pic_default_photo)
                        .into(binding.commentImage)
                }
                // This listener is set on every bind and captures this item directly, unlike the
                // listeners in init.
                binding.commentImage.setOnClickListener(
                    withAntiShake(
                        didAntiShake = {
                            commentImageClickListener?.invoke(item)
                        },
                    )
                )
            } ?: binding.commentImage.hide()
            /**
             * 显示原评论
             */
            binding.parentCommentLayout.hide()
            // The layout was hidden just before, so a recycled row shows the parent block only
            // when this item has parentCommentContent.
            item.commentInfo?.parentCommentContent?.let {
                binding.parentCommentLayout.show()
                binding.parentCommentText.text = it
            }
        }
    }
}

/** A comment is the same row when its comment id is; a changed comment of that id is redrawn. */
internal class CommentDiffCallback : DiffUtil.ItemCallback<NewComment>() {
    /**
     * A null or blank commentId never matches, so such comments are always treated as new rows and
     * redrawn rather than updated.
     */
    override fun areItemsTheSame(oldItem: NewComment, newItem: NewComment): Boolean =
        !oldItem.commentInfo?.commentId.isNullOrBlank() && oldItem.commentInfo?.commentId == newItem.commentInfo?.commentId

    /**
     * The check relies on NewComment's equals, so any field it compares will trigger a rebind.
     */
    override fun areContentsTheSame(oldItem: NewComment, newItem: NewComment): Boolean = oldItem == newItem
}

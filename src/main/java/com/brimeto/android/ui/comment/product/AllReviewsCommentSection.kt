/*
 * Binds a list of product comments into cards and toggles likes from each card. Each bind builds
 * the body text with a grey tag suffix, then fills the header, specs, refund view and photos, and
 * sets the like icon's frame. A like click starts one coroutine per comment id and records it in
 * pendingLikes until the first response arrives. A successful response updates the shared
 * CommentDetailInfo and posts its id through likeResultEvent. Every holder observes that event,
 * and only the holder still bound to that id animates and refreshes.
 */
package com.brimeto.android.ui.comment.product

import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.model.comment.CommentDetailInfo
import com.brimeto.android.repository.CommentRepository
import com.brimeto.android.ui.home.HomeCommentBinder
import com.brimeto.android.view.Toaster
import com.brimeto.base.utils.appendStyled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import unnamed.BindingViewHolder
import unnamed.BaseListAdapter
import unnamed.ItemAllReviewsCommentBinding
import unnamed.CommentViewBinder
import unnamed.CtmReporter
import unnamed.DensityUtils
import androidx.lifecycle.MutableLiveData
import unnamed.ViewClickUtils
import unnamed.ViewLifecycleOwner

class AllReviewsCommentSection(
    data: List<CommentDetailInfo>?,
    private val ctmReporter: CtmReporter,
    private val onClickPhotoListener: OnPhotoClickListener,
    private val scope: CoroutineScope,
    private val lifecycleOwner: ViewLifecycleOwner
) : BaseListAdapter<List<CommentDetailInfo>, BindingViewHolder<ItemAllReviewsCommentBinding>>(data) {

    /**
     * Used in getItemOffsets as 12dp on the left, top and right of every card, with no bottom gap.
     */
    private val horizontalSpacing = DensityUtils.dpToPx(12f)
    private val verticalSpacing = DensityUtils.dpToPx(12f)

    /**
     * Maps a comment id to its running like or unlike job, so a second click on the same comment
     * is ignored while the request is still running.
     */
    private val pendingLikes = mutableMapOf<String, Job>()

    //用来通知点赞产生的结果
    private val likeResultEvent = MutableLiveData<String>()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, 0)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * A null item from a short or null list only clears commentInfo and leaves the rest of the
     * views as they were.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ItemAllReviewsCommentBinding>, position: Int) {
        val info = items?.getOrNull(position)
        holder.binding.commentInfo = info
        if (info != null) {
            ctmReporter.report(info.ctm)
            val binding = holder.binding
            val tagNames = StringBuilder()
            // Tags ["a", "b"] become "#a · b": only the first tag gets "#", and the later ones are
            // joined with " · ".
            info.tagName?.also { tags ->
                tags.forEachIndexed { index, s ->
                    if (index > 0) {
                        tagNames.append(" · ")
                    } else {
                        tagNames.append("#")
                    }
                    tagNames.append(s)
                }
            }

            val sb = SpannableStringBuilder().appendStyled(info.content).appendStyled(
                text = tagNames.toString(),
                span = ForegroundColorSpan(Color.parseColor("#FF999999"))
            )

            // Hides the text view when both the content and the tags produce no text.
            if (sb.isEmpty()){
                binding.contentText.visibility  = View.GONE
            }else{
                binding.contentText.visibility  = View.VISIBLE
                binding.contentText.text = sb
            }

            CommentViewBinder.bindHeader(info, binding.headerView, onClickPhotoListener)
            CommentViewBinder.bindSpecs(
                binding.specsView,
                info.skus,
                info.height,
                info.weight,
                info.beforeText
            )
            binding.refundView.bind(info.refundFeedBackDTO)
            // Clears the photo views left by the previous item, because holders are reused, before
            // bindPhotos adds this item's photos.
            binding.photoGrid.photoContainer.removeAllViews()
            binding.likeLayout.apply {
                // Jumps straight to the end or start frame with no animation; only onLikeResult
                // plays it.
                likeAnimation.progress = if (info.liked) 1f else 0f
            }
            HomeCommentBinder.bindPhotos(info, binding.photoGrid)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemAllReviewsCommentBinding> {
        val holder = BindingViewHolder.inflate<ItemAllReviewsCommentBinding>(
            com.fd.mod.itemdetail.R.layout.item_all_reviews_comment, parent
        )
        holder.binding.likeLayout.likeButton.setOnClickListener {
            onLikeClick(holder,this,it)
        }
        // Each created holder adds its own observer, tied to lifecycleOwner, so one posted id
        // reaches every holder created so far.
        likeResultEvent.observe(lifecycleOwner, Observer {
            onLikeResult(holder, it)
        })
        return holder
    }

    companion object {

        /**
         * Reads commentInfo at click time, so it acts on whatever item the holder is showing now.
         */
        private fun onLikeClick(holder: BindingViewHolder<ItemAllReviewsCommentBinding>,section: AllReviewsCommentSection,v:View){
            ViewClickUtils.preventFastClick(v)
            val binding = holder.binding
            val info = binding.commentInfo
            info?.apply {
                val commentId = info.itemCommentId  ?: return@apply
                // Duplicate clicks fall through here until the entry is removed inside collect.
                if (section.pendingLikes[commentId] == null) {
                    section.pendingLikes[commentId] = section.scope.launch(Dispatchers.Main) {
                        // Whether to like or unlike depends on the liked state before the click.
                        val likeResp = if (!info.liked) {
                            CommentRepository.likeComment(commentId)
                        } else {
                            CommentRepository.unlikeComment(commentId)
                        }

                        // The request runs on IO and the results are collected on Main. Every
                        // emission clears the pending entry, whatever its status.
                        likeResp.flowOn(Dispatchers.IO).collect {
                            //成功失败都要移除挂起
                            section.pendingLikes.remove(commentId)
                            if (it.isSuccess()) {
                                // A success with null data counts as unliked.
                                val liked = it.data?.liked == true
                                info.liked = liked
                                // "12" becomes 13 on like. "0" stays 0 on unlike because of the
                                // coercion. A non-numeric count is left unchanged.
                                val oldLikeCount = info.likeCount.toIntOrNull()
                                if (oldLikeCount != null) {
                                    val newCount =
                                        if (liked) oldLikeCount + 1 else (oldLikeCount - 1).coerceAtLeast(
                                            0
                                        )
                                    info.likeCount = newCount.toString()
                                }
                                // The posted value is the id, not a position, so holders recycled
                                // onto other items skip it.
                                section.likeResultEvent.value = commentId
                            } else if (it.status == Status.ERROR) {
                                Toaster.show(it.message)
                            }
                        }
                    }
                }
            }

        }

        /**
         * Runs for every observing holder, and the id check picks out the ones showing the changed
         * comment.
         */
        private fun onLikeResult(holder: BindingViewHolder<ItemAllReviewsCommentBinding>,likeCommentId:String){
            val binding = holder.binding
            val info = binding.commentInfo
            if (info != null && info.itemCommentId == likeCommentId) {
                binding.likeLayout.apply {
                    // Resets the icon to its first frame. An unlike stays there, while a like
                    // plays forward from 0.
                    likeAnimation.progress = 0f
                    if (info.liked) {
                        // A negative speed would play the animation backwards, so the speed is
                        // flipped before playing.
                        if (likeAnimation.speed < 0) {
                            likeAnimation.reverseAnimationSpeed()
                        }
                        likeAnimation.playAnimation()
                    }
                }
                binding.refresh()
            }
        }
    }


    /**
     * Passed on to CommentViewBinder.bindHeader together with the comment that was bound.
     */
    interface OnPhotoClickListener {
        fun onPhotoClick(comment: CommentDetailInfo?, index: Int)
    }
}

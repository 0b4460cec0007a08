/*
 * Binds one review comment into a list row: avatar and name, content with a greyed translation,
 * tag names, photos, SKU specs, height and weight, a reply card, the helpful count, a member icon
 * and a single row of tag chips. bind stores the comment in currentComment and calls each binder
 * in a fixed order. The like button, wired once in init, runs a like or unlike flow for the shown
 * comment and records the running job in likeJobs so repeat clicks are dropped. On success it
 * updates the comment's liked flag and count and posts the comment id to likeEvents. The observer
 * redraws only if the holder still shows that comment.
 */
package com.brimeto.android.ui.reviews

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drabebex.android.base.netclient.repository.Status
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.comment.CommentDetailInfo
import com.brimeto.android.repository.CommentRepository
import com.brimeto.android.view.Toaster
import com.brimeto.base.utils.appendWithSpans
import com.google.android.flexbox.FlexboxLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import unnamed.BindingAdapters
import unnamed.CommentViewHelper
import unnamed.CtmTracker2
import unnamed.ItemAllReviewsCommentBinding
import unnamed.showUserLevelDialog
import unnamed.LifecycleHolder
import androidx.lifecycle.MutableLiveData
import unnamed.ViewDataBindingBase2
import unnamed.ViewUtils3
import unnamed.disableClickFor

/**
 * Comment item view holder for the all reviews list.
 */
class AllReviewsCommentViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val ctmReporter: CtmTracker2,
    lifecycleOwner: LifecycleHolder,
    private val scope: CoroutineScope,
    val onClickPhoto: CommentViewHelper.OnPhotoClickListener
) : RecyclerView.ViewHolder(
    layoutInflater.inflate(
        R.layout.item_all_reviews_comment,
        parent,
        false
    )
) {

    /**
     * Bound once to the row inflated in the constructor, so every bind call reuses the same views.
     */
    private val binding = ItemAllReviewsCommentBinding.bind(itemView)

    /**
     * Read at click time by the like listener and by the likeEvents observer, so both act on
     * whatever comment the recycled row shows now.
     */
    var currentComment: CommentDetailInfo? = null

    /**
     * Keyed by itemCommentId; an entry means a like request for that id is still in flight, and
     * clicks for that id are ignored until it is removed.
     */
    private val likeJobs = mutableMapOf<String, Job>()
    /**
     * Carries the id of a comment whose like state changed; written from the like coroutine and
     * observed in init.
     */
    private val likeEvents = MutableLiveData<String>()

    /**
     * bindSkus must run before bindTags, because bindTags ends with updateContainerVisibility,
     * which reads the visibility bindSkus set on flexSku. The like icon is set straight to its end
     * frame here, with no animation.
     */
    fun bind(comment: CommentDetailInfo) {
        currentComment = comment
        ctmReporter.reportCtms(comment.ctm)

        bindUser(comment)
        bindContent(comment)
        bindTagNames(comment)
        bindPhotos(comment)
        bindSkus(comment)
        bindBodySize(comment)
        bindReplay(comment)
        binding.iconLike.progress = if (comment.liked) 1.0f else 0f
        bindHelpfulCount(comment)
        bindTags(comment)
    }

    /**
     * The leading space is added only when the builder already holds original content and the
     * translation has none of its own. For example, "Nice" plus "Bonito" gives "Nice Bonito",
     * while an empty original leaves just "Bonito". The translation is drawn in grey at 12dp.
     */
    private fun bindContent(comment: CommentDetailInfo) {
        val content = SpannableStringBuilder().apply {
            appendWithSpans(comment.content)
            val translate = comment.autoTranslateText
            if (translate.isNullOrEmpty().not()) {
                var text = translate
                if (isNotEmpty() && !text!!.startsWith(" ")) {
                    text = " $translate"
                }
                appendWithSpans(
                    text,
                    ForegroundColorSpan(Color.parseColor("#B5B5B5")),
                    AbsoluteSizeSpan(12, true),
                )
            }
        }
        // Content is checked after the translation is appended, so a comment with only a
        // translation still shows the view.
        if (content.isEmpty()) {
            ViewUtils3.hide(binding.tvContent)
        } else {
            ViewUtils3.show(binding.tvContent)
            binding.tvContent.text = content
        }
    }

    /**
     * Each part is hidden when its value is null or empty. The avatar drawable is cleared so a
     * recycled row does not keep showing an earlier image.
     */
    private fun bindUser(comment: CommentDetailInfo) {
        val avatar = comment.userInfoDTO?.avatar
        if (avatar.isNullOrEmpty().not()) {
            ViewUtils3.show(binding.ivAvatar)
            Glide.with(binding.ivAvatar)
                .load(avatar)
                .into(binding.ivAvatar)
        } else {
            ViewUtils3.hide(binding.ivAvatar)
            binding.ivAvatar.setImageDrawable(null)
        }
        val userName = comment.userInfoDTO?.userName
        if (userName.isNullOrEmpty()) {
            ViewUtils3.hide(binding.tvUserName)
        } else {
            ViewUtils3.show(binding.tvUserName)
            binding.tvUserName.text = userName
        }
        val beforeText = comment.beforeText
        if (beforeText.isNullOrEmpty()) {
            ViewUtils3.hide(binding.tvContentBefore)
        } else {
            ViewUtils3.show(binding.tvContentBefore)
            binding.tvContentBefore.text = beforeText
        }
    }

    private fun bindPhotos(comment: CommentDetailInfo) {
        CommentViewHelper.populatePhotos(
            comment,
            binding.photosLayout,
            onClickPhoto,
        )
    }

    /**
     * Builds one line from the parts that pass isValidNumber, e.g. height "170" and weight "0"
     * give only the height part with "cm" appended. The view is hidden when neither part passes.
     */
    private fun bindBodySize(comment: CommentDetailInfo) {
        val hasHeight = isValidNumber(comment.height)
        val hasWeight = isValidNumber(comment.weight)

        if (!hasHeight && !hasWeight) {
            ViewUtils3.hide(binding.contentSize)
            return
        }

        val context = binding.root.context
        val sizeParts = mutableListOf<String>()

        if (hasHeight) {
            sizeParts.add("${context.getString(R.string.height)}: ${comment.height}cm")
        }

        if (hasWeight) {
            sizeParts.add("${context.getString(R.string.weight)}: ${comment.weight}kg")
        }

        ViewUtils3.show(binding.contentSize)
        binding.contentSize.text = sizeParts.joinToString(" \u4e28 ")
    }

    /**
     * Null or blank is rejected, and so is any value that parses to zero, such as "0" or "0.00".
     * Text that does not parse gives null, which is not 0.0, so it passes and is shown as written.
     */
    private fun isValidNumber(value: String?): Boolean {
        return !value.isNullOrBlank() && value.toDoubleOrNull() != 0.0
    }

    /**
     * Visibility is decided from the child count after populateSpecs has filled flexSku, not from
     * comment.skus itself.
     */
    private fun bindSkus(comment: CommentDetailInfo) {
        CommentViewHelper.populateSpecs(
            binding.flexSku,
            comment.skus,
            null,
            null,
            null
        )

        val childCount = binding.flexSku.childCount
        if (childCount == 0) {
            ViewUtils3.hide(binding.flexSku)
        } else {
            ViewUtils3.show(binding.flexSku)
            adjustSkuLayout(binding.flexSku)
        }
    }

    /**
     * Shows only the tagName entries that have no matching chip in tagContentList, because
     * bindTags renders those as chips. For example, chip names {"Fit"} and tagName ["Fit",
     * "Color", " "] leave just "Color".
     */
    private fun bindTagNames(comment: CommentDetailInfo) {
        val tagContentNames = comment.tagContentList
            ?.mapNotNull { it?.tagName }
            ?.filter { it.isNotBlank() }
            ?.toSet()
            .orEmpty()

        val fallbackTags = comment.tagName
            ?.filter { it.isNotBlank() && !tagContentNames.contains(it) }
            .orEmpty()

        if (fallbackTags.isEmpty()) {
            ViewUtils3.hide(binding.tvTags)
        } else {
            ViewUtils3.show(binding.tvTags)
            binding.tvTags.text = fallbackTags.joinToString(" · ")
        }
    }

    /**
     * The reply card is shown only when refundFeedBackDTO is present. Its avatar is cleared when
     * empty, and its content is rendered as HTML.
     */
    private fun bindReplay(comment: CommentDetailInfo) {
        val replay = comment.refundFeedBackDTO
        if (replay == null) {
            ViewUtils3.hide(binding.cardReplay)
        } else {
            ViewUtils3.show(binding.cardReplay)
            val avatar = replay.avatar
            if (avatar.isNullOrEmpty().not()) {
                Glide.with(binding.ivComplainAvatar)
                    .load(avatar)
                    .into(binding.ivComplainAvatar)
            } else {
                binding.ivComplainAvatar.setImageDrawable(null)
            }
            binding.tvComplainName.text = replay.userName
            BindingAdapters.bindHtmlText(binding.tvComplainContent, replay.content)
        }
    }

    /**
     * Uses the raw likeCount string, e.g. the helpful label followed by "(12)". The likeEvents
     * observer calls it again after a like changes the count.
     */
    private fun bindHelpfulCount(comment: CommentDetailInfo) {
        binding.helpfulCount.text =
            binding.root.context.getString(R.string.helpful) + "(${comment.likeCount})"
    }

    /**
     * Old chips are removed first because the holder is reused across comments. The member icon's
     * listener is replaced on each bind, so listeners do not pile up.
     */
    private fun bindTags(comment: CommentDetailInfo) {
        binding.contentTagsContainer.removeAllViews()
        comment.userInfoDTO?.levelIcon?.takeIf { it.isNotEmpty() }?.let { levelIcon ->
            ViewUtils3.show(binding.ivMemberIcon)
            ViewUtils3.show(binding.linkMemberIcon)
            Glide.with(binding.ivMemberIcon)
                .load(levelIcon)
                .into(binding.ivMemberIcon)
            val link = binding.linkMemberIcon
            // Block repeated clicks for one second
            link.setOnClickListener {
                // link is the same view as binding.linkMemberIcon; turning off clickability and
                // restoring it after 1000 ms keeps the level dialog from opening twice.
                link.isClickable = false
                binding.linkMemberIcon.showUserLevelDialog()
                link.postDelayed(
                    { link.isClickable = true },
                    1000L
                )
            }
        } ?: run {
            ViewUtils3.hide(binding.ivMemberIcon)
            ViewUtils3.hide(binding.linkMemberIcon)
        }
        // Each chip keeps its natural width, because flexGrow is 0.
        val tags = comment.tagContentList
        if (!tags.isNullOrEmpty()) {
            ViewUtils3.show(binding.contentTagsContainer)
            tags.forEach { tag ->
                val tagBinding = ViewDataBindingBase2.inflate(LayoutInflater.from(binding.root.context))
                tagBinding.tagWithIcon = tag
                binding.contentTagsContainer.addView(tagBinding.root)
                (tagBinding.root.layoutParams as? FlexboxLayout.LayoutParams)?.flexGrow = 0.0f
            }
            // Posted so that flexLines is read after the container has had a chance to lay out the
            // new chips.
            binding.contentTagsContainer.post {
                removeExtraFlexLines()
            }
        } else {
            ViewUtils3.hide(binding.contentTagsContainer)
        }
        updateContainerVisibility()
    }

    /**
     * Keeps only the chips on the first wrapped line. For example, with five chips where line two
     * starts at index 3, views 3 and 4 are removed.
     */
    private fun removeExtraFlexLines() {
        // 获取所有的 flex lines
        val lines = binding.contentTagsContainer.flexLines
        if (lines.size > 1) {
            // 找到从第二行开始的第一个子视图的索引
            val indexToRemoveFrom = lines[1].firstIndex

            // 移除所有从该索引开始的子视图
            // FlexboxLayout 会自动处理布局的更新
            binding.contentTagsContainer
                .removeViews(indexToRemoveFrom, binding.contentTagsContainer.childCount - indexToRemoveFrom)
        }
    }

    /**
     * Every child except the last keeps its natural width. The last gets width 0, grow 1 and
     * shrink 1, so it fills the leftover space and ellipsizes at its end. A child without
     * FlexboxLayout params is skipped entirely, including the TextView settings.
     */
    private fun adjustSkuLayout(flexSku: FlexboxLayout) {
        val lastIndex = flexSku.childCount - 1
        for (index in 0 until flexSku.childCount) {
            val child = flexSku.getChildAt(index)
            val layoutParams = child.layoutParams as? FlexboxLayout.LayoutParams ?: continue
            val isLast = index == lastIndex

            // Allow the last TextView to shrink and show ellipsis
            layoutParams.apply {
                flexGrow = if (isLast) 1f else 0f
                if (isLast) {
                    width = 0
                    flexShrink = 1f
                }
            }
            // Assigning the params back makes the child request a new layout with the changed
            // values.
            child.layoutParams = layoutParams

            if (child is TextView) {
                child.includeFontPadding = false
                child.minWidth = 0

                child.maxLines = 1
                if (isLast) {
                    child.ellipsize = TextUtils.TruncateAt.END
                }
            }
        }
    }

    /**
     * The shared wrapper is hidden only when both the chip container and the SKU row report GONE.
     */
    private fun updateContainerVisibility() {
        if (binding.contentTagsContainer.visibility == View.GONE && binding.flexSku.visibility == View.GONE) {
            ViewUtils3.hide(binding.sizeAndSkuLayout)
        } else {
            ViewUtils3.show(binding.sizeAndSkuLayout)
        }
    }

    /**
     * Listeners are set once per holder, not per bind; they read currentComment when they fire.
     */
    init {
        binding.likeLayout.setOnClickListener {
            it.disableClickFor()
            val comment = currentComment ?: return@setOnClickListener
            val commentId = comment.itemCommentId ?: return@setOnClickListener
            // Prevent repeat clicking
            if (likeJobs[commentId] != null) return@setOnClickListener
            // The coroutine runs on Main and flowOn moves only the upstream request to IO, so the
            // collect body touches the comment on the main thread.
            likeJobs[commentId] = scope.launch(Dispatchers.Main) {
                try {
                (if (comment.liked.not()) {
                    CommentRepository.likeComment(commentId)
                } else {
                    CommentRepository.unLikeComment(commentId)
                }).flowOn(Dispatchers.IO).collect { response ->
                    likeJobs.remove(commentId)
                    if (response.isSuccess) {
                        // The liked state comes from the response, not from a local toggle;
                        // missing data counts as not liked.
                        val liked = response.data?.liked == true
                        comment.liked = liked
                        // A count that does not parse is left unchanged. Unliking is clamped at
                        // zero, so "0" stays "0", and liking "5" gives "6".
                        val likeCount = comment.likeCount.toIntOrNull()
                        if (likeCount != null) {
                            val targetCount = if (liked) {
                                likeCount + 1
                            } else {
                                (likeCount - 1).coerceAtLeast(0)
                            }
                            comment.likeCount = targetCount.toString()
                        }
                        // postValue hands the id to the observer, which then redraws on the
                        // main thread.
                        likeEvents.postValue(comment.itemCommentId)
                    } else if (response.status == Status.ERROR) {
                        Toaster.show(response.message)
                    }
                }
                } finally {
                    // The entry is removed only if it still points to this job, so a newer request
                    // for the same id, started after the early removal, keeps its guard.
                    if (likeJobs[commentId] === coroutineContext[Job]) likeJobs.remove(commentId)
                }
            }
        }
        // The id check skips the redraw when the row has since been rebound to another comment.
        // The icon is reset to 0 and animated forward only for a like, with speed reversed if it
        // was negative; an unlike leaves it at 0.
        likeEvents.observe(lifecycleOwner) { commentId ->
            if (currentComment?.itemCommentId == commentId) {
                binding.iconLike.progress = 0f
                if (currentComment?.liked == true) {
                    if (binding.iconLike.speed < 0) {
                        binding.iconLike.reverseAnimationSpeed()
                    }
                    binding.iconLike.playAnimation()
                }
                currentComment?.run { bindHelpfulCount(this) }
            }
        }
    }
}

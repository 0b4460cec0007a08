/*
 * Shows post templates in a grid whose card height follows the screen width, binding the cover,
 * content, first tag and first button text. ListAdapter diffs submitted lists with
 * PostTemplateDiffCallback. Each holder reports clicks through onItemClickListener and can swap
 * its cover for a player view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brimeto.android.postnote.data.PostTemplate

import com.fd.mod.itemdetail.ItemDetailResources

class PostTemplateAdapter(
    var onItemClickListener: ((PostTemplate, Int) -> Unit)? = null
) : ListAdapter<PostTemplate, PostTemplateAdapter.PostTemplateViewHolder>(PostTemplateDiffCallback()) {

    override fun onBindViewHolder(holder: PostTemplateViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    /**
     *
     * 不做数据绑定 仅仅创建viewHolder的方法
     *
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostTemplateViewHolder {
        return PostTemplateViewHolder(
            ItemPostTemplateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * ViewHolder类
     */
    inner class PostTemplateViewHolder(val binding: ItemPostTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // 设置圆角
            binding.cardLayout.clipToRoundRect(6f)
            binding.contentText.setTextWeight(600, true)
            binding.buttonText.setTextWeight(600, false)
            // 计算宽度和高度
            val context = binding.root.context
            val spanCount = GridSpanCalculator.calculateSpanCount(context, 2)

            // For example, with a 1080-pixel screen, spanCount 2 and dp(12) giving 36, cardWidth
            // is (1080 − 3×36) / 2 = 486 and the height is 648 plus dp(58). The spanCount + 1 term
            // reserves a gap at both edges and between the columns.
            val screenWidth = context.resources.displayMetrics.widthPixels
            // 预留边距
            val cardWidth =
                ((screenWidth - (spanCount + 1) * ViewUtils3.dp(12)) / spanCount.toFloat()).toInt()
            // 总高度 = 宽度 * 4/3 + 58dp
            val totalHeight =
                ((cardWidth * 4 / 3f).toInt()) + ViewUtils3.dp(58)

            // 设置高度
            binding.root.layoutParams = binding.root.layoutParams.apply {
                // The height is computed once per holder in init, not in bind, so every item gets
                // the same height whatever its data.
                height = totalHeight
            }
        }

        /**
         * The placeholder and the error image use the same drawable, so a failed load looks the
         * same as one still in progress.
         */
        fun bind(data: PostTemplate, position: Int) {
            // 加载图片（使用占位图）
            Glide.with(binding.coverImage)
                .load(data.imgUrl)
                .placeholder(ItemDetailResources.drawable.pic_default_photo34)
                .error(ItemDetailResources.drawable.pic_default_photo34)
                .into(binding.coverImage)

            // 设置内容
            binding.contentText.text = data.content

            // 设置第一个标签
            val firstTextTag = data.texts?.firstOrNull()
            // With no texts the tag is set to null, which clears it. With no buttons, buttonText
            // is cleared the same way.
            binding.tagText.text = firstTextTag
            // 设置按钮文案
            binding.buttonText.text = data.buttons?.firstOrNull()?.text
            // 点击事件
            itemView.setOnThrottledClickListener(1000) {
                // The listener is read at click time, so reassigning onItemClickListener takes
                // effect without rebinding. The position is read at click time.
                val currentPosition = bindingAdapterPosition
                // NO_POSITION means the holder was removed or its position is pending. In that
                // case the click is dropped rather than reported with a stale index.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener?.invoke(data, currentPosition)
                }
            }
        }

        /**
         * Undoes attachPlayer by emptying the container and showing the cover again.
         * hidePlaceholder only hides the cover and leaves the container as it is.
         */
        fun showPlaceholder() {
            binding.playerContainer.removeAllViews()
            binding.coverImage.visibility = View.VISIBLE
        }

        fun hidePlaceholder() {
            binding.coverImage.visibility = View.GONE
        }

        /**
         * Any earlier child is removed first, so the container holds only this view, filled
         * through the -1 (MATCH_PARENT) params. playerView must not already have a parent, or
         * addView throws.
         */
        fun attachPlayer(playerView: PlayerView) {
            binding.playerContainer.removeAllViews()
            binding.playerContainer.addView(playerView, FrameLayout.LayoutParams(-1, -1))
        }
    }
}

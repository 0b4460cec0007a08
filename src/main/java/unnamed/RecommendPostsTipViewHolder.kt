/*
 * Shows a tip row in a feed. bind picks the no-posts tip when isFirstValue is true and the
 * more-posts tip otherwise. Each tip sets its background first, then formats a string resource
 * with the local and default area names. If formatting fails or yields an empty string, it falls
 * back to fixed English text. When the resource text is used, the first occurrence of the local
 * name is made bold. A missing address or name returns after the background change and leaves
 * tvTip's previous text in place.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fd.lib.common.CommonResources
import com.brimeto.android.model.InternalAddress

class RecommendPostsTipViewHolder(parent: ViewGroup) :
    BaseViewHolder2(LayoutInflater.from(parent.context).inflate(CommonResources.LayoutRes.item_note_recommend_posts_tip, parent, false)){

        private val binding = NoteTipBinding.bind(itemView)
        /**
         * One builder serves every bind and is cleared before reuse.
         */
        private val tipBuilder = SpannableStringBuilder()

        fun showNoPostsTip(address: InternalAddress?) {
            binding.tipContainer.setBackgroundResource(CommonResources.DrawableRes.bg_white)

            // This return and the one below happen after the background is set, so only the
            // background changes.
            address ?: return

            val local = address.homepageLocalDisplayAddressName
            val default = address.homeDefaultDisplayAddressName
            if (local.isNullOrEmpty() || default.isNullOrEmpty()) {
                return
            }

            var string: String? = null
            try {
                // The format arguments go in order: local first, then default.
                string = itemView.context.getString(CommonResources.StringRes.note_local_no_post_tips, local, default)
            } catch (e: Exception) {
                /* no-op, null-check will use a default */
            }
            // The fallback text is set without any bold span.
            if (string.isNullOrEmpty()) {
                string = "No posts under the current \"" +
                        local +
                        "\" area" +
                        "\n" +
                        "Recommended posts from " +
                        default +
                        " for you"
                binding.tvTip.text = string
                return
            }

            // The search is case-sensitive and finds the first match. The span depends on the
            // formatted text containing local exactly. For example, local "Dubai" found at index
            // 10 gives a bold span over 10 to 15.
            val startIndex = string.indexOf(local, 0, false)
            val endIndex = startIndex + local.length

            tipBuilder.clear()
            tipBuilder.append(string)
            // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the bold style.
            tipBuilder.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTip.text = tipBuilder
        }
        /**
         * 显示更多帖子提示
         * @param address 地址信息，用于获取本地和默认显示地址名称
         */
        fun showMorePostsTip(address: InternalAddress?) {
            // 设置背景为透明
            binding.tipContainer.setBackgroundResource(CommonResources.DrawableRes.bg_transparent)

            // 如果地址为null，直接返回
            address ?: return

            // 获取本地显示地址名称
            val local = address.homepageLocalDisplayAddressName
            // 获取默认显示地址名称
            val default = address.homeDefaultDisplayAddressName
            // 如果本地或默认地址为空，直接返回
            if (local.isNullOrEmpty() || default.isNullOrEmpty()) {
                // As in the no-posts tip, tvTip keeps its earlier text here.
                return
            }

            var string: String? = null
            try {
                // 尝试获取格式化的字符串资源
                string = itemView.context.getString(CommonResources.StringRes.note_local_few_post_tips, local, default)
            } catch (e: Exception) {
                /* no-op, null-check will use a default */
                // 如果发生异常，保持string为null，后续会使用默认字符串
            }
            // Only the resource and the "No more posts" wording differ from showNoPostsTip.
            if (string.isNullOrEmpty()) {
                // 如果资源字符串不可用，使用硬编码的字符串
                string = "No more posts under the current \"" +
                        local +
                        "\" area" +
                        "\n" +
                        "Recommended posts from " +
                        default +
                        " for you"
                // 设置文本
                binding.tvTip.text = string
                // Returning here skips the bolding below.
                return
            }

            // 查找本地地址名称在字符串中的起始位置
            val startIndex = string.indexOf(local, 0, false)
            // 计算本地地址名称在字符串中的结束位置
            val endIndex = startIndex + local.length

            // 清空提示构建器
            tipBuilder.clear()
            // 添加提示文本
            tipBuilder.append(string)
            // 将本地地址名称部分设置为粗体
            tipBuilder.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 设置文本
            binding.tvTip.text = tipBuilder
        }

    override fun bind(item: ItemInfoWrapper?) {
        // Only a non-null item with isFirstValue true takes the no-posts path. A null item falls
        // through with a null address.
        if (item?.isFirstValue == true){
            showNoPostsTip(item.address)
            return
        }
        // For a null item this only sets the transparent background.
        showMorePostsTip(item?.address)
    }

    /**
     * Property initializers run in declaration order, so binding and tipBuilder already exist when
     * this block runs once per holder.
     */
    init {
        itemView.setTag(CommonResources.IdRes.tag_wall_view, false)
        applyFullSpan(itemView)
    }
}

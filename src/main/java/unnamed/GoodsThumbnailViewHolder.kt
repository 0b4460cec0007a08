/*
 * Fills a container with up to seven 40dp goods thumbnails loaded by Glide, each with a rounded
 * outline. When there are more than seven goods, the seventh tile also shows a cover and a count
 * of the goods not shown.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.wallet.WalletResources
import com.fd.mod.wallet.model.OrderGoodsItemDTO
import com.brimeto.android.util.ViewUtils
import kotlin.math.min

class GoodsThumbnailViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(WalletResources.layout.item_transaction_detail_goods, parent, false)
) {

    val binding = ItemTransactionDetailGoodsBinding.bind(itemView)

    fun bindGoods(goodsList: List<OrderGoodsItemDTO>?) {
        // Null or empty lists return before the container is cleared.
        if (goodsList.isNullOrEmpty()) return
        val size = goodsList.size

        // Clearing first keeps a rebind from adding tiles on top of the previous ones.
        binding.goodsContainer.removeAllViews()
        for (i in 0 until min(7, size)) {
            val goodsBindingView = LayoutInflater.from(binding.root.context)
                .inflate(WalletResources.layout.item_wallet_transaction_goods, binding.goodsContainer, false)
            val layoutParams = goodsBindingView.layoutParams
            layoutParams.width = DensityUtils.dpToPx(40f)
            layoutParams.height = DensityUtils.dpToPx(40f)
            goodsBindingView.layoutParams = layoutParams
            ViewUtils.setRoundedOutline(goodsBindingView, 4)

            val icon = goodsBindingView.findViewById<ImageView>(WalletResources.id.iv_goods)!!
            Glide.with(icon)
                .load(goodsList[i].imageUrl)
                .into(icon)

            val sizeView = goodsBindingView.findViewById<TextView>(WalletResources.id.tv_size)!!
            val cover = goodsBindingView.findViewById<View>(WalletResources.id.v_cover)!!

            // The last slot shows how many items are left over
            if (i == 6 && size > 7) {
                cover.visibility = View.VISIBLE
                sizeView.visibility = View.VISIBLE
                sizeView.text = "+${size - 7}"
            } else {
                // Every other tile hides both the cover and the count.
                cover.visibility = View.GONE
                sizeView.visibility = View.GONE
            }

            binding.goodsContainer.addView(goodsBindingView)
        }
    }
}

/*
 * Binds one product row: title, and a price text built from spans. It bolds the discounted price;
 * for discounted items it appends the struck-through original price, smaller and gray. Tapping the
 * row opens the item's client_url.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import com.fd.lib.common.CommonResources

class GoodsItemViewHolder(val binding: GoodsItemBinding) : BaseViewHolder2(binding.root) {
  /**
   * Reused for each bind and cleared first, so spans from a previous item never carry over.
   */
  val priceBuilder = SpannableStringBuilder()

  init {
    binding.ivImage.clipToRoundRect(5f)
  }

  /**
   * A null item or null itemInfoValue leaves the row showing whatever it held before.
   */
  override fun bindItem(item: ItemInfoWrapper?) {
    item?.itemInfoValue?.let { itemInfo ->
      val picDefaultPhoto = CommonResources.DrawableRes.pic_default_photo
      com.bumptech.glide.a.G(binding.ivImage)
          .a(itemInfo.display_image)
          .x0(picDefaultPhoto)
          .x(picDefaultPhoto)
          .p1(binding.ivImage)
      binding.tvTitle.text = itemInfo.title
      priceBuilder.clear()
      priceBuilder.append(itemInfo.display_discount_price_text)
      priceBuilder.setSpan(
          StyleSpan(Typeface.BOLD),
          0,
          priceBuilder.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      if (itemInfo.is_discount) {
        priceBuilder.append("  ")
        // Red covers the price and the two spaces, from 0 to the current length.
        priceBuilder.setSpan(
            ForegroundColorSpan(CommonResources.ColorRes.f_red.r2c()),
            0,
            priceBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Start of the original price, e.g. "9.90" plus two spaces gives 6, so the strike, gray
        // and 0.8 size spans cover only the appended text.
        val thisLen = priceBuilder.length
        priceBuilder.append(itemInfo.display_original_price_nocur_text)
        priceBuilder.setSpan(
            StrikethroughSpan(),
            thisLen,
            priceBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        priceBuilder.setSpan(
            ForegroundColorSpan(CommonResources.ColorRes.f_gray_mid.r2c()),
            thisLen,
            priceBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        priceBuilder.setSpan(
            RelativeSizeSpan(0.8f),
            thisLen,
            priceBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
      binding.tvPrice.text = priceBuilder
      itemView.setOnThrottledClickListener(1000L) {
        itemInfo.client_url.resolvePath().open(itemView.context)
      }
    }
  }
}

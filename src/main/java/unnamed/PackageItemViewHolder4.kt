/*
 * Binds one PackageItem into a package row: image, title, comma-joined attribute values, quantity,
 * promotion tags and price. Tag rendering depends on the zebraIdKeyDataMap passed to bindItem,
 * which is keyed by promotion tag id as a string. Gift items get small image badges, while other
 * items get styled tag views or an image fallback. The init block caches binding views in fields
 * before any bind, and each bind resets visibility, tag children and price text, so a reused
 * holder keeps nothing from an earlier item.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.PackageItem
import com.fd.mod.trade.utils.PayUtils

class PackageItemViewHolder4(view: View) : BindingViewHolder6<ItemBinding3>(view) {
    private val tagContainer: LinearLayout
    private val giftTagContainer: LinearLayout
    private val priceView: TextView
    private val buyLimitView: TextView
    private val buyLimitDivider: View
    private val quantityView: TextView
    private val discountView: TextView
    private val attributesView: TextView
    private val context: Context
    fun bindItem(item: PackageItem, zebraIdKeyDataMap: Map<String, List<JSONObject>>?) {
        ImageLoader2.loadImageWithDefaultPhoto(itemView.context, item.image, binding.ivProduct)
        binding.tvTitle.text = item.title

        // Only attribute values are joined, never keys; for example, values Red and XL give
        // "Red,XL", and an empty attribute list leaves the text empty.
        var attrSb = SpannableStringBuilder()
        var count = 0
        for (keyValue in item.attributes) {
            if (count > 0) {
                attrSb.append(",")
            }
            attrSb.append(keyValue.value)
            count++
        }
        // attributesView and quantityView (see init).
        binding.tvAttributes.text = attrSb
        binding.tvQuantity.text = "x" + item.num
        // A buy-limit row shows the notice and divider in place of attributes, price and quantity;
        // the else branch restores them because holders are reused.
        if (item.buyLimit == true) { // 显示 单件限购
            buyLimitView.visibility = View.VISIBLE
            buyLimitDivider.visibility = View.VISIBLE
            attributesView.visibility = View.GONE
            buyLimitView.text = item.buyLimitNotice.toString()
            priceView.visibility = View.GONE
            quantityView.visibility = View.GONE
        } else {
            attributesView.visibility = View.VISIBLE
            buyLimitDivider.visibility = View.GONE
            buyLimitView.visibility = View.GONE
            priceView.visibility = View.VISIBLE
            quantityView.visibility = View.VISIBLE
        }
        giftTagContainer.visibility = View.GONE
        tagContainer.visibility = View.GONE
        // Tag children are cleared on every bind because the loop below only appends.
        tagContainer.removeAllViews()
        giftTagContainer.removeAllViews()
        if (item.promotionTags != null) {
            for (promotionTag in item.promotionTags!!) {
                // Each promotion tag is turned into a whole-number string key, so a value of 1203
                // looks up "1203". Only the first JSON entry of a match is used.
                val tags = zebraIdKeyDataMap?.get(promotionTag.toLong().toString())
                if (tags != null && tags.isNotEmpty()) {
                    if ("GIFT" != item.type) {
                        val tagDTO = tags[0].getJSONObject("tagDTO")
                        if (tagDTO != null) {
                            val inflater = ViewUtils3.layoutInflaterOf(itemView)
                            // A null result sends control to the image fallback below; a returned
                            // view's layout params are cast to MarginLayoutParams and reused when
                            // it is added.
                            val tagView = PayUtils.createTagView(tagDTO, inflater, tagContainer)

                            if (tagView != null) {
                                val layoutParams: ViewGroup.MarginLayoutParams = tagView.layoutParams as ViewGroup.MarginLayoutParams
                                tagContainer.addView(tagView, layoutParams)
                            } else {
                                // fall back to an image tag
                                val tag = tagDTO.getString("tag")
                                if (!TextUtils.isEmpty(tag)) {
                                    // Inflated with attachToRoot false so that the container
                                    // generates the layout params, and then added explicitly.
                                    val imageView = (ViewUtils3.layoutInflaterOf(itemView)
                                        .inflate(R.layout.view_activity_tag_img, tagContainer,
                                            false) as ImageView)
                                    val layoutParams: ViewGroup.MarginLayoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
                                    tagContainer.addView(imageView, layoutParams)
                                    ImageLoader2.loadImageSimple(context, tag, imageView)
                                }
                            }
                        }
                    } else {
                        val giftTag = tags[0].getString("giftTag")
                        if (!TextUtils.isEmpty(giftTag)) {
                            // Gift badges are built in code at a fixed size of 26 by 14 dp,
                            // converted to pixels.
                            val imageView = ImageView(context)
                            val layoutParams: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(
                                DensityUtils2.dpToPx(26f), DensityUtils2.dpToPx(14f))
                            giftTagContainer.addView(imageView, layoutParams)
                            ImageLoader2.loadImageSimple(context, giftTag, imageView)
                        }
                    }
                }
            }
        }

        // Each container is shown only if at least one tag view was added, so a map miss or blank
        // tag strings leave it hidden.
        giftTagContainer.visibility =
            if (giftTagContainer.childCount > 0) View.VISIBLE else View.GONE
        tagContainer.visibility =
            if (tagContainer.childCount > 0) View.VISIBLE else View.GONE

        discountView.visibility = View.GONE
        priceView.text = ""
        // Items that cannot spread show the original price plus optional total-discount text, and
        // spreadable items show the current price. A null price object leaves the empty text set
        // just above.
        if (!item.canSpread) {
            item.originPrice?.run {
                priceView.text = displayWithCur.toString()
            }
            if (!TextUtils.isEmpty(item.itemTotalDiscountText)) {
                discountView.visibility = View.VISIBLE
                discountView.text = item.itemTotalDiscountText
            }
        } else {
            item.price?.run {
                priceView.text = displayWithCur.toString()
            }
        }

        ViewUtils3.setTextOrGone(binding.tvVipDiscountReduce, item.vipDiscountReducePriceText)
    }

    init {
        attributesView = binding.tvAttributes
        quantityView = binding.tvQuantity
        priceView = binding.tvPrice
        buyLimitView = binding.tvBuyLimit
        buyLimitDivider = binding.buyLimitDivider
        discountView = binding.tvDiscount
        giftTagContainer = binding.llGiftTags
        tagContainer = binding.llTags
        context = itemView.context
    }
}

/*
 * bind sets visibility before anything else, then fills the header, background, button and cells
 * from the data; load and open are the shared helpers for images and clicks. Every colour is
 * parsed from a server field, with a hex fallback passed alongside.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brimeto.android.model.item.LevelBrandGoodsData

/**
 * Shows a brand block (MultiLevelGoodsBinding): its title and tag in the server's colours, the
 * background image or colour, the button, and up to three goods (image and price). The block and
 * each good open their client url; a block without data is hidden.
 */
object LevelBrandBinder {

    fun bind(binding: MultiLevelGoodsBinding, data: LevelBrandGoodsData?) {
        // Visibility is set before the early return, so a reused view that showed an earlier block
        // is hidden when the new data is null.
        binding.root.visibility = if (data == null) View.GONE else View.VISIBLE
        data ?: return
        binding.tvTitle.text = data.title
        binding.tvTitle.setTextColor(ColorResolver.parseColor(data.title_color, "#222222"))
        ViewExt.setTextOrGone(binding.tvTag, data.right_tag_text)
        binding.tvTag.setTextColor(ColorResolver.parseColor(data.right_tag_text_color, "#FFFFFF"))
        binding.tvTag.setBackgroundColor(ColorResolver.parseColor(data.right_tag_bg_color, "#FF4443"))
        binding.root.setBackgroundColor(ColorResolver.parseColor(data.bg_color, "#FFFFFF"))
        // load clears the image for an empty url, so a reused view does not keep an old picture.
        load(binding.ivBg, data.bg_img)
        binding.btnText.text = data.btn_text
        binding.btnText.setTextColor(ColorResolver.parseColor(data.btn_text_color, "#222222"))
        load(binding.btnIcon, data.btn_icon)
        // The listener captures this data, so a later bind replaces it with the new url.
        binding.root.setOnClickListener { open(it, data.client_url) }
        // Cells pair with items by index 0 to 2; any items past the third are never shown.
        val cells = listOf(
            Triple(binding.cl1, binding.iv1, binding.tv1),
            Triple(binding.cl2, binding.iv2, binding.tv2),
            Triple(binding.cl3, binding.iv3, binding.tv3)
        )
        cells.forEachIndexed { index, (cell, image, price) ->
            val item = data.items?.getOrNull(index)
            // A missing item hides its cell; for example two items show cl1 and cl2 and hide cl3,
            // and null items hide all three.
            cell.visibility = if (item == null) View.GONE else View.VISIBLE
            if (item != null) {
                load(image, item.display_image)
                price.text = item.display_discount_price_text
                // client_url is used first and url only when it is null; if both are empty, open
                // does nothing.
                cell.setOnClickListener { open(it, item.client_url ?: item.url) }
            }
        }
    }

    private fun load(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(null)
        } else {
            // Glide.with(view) ties the request to the view's host lifecycle, and into(view)
            // replaces any earlier request for that view.
            Glide.with(view).load(url).into(view)
        }
    }

    private fun open(view: View, url: String?) {
        // Empty or null urls are ignored, so a click then has no effect.
        if (!url.isNullOrEmpty()) {
            RouteRegistry.resolvePath(url).open(view.context)
        }
    }
}

/*
 * Collects cart helpers. Some send local broadcast intents when items are added or edited or the
 * cart should refresh. Some build tag views for a TagDTO or a fastjson object, styled with a
 * bordered, rounded GradientDrawable. Others format countdowns as HH:MM:SS, add cart IDs to links
 * or route extras, and read IDs back from an intent. Nothing is stored here except the cart count,
 * which is read from PreferenceStore.
 */
package unnamed

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.fd.mod.trade.R
import com.fd.mod.trade.model.cart.TagDTO
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object CartUtils {

    private const val CART_ADD_SUCCESS_ACTION = "CART_ADD_SUCCESS"
    private const val CART_EDIT_SUCCESS_ACTION = "CART_EDIT_SUCCESS"
    private const val REFRESH_CART = "REFRESH_CART"
    private const val GET_CART_NUM = "GET_CART_NUM"

    private const val PARAM_CART_IDS = "cartIds"
    /**
     * Expands to "?cartIds=" and is used when a link has no query string yet.
     */
    private const val PARAM_CART_IDS_QUESTION = "?$PARAM_CART_IDS="

    @JvmStatic
    fun sendCartAddedBroadcast(
        cartIdList: ArrayList<Long> = ArrayList(),
        itemId: String? = ""
    ) {
        // The IDs are turned into strings because putStringArrayListExtra takes an
        // ArrayList<String>. getCartIdsFromIntent parses them back to Long.
        val ids: ArrayList<String> = cartIdList.mapTo(ArrayList()) { it.toString() }
        val intent = Intent(CART_ADD_SUCCESS_ACTION).apply {
            putStringArrayListExtra("ids", ids)
            putExtra("ITEM", itemId)
        }
        LocalBroadcaster.getInstance().send(intent)
        // Each add is followed by a separate GET_CART_NUM intent, as in broadcastRefreshCart. The
        // edit broadcast does not send one.
        LocalBroadcaster.getInstance().send(Intent(GET_CART_NUM))
    }

    @JvmStatic
    fun sendCartEditedBroadcast(
        cartIdList: ArrayList<Long> = ArrayList()
    ) {
        val intent = Intent(CART_EDIT_SUCCESS_ACTION).apply {
            // Here the Long list itself is stored under "ids", with no conversion to strings.
            putExtra("ids", cartIdList)
        }
        LocalBroadcaster.getInstance().send(intent)
    }

    @JvmStatic
    fun createTagOrImageView(
        tagDTO: TagDTO?,
        inflater: LayoutInflater,
        container: ViewGroup
    ): View? {
        // The text decides the case. Non-empty text always gives a text chip, even when tag is
        // also set. With no text, a non-empty tag gives an image loaded from it, and otherwise
        // there is no view. A null tagDTO counts as empty on both checks and returns null.
        if (TextUtils.isEmpty(tagDTO?.text)) {
            if (!tagDTO?.tag.isNullOrEmpty()) {
                val imageView =
                    inflater.inflate(
                        R.layout.view_activity_tag_img,
                        container,
                        false
                    ) as ImageView
                ImageLoader2.loadImageSimple(imageView.context, tagDTO?.tag, imageView)
                return imageView
            } else {
                return null
            }
        } else {
            // The chip has a 0.5dp stroke and 2dp corners. The border and text fall back to
            // R.color.f_red and the fill to R.color.bg_white through ColorResolver.resolve.
            val gradientDrawable = GradientDrawable().apply {
                setStroke(
                    DensityUtils2.dpToPx(0.5f),
                    ColorResolver.resolve(tagDTO?.borderColor, R.color.f_red)
                )
                setColor(ColorResolver.resolve(tagDTO?.bgColor, R.color.bg_white))
                cornerRadius = DensityUtils2.dpToPx(2f).toFloat()
            }
            val textView =
                inflater.inflate(
                    R.layout.view_activity_tag,
                    container,
                    false
                ) as TextView
            textView.text = tagDTO?.text
            textView.setTextColor(ColorResolver.resolve(tagDTO?.textColor, R.color.f_red))
            textView.background = gradientDrawable
            return textView
        }
    }

    @JvmStatic
    fun createTextTagView(
        tagDTO: TagDTO?,
        inflater: LayoutInflater,
        container: ViewGroup
    ): View? {
        // This is the text branch of createTagOrImageView on its own, so this method never returns
        // an image view.
        if (TextUtils.isEmpty(tagDTO?.text)) {
            return null
        }
        val gradientDrawable = GradientDrawable().apply {
            setStroke(
                DensityUtils2.dpToPx(0.5f),
                ColorResolver.resolve(tagDTO?.borderColor, R.color.f_red)
            )
            setColor(ColorResolver.resolve(tagDTO?.bgColor, R.color.bg_white))
            cornerRadius = DensityUtils2.dpToPx(2f).toFloat()
        }
        val textView =
            inflater.inflate(
                R.layout.view_activity_tag,
                container,
                false
            ) as TextView
        textView.text = tagDTO?.text
        textView.setTextColor(ColorResolver.resolve(tagDTO?.textColor, R.color.f_red))
        textView.background = gradientDrawable
        return textView
    }

    @JvmStatic
    fun createTagViewFromJson(
        tagDTO: JSONObject?,
        inflater: LayoutInflater,
        container: ViewGroup
    ): View? {
        // The same chip is built from the JSON keys text, bgColor, textColor and borderColor. A
        // null object gives null text, so the method returns null.
        val text = tagDTO?.getString("text")
        if (TextUtils.isEmpty(text)) {
            return null
        }
        val bgColorStr = tagDTO?.getString("bgColor")
        val textColorStr = tagDTO?.getString("textColor")
        val borderColorStr = tagDTO?.getString("borderColor")
        val gradientDrawable = GradientDrawable().apply {
            setStroke(
                DensityUtils2.dpToPx(0.5f),
                ColorResolver.resolve(borderColorStr, R.color.f_red)
            )
            setColor(ColorResolver.resolve(bgColorStr, R.color.bg_white))
            cornerRadius = DensityUtils2.dpToPx(2f).toFloat()
        }
        val textView =
            inflater.inflate(
                R.layout.view_activity_tag,
                container,
                false
            ) as TextView
        textView.text = text
        textView.setTextColor(ColorResolver.resolve(textColorStr, R.color.f_red))
        textView.background = gradientDrawable
        return textView
    }


    @JvmStatic
    fun getCartNum(): Int {
        try {
            // Negative stored counts are clamped to 0. Any exception while reading the preference
            // also falls through to 0.
            return PreferenceStore.getValue("CART_NUM", 0).coerceAtLeast(0)
        } catch (ignored: Exception) {
        }

        return 0
    }

    @JvmStatic
    fun broadcastRefreshCart() {
        LocalBroadcaster.getInstance().send(Intent(REFRESH_CART))
        LocalBroadcaster.getInstance().send(Intent(GET_CART_NUM))
    }

    fun formatTwoDigits(time: Int): String {
        // Pads single digits, for example 7 becomes "07" and 12 stays "12".
        return if (time < 10) {
            "0$time"
        } else {
            time.toString()
        }
    }

    fun formatCountdown(millisUntilFinished: Long): String {
        // Uses the default flag, so whole days are counted into the hours.
        return formatDuration(millisUntilFinished)
    }

    fun formatDuration(ms: Long, isConvertDaysToHours: Boolean = true): String {
        // Example for 90,061,000 ms (1 day, 1 h, 1 min, 1 s): with the flag set, hours = 25 and
        // the result is "25:01:01". Without it, 90,061,000 % 86,400,000 = 3,661,000, which gives 1
        // hour and "01:01:01".
        val hours = if (isConvertDaysToHours) {
            (ms / 3600000)
        } else {
            ((ms % 86400000L) / 3600000)
        }.toInt()
        val minute = ((ms % 3600000L) / 60000).toInt()
        val second = ((ms % 60000) / 1000).toInt()
        // Only the hours are capped at 99. For example, 150 hours shows as "99:" followed by the
        // real minutes and seconds.
        return "${formatTwoDigits(if (hours > 99) 99 else hours)}:${formatTwoDigits(minute)}:${formatTwoDigits(second)}"
    }


    @Throws(UnsupportedEncodingException::class)
    fun appendCartIds(link: String?, selectedCarts: Set<Long>?): String? {
        // A null or empty link, or no carts, returns the link unchanged, including null.
        if (link.isNullOrEmpty() || selectedCarts.isNullOrEmpty()) {
            return link
        }
        // The set's toString is URL-encoded. For example, {1, 2} gives "%5B1%2C+2%5D", so "a/b"
        // becomes "a/b?cartIds=%5B1%2C+2%5D". A link that already has "?" gets "&cartIds=" added
        // instead.
        return if (!link.contains("?")) {
            "$link${PARAM_CART_IDS_QUESTION}${URLEncoder.encode(selectedCarts.toString(), "utf-8")}"
        } else {
            "$link&${PARAM_CART_IDS}=${URLEncoder.encode(selectedCarts.toString(), "utf-8")}"
        }
    }

    fun loadImage(url: String?, view: android.widget.ImageView) {
        // The radius is 6dp. CenterCrop comes before RoundedCorners, so the corners are cut on the
        // cropped image.
        val radius = DensityUtils2.dpToPx(6f)
        Glide.with(view)
            .load(url).transform(
                CenterCrop(),
                RoundedCorners(radius)
            )
            .into(view)
    }

    fun openUrlWithCartIds(context: Context?, url: String?, selectedCarts: Set<Long>?) {
        // A null context or an empty URL leaves nothing opened.
        if (context == null) {
            return
        }
        if (url.isNullOrEmpty()) {
            return
        }
        val builder = RouteRegistry.resolvePath(url)
        val extras = Bundle()
        if (!selectedCarts.isNullOrEmpty()) {
            // The IDs go into the route extras as a string array under "cartIds". For URLs
            // starting with "http", the same array is also passed to Tracker2.track.
            val ids = selectedCarts.map { it.toString() }.toTypedArray()
            if (url.startsWith("http")) {
                Tracker2.track(
                    PARAM_CART_IDS, ids
                )
            }
            extras.putStringArray(PARAM_CART_IDS, ids)
        }
        // The extras bundle is attached even when no cart IDs were added.
        builder.withExtras(extras).open(context)
    }

    fun getCartIdsFromIntent(intent: Intent): List<Long>? {
        // A missing extra gives null. If any entry is not a number, the whole result is null
        // rather than a partial list, for example ["1", "x"] → null.
        val idList = intent.getStringArrayListExtra("ids") ?: return null
        try {
            return idList.map {
                it.toLong()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
    }
}

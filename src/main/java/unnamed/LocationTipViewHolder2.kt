/*
 * Wall list row showing a location tip: bind picks the no-posts or few-posts wording from
 * item.isFirst. Both paths format a string resource with the local and default area names and bold
 * the first occurrence of the local name. They fall back to fixed English text if formatting fails
 * or yields nothing. One SpannableStringBuilder is reused across binds, so each path clears it
 * first.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brimeto.android.R
import com.brimeto.android.model.InternalAddress

class LocationTipViewHolder2(
    val layoutInflater: LayoutInflater,
    parent: ViewGroup
) : WallViewHolder(layoutInflater.inflate(R.layout.item_wall_nearby_tip, parent, false)) {

    private val binding = TipItemBinding.bind(itemView)
    private val spannableText = SpannableStringBuilder()

    init {
        itemView.setTag(R.id.tag_wall_view, false)
        itemView.applyFullSpan()
    }

    override fun bind(item: WallItem) {
        // Only an explicit true chooses the no-posts tip; false or null shows the few-posts tip.
        if (item.isFirst == true) {
            showNoPosts(item.internalAddress)
        } else {
            showFewPosts(item.internalAddress)
        }
    }

    fun showFewPosts(address: InternalAddress?) {
        // The background is set before the early returns, so it changes even when the text stays
        // as an earlier bind left it.
        binding.tipLayout.setBackgroundResource(R.drawable.bg_transparent)
        val any = address ?: return

        val local = any.homepageLocalDisplayAddressName ?: return
        val default = any.homeDefaultDisplayAddressName ?: return

        // Missing or empty names leave tipText untouched.
        if (local.isEmpty() || default.isEmpty()) {
            return
        }
        var text: CharSequence? = null
        // Any exception from getString is swallowed, leaving text null so the fallback below is
        // used.
        try {
            text = itemView.context.getString(R.string.note_local_few_post_tips, local, default)
        } catch (e: Exception) {
        }
        if (!text.isNullOrEmpty()) {
            // Only the first occurrence is bolded, e.g. local "Downtown" found at index 12 gets
            // the span 12..20.
            val firstLocal = text.indexOf(local)

            spannableText.clear()
            spannableText.append(text)
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                firstLocal, firstLocal + local.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tipText.text = spannableText
            return
        }
        binding.tipText.text = "No more posts under the current \"$local\" area\n" +
                "Recommended posts from $default for you"
    }

    fun showNoPosts(address: InternalAddress?) {
        // Same flow as showFewPosts, but with a white background and the no-posts string.
        binding.tipLayout.setBackgroundResource(R.drawable.bg_white)
        val any = address ?: return
        val local = any.homepageLocalDisplayAddressName ?: return
        val default = any.homeDefaultDisplayAddressName ?: return

        if (local.isEmpty() || default.isEmpty()) {
            return
        }
        var text: CharSequence? = null
        try {
            text = itemView.context.getString(R.string.note_local_no_post_tips, local, default)
        } catch (e: Exception) {
        }
        if (!text.isNullOrEmpty()) {
            val firstLocal = text.indexOf(local)

            spannableText.clear()
            spannableText.append(text)
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                firstLocal, firstLocal + local.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tipText.text = spannableText
            return
        }
        binding.tipText.text = "No posts under the current \"$local\" area\n" +
                "Recommended posts from $default for you"
    }
}

/*
 * Builds display text for an add-on promotion and small layout values for item cells. buildTitle
 * and buildDescription each pick a tip string and pass it to formatText. formatText replaces each
 * ${key} placeholder with the matching docMap entry, shown in a fixed highlight colour. The other
 * helpers turn nullable item or promotion data into padding, line spacing, a title and a whole
 * percentage.
 */
package unnamed


import com.google.firebase.annotations.PublicApi
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.TagInfo

object TextFormatUtils {

    /**
     * Matches a literal ${key} and captures the key, which must be non-empty and contain no
     * closing brace.
     */
    val PLACEHOLDER_PATTERN = "\\\$\\{([^}]+)\\}".toRegex()

    @PublicApi
    @JvmStatic
    fun buildTitle(info: AddOnPromotionInfo?): CharSequence {
        info ?: return ""
        // A blank promotionTip counts as absent, so suggestTip is used instead.
        val tip = info.promotionTip?.takeIf { it.isNotBlank() } ?: info.suggestTip
        return if (tip != null) formatText(info, tip) else ""
    }

    @PublicApi
    @JvmStatic
    fun buildDescription(info: AddOnPromotionInfo?): CharSequence {
        val tip = info?.freeShipTip ?: return ""
        return formatText(info, tip)
    }

    @PublicApi
    @JvmStatic
    fun imageRatioPadding(item: ItemInfo?): Int {
        // Square images get 8. If item is null, both sides are null and compare equal, so the
        // result is also 8.
        return if (item?.image_height == item?.image_width) 8 else 0
    }

    @PublicApi
    @JvmStatic
    fun computeLineSpacing(info: AddOnPromotionInfo?): Float {
        info?.itemImages?.takeIf { it.isNotEmpty() } ?: return 0f
        val size = info?.itemImages?.size ?: 0
        // With no images, or a null list, the result is 0. Fewer than five images give 0.228, and
        // five or more give 0.1714.
        return if (size < 5) 0.228f else 0.1714f
    }

    @PublicApi
    @JvmStatic
    fun titleOrTags(item: ItemInfo?): String? {
        return if (item?.title.isNullOrBlank()) {
            // A blank title falls back to the tags' desc values joined with ", ". A null tag list
            // gives null.
            item?.display_tags?.joinToString(transform = TagInfo::desc)
        } else {
            item?.title
        }
    }

    @PublicApi
    @JvmStatic
    fun progressPercent(progress: Double?): Int {
        // Converts a 0–1 fraction by truncating, so 0.456 gives 45 and null gives 0.
        return (100.0 * (progress ?: 0.0)).toInt()
    }

    /**
     * Returns the text unchanged when it has no placeholders. It returns an empty string when
     * docMap is null or empty, when any key is missing, or when anything throws.
     */
    fun formatText(info: AddOnPromotionInfo, text: String): CharSequence {
        try {
            val docMap = info.docMap
            val shopNames = PLACEHOLDER_PATTERN.findAll(text).toList()

            if (shopNames.isEmpty()) {
                return text
            }

            if (!docMap.isNullOrEmpty()) {

                // Starts with the text before the first placeholder. For example, "Add ${n} more"
                // with n mapped to "2 items" yields "Add 2 items more", with only "2 items"
                // coloured.
                val spannableText = SpannableStringBuilder(text.substring(0, shopNames.first().range.first))
                val color = Color.parseColor("#FF4500")
                shopNames.forEachIndexed { index, matchResult ->
                    val key = matchResult.groupValues[1]
                    val insert = docMap[key] ?: return ""
                    spannableText.append(insert)
                    spannableText.setSpan(
                        ForegroundColorSpan(color),
                        spannableText.length - insert.length,
                        spannableText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // After each insert, appends the literal text up to the next placeholder, or
                    // to the end of the text after the last one.
                    spannableText.append(text.substring(matchResult.range.last + 1, shopNames.getOrNull(index + 1)?.range?.first ?: text.length))
                }
                return spannableText
            }
        } catch (e: Exception) {
        }

        return ""
    }

}

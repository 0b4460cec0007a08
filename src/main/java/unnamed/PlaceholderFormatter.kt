/*
 * Expands ${KEY} placeholders in a template into a SpannableStringBuilder in one pass of a regex
 * matcher. Text between placeholders is copied through unchanged. Each key's replacement comes
 * from mapPromotion and, when non-empty, is colored by the KEY_COLOR entry of the JSON object.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.alibaba.fastjson.JSONObject
import java.util.regex.Pattern

class PlaceholderFormatter {

    //匹配形式为 ${XXX} 的姑且认为是需要替换的文字
    private val placeholderPattern = Pattern.compile("\\$\\{\\w+\\}")

    /**
     * @param content 原内容，其中包含的「${DCE_KEY}」需要替换为mapPromotion中的文字
     * @param mapFromDce 从dce下发的数据，其中key指向颜色。比如 FINAL_AMOUNT -> FINAL_AMOUNT_COLOR
     * @param mapPromotion dce key -> 替换用的文字
     */
    fun formatTemplate(
        content : String?,
        mapFromDce : JSONObject,
        mapPromotion: Map<String, String?>?,
    ): SpannableStringBuilder? {
        // Null or empty content returns null, not an empty builder.
        if (TextUtils.isEmpty(content)) {
            return null
        }

        val m = placeholderPattern.matcher(content)
        val spannableResult = SpannableStringBuilder()
        var currentPosition = 0
        while (m.find()) {
            val placeholder = m.group()
            // Strips the two-character ${ prefix and the closing brace; for example,
            // ${FINAL_AMOUNT} gives FINAL_AMOUNT.
            val dceKey = placeholder.substring(2, placeholder.length - 1)
            // A null map, missing key or null value becomes empty text, so the placeholder
            // disappears and no span is set.
            val value = mapPromotion?.get(dceKey) ?: ""
            val placeholderStartIndex = m.start()

            spannableResult.append(content!!.substring(currentPosition, placeholderStartIndex))
            val spanStart = spannableResult.length
            spannableResult.append(value)

            // Copying resumes right after the placeholder in the original content; positions in
            // the result differ once values are inserted.
            currentPosition = placeholderStartIndex + placeholder.length

            if (!TextUtils.isEmpty(value)) {
                val color = colorFor(mapFromDce, dceKey)
                spannableResult.setSpan(
                    ForegroundColorSpan(color),
                    spanStart,
                    spanStart + value.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Appends the tail after the last placeholder, or the whole content when nothing matched.
        spannableResult.append(content!!.substring(currentPosition, content.length))
        return spannableResult
    }

    private fun colorFor(mapFromDce: JSONObject, key: String): Int {
        //需要取得颜色，比如dce key 为 A ， 那么颜色的key就是 A_COLOR
        val colorDceKey = "${key}_COLOR"
        // A missing color key gives null, which makes parseColor throw, so the fallback color is
        // used.
        val colorStr = mapFromDce[colorDceKey] as String?

        //解析失败时使用默认色 #FF4443
        return try {
            Color.parseColor(colorStr)
        } catch (t: Throwable) {
            Color.parseColor("#FF4443")
        }
    }
}

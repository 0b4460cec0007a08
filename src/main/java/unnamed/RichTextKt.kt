/*
 * Text helpers for display: null for empty strings, a user-facing message for an ErrMsg, a hex MD5
 * of a string, and rich text built from marked-up input. buildRichText works in two passes. First
 * it rewrites each #[label][{json}]# marker into plain text, a private-use token or nothing. Then
 * it collapses whitespace, swaps each token for a colored clickable coupon code, and colors every
 * #word as a topic.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.fastjson.JSONException
import com.drabebex.android.base.netclient.exception.NoNetworkException
import com.fd.lib.common.CommonResources
import com.brimeto.android.view.ErrMsg
import com.google.gson.JsonParseException
import java.math.BigInteger
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import org.json.JSONObject

/**
 * 如果不为空，则返回当前字符串
 */
fun String?.nonEmptyOrNull(): String? {
    // Null and empty both give null; a string of only spaces is not empty and is returned
    // unchanged.
    return if (isNullOrEmpty()) {
        null
    } else {
        this
    }
}

/**
 * Picks the message by the type of msg.obj. A String is shown as is, and the listed network and
 * parse exceptions map to fixed resources. A cancellation gives an empty string. A null msg, an
 * unlisted Throwable or any other type falls back to data_error.
 */
internal fun errorMessage(msg: ErrMsg?): String? {
    val defaultErrMessage = CommonResources.string.data_error.resString()
    if (msg == null) return defaultErrMessage
    when (msg.obj) {
        is String -> {
            return msg.obj as String
        }
        is Throwable -> {
            when (msg.obj) {
                is SocketTimeoutException -> {
                    return CommonResources.string.connect_time_out.resString()
                }
                is SocketException -> {
                    return CommonResources.string.connect_fail.resString()
                }
                is UnknownHostException -> {
                    return CommonResources.string.connect_fail.resString()
                }
                is SSLException -> {
                    return CommonResources.string.connect_fail.resString()
                }
                is NoNetworkException -> {
                    return CommonResources.string.no_net.resString()

                }
                is JSONException -> {
                    return CommonResources.string.data_error.resString()
                }
                is org.json.JSONException -> {
                    return CommonResources.string.data_error.resString()
                }
                is JsonParseException -> {
                    return CommonResources.string.data_error.resString()
                }
                is CancellationException -> {
                    return ""
                }
            }
        }
    }
    return defaultErrMessage
}

/**
 * BigInteger(1, …) reads the 16 digest bytes as a positive number, and toString(16) drops leading
 * zero digits. A digest whose first byte is 0x0f gives 31 hex chars, and padStart restores all 32.
 * A failure is logged and returns an empty string.
 */
internal fun String.md5(): String = try {
    val input = toByteArray()
    val md5 = MessageDigest.getInstance("MD5").digest(input)
    BigInteger(1, md5).toString(16).padStart(32, '0')
} catch (e: Exception) {
    Logger4.e("md5", "md5", e)
    ""
}

/**
 * Pairs the token placed in the text with the code shown in its place and the couponId handed to
 * the click callback.
 */
private data class CouponMark(
    val token: String,
    val code: String,
    val couponId: String
)

fun buildRichText(
    text: String,
    onTopicClick: ((String) -> Unit)? = null,
    onCouponClick: ((String, String) -> Unit)? = null,
): SpannableStringBuilder {
    var source = text
    val couponLinks = mutableListOf<CouponMark>()
    /**
     * Group 1 is the label, which may not contain ']'; group 2 is the shortest {…} JSON. In "Use
     * #[SAVE5][{"type":"coupon","value":"42"}]# now" the label is SAVE5 and the value 42.
     */
    val regex = "#\\[([^\\]]*)\\]\\[(\\{.*?\\})\\]#".toRegex()
    var couponIndex = 0
    regex.findAll(text).forEach { result ->
        val placeholder = result.value
        val rawText = result.groupValues[1]
        val linkJson = result.groupValues[2]
        try {
            val link = JSONObject(linkJson)
            val type = link.optString("type", "")
            // A JSON null prints as the text null, so it is turned into an empty value here.
            val value = link.opt("value")?.toString()?.trim().orEmpty().let {
                if (it == "null") "" else it
            }
            when (type) {
                "topic" -> source = source.replace(placeholder, value)
                "coupon" -> {
                    // The label is shown as the code, and a blank label falls back to value. If
                    // both are empty, the marker is just removed.
                    val code = rawText.ifBlank { value }
                    if (code.isNotEmpty()) {
                        // 用私用区字符组成占位符，之后再替换为优惠券码。
                        val token = "\uE000${++couponIndex}\uE001"
                        couponLinks += CouponMark(token, code, value)
                        source = source.replace(placeholder, token)
                    } else {
                        source = source.replace(placeholder, "")
                    }
                }
                "link" -> source = source.replace(placeholder, "")
                else -> source = source.replace(placeholder, "")
            }
        } catch (e: Exception) {
            // Malformed JSON drops the whole marker.
            source = source.replace(placeholder, "")
        }
    }

    /**
     * This runs before tokens are swapped out, so coupon codes keep their own spacing. Every other
     * whitespace run, newlines included, shrinks to one space, and "a\n\n b " becomes "a b".
     */
    val cleanText = source.replace("\n", " ").replace("\\s+".toRegex(), " ").trim()
    val builder = SpannableStringBuilder(cleanText)

    couponLinks.forEach { coupon ->
        val start = builder.indexOf(coupon.token)
        // If the token is no longer in the text, this coupon gets no span; otherwise the code
        // replaces it and spans cover the code's length.
        if (start < 0) return@forEach
        builder.replace(start, start + coupon.token.length, coupon.code)
        val end = start + coupon.code.length
        // Only a non-empty couponId that LinkChecker reports unavailable turns gray; an empty
        // couponId still gets the blue color.
        val usable = coupon.couponId.isNotEmpty() && !LinkChecker.isUnavailable(coupon.couponId)
        // 可用优惠券显示为 #033B71，不可用优惠券显示为 #999999。
        val color = if (coupon.couponId.isNotEmpty() && !usable) {
            Color.parseColor("#999999")
        } else {
            Color.parseColor("#033B71")
        }
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onCouponClick?.invoke(coupon.couponId, coupon.code)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = true
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * A topic is '#' followed by characters that are neither whitespace nor '#'. It is matched in
     * the final text, after coupon codes are in; in "Try #sale now" the span covers offsets 4 to
     * 9.
     */
    val topicRegex = "#[^\\s#]+".toRegex()
    topicRegex.findAll(builder.toString()).forEach { result ->
        val topic = result.value
        val start = result.range.first
        val end = result.range.last + 1
        // Without onTopicClick, topics are only colored white. With it, they also become
        // clickable, with the underline off.
        if (onTopicClick != null) {
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onTopicClick.invoke(topic)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        builder.setSpan(
            ForegroundColorSpan(Color.WHITE),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return builder
}

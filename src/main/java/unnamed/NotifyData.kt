/*
 * Notification payload built from a push data map. parse fills defaults and tolerates a bad
 * priority or style value, and the private constructor leaves parse as the way to build one.
 * equals, hashCode and toString cover all seven properties.
 */
package unnamed

import android.text.TextUtils
import com.drabebex.android.base.netclient.util.GsonHolder

data class NotifyData private constructor(val body: String? = null,
                             val goto_url: String? = null,
                             val sound: String? = null,
                             val title: String? = null,
                             val largeIconUrl: String? = null,
                             val customStyle: CustomStyle? = null,
                             val priority: Int = 2) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyData) return false
        if (body != other.body) return false
        if (goto_url != other.goto_url) return false
        if (sound != other.sound) return false
        if (title != other.title) return false
        if (largeIconUrl != other.largeIconUrl) return false
        if (customStyle != other.customStyle) return false
        if (priority != other.priority) return false
        return true
    }

    /**
     * Uses the 31-multiplier hash over the same seven fields that equals compares; null fields
     * contribute 0.
     */
    override fun hashCode(): Int {
        var result = body?.hashCode() ?: 0
        result = 31 * result + (goto_url?.hashCode() ?: 0)
        result = 31 * result + (sound?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (largeIconUrl?.hashCode() ?: 0)
        result = 31 * result + (customStyle?.hashCode() ?: 0)
        result = 31 * result + priority.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotifyData(body=$body, goto_url=$goto_url, sound=$sound, title=$title, largeIconUrl=$largeIconUrl, customStyle=$customStyle, priority=$priority)"
    }

    /**
     * True only when both title and body are null or empty, so a body alone makes the notification
     * non-empty.
     */
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(title) && TextUtils.isEmpty(body)
    }

    companion object {
        fun parse(data: Map<String, String>): NotifyData {
            // goto_url stays null when absent, while the other string keys default to an empty
            // string. The image_url key feeds largeIconUrl.
            val gotoUrl = data["goto_url"]
            val title = data["title"] ?: ""
            val body = data["body"] ?: ""
            val sound = data["sound"] ?: ""
            val customStyleJson = data["customStyle"] ?: ""
            val largeIconUrl = data["image_url"] ?: ""
            var priority = 2
            // A non-numeric value such as "high" throws NumberFormatException, which is logged,
            // and priority stays at 2.
            try {
                data["priority"]?.let {
                    priority = it.toInt()
                }
            } catch (e: Exception) {
                Logger4.e("notify", "parse priority error", e)
            }
            var customStyle: CustomStyle? = null
            // Style JSON is parsed only when present; malformed JSON is printed and customStyle
            // stays null.
            if (!TextUtils.isEmpty(customStyleJson)) {
                try {
                    customStyle = GsonHolder.getGson().fromJson(customStyleJson, CustomStyle::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return NotifyData(body, gotoUrl, sound, title, largeIconUrl, customStyle, priority)
        }
    }
}

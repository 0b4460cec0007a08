/*
 * Keeps, for each string tag, the OR of all flag bits added so far.
 */
package unnamed

import androidx.annotation.RestrictTo
import java.util.HashMap

/**
 * 记录在每个字符串 tag 上设置的标志.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
open class FlagTracker {
    /**
     * 记录每个 tag 对应的标志.
     */
    private val flags: MutableMap<String, Int> = HashMap()


    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    open fun addFlag(tag: String, flags: Int): Boolean {
        //获取标志位
        val currentFlag = this.flags[tag] ?: 0
        // True when any requested bit is already set. Example, each call checked against 0b01
        // stored: adding 0b11 returns false but still stores 0b11, adding 0b10 returns true, and
        // adding 0 returns true and changes nothing.
        val isOldFlag= (currentFlag and flags) != 0
        //添加新的标志位
        this.flags[tag] = currentFlag or flags
        return !isOldFlag
    }
}

package unnamed

import android.widget.TextView

/**
 * TextView 容器
 */
interface TextViewOwner {

    /**
     * 获取 textView
     */
    fun getTextView(): TextView

    /**
     * Implementations give meaning to refresh and reset; this interface fixes only the names.
     */
    fun refresh()

    fun reset()
}

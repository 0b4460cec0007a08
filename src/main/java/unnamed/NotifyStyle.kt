/*
 * Immutable text style values; unset colours and text are null, and an unset size is zero.
 */
package unnamed

data class NotifyStyle(
    /*
    文本背景颜色
     */
    val background: String? = null,
    /*
    文本内容
     */
    val text: String? = null,
    /*
    文本颜色
     */
    val textColor: String? = null,
    /*
    文本大小
     */
    val textSize: Int = 0
)

package unnamed

import android.text.TextUtils

/**
 * 判断CharSequence是否仅包含数字字符
 * 
 * @receiver 要检查的CharSequence对象
 * @return 如果字符串仅包含数字字符则返回true，否则返回false
 */
fun CharSequence.isDigitsOnly(): Boolean {
    // Returns true for an empty sequence, because no character fails the digit check.
    return TextUtils.isDigitsOnly(this)
}

/**
 * 获取CharSequence经过修剪后的长度
 * 
 * @receiver 要计算长度的CharSequence对象
 * @return 修剪掉开头和结尾空白字符后的字符串长度
 */
fun CharSequence.getTrimmedLength(): Int {
    return TextUtils.getTrimmedLength(this)
}

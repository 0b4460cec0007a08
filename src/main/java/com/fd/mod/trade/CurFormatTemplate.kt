/*
 * Formats prices for display through a parcelable currency template. Fen amounts become yuan
 * strings with scale decimals, and yuan strings become grouped numbers substituted into
 * curTextFormat.
 */
package com.fd.mod.trade

import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * 币种格式化模板
 * @param curTextFormat 币种显示格式，如：CNY ${0}、€ ${0}、${0} USD、${0} €
 * @param placeholder 替换符，一般为${0}
 * @param groupSeparator 千分位符，一般为,.空格
 * @param decimalSeparator 小数点位，一般为小数点"."
 * @param scale 精度，保留小数位数
 */

@Keep
@Parcelize
data class CurFormatTemplate(
        val curTextFormat: String? = "",
        val placeholder: String? = "",
        // 千分位符
        val groupSeparator: String? = "",
        // 小数点位
        val decimalSeparator: String? = ".",
        val scale: Int = 2
) : Parcelable {

    /**
     * 价格数字格式化，保留精度+小数点显示+千分位符
     * @param priceDisplay 价格显示，单位元
     */
    private fun formatNum(priceDisplay: String): String {
        // Locale.ENGLISH gives fixed base symbols. Only the first character of each configured
        // separator is used.
        val numfmt =
                DecimalFormatSymbols(Locale.ENGLISH)
        val fmt = StringBuilder()
        if (!groupSeparator.isNullOrEmpty()) {
            // 设置千分位符
            numfmt.groupingSeparator = groupSeparator.first()
            // Grouping is applied only when a separator is set, so null or empty yields ungrouped
            // digits.
            fmt.append("#,##0")
        } else {
            fmt.append("##0")
        }
        // With scale 2 the pattern becomes "#,##0.00", and scale 0 adds no fraction part.
        if (scale > 0) {
            fmt.append(".")
            repeat(scale) { fmt.append("0") }
        }
        // 设置小数点
        if (!decimalSeparator.isNullOrEmpty()) {
            numfmt.decimalSeparator = decimalSeparator.first()
        } else {
            numfmt.decimalSeparator = '.'
        }
        val df = DecimalFormat(fmt.toString(), numfmt)
        df.groupingSize = 3
        // For example, "1234.5" with "," and scale 2 gives "1,234.50". Non-numeric input makes
        // BigDecimal throw NumberFormatException.
        return df.format(BigDecimal(priceDisplay))
    }

    /**
     * 格式化价格，输入分转为元，保留[scale]位小数
     * @param priceFen 以[分]为单位
     * @return 以[元]为单位
     */
    fun formatPrice(priceFen: Long): String {
        // Dividing by 100 always terminates, so unscaled divide cannot throw. For example, 12345
        // gives "123.45", and 150 with scale 0 rounds HALF_UP to "2".
        return BigDecimal(priceFen).divide(BigDecimal(100))
            .setScale(scale, RoundingMode.HALF_UP).toString()
    }

    /**
     * 将元币种转换成@[curTextFormat]显示
     */
    fun formatPrice(priceYuan: String): String {
        // For example, "CNY ${0}" with placeholder "${0}" gives "CNY 1,234.50". A null
        // curTextFormat returns the input unformatted.
        val numText = formatNum(priceYuan)
        // 替换币种占位符为价格数字
        return curTextFormat?.replace(placeholder ?: "", numText.toString()) ?: priceYuan
    }
}

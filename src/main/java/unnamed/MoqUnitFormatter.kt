/*
 * Builds an "origin = target" unit text for a quantity, or returns null when no conversion
 * applies.
 */
package unnamed

import com.fd.mod.item.MOQData

fun MOQData.formatConversion(num: Int): String? {
    val originUnit = this.originUnit
    val targetUnit = this.targetUnit
    // A missing unit or a rate of 1 or less gives null. With num 2 and rate 12, the text pairs 2
    // with the origin plural and 24 with the target plural, and a null name becomes empty.
    if (originUnit == null || targetUnit == null || rate <= 1) return null
    val conversionAmount = num * rate
    val originStr =
        if (num > 1) num.toString() + " " + (originUnit.plural ?: "") else num.toString() + " " + (originUnit.unit ?: "")
    val targetStr =
        if (conversionAmount > 1) conversionAmount.toString() + " " + (targetUnit.plural ?: "") else conversionAmount.toString() + " " + (targetUnit.unit ?: "")
    return originStr + " = " + targetStr
}

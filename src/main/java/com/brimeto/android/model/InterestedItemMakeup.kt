package com.brimeto.android.model

/**
 * Each gender and language slot is null when the payload omits it.
 */
data class InterestedItemMakeup(
    val men_en: CommonDataResult<Any, InterestedItem>? = null, val men_ar: CommonDataResult<Any, InterestedItem>? = null,
    val women_en: CommonDataResult<Any, InterestedItem>? = null, val women_ar: CommonDataResult<Any, InterestedItem>? = null
) {
    /** The items of every slot that came back, in the order above. */
    fun itemList(): List<InterestedItem> = listOfNotNull(men_en, men_ar, women_en, women_ar).flatMap { it.list.orEmpty() }
}

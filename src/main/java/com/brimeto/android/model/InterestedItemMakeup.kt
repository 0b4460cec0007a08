package com.brimeto.android.model

/**
 * Each gender and language slot is null when the payload omits it.
 */
data class InterestedItemMakeup(
    val men_en: CommonDataResult<Any, InterestedItem>? = null, val men_ar: CommonDataResult<Any, InterestedItem>? = null,
    val women_en: CommonDataResult<Any, InterestedItem>? = null, val women_ar: CommonDataResult<Any, InterestedItem>? = null
)

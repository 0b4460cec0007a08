/*
 * Pairs a nullable top banner result with a nullable brand-up result.
 */
package com.brimeto.android.model

data class BrandUpData(
    val top_banner: CommonDataResult<BannerInfo, Banner>?,
    val brand_up: CommonDataResult<BrandUpInfo, BrandItemData>?
)

package unnamed

/** The item detail's FAQ row binding (item_item_detail_detail_faq) under the name its factory and inflater use. */
typealias ItemDetailFaqBinding = ItemItemDetailDetailFaqBinding

/** The item detail's recommend header row binding (item_item_detail_recommend_header) under the name its factory and inflater use. */
typealias ItemDetailBannerBinding = ItemItemDetailRecommendHeaderBinding

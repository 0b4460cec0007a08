package unnamed

/**
 * 定位来源
 */
object LocationKeys {
    // 地图围栏
    const val MAP_FENCE = "map_fence"

    // 定位围栏
    const val LOCATE_FENCE = "locate_fence"

    // google 匹配
    const val GOOGLE_MATCH = "google_match"

    // 用户填写
    const val USER_FILL = "user_fill"

    // 邮编
    const val ZIPCODE = "zipcode"

    // 手动点击
    const val CLICK_MANUALLY = "click_manually"
}

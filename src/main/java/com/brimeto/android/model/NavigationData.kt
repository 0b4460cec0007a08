/*
 * Mutable holder of navigation bar styling, shop settings and icon entries; every field has a
 * default, so an instance is usable before it is filled.
 */
package com.brimeto.android.model

import android.graphics.drawable.Drawable
import java.util.ArrayList

class NavigationData {
    /** 未选中、选中字体颜色 */
    var textColorNormal: Int = 0
    var textColorSelected: Int = 0

    /** 背景颜色 */
    var bgColor: Int? = null

    /** 背景图片 */
    var bgDrawable: Drawable? = null

    /** 商店按钮URL */
    var shopUrl: String? = null

    var updateInfo: Boolean = false

    /** 商店名称多语言 */
    var shopTitle: Map<String, String>? = null

    var homeLottiePath: String? = null

    /**
     * The reference is fixed, so entries are added to this list in place.
     */
    val iconInfoList: ArrayList<IconInfo> = ArrayList()
}

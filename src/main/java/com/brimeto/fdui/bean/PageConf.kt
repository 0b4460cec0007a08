/*
 * ObjectBox entity that holds one boolean switch per page and an md5 string; an id of 0 makes
 * ObjectBox assign a new id on put.
 */
package com.brimeto.fdui.bean

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import unnamed.Id

@Keep
@Entity
data class PageConf(
        @Id var id: Long = 0,
        var md5: String = "",
        var home: Boolean = false, // 首页hot
        var homeCate: Boolean = false, // 首页分类
        var homeWomenCate: Boolean = false, // 首页女人
        var brandIndex: Boolean = false, // 品牌
        var shopFollow: Boolean = false, // 关注店铺
        var notification: Boolean = false // 消息中心
)

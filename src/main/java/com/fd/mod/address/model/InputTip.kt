package com.fd.mod.address.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 *地址录入推荐解析
 */
@Keep
data class InputTip(
    //外界预填充地址
    var downTip: String? = "",
    //弹框关于后，录入页预填充地址
    var inTip: String? = "",
    //弹框最下展示地址名称
    var showName: String? = "",
    var popOutTip: PopOutTip? = null,
    //弹框选择标题提示
    var selectPageTitle: String? = "",
    //搜索栏提示语
    var searchTip: String? = "",
    var showSearch: Boolean = false,
    var subtitle: String? = "",
    var subtitleColor: String? = ""
):Serializable

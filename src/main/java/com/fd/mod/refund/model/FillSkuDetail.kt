/*
 * Holds one refundable SKU. Fields read from the server, such as amount, quantity, title and
 * reason options, sit beside mutable state that the refund form changes: the chosen count, plus
 * and minus enablement, the picked reason, typed text, validity flags, and locally chosen photos
 * paired with their upload results.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep
import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.common.camera.AlbumFile
import com.google.gson.annotations.Expose

@Keep
data class FillSkuDetail(
        val amount: Amount? = null,
        val attributeMap: MutableList<AttributeMap>? = null,
        val image: String = "",
        val skuId: Long = 0,
        val num: Int = 0, //商品数量
        val title: String = "",
        val imageRequire: Boolean = false,
        val categoryType: String = "",
        val forUpdateInfo: UpdateInfo?,
        @Expose(serialize = false, deserialize = false)
        var checkedNum: Int = 1,
        @Expose(serialize = false, deserialize = false)
        var addEnable: Boolean = false,
        @Expose(serialize = false, deserialize = false)
        var subEnable: Boolean = true,
        //退货退款原因对象
        @Expose(serialize = false, deserialize = false)
        var reason: ReasonDetail? = null,
        //reason是否合法
        var reasonValid: Boolean = true,
        //图片列表是否合法
        var imgListValid: Boolean = true,
        @Expose(serialize = false, deserialize = false)
        var showErrorTips: Boolean = false,
        //退货退款原因文本-如果用户选择了具体的原因，则不需要使用本字段
        @Expose(serialize = false, deserialize = false)
        var helpText: String? = null,
        //输入原因文本
        @Expose(serialize = false, deserialize = false)
        var inputText: String = "",
        //选择的图片 用于本地使用
        @Expose(serialize = false, deserialize = false)
        var choosedPic: MutableList<Pair<ImgUploadResult, AlbumFile?>>? = null,
        val reasonConfig: List<ReasonDetail>? = null,
        val popupTipUrl: String? = null,
        val popupTitle: String? = null
)

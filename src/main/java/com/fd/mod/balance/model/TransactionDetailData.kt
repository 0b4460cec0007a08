/*
 * Holds one balance transaction's detail: amount, time, a headline item, titled rows, goods,
 * withdrawal status steps and a notice. Every field is nullable or defaulted, so an instance can
 * be built with no arguments.
 */
package com.fd.mod.balance.model

import androidx.annotation.Keep
import com.fd.mod.wallet.model.OrderGoodsItemDTO

@Keep
data class TransactionDetailData(
    var accountTag: String? = null,
    var displayType: Int = 0,
    var amount: String? = null,
    var createTime: Long = 0L,
    var mainItem: MainItem? = null,
    var detailItems: ArrayList<DetailItem>? = null,
    val itemList: List<OrderGoodsItemDTO>? = null,
    var withdrawStatusList: ArrayList<WithdrawStatusInfo>? = null,
    val showCheckWallet: Boolean? = null,
    val notice: TransactionNotice? = null,
    var sn: String? = null,
    var type: Int = 0,
    var status: String? = null,
) {
    /**
     * One withdrawal status step; finished defaults to true, while valid and success default to
     * false.
     */
    @Keep
    data class WithdrawStatusInfo(
        var valid: Boolean = false,  //是否有效
        var statusDesc: String? = null,
        var moreDesc: String? = null,
        var success: Boolean = false,  //是否成功状态
        var resultImage: ArrayList<String>? = null,  //图片列表
        var statusTime: Long = 0L,  //时间
        val resultV2: String? = null,
        val finished: Boolean = true,
    )

    /**
     * A titled row with an optional transaction remark.
     */
    @Keep
    data class DetailItem(
        var title: String? = null,  //标题
        var content: String? = null,  // 标题下显示的内容
        var remarkContent: String? = null, // 交易备注
    )

    /**
     * Headline pair, shaped like DetailItem without the remark.
     */
    @Keep
    data class MainItem(
        var title: String? = null,  //标题
        var content: String? = null,  // 标题下显示的内容
    )
}

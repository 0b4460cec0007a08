package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName

/**
 * Gson matches these numeric string codes; an unlisted code deserializes to null, not NONE.
 */
enum class BizType {
    @SerializedName("0") NONE,
    @SerializedName("6") SEC_KILL,//秒杀
    @SerializedName("7") CAT_SEC_KILL,//cat秒杀
    @SerializedName("12") BRAND_SEC_KILL,//brand秒杀
    @SerializedName("13") CAT_FLASH_SALE,//cat 闪购 1.0
    @SerializedName("14") CAT_FLASH_SALE_2,//cat 闪购 2.0
    @SerializedName("15") ZERO_BUY,//0元购
    @SerializedName("16") NEW_USER_COUPON,//新用户当面送
    @SerializedName("19") PRIME_PRICE,//会员价
}

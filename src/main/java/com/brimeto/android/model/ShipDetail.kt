/*
 * Describes shipping for display: an ETA, a destination, a title, description lines, step
 * sections, shipment timing and a flag image. Gson fills it from JSON, and every field has a
 * default. The flag image is derived lazily through resolveShipFlag.
 */
package com.brimeto.android.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import unnamed.AppContext

data class ShipDetail(
    @SerializedName("eta")
    val eta: String = "",
    @SerializedName("shipFlagUrl")
    val shipFlagUrl: String = "",
    @SerializedName("shipDesc")
    val shipDesc: List<String> = emptyList(),
    @SerializedName("sections")
    val shipDetailSections: List<ShipDetailSection> = emptyList(),
    @SerializedName("shipTo")
    val shipTo: String = "",
    @SerializedName("shipmentTime")
    val shipmentTime: ShipInfo= ShipInfo(),
    @SerializedName("title")
    val title: String = ""
) {

    /**
     * It is computed once, on first access. Because it is declared in the body, it is left out of
     * equals, hashCode, toString and copy.
     */
    val shipFlag: String by lazy { resolveShipFlag(this) }

    companion object {
        fun resolveShipFlag(detail: ShipDetail): String {
            // A non-empty shipFlagUrl only decides whether a flag is shown. The image returned is
            // a fixed address that depends on layout direction.
            if (!TextUtils.isEmpty(detail.shipFlagUrl)) {
                val preDefineUrl = if (!AppContext.isRtl()) {
                    //ltr
                    "https://s3.cdn.example/dmc/7924cc78-a39e-40a1-855a-19dac210e41f-147x42.png"
                } else {
                    "https://s3.cdn.example/dmc/5569049c-075f-4cb4-a64c-34a1aefe1dc4-150x42.png"
                }

                return if (preDefineUrl.isEmpty()) {
                    detail.shipFlagUrl
                }else preDefineUrl
            }
            return ""
        }
    }
}

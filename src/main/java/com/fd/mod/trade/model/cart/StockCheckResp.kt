/*
 * Holds a stock-check result that @Parcelize makes Parcelable for Bundles or Intents; only
 * hasStockOut has a default, false.
 */
package com.fd.mod.trade.model.cart

import android.os.Parcelable
import com.fd.mod.trade.model.pay.PackageItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class StockCheckResp(
    val hasStockOut: Boolean = false,
    val header: String?,
    val subHeader: String?,
    val itemInfoList: List<PackageItem>?,
    val checkType: String?
): Parcelable{
    /**
     * Known checkType values; checkType itself is nullable, so compare it safely against these.
     */
    companion object{
        const val NUM_CHECK = "NUM_CHECK"
        const val LOCATION_CHECK = "LOCATION_CHECK"
        const val PROMOTION_CHECK = "PROMOTION_CHECK"
    }
}

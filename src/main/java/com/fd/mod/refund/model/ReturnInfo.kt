/*
 * Holds a return shipment's logistics state, tracking number, carrier, return address, display
 * texts and link maps, all mutable. `time` is required, and the last seven properties have no
 * defaults, so callers must pass them even when null.
 */
package com.fd.mod.refund.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.drabebex.android.base.netclient.util.LongDate
import com.brimeto.android.ui.trade.model.address.Address
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from removing or renaming the class; Parcelize generates parceling for
 * every constructor property.
 */
@Keep
@Parcelize
data class ReturnInfo(
    var logisticsStateText: String? = null,
    var state: ReturnStatus? = null,
    var logisticsNo: String? = null,
    var logisticsCompany: String? = null,
    var time: LongDate,
    var address: Address? = null,
    var text: TextDesc? = null,
    var logNoDesc: String? = null,
    var addressTitle: String? = null,
    var addressDesc: String? = null,
    var reverseNo: String? = null,
    var logisticsUrl: String? = null,
    var logisticsType: LogisticsType?,
    var logisticTicketImageUrl: String?,
    var nearbyLink: Map<String, String>?,
    var instructLink: Map<String, String>?,
    var shipmentNoKey: String?,
    var waybillNoKey: String?,
    var desc:String?
) : Parcelable {
}

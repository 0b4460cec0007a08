/*
 * Bundles a switch type, sign-in info, target identifiers, popup text and a trace id into one
 * Parcelable value for passing between Android components.
 */
package com.fd.mod.login.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OrderViewData(
    val doSwitchType: DoSwitchType? = null,
    val quickSignInDTO: SignInfo? = null,
    val targetUuid: String = "",
    val targetPhone: String = "",
    val popInfo: String?= null,
    val switchAccountTraceId: String = "",
    var targetUrl: String? = null
):Parcelable{
}

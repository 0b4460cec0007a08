/*
 * Wraps one optional pickup point, null by default, so one point can be passed on its own.
 */
package com.brimeto.android.model.address

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Keep
@Parcelize
data class PickupPointDetail(
  val pickupPoint: PickupPoint? = null
) : Serializable, Parcelable

/*
 * Wraps a nullable list of pickup points, which stays null unless a list is passed in.
 */
package com.brimeto.android.model.address

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Keep
@Parcelize
data class PickupPointData(
  val pickupPointList: List<PickupPoint>? = null
) : Serializable, Parcelable

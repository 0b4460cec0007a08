/*
 * Holds one pickup point's fields, with its opening times, distance and location kept as separate
 * nested models.
 */
package com.brimeto.android.model.address

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Every property has a default, so a missing number reads as 0 or 0.0 and any other field as null.
 */
@Keep
@Parcelize
data class PickupPoint(
  val bizHoursList: List<PickupPointOpeningTime>? = null,
  val cpCode: String? = null,
  val code: String? = null,
  val distance: PickupPointDistance? = null,
  val cpId: Long = 0,
  val latitude: Double = 0.0,
  val name: String? = null,
  val location: PickupPointLocation? = null,
  val longitude: Double = 0.0,
  val icon: String? = null,
) : Serializable, Parcelable

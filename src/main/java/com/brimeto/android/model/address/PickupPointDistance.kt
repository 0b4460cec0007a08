/*
 * Pairs an integer meta, 0 by default, with a nullable display string, and serves as each
 * PickupPoint's distance.
 */
package com.brimeto.android.model.address

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Keep
@Parcelize
data class PickupPointDistance(
  val meta: Int = 0,
  val display: String? = null,
) : Serializable, Parcelable

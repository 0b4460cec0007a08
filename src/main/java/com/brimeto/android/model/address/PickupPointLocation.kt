/*
 * Holds a pickup point's address and contact details as an immutable value that can be passed
 * between Android components via Parcelable or Java serialization.
 */
package com.brimeto.android.model.address

import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming the class. String fields default to null and
 * id fields default to 0, so an id that was never set reads as 0.
 */
@Keep
@Parcelize
data class PickupPointLocation(
        val zipcode: String? = null,
        val country: String? = null,
        val firstName: String? = null,
        val districtId: Long = 0,
        val city: String? = null,
        val streetAddress: String? = null,
        val stateId: Long = 0,
        val district: String? = null,
        val cellphone: String? = null,
        val cityId: Long = 0,
        val state: String? = null,
        val countryId: Long = 0
): Serializable, Parcelable

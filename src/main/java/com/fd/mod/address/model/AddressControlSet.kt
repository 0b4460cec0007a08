/*
 * Groups optional control settings for each address form field with two form-wide values and an
 * edit type, all nullable; only stateCityMerge has a non-null default, false.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keeps the class and its members from being removed or renamed by code shrinking; serializing an
 * instance with a non-null control also requires AddressControlItem to be Serializable.
 */
@Keep
data class AddressControlSet(
    val stateCityMerge: Boolean? = false,
    val addressSearchTip: String? = null,
    var editType: Int? = null,
    var addressDetailControl: AddressControlItem? = null,
    var alternatePhoneControl: AddressControlItem? = null,
    var cityControl: AddressControlItem? = null,
    var countryControl: AddressControlItem? = null,
    var districtControl: AddressControlItem? = null,
    var firstnameControl: AddressControlItem? = null,
    var identifyControl: AddressControlItem? = null,
    var landmarkControl: AddressControlItem? = null,
    var lastnameControl: AddressControlItem? = null,
    var phoneControl: AddressControlItem? = null,
    var stateControl: AddressControlItem? = null,
    var streetControl: AddressControlItem? = null,
    var zipcodeControl: AddressControlItem? = null,
    var taxNumberControl: AddressControlItem? = null,
    var emailControl: AddressControlItem? = null
): Serializable

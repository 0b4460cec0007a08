/*
 * Holds one address record as a Kotlin data class whose fields are all optional: strings and
 * nested objects default to null, flags to false and the two Long ids to 0. It can be passed in a
 * Bundle or Intent either as a Parcelable, through code the Parcelize plugin generates, or as a
 * Java Serializable.
 */
package com.brimeto.android.ui.trade.model.address

import android.os.Parcelable
import androidx.annotation.Keep
import com.brimeto.android.model.address.PickupPoint
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import unnamed.ApiField

@Keep
@Parcelize
data class Address(
    @ApiField
    var country: String? = null,
    var countryId: String? = null,
    @ApiField
    var state: String? = null,
    var stateId: String? = null,
    @ApiField
    var city: String? = null,
    @ApiField
    var cityId: String? = null,
    @ApiField
    var district: String? = null,
    var districtId: String? = null,
    @ApiField
    var address1: String? = null,
    var address2: String? = null,
    var landmark: String? = null,
    var zipcode: String? = null,
    @ApiField
    var firstname: String? = null,
    @ApiField
    var lastname: String? = null,
    @ApiField
    var callingCode: String? = null,
    @ApiField
    var callingCodeRegion: String? = null,
    @ApiField
    var phone: String? = null,
    var alternatePhone: String? = null,
    var email: String? = null,
    var identify: String? = null,
    var taxNumber: String? = null,
    var addressType: String? = null,
    @ApiField
    var id: Long = 0,
    var addressId: Long = 0,
    @ApiField
    val code2: String? = null,
    @ApiField
    val street: String? = null,
    @ApiField
    val easyCheck: Boolean = false,
    @ApiField
    val easyCheckMsg: String? = null,
    @ApiField
    var currentDefault: Boolean = false,
    val franceCheck: Boolean = false,
    val franceAddrCheckOld: Boolean = false,
    val franceCheckMsg: String? = null,
    val franceCheckButton: String? = null,
    @ApiField
    var region: String? = null,
    @ApiField
    val regionFlagUrl: String? = null,
    @ApiField
    val formattedStr: String? = null,
    val detailFormattedStr: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var localDivisions: LocalDivisions? = null,
    val showNewFillingMoreDialog: Boolean = false,
    var showDistrict: Boolean = false,
    var matchFailTips: MatchFailTips? = null,
    var traceId: Long? = null,
    var pickupPoint: PickupPoint? = null,
    var type: Int? = null,
    var uuid: String? = null,
    var createdAt: Long? = null,
    var validatePhone: Int? = null,
    var map: String? = null,
    var pickupStoreCode: String? = null,
    var updatedAt: Long? = null,
    var lastMilesId: String? = null,
    var pickupStoreName: String? = null,
    var franceZipCodeList: Boolean? = null,
    var showFranceDivisionUi: Boolean? = null,
    var inputDistrict: Boolean? = null,

    var defaultAddress: Int? = null
) : Serializable, Parcelable

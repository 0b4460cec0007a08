/*
 * Declares the gateway endpoints for address work: saving, listing, deleting and checking
 * addresses, walking country and district lists, zipcodes, location matching and tip content. Each
 * method names its path with @PostApi or @GetApi and returns the Resource for that call, so the
 * interface holds no logic of its own. Arguments go out either as one object under
 * @ParameterAnnotation or, with @FormRequest, as separate @FormField values. Kotlin defaults, such
 * as page 1 and pageSize 50 in cityFromCountry, fill in when a caller omits them.
 */
package com.fd.mod.address

import com.fd.mod.address.model.AddressControlSet
import com.fd.mod.address.model.AddressSaveSuccessTip
import com.fd.mod.address.model.FenceCheckSupportedInfo
import com.fd.mod.address.model.GoogleAddressMatchParam
import com.fd.mod.address.model.LocationDistrictQueryParam
import com.fd.mod.address.model.ZipcodeSearchResult
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.RegionInfo
import com.brimeto.android.model.TextCheckResult
import com.brimeto.android.model.address.AddressLocateTip
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.CountryInfo
import com.brimeto.android.ui.trade.model.address.District
import com.brimeto.android.ui.trade.model.address.DistrictGroup
import com.google.gson.JsonObject
import unnamed.FormField
import unnamed.FormRequest
import unnamed.GetApi
import unnamed.ParameterAnnotation
import unnamed.PostApi
import unnamed.QueryName
import unnamed.Resource
import unnamed.RetrofitService

/**
 * Every path below starts with gw/ and is resolved against the service this key selects.
 */
@RetrofitService(key = "GW_SERVICE")
interface AddressApiService {

    /**
     * Takes the same kind of JsonObject as saveAddress but posts it to the step-check path, and
     * both yield an Address.
     */
    @PostApi("gw/dwp.trade-center-api.addressStepCheck/1")
    fun addressStepCheck(@ParameterAnnotation addressParams: JsonObject): Resource<Address>

    @PostApi("gw/dwp.trade-center-api.addressSave/2")
    fun saveAddress(@ParameterAnnotation addressParams: JsonObject): Resource<Address>

    @PostApi("gw/dwp.trade-center-api.addressCurrent/1")
    @FormRequest
    fun setDefaultAddress(@FormField("id") id: String): Resource<RegionInfo>

    @PostApi("gw/dwp.trade-center-api.addressList/1")
    fun addressList(@ParameterAnnotation addressParams: JsonObject): Resource<List<Address>>

    @PostApi("gw/dwp.trade-center-api.addressDelete/1")
    @FormRequest
    fun deleteAddress(@FormField("id") id: String): Resource<Boolean>

    @PostApi("gw/dwp.trade-center-api.checkAddressDetail/1")
    @FormRequest
    fun checkAddressDetail(@FormField("addressDetail") addressDetail: String): Resource<TextCheckResult>

    @GetApi("gw/dwp.trade-center-api.divisionCountry/1")
    fun divisionCountry(): Resource<List<DistrictGroup>>

    @PostApi("gw/dwp.trade-center-api.divisionFromId/2")
    @FormRequest
    fun fetchChildrenDistrict(
        @FormField("id") parent: String?,
        @FormField("userCartId") user_cart_id: String,
    ): Resource<List<DistrictGroup>>

    @PostApi("gw/dwp.trade-center-api.addressDetails/1")
    @FormRequest
    fun getAddressDetail(@FormField("id") id: Long): Resource<Address>

    // 从国家获取城市
    @PostApi("gw/dwp.trade-center-api.cityFromCountry/1")
    @FormRequest
    fun cityFromCountry(
        @FormField("regionId") regionId: String?,
        @FormField("keyword") keyword: String? = "",
        @FormField("page") page: Int = 1,
        @FormField("pageSize") pageSize: Int = 50
    ): Resource<List<District>>

    /**
     * Unlike the form endpoints, id travels as a query parameter on a GET.
     */
    @GetApi("gw/dwp.trade-center-api.zipcodeFromDivisionId/1")
    fun zipcodeFromDivisionId(@QueryName("id") id: String): Resource<List<String>>

    @PostApi("gw/dwp.trade-center-api.changeOrderAddress/1")
    fun changeOrderAddress(@ParameterAnnotation addressParams: JsonObject): Resource<Address>

    /**
     * Coordinates are passed as strings, country_id may be null, and needCountry stays true unless
     * the caller overrides it.
     */
    @PostApi("gw/dwp.trade-center-api.addressDefaultCountry/3")
    @FormRequest
    fun defaultCountry(
        @FormField("latitude") lat: String,
        @FormField("longitude") lng: String,
        @FormField("countryId") country_id: String?,
        @FormField("needCountry") needCountry: Boolean = true
    ): Resource<CountryInfo>

    @PostApi("gw/dwp.trade-center-api.addressPickUpDetail/1")
    @FormRequest
    fun getAddressPickUpDetail(@FormField("id") id: Long): Resource<Address>

    @GetApi("gw/dwp.gaea.fenceCheckSupported/1")
    fun fenceCheckSupported(): Resource<FenceCheckSupportedInfo>

    @PostApi("gw/dwp.gaea.clientGoogleAddressMatch/1")
    fun googleAddressMatch( @ParameterAnnotation param: GoogleAddressMatchParam): Resource<Address>

    @PostApi("gw/dwp.gaea.clientLocationDistrictQuery/1")
    fun locationDistrictQuery( @ParameterAnnotation param: LocationDistrictQueryParam): Resource<Address>

    @PostApi("gw/dwp.gaea.addressUserCommitCollect/1")
    fun addressUserCommitCollect(@ParameterAnnotation addressParams: JsonObject): Resource<Any>

    @PostApi("gw/dwp.gaea.addressFuzzySearch/1")
    fun addressFuzzySearch(@ParameterAnnotation addressParams: JsonObject): Resource<ZipcodeSearchResult>

    /**
     * The map's String keys each point to an AddressControlSet, the same map type
     * AddressImpl.getAddressConfig returns.
     */
    @GetApi("gw/dwp.trade-center-api.addressConfig/1")
    fun addressConfig(): Resource<HashMap<String,AddressControlSet>>

    /**
     * The pids query asks for three ids in one request; 130842 and 1874 are also fetched singly
     * below. Each key maps to a raw JsonObject, so the caller does the parsing.
     */
    @GetApi("gw/dwp.cheetah.mget/1?pids=115338,130842,1874")
    fun getAddressZebraResource(): Resource<Map<String,JsonObject>>

    @GetApi("gw/dwp.cheetah.get/1?pid=130842")
    fun getAddressSaveSuccessTip(): Resource<CommonDataResult<Any, AddressSaveSuccessTip>>

    @GetApi("gw/dwp.cheetah.get/1?pid=1874")
    fun getAddressLocateTip(): Resource<CommonDataResult<Any, AddressLocateTip>>

    /**
     * Declares the same path and return type as getAddressLocateTip, so both methods request
     * identical data.
     */
    @GetApi("gw/dwp.cheetah.get/1?pid=1874")
    fun addressLocateTip(): Resource<CommonDataResult<Any, AddressLocateTip>>

}

/*
 * A repository for the add/edit-address flow that wraps package-level helper calls and turns each
 * result into an Output. Each suspend method runs its helper on Dispatchers.IO
 * (Dispatchers.Default for list filtering and flattening), checks isStatusSuccess and maps the
 * data to Output.success or Output.failure. saveAddress and changeOrderAddress build the same
 * request map from an Address, join cart ids with underscores and add a positive traceId. After a
 * successful call that carried a traceId, they report the sent JSON. Config saves, draft writes
 * and reports run as launches in new CoroutineScopes, so callers neither wait for them nor see
 * their failures.
 */
package com.fd.mod.address.add

import android.text.TextUtils
import com.fd.mod.address.model.AddressControlSet
import com.fd.mod.address.model.AddressSaveSuccessTip
import com.fd.mod.address.model.FenceCheckSupportedInfo
import com.fd.mod.address.model.GoogleAddressMatchParam
import com.fd.mod.address.model.LocationDistrictQueryParam
import com.brimeto.android.model.address.AddressLocateTip
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.CountryInfo
import com.brimeto.android.ui.trade.model.address.District
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Output

/**
 * Instances hold no state; the only shared state is in the companion, so any number of instances
 * behave the same.
 */
class AddAddressRepository {
    companion object {
        const val guideDraftKey = "address_guide_draft"
        /**
         * Process-wide mutable tip with no synchronization here; it stays null until something in
         * the module assigns it, and this class only reads it.
         */
        internal var cachedLocateTip: AddressLocateTip? = null

        fun getAddressLocationGuideData() {
            // The MainScope is not stored, so the load starts on the main dispatcher, the call
            // returns at once and no caller can cancel it.
            MainScope().launch {
                loadAddressLocationGuideData()
            }
        }

        fun getCachedLocateTip(): AddressLocateTip? {
            return cachedLocateTip
        }
    }

    /**
     * Success always yields 0L, whatever the resource data holds; only the failure branch passes
     * anything back.
     */
    suspend fun addressStepCheck(
        isEdit: Boolean,
        addressId: Long,
        params: Address?,
        checkoutAddressError: String?,
        cartIds: ArrayList<String>?,
        stepReturnErrors: JsonArray
    ): Output<Long> {
        val resource = withContext(Dispatchers.IO) {
            addressStepCheckResource(
                isEdit,
                addressId,
                params,
                checkoutAddressError,
                cartIds,
                stepReturnErrors
            )
        }

        if (!resource.isStatusSuccess) {
            // Failure prefers resource.data over resource.message, so error details returned as
            // data reach the caller instead of only the message.
            return Output.failure(resource.data ?: resource.message)
        }
        return Output.success(0L)
    }

    /**
     * 上报用户提交的地址数据
     */
    fun addressUserCommitCollect(json: JsonObject) {
        // Fire-and-forget: the report runs in its own IO scope, and its failure is not reported to
        // the caller.
        CoroutineScope(Dispatchers.IO).launch { commitAddressUserCollect(json) }
    }


    /**
     * Builds the same request as saveAddress, then merges businessMap and applies an addressId
     * fallback to the result.
     */
    suspend fun changeOrderAddress(
        isEdit: Boolean,
        addressId: Long,
        params: Address?,
        checkoutAddressError: String?,
        cartIds: ArrayList<String>?,
        businessMap: HashMap<String, Any>?,
    ): Output<Address> {
        val address = params
        val map = HashMap<String, Any?>()
        if (isEdit) {
            // The id is sent only when editing, as a string; create requests carry no id key.
            map["id"] = addressId.toString()
        }
        map["firstname"] = params?.firstname
        map["lastname"] = params?.lastname
        map["country"] = params?.country
        map["countryId"] = params?.countryId
        map["state"] = params?.state
        map["stateId"] = params?.stateId
        map["city"] = params?.city
        map["cityId"] = params?.cityId
        map["district"] = params?.district
        map["districtId"] = params?.districtId
        map["address1"] = params?.address1
        map["address2"] = params?.address2
        map["zipcode"] = params?.zipcode
        map["lat"] = params?.latitude
        map["lng"] = params?.longitude
        map["phone"] = params?.phone
        map["alternatePhone"] = params?.alternatePhone
        map["email"] = params?.email
        map["landmark"] = params?.landmark
        // addressType and currentDefault fall back to "" and false, so these two keys always have
        // values even when params is null.
        map["addressType"] = params?.addressType ?: ""
        map["identify"] = params?.identify
        map["callingCode"] = params?.callingCode
        map["callingCodeRegion"] = params?.callingCodeRegion
        map["checkoutAddressError"] = checkoutAddressError
        map["taxNumber"] = params?.taxNumber
        map["currentDefault"] = params?.currentDefault ?: false
        map["pickupStoreCode"] = params?.pickupStoreCode
        map["lastMilesId"] = params?.lastMilesId

        // Joins cart ids with "_": ["a","b","c"] becomes "a_b_c", and ["a"] stays "a"; a null or
        // empty list adds no userCartId key.
        if (!cartIds.isNullOrEmpty()) {
            val ids = if (cartIds.isNotEmpty()) cartIds else null
            ids?.let {
                val sb = StringBuilder()
                for (i in ids.indices) {
                    if (i == 0) {
                        sb.append(ids[i])
                    } else {
                        sb.append("_${ids[i]}")
                    }
                }
                map["userCartId"] = sb.toString()
            }
        }
        // traceId goes in only when its Long value is above zero; for example, 12 is sent as 12,
        // while 0 or a negative value leaves the key out.
        if (params?.traceId != null && params.traceId!!.toLong() > 0) {
            map["traceId"] = params.traceId!!.toLong()
        }

        // HashMap.putAll overwrites existing keys, so a businessMap entry such as "phone" replaces
        // the value taken from params.
        if (businessMap != null &&businessMap.isNotEmpty()){
            map.putAll(businessMap)
        }

        // The map is converted once, and the same JsonObject is both sent and, on success,
        // reported.
        val jsonObject = Gson().toJsonTree(map).asJsonObject
        val resource = withContext(Dispatchers.IO) {
            changeOrderAddressResource(jsonObject)
        }

        return if (resource.isStatusSuccess) {
            val result = resource.data
            if (result != null) {
                // Repeats the traceId rule used for the request, so only requests that carried a
                // positive traceId are reported, and only after success with non-null data.
                val isReportAction = address != null && address.traceId != null && address.traceId!!.toLong() > 0
                if (isReportAction) {
                    addressUserCommitCollect(jsonObject)
                }
                // If the server returns an addressId of zero or below, the caller's addressId is
                // written into the result. For example, editing 42 and getting 0 back yields 42.
                if (result.addressId <= 0) {
                    result.addressId = addressId
                }
                Output.success(result)
            } else {
                // A successful status with null data still counts as failure, with no reason
                // attached.
                Output.failure()
            }
        } else {
            Output.failure(resource.data ?: resource.message)
        }
    }

    /**
     * Clear address guide draft
     */
    fun clearAddressGuideDraft() {
        // The fully qualified name calls the package-level function rather than this member, which
        // would otherwise call itself.
        CoroutineScope(Dispatchers.IO).launch { com.fd.mod.address.add.clearAddressGuideDraft() }
    }

    /**
     * 围栏检测是否支持
     */
    suspend fun fenceCheckSupported(): Output<FenceCheckSupportedInfo> {
        val resource = withContext(Dispatchers.IO) { fenceCheckSupportedResource() }
        if (!resource.isStatusSuccess) {
            return Output.failure(resource.message)
        }
        // Null data after a successful status becomes a failure with no reason, the same pattern
        // the fetch methods below use.
        return resource.data?.let { Output.success(it) } ?: Output.failure()
    }

    /**
     * 模糊检索
     * @param word 要检索的内容
     * @param oldList 未过滤过的内容列表
     */
    suspend fun fuzzySearchDistrict(
        word: String,
        oldList: List<District>
    ): Output<List<District>> {
        // An empty word skips the search and returns a new ArrayList copy of oldList, so the
        // result is separate from the input; a whitespace-only word is not empty and is searched.
        if (TextUtils.isEmpty(word)) {
            return Output.success(ArrayList(oldList))
        }

        // Runs on Default because filtering is local CPU work; the qualified call reaches the
        // package function, which takes its arguments in reverse order.
        return withContext(Dispatchers.Default) { com.fd.mod.address.add.fuzzySearchDistrict(oldList, word) }
    }

    suspend fun getAddressConfig(): Output<HashMap<String, AddressControlSet>> {

        // 获取缓存的地址配置
        val cache = withContext(Dispatchers.IO) { loadAddressConfigCache() }

        // Cache first: the cached config is returned at once, and syncAddressConfig runs in the
        // background; this caller never sees the refreshed value.
        if (cache != null) {
            CoroutineScope(Dispatchers.IO).launch { syncAddressConfig() }
            return  Output.success(cache)
        }
        //没有缓存获取网络接口
        val resource = withContext(Dispatchers.IO) { fetchAddressConfig() }

        // network error
        if (!resource.isStatusSuccess) {
            return Output.failure(resource.message)
        }
        val data = resource.data ?: return Output.failure()
        // An empty config map is treated as failure and is not saved, so the next call fetches
        // again instead of caching nothing.
        if (data.isEmpty()) {
            return Output.failure()
        }

        // Only a non-empty fetched config is saved, in the background, so the next call can take
        // the cache path.
        CoroutineScope(Dispatchers.IO).launch { saveAddressConfig(data) }
        // success
        return Output.success(data)
    }

    /**
     * 获取地址详情信息
     */
    suspend fun getAddressDetail(id: Long): Output<Address> {

        val res = withContext(Dispatchers.IO) { fetchAddressDetail(id) }
        if (!res.isStatusSuccess) {
            return Output.failure(res.message)
        }

        return res.data?.let { Output.success(it) } ?: Output.failure()
    }


    /**
     * getAddressGuideDraft
     * retrieves an address guide draft
     */
    suspend fun getAddressGuideDraft(selectedRegion: String?): Address? {

        // A null region returns null without reading the draft.
        selectedRegion ?: return null

        val address = withContext(Dispatchers.IO) { readAddressGuideDraft() }

        address ?: return null

        // The draft is returned only for the region it was saved under; a draft from another
        // region yields null rather than prefilling wrong fields.
        return if (address.region == selectedRegion) address else null
    }

    /**
     *  获取地址列表
     */
    suspend fun getAddressList(): Output<List<Address>> {
        val resource = withContext(Dispatchers.IO) { fetchAddressList() }

        if (!resource .isStatusSuccess) {
            return Output.failure(resource .message)
        }

        return resource .data?.let { Output.success(it) } ?: Output.failure()
    }

    /**
     * 获取地址定位提示
     */
    suspend fun getAddressLocateTip(): Output<AddressLocateTip> {
        val result = withContext(Dispatchers.IO) { fetchAddressLocateTip() }

        if (!result.isStatusSuccess) {
            return Output.failure(result.message)
        }

        // Only the first tip in the list is used; a null or empty list becomes failure.
        return result.data?.let { tip -> tip.list?.firstOrNull()?.let { Output.success(it) } } ?: Output.failure()
    }

    /**
     * 获取自提地址详情
     */
    suspend fun getAddressPickUpDetail(id: Long): Output<Address> {
        val res = withContext(Dispatchers.IO) { fetchAddressPickUpDetail(id) }

        if (!res.isStatusSuccess) {
            return Output.failure(res.message)
        }

        return res.data?.let { Output.success(it) } ?: Output.failure()
    }

    /**
     * 获取地址保存成功的文案
     */
    suspend fun getAddressSaveSuccessTip(): Output<AddressSaveSuccessTip> {
        val resource = withContext(Dispatchers.IO) { fetchAddressSaveSuccessTip() }

        if (!resource.isStatusSuccess) {
            return Output.failure(resource.message)
        }

        // As with the locate tip, only the first entry counts, and a null or empty list fails.
        return resource.data?.let { tip -> tip.list?.firstOrNull()?.let { Output.success(it) } } ?: Output.failure()
    }

    /**
     * 获取地址zebra资源
     */
    suspend fun getAddressZebraResource(): Output<Map<String, JsonObject>> {
        val resource = withContext(Dispatchers.IO) { zebraResource() }

        if (!resource.isStatusSuccess) {
            return Output.failure(resource.message)
        }

        return resource.data?.let { Output.success(it) } ?: Output.failure()
    }

    /**
     *  GEO 查询默认的国家
     */
    suspend fun getDefaultCountry(
        country_id: String?,
        latitude: String,
        longitude: String,
        needCountry: Boolean
    ): Output<CountryInfo> {
        // The helper takes latitude and longitude first and country_id third, unlike this method's
        // parameter order.
        val resource = withContext(Dispatchers.IO) { defaultCountryResource(latitude, longitude,country_id,needCountry) }

        if (!resource.isStatusSuccess) {
            return Output.failure(resource.message)
        }

        return resource.data?.let { Output.success(it) } ?: Output.failure()
    }

    /*
     * 获取区列表
     */
    suspend fun getDistrictList(id: String?): Output<List<District>> {
        val resource = withContext(Dispatchers.IO) { districtListResource(id) }

        if (!resource.isStatusSuccess) {
            return Output.failure(resource.message)
        }

        val data = resource.data ?: return Output.failure()

        // The fetched district data is flattened on Default before it is returned; null data fails
        // before flattening.
        val list = withContext(Dispatchers.Default) { flattenDistricts(data) }

        return Output.success(list)
    }

    /**
     * 返回Address 实体
     * 谷歌地址匹配
     */
    suspend fun googleAddressMatch(param: GoogleAddressMatchParam): Output<Address> {
        val resource = withContext(Dispatchers.IO) { googleAddressMatchResource(param) }

        if (!resource.isStatusSuccess) {
            return Output.failure(resource.message)
        }

        val data = resource.data ?: return Output.failure()

        return Output.success(data)
    }

    /**
     * 定位匹配地址
     */
    suspend fun locationDistrictQuery(param: LocationDistrictQueryParam): Output<Address?> {
        val resource = withContext(Dispatchers.IO) { locationDistrictQueryResource(param) }
        if (!resource.isStatusSuccess) {
            return Output.failure(resource.message)
        }

        // Unlike the other fetches, null data here is still a success, so callers must handle
        // Output.success(null) when no match is found.
        return Output.success(resource.data)
    }


    /**
     * Builds the same request map as changeOrderAddress but without businessMap, and returns the
     * server's Address without the addressId fallback.
     */
    suspend fun saveAddress(
        isEdit: Boolean,
        addressId: Long,
        params: Address?,
        checkoutAddressError: String?,
        cartIds: ArrayList<String>?,
    ): Output<Address> {
        val address = params
        val map = HashMap<String, Any?>()
        if (isEdit) {
            map["id"] = addressId.toString()
        }
        map["firstname"] = params?.firstname
        map["lastname"] = params?.lastname
        map["country"] = params?.country
        map["countryId"] = params?.countryId
        map["state"] = params?.state
        map["stateId"] = params?.stateId
        map["city"] = params?.city
        map["cityId"] = params?.cityId
        map["district"] = params?.district
        map["districtId"] = params?.districtId
        map["address1"] = params?.address1
        map["address2"] = params?.address2
        map["zipcode"] = params?.zipcode
        map["lat"] = params?.latitude
        map["lng"] = params?.longitude
        map["phone"] = params?.phone
        map["alternatePhone"] = params?.alternatePhone
        map["email"] = params?.email
        map["landmark"] = params?.landmark
        map["addressType"] = params?.addressType ?: ""
        map["identify"] = params?.identify
        map["callingCode"] = params?.callingCode
        map["callingCodeRegion"] = params?.callingCodeRegion
        map["checkoutAddressError"] = checkoutAddressError
        map["taxNumber"] = params?.taxNumber
        map["currentDefault"] = params?.currentDefault ?: false
        map["pickupStoreCode"] = params?.pickupStoreCode
        map["lastMilesId"] = params?.lastMilesId

        if (!cartIds.isNullOrEmpty()) {
            val ids = if (cartIds.isNotEmpty()) cartIds else null
            ids?.let {
                val sb = StringBuilder()
                for (i in ids.indices) {
                    if (i == 0) {
                        sb.append(ids[i])
                    } else {
                        sb.append("_${ids[i]}")
                    }
                }
                map["userCartId"] = sb.toString()
            }
        }
        if (params?.traceId != null && params.traceId!!.toLong() > 0) {
            map["traceId"] = params.traceId!!.toLong()
        }
        val jsonObject = Gson().toJsonTree(map).asJsonObject
        val resource = withContext(Dispatchers.IO) {
            saveAddressResource(jsonObject)
        }

        return if (resource.isStatusSuccess) {
            resource.data?.let {
                val isReportAction = address != null && address.traceId != null && address.traceId!!.toLong() > 0
                if (isReportAction) {
                    addressUserCommitCollect(jsonObject)
                }
                Output.success(it)
            } ?: run {
                Output.failure()
            }
        } else {
            // As in changeOrderAddress, failure passes resource.data if present, otherwise the
            // message.
            Output.failure(resource.data ?: resource.message)
        }
    }

    /**
     * saveAddressGuideDraft
     * saves an address guide draft
     */
    fun saveAddressGuideDraft(address: Address?) {

        address ?: return


        // A draft is kept only if at least one of these eight fields is non-empty. An address with
        // only region, city or address1 filled is not saved, while one with only a phone number
        // is.
        if (TextUtils.isEmpty(address.address2) &&
            TextUtils.isEmpty(address.zipcode) &&
            TextUtils.isEmpty(address.firstname) &&
            TextUtils.isEmpty(address.lastname) &&
            TextUtils.isEmpty(address.identify) &&
            TextUtils.isEmpty(address.taxNumber) &&
            TextUtils.isEmpty(address.phone) &&
            TextUtils.isEmpty(address.email)
        ) {
            return
        }
        // The file write runs in its own IO scope, so a getAddressGuideDraft call made right after
        // may not see it yet.
        CoroutineScope(Dispatchers.IO).launch { saveAddressGuideDraftFile(address) }
    }

    /**
     *  在选定的国家的GEO信息 检索一个城市列表
     */
    suspend fun searchCity(regionId: String?, keyword: String? = "", page: Int = 1, pageSize: Int = 50): Output<List<District>> {
        // keyword defaults to "" but can be passed as null, which is handed to the helper as is;
        // page starts at 1 with 50 items per page by default.
        val resource = withContext(Dispatchers.IO) {
            searchCityResource(regionId,keyword,page,pageSize)
        }

        if (!resource.isStatusSuccess) {
            return Output.failure(resource.message)
        }

        return resource.data?.let { Output.success(it) } ?: Output.failure()
    }

}

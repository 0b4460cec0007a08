package com.fd.mod.address.add

import android.text.TextUtils
import com.fd.mod.address.model.AddressControlSet
import com.fd.mod.address.model.AddressGuideExitTip
import com.fd.mod.address.model.AddressGuidePagerArgs
import com.fd.mod.address.model.AddressSaveSuccessTip
import com.fd.mod.address.model.FenceCheckSupportedInfo
import com.fd.mod.address.model.GoogleAddressMatchParam
import com.fd.mod.address.task.GoogleAddressMatchTask
import com.fd.mod.address.task.LocationDistrictQueryTask
import com.fd.mod.address.zipcode.SearchZipcodeTask
import com.brimeto.android.model.address.AddressLocateTip
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.LocalDivisions
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppInfoUtils
import unnamed.ContentBundle
import unnamed.ViewState
import unnamed.ViewTypeItem

class AddAddressViewModel : ViewModel() {

    var fenceCheckInfo: FenceCheckSupportedInfo? = null

    var lastUpdateTime = 0L

    var language: String? = null

    var isFenceEnabled = false

    var locateTip: AddressLocateTip? = null

    val parentCache = HashMap<String, ContentBundle>()
    val exitTipLiveData = MutableLiveData<AddressGuideExitTip>()
    val guidePages = arrayListOf<AddressGuidePagerArgs>()

    val items = ArrayList<ViewTypeItem>()
    val recentKeywords = ArrayList<String>()

    var currentPosition = 0

    internal val repository = AddAddressRepository()

    val configLiveData = MutableLiveData<ViewState>()
    val resourceLiveData = MutableLiveData<ViewState>()
    val fenceLiveData = MutableLiveData<ViewState>()

    val locationQueryTask = LocationDistrictQueryTask(viewModelScope)

    // 谷歌逆解析的任务
    val googleMatchTask = GoogleAddressMatchTask(viewModelScope)
    /**
     * A separate instance from googleMatchTask, so the fallback lookup keeps its own task state.
     */
    val googleFallbackMatchTask = GoogleAddressMatchTask(viewModelScope)

    var saveSuccessTip: AddressSaveSuccessTip? = null

    val saveLiveData = MutableLiveData<ViewState>()
    var savedAddress: Address? = null

    internal val zipcodeSearchTask = SearchZipcodeTask(viewModelScope)

    var isAutoLocate = false

    var controlSets: HashMap<String, AddressControlSet>? = null
    var selectedRegion: String? = null
    var selectedControlSet: AddressControlSet? = null

    var currentAddress: Address? = null

    var addressId: Long = 0
    var isDefault = false
    var isChangingAddress = false

    var latitude = 0.0
    var longitude = 0.0

    var searchKeyword: String? = null
    var extraParams: HashMap<String, Any>? = null

    var zipcodeShowType: String? = null
    var addressTags: ArrayList<String>? = null
    var orderAddress: Address? = null
    val orderChangeLiveData = MutableLiveData<ViewState>()
    val addressDetailLiveData = MutableLiveData<ViewState>()
    var fenceIndex = 0

    var isStateRequired: Boolean = false
    var isCityRequired: Boolean = false
    var isDistrictRequired: Boolean = false
    var isRegionLocked: Boolean = false
    var isEditMode = false
    var isLocated = false
    var step = 1

    fun initGuidePages() {
        guidePages.clear()
        val now = System.currentTimeMillis()
        // The second page gets now + 1 so the two pages never carry the same timestamp.
        guidePages.add(AddressGuidePagerArgs(now))
        guidePages.add(AddressGuidePagerArgs(now + 1))
    }

    // 只检测各级addressId是否完整
    fun isAddressIdsComplete(): Boolean {
        // The checks cascade. If isStateRequired is false, state, city and district are never
        // checked, even when isCityRequired or isDistrictRequired is true.
        val address = currentAddress ?: return false
        if (TextUtils.isEmpty(address.countryId)) return false
        if (!isStateRequired) return true
        if (TextUtils.isEmpty(address.stateId)) return false
        if (!isCityRequired) return true
        if (TextUtils.isEmpty(address.cityId)) return false
        if (!isDistrictRequired) return true
        if (TextUtils.isEmpty(address.districtId)) return false
        return true
    }

    /**
     * Same cascade as isAddressIdsComplete, but on the display names instead of the ids.
     */
    fun isAddressTextComplete(): Boolean {
        val address = currentAddress ?: return false
        if (TextUtils.isEmpty(address.country)) return false
        if (!isStateRequired) return true
        if (TextUtils.isEmpty(address.state)) return false
        if (!isCityRequired) return true
        if (TextUtils.isEmpty(address.city)) return false
        if (!isDistrictRequired) return true
        if (TextUtils.isEmpty(address.district)) return false
        return true
    }

    fun loadAddressConfig() {
        viewModelScope.launch {
            val task = repository.getAddressConfig()
            val res = task.res
            val err = task.err
            if (err != null) {
                configLiveData.postValue(ViewState(true, err))
                return@launch
            }
            controlSets = res
            configLiveData.postValue(ViewState(false))
        }
    }

    fun selectRegion(region: String?): Boolean {
        if (region.isNullOrEmpty()) return false
        // Region match ignores case. Null, empty or the already selected region returns false and
        // leaves the control set and zipcode type unchanged.
        if (region.equals(selectedRegion, true)) return false
        selectedRegion = region
        currentAddress?.region = region
        // Before loadAddressConfig succeeds, controlSets is null, so the control set and zipcode
        // show type become null.
        val controlSet = controlSets?.get(region)
        selectedControlSet = controlSet
        zipcodeShowType = controlSet?.zipcodeControl?.showType
        return true
    }

    fun saveAddress() {
        viewModelScope.launch {
            val task = repository.saveAddress(
                isDefault,
                addressId,
                currentAddress,
                language,
                addressTags
            )
            val address = task.res
            val err = task.err
            // A null address is treated as a failure even when err is null, so observers can get
            // ViewState(true, null).
            if (err != null || address == null) {
                saveLiveData.postValue(ViewState(true, err))
                return@launch
            }
            savedAddress = address
            saveLiveData.postValue(ViewState(false))
        }
    }

    fun changeOrderAddress() {
        viewModelScope.launch {
            val task = repository.changeOrderAddress(
                isDefault,
                addressId,
                currentAddress,
                language,
                addressTags,
                extraParams
            )
            val address = task.res
            val err = task.err
            if (err != null || address == null) {
                orderChangeLiveData.postValue(ViewState(true, err))
                return@launch
            }
            orderAddress = address
            orderChangeLiveData.postValue(ViewState(false))
        }
    }

    fun loadAddressDetail(addressId: Long) {
        viewModelScope.launch {
            val task = repository.getAddressDetail(addressId)
            val address = task.res
            val err = task.err
            if (err != null || address == null) {
                addressDetailLiveData.postValue(ViewState(true, err))
                return@launch
            }
            currentAddress = address
            addressDetailLiveData.postValue(ViewState(false))
        }
    }

    fun loadZebraResource() {
        viewModelScope.launch {
            val task = repository.getAddressZebraResource()
            val map = task.res
            val err = task.err
            if (err != null || map == null) {
                resourceLiveData.postValue(ViewState(true, err))
                return@launch
            }
            val gson = Gson()
            // Parsing runs on Dispatchers.Default, but the results are assigned back in the
            // launching coroutine's context. Only the first item of each list is kept.
            val successTask = withContext(Dispatchers.Default) { fetchSaveSuccessTip(map, gson) }
            this@AddAddressViewModel.saveSuccessTip = successTask?.list?.firstOrNull()
            val exitTip = withContext(Dispatchers.Default) { fetchExitTip(map, gson) }
                // Posted even when null, so observers must handle a missing exit tip.
                exitTipLiveData.postValue(exitTip?.list?.firstOrNull())
            val locateTask = withContext(Dispatchers.Default) { fetchLocateTip(map, gson) }
            locateTip = locateTask?.list?.firstOrNull()
            resourceLiveData.postValue(ViewState(false))
        }
    }

    fun removeParentCache(parentId: String) {
        parentCache.remove(parentId)
    }

    fun checkFenceSupported() {
        viewModelScope.launch {
            val task = repository.fenceCheckSupported()
            val res = task.res
            val err = task.err
            // Success needs both no error and a non-null result. A null result with no error still
            // posts an error state, with a null error.
            if (err == null && res != null) {
                fenceCheckInfo = res
                // The Arabic country name is written through a safe call on localDivisions, so it
                // must exist first or that write would be silently skipped.
                ensureLocalDivisions()
                currentAddress?.country = res.currentCountry?.name
                currentAddress?.countryId = res.currentCountry?.id
                runIfArabic {
                    currentAddress?.localDivisions?.localCountry = res.currentCountry?.nameAr
                }
                currentAddress?.callingCode = res.currentCountry?.callingCode
                fenceLiveData.postValue(ViewState(false))
                return@launch
            }
            fenceLiveData.postValue(ViewState(true, err))
        }
    }

    /**
     * 将选择的地址信息填入到当前地址
     * */
    fun copyFromAddress(res: Address) {
        // An empty country skips the whole copy, leaving currentAddress untouched.
        if (!TextUtils.isEmpty(res.country)) {
            currentAddress?.country = res.country
            currentAddress?.countryId = res.countryId
            currentAddress?.state = res.state
            currentAddress?.stateId = res.stateId
            currentAddress?.city = res.city
            currentAddress?.cityId = res.cityId
            currentAddress?.district = res.district
            currentAddress?.districtId = res.districtId
            currentAddress?.address1 = res.address1
            currentAddress?.localDivisions = res.localDivisions
            currentAddress?.zipcode = res.zipcode
            currentAddress?.showDistrict = res.showDistrict
            currentAddress?.region = res.region
            // isDistrictRequired follows showDistrict, so the district check in the completeness
            // methods depends on the last copied address.
            isDistrictRequired = res.showDistrict
            currentAddress?.matchFailTips = res.matchFailTips
            currentAddress?.callingCode = res.callingCode

            // Unlike copyAddressAndSync, this also takes the picked coordinates, address1, match
            // tips and calling code.
            currentAddress?.latitude = res.latitude
            currentAddress?.longitude = res.longitude
        }
    }

    fun isSelectedRegionFenceSupported(): Boolean {
        val fenceInfo = fenceCheckInfo ?: return false
        val countries = fenceInfo.fenceSupportedCountries ?: return false
        for (country in countries) {
            // Comparison ignores case. A null selectedRegion never matches.
            if (country.equals(selectedRegion, true)) return true
        }
        return false
    }

    /**
     * A miss stores a new empty bundle, so later calls for the same parentId return that same
     * instance until removeParentCache is called.
     */
    fun getParentCache(parentId: String) = parentCache[parentId].let {
        if (it != null) return@let it
        val bundle = ContentBundle()
        parentCache[parentId] = bundle
        return@let bundle
    }

     /**
     * 通过大头针进行定位时需要传递自定义的action给后端
     **/
     fun locateByFence(latitude: Double, longitude: Double, action: String = "locate_fence") =
         locationQueryTask.start(
             latitude,
             longitude,
             this.isFenceEnabled,
             this.selectedRegion,action
         )

    fun copyAddressAndSync(res: Address) {
        if(!TextUtils.isEmpty(res.country)) {
            // Must run before the ids below are overwritten. Otherwise it would compare the new
            // ids with themselves and never clear the coordinates.
            clearCoordinatesIfChanged(res)
            currentAddress?.country = res.country
            currentAddress?.countryId = res.countryId
            currentAddress?.state = res.state
            currentAddress?.stateId = res.stateId
            currentAddress?.city = res.city
            currentAddress?.cityId = res.cityId
            currentAddress?.district = res.district
            currentAddress?.districtId = res.districtId
            currentAddress?.localDivisions = res.localDivisions
            currentAddress?.zipcode = res.zipcode
            currentAddress?.showDistrict = res.showDistrict
            currentAddress?.region = res.region
            isDistrictRequired = res.showDistrict
        }
    }

    // 省/市/区任一id发生变化时清除经纬度
    fun clearCoordinatesIfChanged(res: Address) {
        // Only state, city and district ids are compared, so a change of country alone keeps the
        // coordinates. Two null ids count as equal.
        if(res.stateId != currentAddress?.stateId ||
            res.cityId != currentAddress?.cityId ||
            res.districtId != currentAddress?.districtId) {
            currentAddress?.latitude = null
            currentAddress?.longitude = null
        }
    }

    fun runIfArabic(block: () -> Unit) {
        // Exact match ignoring case, so a locale string that carries a country suffix does not
        // count as Arabic.
        if (AppInfoUtils.getLocale().equals("ar", true)) {
            block()
        }
    }

    // 发起谷歌逆解析
    fun matchGoogleAddress(param: GoogleAddressMatchParam, latLng: LatLng?) =
        googleMatchTask.start(param, latLng, selectedRegion)

    fun matchGoogleFallbackAddress(param: GoogleAddressMatchParam, latLng: LatLng?) =
        googleFallbackMatchTask.start(param, latLng, selectedRegion)

    fun ensureLocalDivisions() {
        if (currentAddress?.localDivisions == null) {
            currentAddress?.localDivisions = LocalDivisions()
        }
    }
}

/*
 * Drives a guided address-entry screen that combines a map, address fields and location lookup. It
 * shares an AddAddressViewModel with its activity, and an AddressGuideAdapter renders the map and
 * field rows. Map moves, locate requests and Places picks call into the model. Observers on the
 * model's LiveData and tasks then copy results into currentAddress and rebind the adapter.
 * onInitialLoad performs its first-load work once: offering a saved draft, showing the location
 * header and setting its tip. The model and Places client are built in onCreate, and the adapter
 * in onViewCreated, before the observers and the delayed start block run.
 */
package com.fd.mod.address.guide.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.lib.utils.LocationChecker
import com.fd.lib.widget.DialogParam
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressRepository
import com.fd.mod.address.add.AddAddressViewModel
import com.fd.mod.address.add.dialog.AddressRegionDialog
import com.fd.mod.address.add.dialog.SelectAddressZipcodeDialog
import com.fd.mod.address.country.SelectCountryDialog
import com.fd.mod.address.model.GoogleAddressComponent
import com.fd.mod.address.model.GoogleAddressMatchParam
import com.fd.mod.address.model.GoogleLocation
import com.fd.mod.address.model.GoogleOriginAddress
import com.fd.mod.address.view.AddressGuideStepView
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.view.SoftKeyBoardListener
import com.brimeto.android.view.Toaster
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import com.google.gson.JsonArray
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AddressGuideMapBinding
import unnamed.AddressGuideStep
import unnamed.AddressPredictionPopup
import unnamed.BaseFragment
import unnamed.ContextColorCompat
import unnamed.KeyboardUtils2
import unnamed.Logger4
import unnamed.PermissionRequester2
import unnamed.PreferenceStore
import unnamed.SettingsRouter
import unnamed.SimpleDialogFragment
import unnamed.TurnOnLocationDialog
import unnamed.ViewTypeItem
import unnamed.dismissWaitingDialog
import unnamed.needsLocationPermission
import unnamed.showWaitingDialog

/**
 * The overrides near the end react to the outcomes of region, zipcode and location-permission
 * dialogs that this fragment opens on its childFragmentManager.
 */
class AddressGuideMapFragment : BaseFragment(), AddressRegionDialog.RegionDismissListener, SelectAddressZipcodeDialog.ZipcodeSelectionListener, TurnOnLocationDialog.Listener {

    /**
     * Scoped to the activity, so other fragments in the same activity see the same address state;
     * assigned in onCreate and unusable before it.
     */
    private lateinit var model: AddAddressViewModel
    /**
     * Created in onCreate, after the Places SDK has been initialized.
     */
    private lateinit var placesClient: PlacesClient
    /**
     * Inflated in onCreateView, so any code that reaches it earlier would throw.
     */
    private lateinit var binding: AddressGuideMapBinding

    // 与宿主（Activity 或父 Fragment）通信，联动操作
    private var callback: AddressGuideStep? = null

    /**
     * A repository owned by this fragment, used for the draft and the step check.
     */
    private val repository = AddAddressRepository()

    /**
     * Built in initView; every use is null-safe so calls made before setup do nothing.
     */
    private var mapAdapter: AddressGuideAdapter? = null

    /**
     * Guards the once-only part of onInitialLoad, since many observer paths call it repeatedly.
     */
    private var firstLoad = true
    /**
     * Bound to the main looper and used only by scheduleSearch, so removing all its callbacks
     * affects nothing else.
     */
    private val handler = Handler(Looper.getMainLooper())
    // popup window 弹出窗口
    private var popupWindow: AddressPredictionPopup? = null
    // 页面停止后置为 true，onResume 时重新检查定位
    private var needRefreshStreet = false

    companion object {
        /**
         * Request code passed to SettingsRouter.openSettings from the location header and from the
         * turn-on-location dialog.
         */
        const val REQUEST_CODE_SETTINGS = 1
        fun newInstance(): AddressGuideMapFragment {
            val args = Bundle()
            val fragment = AddressGuideMapFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tries the host activity first, then the parent fragment; if neither implements
        // AddressGuideStep it stays null and every step call is skipped.
        callback = context as? AddressGuideStep ?: parentFragment as? AddressGuideStep
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity-level provider returns the shared instance rather than a fragment-private
        // one.
        model = ViewModelProvider(requireActivity())[AddAddressViewModel::class.java]
        // The SDK is initialized once per process with the application context; later fragments
        // reuse it.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(requireContext().applicationContext, getString(R.string.maps_api_key))
        }
        placesClient = Places.createClient(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment system attaches the returned root itself.
        binding = AddressGuideMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onObserve()
        // The block waits until the fragment is STARTED, then pauses 50 ms before loading the map.
        // A currentAddress that already has a countryId skips the permission flow and goes
        // straight to onInitialLoad. Otherwise fields are bound and permissions requested, and
        // checkLocationPermission decides what runs next.
        lifecycleScope.launchWhenStarted {
            delay(50)
            mapAdapter?.loadMapAsync()
            binding.statusView.hide()
            if (model.currentAddress?.countryId.isNullOrEmpty().not())
                onInitialLoad()
            else {
                mapAdapter?.bindLocalizedFields()
                requestLocation {
                    checkLocationPermission()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // onStop sets this flag, so the block runs only on returning from a stopped state, for
        // example from system settings. It is cleared first so later resumes do not repeat it.
        if (needRefreshStreet) {
            needRefreshStreet = false
            if (model.isDefault.not()) {
                // If the turn-on-location dialog is still up, permissions are asked again, and the
                // dialog closes only once coarse location is actually granted.
                if (TurnOnLocationDialog.isShowing(childFragmentManager)) {
                    requestLocation {
                        if (hasLocationPermission()) {
                            TurnOnLocationDialog.dismiss(childFragmentManager)
                        }
                    }
                } else if (binding.locationHeader.visibility == View.VISIBLE) {
                    // 需要获取定位的情况下，直接申请定位权限，然后获取定位地址。
                    requestLocation {
                        if (model.isSelectedRegionFenceSupported() && model.isAutoLocate) {
                            showProgressDialog()
                            model.locateByFence(model.latitude, model.longitude)
                        }
                    }
                }
            }
        }
        // The soft keyboard is hidden on every resume, not only after a refresh.
        KeyboardUtils2.hideSoftInput(binding.recyclerView)
    }

    override fun onStop() {
        super.onStop()
        // Marks that onResume must re-check location; LocationChecker is also cleared when the
        // screen is no longer visible.
        needRefreshStreet = true
        LocationChecker.clear()
    }

    private fun initView() {
        // Shows a waiting state until the delayed start block in onViewCreated hides it.
        binding.statusView.showWaiting()

        binding.locationHeader.setOnClickListener { onLocationHeaderOpen() }

        // 配置 UI
        val layoutManager = object : LinearLayoutManager(requireContext()) {
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // Without an item animator, rebinds and notifyDataSetChanged apply without item
        // animations.
        binding.recyclerView.itemAnimator = null

        mapAdapter = AddressGuideAdapter(this, binding.recyclerView, model, object : AddressGuideAdapter.AddressGuideCallback {
            override fun onMapPositionChanged(latLng: LatLng) {
                // Removes focus from the address field before relocating, so a later search check
                // sees no focus and only dismisses the popup.
                mapAdapter?.fieldHolder?.binding?.etAddress1?.clearFocus()
                // Only regions that support fence lookup re-resolve the address; launchWhenResumed
                // holds the call until the fragment is resumed.
                if (model.isSelectedRegionFenceSupported()) {
                    lifecycleScope.launchWhenResumed {
                        showProgressDialog()
                        model.locateByFence(latLng.latitude, latLng.longitude)
                    }
                }
                addTraceEvent("Address_Movemap", null)
            }

            override fun getStepView(): AddressGuideStepView? {
                return callback?.stepView
            }

            override fun onLocateRequested() {
                addTraceEvent("Address_LocateMe_click", null)
                // 无法直接申请权限时，弹框引导用户开启定位
                val locationBlocked = needsLocationPermission(requireActivity())
                if (locationBlocked) {
                    TurnOnLocationDialog.show(childFragmentManager, true)
                } else {
                    requestLocation {
                        if (model.isSelectedRegionFenceSupported() && model.isAutoLocate) {
                            showProgressDialog()
                            model.locateByFence(model.latitude, model.longitude)
                        }
                        // Shows a toast when auto-locate is still off after the request, whether
                        // or not permission was granted.
                        if (!model.isAutoLocate) {
                            Toaster.show(R.string.address_locate_me_failed_toast)
                        }
                    }
                }
            }

            override fun onStepBack() {
                callback?.show()
            }

            override fun onFieldFocused() {
                scheduleSearch()
            }

            override fun onZipcodeListRequested() {
                val currentCountry = model.currentAddress
                // Prefers the district id and falls back to the city id; currentCountry actually
                // holds the whole current address.
                val distinctId = currentCountry?.districtId ?: (model.currentAddress?.cityId)
                SelectAddressZipcodeDialog.show(childFragmentManager, distinctId, model.currentAddress?.zipcode)
            }

            override fun onLevelSelected(level: String) {
                // Only the exact string "country" opens the country picker; any other level string
                // goes to the region dialog with that level.
                if (level == "country") {
                    SelectCountryDialog.show(childFragmentManager)
                } else {
                    AddressRegionDialog.show(childFragmentManager, level)
                }
            }

            override fun onSaveSucceeded() {
                // A successful save from the adapter leads straight into the server-side step
                // check.
                stepCheck()
            }
        })

        // The holders are set up before items exist. The list ends with four view types, 1, 3, 4
        // and 5, in that order, so index 1 is the address-field row and the last index is 3. The
        // keyboard listener relies on these positions.
        model.items.clear()
        binding.recyclerView.adapter = mapAdapter
        mapAdapter?.setupMapHolder()
        mapAdapter?.setupFieldHolder()
        model.items.clear()
        model.items.add(ViewTypeItem(1))
        model.items.add(ViewTypeItem(3))
        model.items.add(ViewTypeItem(4))
        model.items.add(ViewTypeItem(5))
        mapAdapter?.notifyDataSetChanged()

        // Registered on the activity, so it reacts to the keyboard for the whole window.
        SoftKeyBoardListener.setListener(requireActivity(), object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardHide(height: Int) {
                Logger4.log("keyboard > hide ${height}")
            }

            override fun keyBoardShow(height: Int) {
                Logger4.log("keyboard > open ${height}")
                // Scrolling runs 100 ms later, after this callback returns. With etAddress1
                // focused, row 1 goes to the top; otherwise the list scrolls to the last row.
                binding.recyclerView.postDelayed({
                    val currentSearch = mapAdapter?.fieldHolder?.binding
                    if (currentSearch != null) {
                        if (currentSearch.etAddress1.hasFocus()) {
                            layoutManager.scrollToPositionWithOffset(1, 0)
                        } else {
                            binding.recyclerView.scrollToPosition(model.items.size - 1)
                        }
                    }
                }, 100);
            }
        })
    }


    // 事件监听
    private fun onObserve() {
        // Each non-null value is consumed by resetting the LiveData to null, which the null guard
        // then ignores, so a value is handled once. Error and success both end here with no
        // further work.
        model.fenceLiveData.observe(viewLifecycleOwner) { locationState ->
            if (locationState == null) return@observe

            model.fenceLiveData.value = null

            if (locationState.isError) {
                return@observe
            }
        }
        model.addressDetailLiveData.observe(viewLifecycleOwner) { locationState ->
            if (locationState == null) return@observe

            // Uses the same consume-once pattern as the fence observer above.
            model.addressDetailLiveData.value = null

            // On error the retry button calls checkFenceSupported again, and its result returns to
            // this observer.
            if (locationState.isError) {
                hideProgress()
                binding.statusView.showRetry()
                binding.statusView.setOnRetryListener { model.checkFenceSupported() }
                return@observe
            }

            binding.statusView.hide()
            hideProgress()
            // On success, fence-supported regions with auto-locate turned on resolve the stored
            // coordinates; every other case moves on to onInitialLoad.
            if (model.isSelectedRegionFenceSupported() && model.isAutoLocate) {
                showProgressDialog()
                model.locateByFence(model.latitude, model.longitude)
            } else {
                onInitialLoad()
            }
        }
        // Every outcome (success, failed query, cross-border, error) ends in onInitialLoad, and
        // onFinished always hides the progress dialog. On success the resulting action is recorded
        // as a keyword only when the address has a non-empty state.
        model.locationQueryTask.observe(viewLifecycleOwner, {
            // 更新地址栏到界面中
            model.copyFromAddress(it.address)

            if (TextUtils.isEmpty(it.address.state).not()) {
                model.recentKeywords.add(it.action)
            }
            onInitialLoad()
            mapAdapter?.showMatchFailTips(model.currentAddress?.matchFailTips)
        }, onQueryFailed = { onInitialLoad() }, onCrossBorder = { onInitialLoad() }, onError = {
            onInitialLoad()
            Toaster.showError(it)
        }, onFinished = { hideProgress() })

        // The trace id is kept only when the match came back with fail tips; otherwise it is
        // cleared. Failed and cross-border results change nothing here.
        model.googleMatchTask.observe(viewLifecycleOwner, {
            if (it.matchFailTips != null) {
                model.currentAddress?.traceId = it.traceId
            } else {
                model.currentAddress?.traceId = null
            }

            model.copyFromAddress(it)

            if (TextUtils.isEmpty(it.state).not()) {
                model.recentKeywords.add("google_match")
            }

            // Rebinds the address and tips without running onInitialLoad, unlike the location
            // query task.
            mapAdapter?.bindAddressAndTips()
        }, onQueryFailed = {

        }, onCrossBorder = {

        }, onError = {
            Toaster.showError(it)
        }, onFinished = {
            hideProgress()
        })
    }

    // 输入停顿 300ms 后再搜索
    fun scheduleSearch() {
        // Debounces input by clearing every pending callback before posting a new one. For
        // example, calls at 0, 100 and 250 ms produce a single search at 550 ms.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ findAutocompletePredictions() }, 300L)
    }

    private fun findAutocompletePredictions() {
        // Returns quietly if the field row has not been bound yet.
        val currentSearch = mapAdapter?.fieldHolder?.binding ?: return
        val editText = currentSearch.etAddress1 ?: return

        val token = editText.text.toString().trim()

        // A search runs only for non-blank trimmed text while the field is focused; any other case
        // dismisses an open popup.
        if (token.isNotEmpty() && editText.hasFocus()) {
            val sessionToken = AutocompleteSessionToken.newInstance()
            val request = FindAutocompletePredictionsRequest.builder()
                    .setCountries(model.selectedRegion)
                    .setQuery(token)
                    .build()
            placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener { response ->
                        if (response.autocompletePredictions.isEmpty()) {
                            popupWindow?.dismiss()
                            return@addOnSuccessListener
                        }
                        // The popup is built once, sized from the edit text, and reused for later
                        // results; creation waits until the fragment is started.
                        lifecycleScope.launchWhenStarted {
                            val popup = popupWindow ?: AddressPredictionPopup(requireContext(), layoutInflater, editText.width, editText.height, { prediction ->
                                fetchPlace(prediction)
                            }, { editText.clearFocus() }).also { popupWindow = it }
                            // Passes the current focus state so the popup can reflect whether the
                            // field still has focus.
                            popup.updatePredictions(editText, response.autocompletePredictions, editText.hasFocus())
                        }
                    }
                    .addOnFailureListener { exception ->
                        if (exception is ApiException) {
                            Logger4.log("Place not found: " + exception.statusCode)
                        }
                    }
        } else {
            popupWindow?.dismiss()
        }
    }

    private fun fetchPlace(prediction: AutocompletePrediction) {
        // The progress dialog opened here is closed by addOnCompleteListener, whatever the
        // outcome.
        showProgressDialog()
        // 获取详情
        val placeFields = listOf(
            Place.Field.ADDRESS_COMPONENTS, Place.Field.LOCATION,
        )
        val request = FetchPlaceRequest.newInstance(prediction.placeId, placeFields)
        val placeResponse = placesClient.fetchPlace(request)
        placeResponse.addOnSuccessListener { response ->
            val place = response.place
            // When the place has no address components, nothing is matched and only the progress
            // dialog is closed.
            place.addressComponents?.asList()?.map {
                GoogleAddressComponent(it.name, it.shortName, it.getTypes())
            }?.let {
                val latLng = place.location
                // A missing location becomes a Geometry holding null.
                val latLng2 = latLng?.let { latLng -> GoogleLocation(latLng.latitude, latLng.longitude) }
                val geometry = com.fd.mod.address.model.Geometry(latLng2)
                val address = GoogleOriginAddress(it, geometry)

                // 根据结果，更新界面
                lifecycleScope.launchWhenStarted {
                    // Sends the prediction's primary text plus the place serialized as JSON; the
                    // result arrives through the googleMatchTask observer.
                    model.matchGoogleAddress(GoogleAddressMatchParam(prediction.getPrimaryText(null).toString(), Gson().toJson(address)), latLng)
                }
            }

        }.addOnFailureListener { exception: Exception ->
            if (exception is ApiException) {
                Logger4.log(
                    "Place not found: ${exception.message}" +
                            " statusCode = ${exception.statusCode}"
                )
            }
        }.addOnCompleteListener {
            hideProgress()
        }
    }


    // 权限请求
    fun checkLocationPermission() {
        // 判断是否已经有定位权限
        val checkSelfPermission = ContextColorCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        Logger4.log("checkSelfPermission = $checkSelfPermission")
        // With coarse location already granted, the flow goes straight to the fence-support check.
        if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
            showProgressDialog()
            model.checkFenceSupported()
        } else {
            val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
            Logger4.log("shouldShowRequestPermissionRationale = $shouldShowRequestPermissionRationale")

            // 是否从未申请过定位权限
            val haveNotRequestLocationPermission = PreferenceStore.getDefault().getBoolean("haveNotRequestLocationPermission", true)
            if (haveNotRequestLocationPermission) {
                PreferenceStore.getDefault().edit(true) {
                    putBoolean("haveNotRequestLocationPermission", false)
                }
            }

            // The fence check still runs on the first-ever check or when Android would show a
            // rationale. When neither holds, for example on a later visit where no rationale is
            // offered, the turn-on dialog opens with false.
            if (haveNotRequestLocationPermission || shouldShowRequestPermissionRationale) {
                showProgressDialog()
                model.checkFenceSupported()
            } else {
                TurnOnLocationDialog.show(childFragmentManager, false)
            }
        }
    }

    /**
     * The callback ignores the grant results, so block runs whether or not permission was granted.
     * Callers that need the permission check it themselves, as onResume does with
     * hasLocationPermission.
     */
    fun requestLocation(block: () -> Unit) {
        PermissionRequester2.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request { _, _, _ ->
                    lifecycleScope.launch {
                        block()
                    }
                }
    }

    // 显示定位提示文案
    fun updateLocationTip() {
        // Uses the model's tip, or the repository's cached tip if the model has none; with
        // neither, the texts stay as they are.
        val tip = model.locateTip ?: AddAddressRepository.cachedLocateTip
        if (tip != null) {
            binding.tvTip.text = tip.tip
            binding.tvOpenTip.text = tip.open_tip
        }
    }

    fun updateLocationHeaderVisibility() {
        val tip = model.locateTip ?: AddAddressRepository.cachedLocateTip
        // The header is shown only when the address is not being changed and a tip with non-empty
        // text exists.
        val shouldShow = !model.isChangingAddress && tip != null && !TextUtils.isEmpty(tip.tip)
        binding.locationHeader.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Field binding runs on every call; the block below runs only on the first call.
     */
    private fun onInitialLoad() {
        // 底部的确定按钮状态更新
        mapAdapter?.bindLocalizedFields()

        if (firstLoad) {
            firstLoad = false
            getAddressGuideDraft()
            updateLocationHeaderVisibility()
            updateLocationTip()
            // The show event is traced only if the header ended up visible.
            if (binding.locationHeader.visibility == View.VISIBLE) {
                addTraceEvent("event_address_locationHeader_show", null)
            }
        }
    }

    fun getAddressGuideDraft() {
        lifecycleScope.launchWhenStarted {
            // Looks up a draft for the selected region; when there is none, no dialog appears.
            val address = repository.getAddressGuideDraft(model.selectedRegion)
            // 没有草稿时不弹框
            if (address == null) return@launchWhenStarted
            SimpleDialogFragment.newInstance(DialogParam()
                            .title(getString(R.string.address_want_to_continue))
                            .content(getString(R.string.address_want_to_continue_content))
                            .negativeText(getString(R.string.address_keep_it_now))
                            .positiveText(getString(R.string.go_on)))
                    .apply {
                        // Both buttons delete the draft; only the positive one also loads it into
                        // currentAddress, refills the fields and moves the camera.
                        setNegativeClickListener {
                            dismissAllowingStateLoss()
                            repository.clearAddressGuideDraft()
                        }

                        setPositiveClickListener {
                            dismissAllowingStateLoss()
                            repository.clearAddressGuideDraft()
                            model.currentAddress = address
                            mapAdapter?.fillAddressFields()
                            mapAdapter?.moveCameraToAddressOrDefault()
                        }
                    }
                    .showSafely(childFragmentManager, "AddressGuideDraftDialog")
        }
    }

    fun resetAddressMap() {
        // Resetting only saves the current inputs through the adapter; nothing else changes here.
        mapAdapter?.saveInputs()
    }

    fun hasLocationPermission(): Boolean {
        return ContextColorCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun onLocationHeaderOpen() {
        addTraceEvent("event_address_locationHeader_open", null)
        // When permission is blocked, the user is sent to system settings, and onResume handles
        // the return. Otherwise permissions are requested and the current coordinates are located.
        val locationBlocked = needsLocationPermission(requireActivity())
        if (locationBlocked) {
            SettingsRouter.openSettings(requireActivity(), REQUEST_CODE_SETTINGS)
        } else {
            requestLocation {
                if (model.isSelectedRegionFenceSupported() && model.isAutoLocate) {
                    showProgressDialog()
                    model.locateByFence(model.latitude, model.longitude)
                }
            }
        }
    }

    /**
     * Rebinds the fields after a region choice and records the choice as a user fill.
     */
    override fun onRegionSelected(configChange: Boolean) {
        mapAdapter?.bindLocalizedFields()
        model.recentKeywords.add("user_fill")
    }

    override fun onDismissed(fromClick: Boolean) {
        // With no country chosen, the whole fence check restarts. A dismissal by click in a
        // fence-supported region locates again only if auto-locate is on.
        val countryId = model.currentAddress?.countryId
        if (countryId.isNullOrEmpty()) {
            showProgressDialog()
            model.checkFenceSupported()
        } else if (fromClick && model.isSelectedRegionFenceSupported()) {
            if (model.isAutoLocate) {
                showProgressDialog()
                model.locateByFence(model.latitude, model.longitude)
            }
        }
    }

    override fun onZipcodeSelected(zipcode: String) {
        // Does nothing if there is no current address, though the row is still refreshed.
        model.currentAddress?.zipcode = zipcode
        mapAdapter?.refreshZipcode()
    }

    private fun showProgressDialog() {
        // Paired with hideProgress, both working on the same childFragmentManager.
        showWaitingDialog(childFragmentManager)
    }

    private fun hideProgress() {
        dismissWaitingDialog(childFragmentManager)
    }

    override fun onSetting() {
        // Traced, then uses the same settings route as the location header.
        addTraceEvent("event_address_locationAlert_toSetting", null)
        SettingsRouter.openSettings(requireActivity(), REQUEST_CODE_SETTINGS)
    }

    override fun onCancel2() {
        addTraceEvent("event_address_locationAlert_cancel", null)
    }





    // 提交的逻辑
    private var stepCheckJob: Job? = null

    /**
     * Cancelling the previous job means that when calls overlap, only the last one reaches the
     * host.
     */
    fun stepCheck() {
        stepCheckJob?.cancel()
        this.stepCheckJob = lifecycleScope.launchWhenStarted {
            mapAdapter?.setLoading(true)

            // The field names whose errors the server should report back for this step.
            val stepReturnErrors = JsonArray().apply {
                add("country")
                add("state")
                add("city")
                add("district")
                add("address1")
                add("address2")
                add("zipcode")
            }

            val (addressId, failure) = repository.addressStepCheck(model.isDefault, model.addressId, model.currentAddress, model.language,
                    model.addressTags, stepReturnErrors)

            mapAdapter?.setLoading(false)

            // An Address failure marks errors on its fields, and any other failure is shown as a
            // toast. Either way the method returns, so the host advances only when failure is
            // null.
            failure?.let {
                if (it is Address) {
                    mapAdapter?.markErrors(it)
                } else {
                    Toaster.showError(it)
                }

                return@launchWhenStarted
            }

            // 校验通过，进入下一步
            callback?.hide()
        }
    }
}

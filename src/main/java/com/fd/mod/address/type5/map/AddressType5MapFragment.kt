/*
 * Hosts an address form whose first row is a map, backed by an AddAddressViewModel shared with the
 * hosting activity and shown through a RecyclerView driven by AddressFormAdapter. Once the view is
 * started, the map is initialised and the fragment either asks for location permission and checks
 * geofence support, or refreshes the form from the address already in the model. Results of fence
 * checks, fence-based locating and Google-based matching come back through view-model observers,
 * which refresh the form and close the waiting dialog. Typing in the first address line triggers a
 * debounced Places autocomplete popup; picking a prediction fetches the place and sends it to the
 * view model for matching. A validated form is checked by the repository, and the region, zipcode,
 * country and location dialogs report back through the listener interfaces this class implements.
 */
package com.fd.mod.address.type5.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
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
import com.fd.mod.address.model.Geometry
import com.fd.mod.address.model.GoogleAddressMatchParam
import com.fd.mod.address.model.GoogleAddressComponent
import com.fd.mod.address.model.GoogleLocation
import com.fd.mod.address.model.GoogleOriginAddress
import com.fd.mod.address.type4.FindAddressDialog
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
import unnamed.AddressPredictionPopup
import unnamed.BaseFragment
import unnamed.ContextColorCompat
import unnamed.FragmentAddressType5MapBinding
import unnamed.KeyboardUtils2
import unnamed.Logger4
import unnamed.PermissionRequester2
import unnamed.PreferenceStore
import unnamed.SettingsRouter
import unnamed.ViewState
import unnamed.SimpleDialogFragment
import unnamed.TextViewOwner
import unnamed.TurnOnLocationDialog
import unnamed.ViewTypeItem
import unnamed.dismissWaitingDialog
import unnamed.needsLocationPermission
import unnamed.showWaitingDialog

class AddressType5MapFragment : BaseFragment(), AddressRegionDialog.RegionDismissListener, SelectAddressZipcodeDialog.ZipcodeSelectionListener, FindAddressDialog.Listener, TurnOnLocationDialog.Listener {
    /**
     * Obtained from the activity's ViewModelProvider, so it is the instance shared with anything
     * else that asks the same activity for this view model.
     */
    private lateinit var model: AddAddressViewModel
    private lateinit var binding: FragmentAddressType5MapBinding

    /**
     * Created in initView and used null-safely everywhere, so calls made before initView do
     * nothing.
     */
    private var mapAdapter: AddressFormAdapter? = null

    private lateinit var placesClient: PlacesClient

    private val repository = AddAddressRepository()
    /**
     * Supplies the country TextView to the adapter and is reset after a successful step check;
     * stays null when neither the activity nor the parent fragment implements TextViewOwner.
     */
    private var callback: TextViewOwner? = null

    /**
     * Set in onStop and consumed in onResume, so the location re-check in onResume runs only when
     * returning from a stopped state, such as coming back from system settings.
     */
    private var stopped = false

    /**
     * Guards the one-time work in refreshMap: draft prompt, location header, tip text and the show
     * trace event.
     */
    private var firstLoad = true
    /**
     * Main-thread handler used only for the autocomplete debounce in scheduleSearchRefresh.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created lazily the first time predictions arrive, then reused; dismissed and dropped in
     * onDestroyView.
     */
    private var popupWindow: AddressPredictionPopup? = null
    /**
     * Kept so that a new step check cancels one still in flight.
     */
    private var stepJob: Job? = null
    /**
     * Kept so that each map move cancels the pending fence lookup from the previous move.
     */
    private var mapMoveJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(requireActivity()).get(AddAddressViewModel::class.java)
        // Places must be initialised once per process before createClient; the guard skips
        // re-initialisation when another screen already did it.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(requireContext().applicationContext, getString(R.string.maps_api_key))
        }

        placesClient = Places.createClient(requireContext())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is tried first, then the parent fragment; if neither implements
        // TextViewOwner the result is null.
        callback = context as? TextViewOwner ?: parentFragment as? TextViewOwner
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddressType5MapBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        // launchWhenStarted suspends until the fragment is started, then waits a further 50 ms
        // before initialising the map and hiding the empty view.
        lifecycleScope.launchWhenStarted {
            delay(50)
            mapAdapter?.initMap()
            binding.emptyView.hide()
            // With no country chosen yet, permission is requested and checkLocationPermission runs
            // whatever the user answered, because requestLocationThen ignores the grant result;
            // otherwise the form is refreshed from the existing address.
            if (model.currentAddress?.countryId.isNullOrEmpty()) {
                mapAdapter?.updateAddressFields()
                requestLocationThen { 
                    // 检查位置权限
                    checkLocationPermission()
                }
            } else {
                refreshMap()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only after a stop, and only for a non-default address: if the location dialog is still
        // open, permission is requested again and the dialog closes once coarse location is
        // granted; otherwise, if the location header is visible, locating is retried.
        if (stopped) {
            stopped = false
            if (model.isDefault.not()) {
                if (TurnOnLocationDialog.isShowing(childFragmentManager)) {
                    requestLocation {
                        if (hasLocationPermission()) {
                            TurnOnLocationDialog.dismiss(childFragmentManager)
                        }
                    }
                } else if (binding.rootLayout.isVisible) {
                    requestLocation { locateMeAfterPermission() }
                }
            }
        }
        // The keyboard is hidden on every resume, not only after a stop.
        KeyboardUtils2.hideSoftInput(binding.recyclerView)
    }

    override fun onStop() {
        super.onStop()
        stopped = true
        LocationChecker.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        popupWindow?.dismiss()
        popupWindow = null
    }

    private fun checkLocationPermission() {
        // Only coarse location is checked; with it granted, loading starts directly with the fence
        // check.
        val result = ContextColorCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        Logger4.log("checkSelfPermission = $result")
        if (result == PackageManager.PERMISSION_GRANTED) {
            // 有权限，正常加载
            showLoading()
            model.checkFenceSupported()
            return
        }
        // 没有权限，需要判断对应的状态
        val shouldShowRequestPermissionRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
        Logger4.log("shouldShowRequestPermissionRationale = $shouldShowRequestPermissionRationale")

        // The flag defaults to true, so the first time this path runs it is read as true, written
        // false, and the fence check still proceeds; on later runs the check proceeds only if the
        // system would show a rationale, otherwise TurnOnLocationDialog is shown.
        val neverAskPerm = PreferenceStore.preferences.getBoolean("haveNotRequestLocationPermission", true)
        if (neverAskPerm){
            val editor = PreferenceStore.preferences.edit()
            editor.putBoolean("haveNotRequestLocationPermission", false)
            // commit writes synchronously, so the flag is stored before the branch below runs.
            editor.commit()
        }

        // Trace: first denial gives neverAskPerm true and loads; a later denial with no rationale
        // available gives false || false and shows the dialog instead.
        if (neverAskPerm || shouldShowRequestPermissionRationale) {
            showLoading()
            model.checkFenceSupported()
        } else {
            TurnOnLocationDialog.show(childFragmentManager, false)
        }
    }

    private fun refreshMap() {
        // Field updates happen on every call; everything inside the firstLoad block happens once
        // per fragment instance.
        mapAdapter?.updateAddressFields()
        if (firstLoad) {
            firstLoad = false
            getAddressGuideDraft()
            updateLocationHeader()
            updateTipText()
            if (binding.rootLayout.isVisible) {
                // The show event is only reported when updateLocationHeader left the header
                // visible.
                addTraceEvent("event_address_locationHeader_show", null)
            }
        }
    }

    private fun updateTipText() {
        // Falls back to the tip cached on AddAddressRepository when the view model has none; with
        // neither, the texts stay unchanged.
        val tip = model.locateTip ?: AddAddressRepository.cachedLocateTip
        tip?.let {
            binding.subtitleView.text = it.tip
            binding.titleView.text = it.open_tip
        }
    }

    private fun hideLoading() {
        dismissWaitingDialog(childFragmentManager)
    }

    private fun fetchPlace(prediction: AutocompletePrediction) {
        showLoading()
        // Only address components and the coordinates are requested, which is all the match
        // request below needs.
        val fields = listOf(
            Place.Field.ADDRESS_COMPONENTS, Place.Field.LOCATION
        )
        val fetchPlaceRequest = FetchPlaceRequest.newInstance(prediction.placeId, fields)

        placesClient.fetchPlace(fetchPlaceRequest)
            .addOnSuccessListener { response ->
                val place = response.place

                // 处理地址组件
                val addressComponents = place.addressComponents
                // When the place has no address components nothing is matched and only the loading
                // dialog is closed in the complete listener.
                if (addressComponents != null) {
                    val addressComponentList = addressComponents.asList().map {
                        GoogleAddressComponent(
                            it.name,
                            it.shortName,
                            it.types
                        )
                    }
                    val location = place.location?.let { latLng ->
                        GoogleLocation(latLng.latitude, latLng.longitude)
                    }
                    val geometry = Geometry(location)
                    // The components and location are wrapped as a GoogleOriginAddress and
                    // serialised with Gson for the match parameter.
                    val result = GoogleOriginAddress(
                        addressComponentList,
                        geometry
                    )
                    // Waits until started before touching the popup and map; the match result
                    // arrives through googleFallbackMatchTask in observeViewModel.
                    lifecycleScope.launchWhenStarted {
                        popupWindow?.dismiss()
                        mapAdapter?.moveToLatLng(place.location)
                        // The prediction's primary text is sent along with the serialised place,
                        // and the place location is passed so the view model has the coordinates.
                        model.matchGoogleFallbackAddress(GoogleAddressMatchParam(prediction.getPrimaryText(null).toString(), Gson().toJson(result)), place.location)
                    }
                }
            }
            .addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    // Only ApiException failures are logged; any other exception is dropped
                    // silently.
                    Logger4.log("Place not found: ${exception.message} statusCode = ${exception.statusCode}")
                }
            }
            .addOnCompleteListener {
                // Runs after both success and failure, so the loading dialog shown in fetchPlace
                // is closed while the fragment is still attached.
                if (isAdded) hideLoading()
            }
    }

    private fun findAutocompletePredictions() {
        // Returns when the field row is not bound yet.
        val predictionText = mapAdapter?.fieldHolder?.binding?.etAddress1 ?: return
        val query = predictionText.text.toString().trim()
        // An empty query or an unfocused field closes the popup instead of searching.
        if (query.isEmpty() || !predictionText.hasFocus()) {
            popupWindow?.dismiss()
            return
        }
        AutocompleteSessionToken.newInstance()
        // Predictions are restricted to the countries in model.selectedRegion.
        val re = FindAutocompletePredictionsRequest.builder()
            .setCountries(model.selectedRegion)
            .setQuery(query)
            .build()
        placesClient.findAutocompletePredictions(re)
            .addOnSuccessListener { response ->
                if (response.autocompletePredictions.isEmpty()) {
                    // No predictions closes any open popup rather than showing an empty one.
                    popupWindow?.dismiss()
                } else {
                    lifecycleScope.launchWhenStarted {
                        if (popupWindow == null) {
                            // The popup is sized from the field's width and height at creation
                            // time and reused afterwards; selecting a prediction fetches its
                            // place, and the second callback clears the field's focus.
                            popupWindow = AddressPredictionPopup(requireContext(), layoutInflater, predictionText.width, predictionText.height, { prediction ->
                                fetchPlace(prediction)
                            }, { predictionText.clearFocus() })
                        }

                        popupWindow?.showAsDropDown(predictionText)
                        // updatePredictions receives the field's current focus state, checked
                        // again at this point.
                        popupWindow?.updatePredictions(predictionText, response.autocompletePredictions, predictionText.hasFocus())
                    }
                }
            }
            .addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    Logger4.log("Place not found: ${exception.statusCode}")
                }
            }
    }

    private fun getAddressGuideDraft() {
        lifecycleScope.launchWhenStarted {
            // Loads a saved draft for the selected region; a null result shows nothing.
            val address = repository.getAddressGuideDraft(model.selectedRegion)
            address?.let {
                val dialog = SimpleDialogFragment.newInstance(
                    DialogParam()
                        .title(getString(R.string.address_want_to_continue))
                        .content(getString(R.string.address_want_to_continue_content))
                        .negativeText(getString(R.string.address_keep_it_now))
                        .positiveText(getString(R.string.go_on))
                )
                // Either button clears the stored draft, so the prompt is not offered again for
                // it.
                dialog.setNegativeClickListener {
                    dialog.dismissAllowingStateLoss()
                    repository.clearAddressGuideDraft()
                }
                dialog.setPositiveClickListener {
                    // 继续的逻辑
                    dialog.dismissAllowingStateLoss()
                    repository.clearAddressGuideDraft()
                    // Continuing replaces the current address with the draft, then refills the
                    // form and moves the map to its location.
                    model.currentAddress = address
                    mapAdapter?.fillAddress()
                    mapAdapter?.moveToAddressLocation()
                }
                dialog.showSafely(childFragmentManager, "AddressGuideDraftDialog")
            }
        }
    }

    /**
     * Checks coarse location only, matching checkLocationPermission.
     */
    private fun hasLocationPermission() = ContextColorCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    private fun openLocationHeader() {
        addTraceEvent("event_address_locationHeader_open", null)
        // When needsLocationPermission says permission is still needed, system settings open with
        // SETTINGS_REQUEST_CODE and onResume picks up the result; otherwise permission is
        // requested and locating runs.
        val isOpen = !needsLocationPermission(requireActivity())
        if (!isOpen) {
            SettingsRouter.openSettings(requireActivity(), SETTINGS_REQUEST_CODE)
            return
        }
        requestLocation { locateMeAfterPermission() }
    }

    private fun requestLocation(block: () -> Unit) {
        // Requests fine and coarse location; the block runs 300 ms after the answer, and only if
        // at least one of the two was granted.
        PermissionRequester2.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .request { _, grantedList, _ ->
                lifecycleScope.launch {
                    delay(300)
                    if (grantedList.isNotEmpty()) {
                        block()
                    }
                }
            }
    }

    private fun requestLocationThen(block: () -> Unit) {
        // Same request as requestLocation, but the block always runs after 300 ms whatever was
        // granted, so it must check permission itself.
        PermissionRequester2.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .request { _, _, _ ->
                lifecycleScope.launch {
                    delay(300)
                    block()
                }
            }
    }

    private fun locateMeAfterPermission() {
        // Locating runs only when the selected region supports fences and auto-locate is on; the
        // loading shown here is closed by the locationQueryTask onFinished handler.
        if (model.isSelectedRegionFenceSupported()) {
            if (model.isAutoLocate) {
                showLoading()
                model.locateByFence(model.latitude, model.longitude)
            }
        }
    }

    private fun scheduleScrollToLast() {
        binding.recyclerView.postDelayed({
            val lm = binding.recyclerView.layoutManager as? LinearLayoutManager
            // With the four items added in initView, this scrolls to index 3 after a 100 ms delay.
            lm?.scrollToPositionWithOffset(model.items.size - 1, 0)
        }, 100)
    }

    fun scheduleSearchRefresh() {
        // Each call drops the pending search, so only the last call within 300 ms runs; removing
        // all callbacks is harmless because this handler is used only for this purpose.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            findAutocompletePredictions()
        }, 300)
    }

    fun refreshMapAdapter() {
        // Public entry point that asks the adapter to save what has been typed.
        mapAdapter?.saveInputFields()
    }

    private fun updateLocationHeader() {
        val tip = model.locateTip ?: AddAddressRepository.cachedLocateTip
        // The header is hidden when the region is locked or when the tip is missing or empty; for
        // a null tip the chain gives null, the elvis turns it into true and the header hides.
        val isNone = model.isRegionLocked || tip?.tip?.isEmpty() ?: true
        binding.rootLayout.isGone = isNone
    }

    private fun runStepCheck(){
        // Cancelling first means only the latest validation can apply its result to the form.
        stepJob?.cancel()
        stepJob = lifecycleScope.launchWhenStarted {
            mapAdapter?.setLoading(true)
            // Field names sent to the repository as the required set for the step check.
            val required = JsonArray().apply {
                add("country")
                add("state")
                add("city")
                add("district")
                add("address1")
                add("address2")
                add("zipcode")
            }

            val (result, error) = repository.addressStepCheck(
                model.isDefault,
                model.addressId,
                model.currentAddress,
                model.language,
                model.addressTags,
                required
            )

            mapAdapter?.setLoading(false)

            // An Address error carries per-field problems shown on the form; any other error is
            // shown as a toast and the callback is not reset.
            if (error != null) {
                // 验证失败 - 找出错误字段并显示
                when (error) {
                    is Address -> {
                        mapAdapter?.showValidationErrors(error)
                    }
                    else -> {
                        Toaster.showError(error)
                    }
                }
                return@launchWhenStarted
            }

            // Reached only on success.
            callback?.reset()
        }
    }

    private fun showLoading() {
        showWaitingDialog(childFragmentManager)
    }

    private fun observeViewModel() {
        model.resourceLiveData.observe(viewLifecycleOwner) { tips: ViewState? ->
            val item = tips ?: return@observe
            // Clearing the value makes each event one-shot: the observer is called again with null
            // and returns at the check above.
            model.resourceLiveData.value = null
            if (item.isError) {
                return@observe
            }
        }

        model.fenceLiveData.observe(viewLifecycleOwner) { tips: ViewState? ->
            val event = tips ?: return@observe
            model.fenceLiveData.value = null
            // On error the empty view offers a retry that reruns the fence check, and loading is
            // closed.
            if (event.isError) {
                hideLoading()
                binding.emptyView.showRetry()
                binding.emptyView.setOnRetryListener {
                    model.checkFenceSupported()
                }
                return@observe
            }
            binding.emptyView.hide()
            hideLoading()
            // When fence locating starts, refreshMap is left to the locationQueryTask handlers;
            // otherwise the form is refreshed now.
            if (model.isSelectedRegionFenceSupported()) {
                if (model.isAutoLocate) {
                    showLoading()
                    model.locateByFence(model.latitude, model.longitude)
                    return@observe
                }
            }
            refreshMap()
        }
        // Every outcome refreshes the form, so firstLoad work runs even when locating fails;
        // onFinished closes the loading opened before locateByFence.
        val locationQueryTask = model.locationQueryTask
        locationQueryTask.observe(
            viewLifecycleOwner,
            onSuccess = {
                model.copyFromAddress(it.address)
                if (!TextUtils.isEmpty(it.address.state)){
                    // The action is recorded as a recent keyword only when the located address has
                    // a state.
                    model.recentKeywords.add(it.action)
                }
                refreshMap()
                mapAdapter?.showMatchFailTips(model.currentAddress?.matchFailTips)
            },
            onQueryFailed = {
                refreshMap()
            },
            onCrossBorder = {
                refreshMap()
            },
            onError = { e->
                refreshMap()
                Toaster.showError(e)
            },
            onFinished = {
                hideLoading()
            }
        )

        // Success copies the matched address into the model and refreshes the form; query failure
        // and cross-border results are ignored and errors are toasted.
        val googleFallbackMatchTask = model.googleFallbackMatchTask
        googleFallbackMatchTask.observe(
            viewLifecycleOwner,
            onSuccess = {
                if (it.matchFailTips != null){
                    // The trace id is kept only when the match came back with fail tips, and
                    // cleared otherwise.
                    model.currentAddress?.traceId = it.traceId
                } else {
                    model.currentAddress?.traceId = null
                }
                model.copyFromAddress(it)
                if (!TextUtils.isEmpty(it.state)){
                    // A keyword is recorded only when the matched address has a state.
                    model.recentKeywords.add("google_match")
                }
                mapAdapter?.refreshAddress()
            },
            onQueryFailed = {
            },
            onCrossBorder = {
            },
            onError = { e->
                Toaster.showError(e)
            },
            onFinished = {
                hideLoading()
            }
        )
    }

    private fun initView() {
        // The empty view shows waiting until the delayed start block in onViewCreated hides it.
        binding.emptyView.showWaiting()
        binding.rootLayout.setOnClickListener {
            openLocationHeader()
        }
        val layoutManager = object : LinearLayoutManager(requireContext()) {}
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        // Removing the item animator stops rows from animating on each notify.
        binding.recyclerView.itemAnimator = null
        
        // 创建适配器
        mapAdapter = AddressFormAdapter(this, binding.recyclerView, model, object : AddressFormAdapter.AddressFormCallback {
            // The country level opens the country dialog; any other level opens the region dialog
            // for that level.
            override fun openLevelPicker(level: String) {
                if (level == "country"){
                    SelectCountryDialog.show(childFragmentManager)
                } else {
                    AddressRegionDialog.show(childFragmentManager, level)
                }
            }

            override fun onAllFieldsValid() {
                // Called by the adapter once every field is valid; triggers the remote step check.
                runStepCheck()
            }

            override fun onAddressFocused() {
                // Focusing the address field runs a debounced autocomplete search.
                scheduleSearchRefresh()
            }

            override fun onChangeMapLocation() {
                FindAddressDialog.show(childFragmentManager)
            }

            override fun openZipcodeList() {
                // Zipcodes are listed for the district, falling back to the city when no district
                // id is set.
                val districtId = model.currentAddress?.districtId ?: model.currentAddress?.cityId
                SelectAddressZipcodeDialog.show(childFragmentManager, districtId, model.currentAddress?.zipcode)
            }

            override fun onMapTargetChanged(latLng: LatLng) {
                // Clearing focus on the address field means a later autocomplete call will close
                // the popup instead of searching.
                mapAdapter?.fieldHolder?.binding?.etAddress1?.clearFocus()
                if (model.isSelectedRegionFenceSupported()){
                    mapMoveJob?.cancel()
                    // Waits 1000 ms and runs only while resumed; each move cancels the previous
                    // wait, so only the final resting position is located.
                    mapMoveJob = lifecycleScope.launchWhenResumed {
                        delay(1000)
                        model.locateByFence(latLng.latitude, latLng.longitude)
                    }
                }
                addTraceEvent("Address_Movemap", null)
            }

            override fun onConfirmAddress() {
                addTraceEvent("Address_LocateMe_click", null)
                // Without permission the location dialog is shown with true; otherwise permission
                // is requested and, once at least one location permission is granted, locating
                // runs.
                if (needsLocationPermission(requireActivity())){
                    TurnOnLocationDialog.show(childFragmentManager, true)
                } else {
                    requestLocation { 
                        if (model.isSelectedRegionFenceSupported()) {
                            if (model.isAutoLocate) {
                                showLoading()
                                model.locateByFence(model.latitude, model.longitude)
                            }
                        }
                        // With auto-locate off, a failure toast is shown after the permission
                        // step.
                        if (!model.isAutoLocate) {
                            Toaster.show(R.string.address_locate_me_failed_toast)
                        }
                    }
                }
            }

            override fun countryView(): TextView? {
                // Null when no TextViewOwner was found in onAttach.
                return callback?.getTextView()
            }

        })
        
        // Items are cleared before the adapter is attached so it starts from an empty list.
        model.items.clear()
        binding.recyclerView.adapter = mapAdapter
        
        // The map holder and field holder are initialised before any items are added.
        mapAdapter?.initMapHolder()
        
        mapAdapter?.initFieldHolder()
        model.items.clear()
        // Four rows of view types 1, 3, 4 and 5, in that order; scheduleScrollToLast and the
        // keyboard handler rely on the last index being 3.
        model.items.add(ViewTypeItem(1))
        model.items.add(ViewTypeItem(3))
        model.items.add(ViewTypeItem(4))
        model.items.add(ViewTypeItem(5))
        mapAdapter?.notifyDataSetChanged()
        SoftKeyBoardListener.setListener(requireActivity(), object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                Logger4.log("keyboard > open $height")
                // After a 100 ms delay, a focused address field scrolls position 1 to the top;
                // otherwise the list scrolls to the last row.
                binding.recyclerView.postDelayed({
                    val fieldBinding = mapAdapter?.fieldHolder?.binding ?: return@postDelayed
                    if (fieldBinding.etAddress1.hasFocus()){
                        layoutManager.scrollToPositionWithOffset(1, 0)
                    } else {
                        binding.recyclerView.scrollToPosition(model.items.size -1)
                    }
                }, 100)
            }

            override fun keyBoardHide(height: Int) {
                Logger4.log("keyboard > hide $height")
            }
        })
    }

    override fun onMatchCompleted() {
        // The address is refreshed and the list scrolls to the last row after 100 ms.
        mapAdapter?.refreshAddress()
        scheduleScrollToLast()
    }

    // 区域对话框关闭时的回调
    override fun onDismissed(fromClick: Boolean) {
        // 处理区域对话框消失的事件
        if (model.currentAddress?.countryId.isNullOrEmpty()){
            // Without a country, the full fence check runs; with one, locating runs only when the
            // dialog was closed by a click, the region supports fences and auto-locate is on.
            showLoading()
            model.checkFenceSupported()
        } else if (fromClick) {
            if (model.isSelectedRegionFenceSupported()){
                if (model.isAutoLocate) {
                    showLoading()
                    model.locateByFence(model.latitude, model.longitude)
                }
            }
        }
    }

    
    // 区域对话框关闭时的回调
    override fun onRegionSelected(configChange: Boolean) {
        // The fields are refreshed and the address is marked as filled in by the user through a
        // recent keyword.
        mapAdapter?.updateAddressFields()
        model.recentKeywords.add("user_fill")
    }

    override fun onCancel2() {
        // Cancelling the location dialog is only reported as a trace event.
        addTraceEvent("event_address_locationAlert_cancel", null)
    }

    override fun onZipcodeSelected(zipcode: String) {
        // The chosen zipcode is written into the current address, if there is one, before the
        // adapter refreshes that row.
        model.currentAddress?.zipcode = zipcode
        mapAdapter?.updateZipcode()
    }

    override fun onSetting() {
        addTraceEvent("event_address_locationAlert_toSetting", null)
        // After returning from settings, onResume sees stopped set and checks location again.
        SettingsRouter.openSettings(requireActivity(), SETTINGS_REQUEST_CODE)
    }

    override fun onPlaceSelected(place: Place) {
        // Moves the map to the chosen place's location.
        mapAdapter?.moveToLatLng(place.location)
    }
    
    companion object {
        fun newInstance() = AddressType5MapFragment().apply {
            arguments = Bundle()
        }

        /**
         * Request code passed to SettingsRouter when opening location settings.
         */
        const val SETTINGS_REQUEST_CODE = 1
    }
}

/*
 * Drives an address entry form shown in a RecyclerView, backed by an AddAddressViewModel shared
 * with the host activity. When the view is created it builds the form's sections and then takes
 * one of three paths: fill the form at once when editing, skip locating when a country is already
 * set, or ask for location permission and check fence support, which may lead to locating by
 * stored coordinates. Street and zipcode typing are debounced; the street text goes to Google
 * Places autocomplete, and a picked prediction's components are sent to the view model for
 * matching. Results come back through LiveData and task observers and through dialog listener
 * callbacks, and each LiveData handler resets its value to null so that every state is handled
 * once.
 */
package com.fd.mod.address.zipcode

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.lib.utils.LocationChecker
import com.fd.lib.widget.DialogParam
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressViewModel
import com.fd.mod.address.add.dialog.AddressRegionDialog
import com.fd.mod.address.add.dialog.SelectAddressZipcodeDialog
import com.fd.mod.address.country.SelectCountryDialog
import com.fd.mod.address.guide.AddressGuideExitDialog
import com.fd.mod.address.guide.AddressSaveSuccessDialog
import com.fd.mod.address.model.Geometry
import com.fd.mod.address.model.GoogleAddressComponent
import com.fd.mod.address.model.GoogleLocation
import com.fd.mod.address.model.GoogleOriginAddress
import com.fd.mod.address.model.ZipcodeSearchResult
import com.fd.mod.address.task.AddressTaskResult
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.District
import com.brimeto.android.view.Toaster
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.launch
import unnamed.AddressPopup
import unnamed.AddressPredictionPopup
import unnamed.ActivityAddAddressV3Binding
import unnamed.BaseFragment
import unnamed.ContextColorCompat
import unnamed.ContinueListener
import com.google.gson.Gson
import com.fd.mod.address.model.GoogleAddressMatchParam
import unnamed.KeyboardUtils2
import unnamed.Logger4
import unnamed.Interface
import unnamed.OnRegionSelectedListener
import unnamed.PermissionRequester2
import unnamed.ViewState
import unnamed.SimpleDialogFragment
import unnamed.ViewTypeItem
import unnamed.setOnThrottledClickListener
import unnamed.showWaitingDialog
import unnamed.dismissWaitingDialog
import unnamed.onGoShopping
import unnamed.traceContinueClick
import unnamed.traceFillInSuccess
import unnamed.saveAddressResult
import unnamed.showSaveSuccessDialog
import unnamed.buildFillInUrl
import unnamed.openHelpUrl
import unnamed.openAdditionalInfo
import unnamed.exitWithDraft
import unnamed.showExitDialog

/**
 * Debounce for Places autocomplete. Each street edit reschedules the request, so a query only goes
 * out after 300 ms with no further edit.
 */
private const val AUTOCOMPLETE_DELAY_MS = 300L
/**
 * Same debounce for zipcode search: typing "123" quickly sends one search for "123" 300 ms after
 * the last key, not three searches.
 */
private const val ZIPCODE_DELAY_MS = 300L

class AddressZipcodeVersionActivity : BaseFragment(),
    AddressGuideExitDialog.Listener,
    AddressSaveSuccessDialog.AddressSaveSuccessListener,
    AddressRegionDialog.RegionDismissListener,
    SelectAddressZipcodeDialog.ZipcodeSelectionListener,
    SelectCountryDialog.OnCountrySelectedListener, Interface,
    OnRegionSelectedListener {

    /**
     * Obtained from ViewModelProvider(requireActivity()) in onCreate, so its form state, items and
     * results outlive this view and are shared with the activity. It must be set before any other
     * member reads it.
     */
    private lateinit var addressViewModel: AddAddressViewModel

    /**
     * Inflated in onCreateView; every use runs after that.
     */
    private lateinit var viewBinding: ActivityAddAddressV3Binding

    /**
     * Created in initView and null before then, so earlier calls through ?. do nothing.
     */
    private var addressAdapter: AddressFormAdapter? = null

    /**
     * Created in onCreate once the Places SDK is initialized; used for both autocomplete and place
     * detail requests.
     */
    private lateinit var placesClient: PlacesClient

    /**
     * Set in onStop and consumed by the next onResume, so the location refresh runs only when
     * coming back from a stopped state, never on the first resume.
     */
    private var locationRefreshPending: Boolean = false

    /**
     * Only one prediction popup is kept; each new one dismisses the previous.
     */
    private var autocompletePopup: AddressPredictionPopup? = null

    private var zipcodePopup: AddressPopup? = null

    /**
     * Separate main-thread handlers let clearing pending zipcode searches leave a pending
     * autocomplete alone, and the reverse; their callbacks run on the UI thread and may read
     * views.
     */
    private val autocompleteHandler: Handler = Handler(Looper.getMainLooper())

    private val zipcodeHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Holders are rebound on every call, but the empty view is hidden and the saved guide draft is
     * offered only while that view is still showing, so the draft prompt follows the loading state
     * at most once.
     */
    private fun hideStatusView() {
        addressAdapter?.rebindHolders()
        if (viewBinding.emptyView.isShow) {
            viewBinding.emptyView.hide()
            showAddressGuideDraft()
        }
    }

    private fun hideProgressDialog() {
        dismissWaitingDialog(childFragmentManager)
    }

    private fun showProgressDialog() {
        showWaitingDialog(childFragmentManager)
    }

    private fun requestAutocomplete() {
        // Returns quietly when the address holder or its binding does not exist yet.
        val keyword = addressAdapter?.addressHolder?.binding?.streetInput ?: return
        val text = keyword.text.toString().trim()
        // An empty query, or a field that lost focus before the delay ran out, closes the popup
        // instead of querying.
        if (text.isEmpty() || !keyword.hasFocus()) {
            autocompletePopup?.dismiss()
            return
        }

        AutocompleteSessionToken.newInstance()

        // Limits predictions to the selected region and uses the trimmed text as the query.
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountries(
                addressViewModel.selectedRegion
            )
            .setQuery(text)
            .build()

        // Runs asynchronously. No predictions closes the popup; on failure an ApiException only
        // logs its status code, and other exceptions are ignored, leaving the popup as it was.
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                if (response.autocompletePredictions.isEmpty()) {
                    autocompletePopup?.dismiss()
                    return@addOnSuccessListener
                }
                // Launching in lifecycleScope ties showing the popup to this fragment's lifecycle.
                lifecycleScope.launch {
                    showAutocompletePredictions(keyword, response)
                }
            }
            .addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    Logger4.log("Place not found: " + exception.statusCode)
                }
            }
    }

    // Shows the predicted places below the address input; picking one loads its details.
    private fun showAutocompletePredictions(anchor: EditText, response: FindAutocompletePredictionsResponse) {
        autocompletePopup?.dismiss()
        // The popup gets the anchor's size, fetchPlaceDetails as the handler for a picked
        // prediction, and a callback that clears the anchor's focus.
        val popup = AddressPredictionPopup(
            requireContext(), layoutInflater, anchor.width, anchor.height, ::fetchPlaceDetails, { anchor.clearFocus() }
        )
        autocompletePopup = popup
        popup.updatePredictions(anchor, response.autocompletePredictions, anchor.hasFocus())
    }

    /**
     * Uses the same guards as autocomplete, plus a minimum of three characters: "12" closes the
     * popup, while "123" starts the search for the selected region. Results arrive through the
     * onZipcodeSearchResult observer, not as a return value.
     */
    private fun searchZipcode() {
        val keyword = addressAdapter?.addressHolder?.binding?.zipcodeInput ?: return
        val text = keyword.text.toString().trim()
        if (text.isEmpty() || !keyword.hasFocus()) {
            zipcodePopup?.dismiss()
            return
        }
        if (text.length < 3 || !keyword.hasFocus()) {
            zipcodePopup?.dismiss()
            return
        }
        addressViewModel.zipcodeSearchTask
            .start(text, addressViewModel.selectedRegion)
    }

    private fun showAddressGuideDraft() {
        // Looks up a stored guide draft for the selected region; without one no dialog is shown.
        // Both buttons clear the stored draft so it is not offered again, but only the positive
        // button puts the draft into currentAddress and refreshes the form.
        lifecycleScope.launch {
            val address =
                addressViewModel.repository.getAddressGuideDraft(
                    addressViewModel.selectedRegion
                ) ?: return@launch
            val wph = SimpleDialogFragment.create(
                DialogParam()
                    .setTitle(getString(R.string.address_want_to_continue))
                    .setContent(getString(R.string.address_want_to_continue_content))
                    .setNegativeText(getString(R.string.address_keep_it_now))
                    .setPositiveText(getString(R.string.go_on))
            )
            wph.setNegativeClickListener {
                wph.dismissAllowingStateLoss()
                addressViewModel.repository.clearAddressGuideDraft()
            }
            wph.setPositiveClickListener {
                wph.dismissAllowingStateLoss()
                addressViewModel.repository.clearAddressGuideDraft()
                addressViewModel.currentAddress = address
                addressAdapter?.onAddressChanged()
            }
            wph.showSafely(childFragmentManager, "AddressGuideDraftDialog")
        }
    }

    private fun locateCurrentAddress() {
        // Locating needs both fence support for the region and the auto-locate flag; otherwise it
        // returns before showing any progress.
        if (!addressViewModel.isSelectedRegionFenceSupported()) {
            return
        }
        if (!addressViewModel.isAutoLocate) {
            return
        }
        showProgressDialog()
        addressViewModel.locateByFence(
            addressViewModel.latitude,
            addressViewModel.longitude
        )
    }

    private fun observeViewModel() {
        // All observers are bound to viewLifecycleOwner, so they stop with the view and are added
        // again for a new view. Task observers take handlers by position; for the location query,
        // success copies the district, errors are toasted, and the fifth handler hides progress
        // and status.
        addressViewModel.resourceLiveData
            .observe(viewLifecycleOwner, Observer(::onPendingStateChanged))
        addressViewModel.fenceLiveData
            .observe(viewLifecycleOwner, Observer(::onLocationStateChanged))
        addressViewModel.locationQueryTask.observe(viewLifecycleOwner, ::onLocationDistrictResult, { }, { }, ::showErrorMessage, ::onLocationQueryFailed)
        addressViewModel.googleMatchTask.observe(viewLifecycleOwner, ::onGoogleMatchResult, { }, { }, ::showErrorObject, ::hideProgressOnError)
        addressViewModel.saveLiveData.observe(viewLifecycleOwner, Observer(::onSubmitResult))
        addressViewModel.zipcodeSearchTask.observe(viewLifecycleOwner, ::onZipcodeSearchResult, { })
    }

    /**
     * The value is cleared right after it is read, so an already handled state is not processed
     * again when observation restarts; the null from that reset is ignored.
     */
    private fun onPendingStateChanged(mark: ViewState?) {
        if (mark == null) {
            return
        }
        addressViewModel.resourceLiveData.value = null
        if (mark.isError) {
            return
        }
    }

    /**
     * An error shows a retry that runs the fence check again. Otherwise, with fence support and
     * auto-locate on, locating starts and the status view stays; in every other case the status
     * view is hidden and the form shows.
     */
    private fun onLocationStateChanged(mark: ViewState?) {
        if (mark == null) {
            return
        }
        addressViewModel.fenceLiveData.value = null
        if (mark.isError) {
            viewBinding.emptyView.showRetry()
            viewBinding.emptyView.setOnRetryListener { reloadAddressData() }
            return
        }
        if (addressViewModel.isSelectedRegionFenceSupported()) {
            if (addressViewModel.isAutoLocate) {
                addressViewModel.locateByFence(
                    addressViewModel.latitude,
                    addressViewModel.longitude
                )
            } else {
                hideStatusView()
            }
        } else {
            hideStatusView()
        }
    }

    /**
     * Re-enables the save button that onAddressEdited disabled and hides the progress dialog. An
     * error that is an Address goes to the adapter to mark fields, and any other error is toasted.
     * On success nothing more happens if savedAddress is null.
     */
    private fun onSubmitResult(mark: ViewState?) {
        if (mark == null) {
            return
        }
        addressViewModel.saveLiveData.value = null
        hideProgressDialog()
        viewBinding.firstText.isEnabled = true
        if (mark.isError) {
            val data = mark.error
            if (data is Address) {
                addressAdapter?.showServerError(data)
            } else {
                Toaster.showError(data)
            }
            return
        }
        val address = addressViewModel.savedAddress ?: return
        traceFillInSuccess(addressViewModel)
        saveAddressResult(addressViewModel, address)
        KeyboardUtils2.hideKeyboard(viewBinding.recyclerView)
        showSaveSuccessDialog(addressViewModel, address)
    }

    override fun onGoShoppingClick() {
        onGoShopping()
    }

    override fun onStay() {
        traceContinueClick()
    }

    /**
     * Reloads all holders and records "user_fill" as a recent keyword.
     */
    override fun onRegionSelected(configChange: Boolean) {
        addressAdapter?.reloadHolders()
        addressViewModel.recentKeywords.add("user_fill")
    }

    /**
     * Normalizes the calling code, so both "+971" and "971" become "+971", then shows it in the
     * person and addition holders.
     */
    override fun onRegionSelected(district: District) {
        addressViewModel.currentAddress?.callingCodeRegion = district.region
        val code = district.callingCode.replace("+", "")
        addressViewModel.currentAddress?.callingCode = "+" + code
        addressAdapter?.personHolder?.binding?.callingCodeText?.text =
            addressViewModel.currentAddress?.callingCode
        addressAdapter?.additionHolder?.binding?.callingCodeText?.text =
            addressViewModel.currentAddress?.callingCode
    }

    /**
     * Writes the picked zipcode into the current address and refreshes only the zipcode field.
     */
    override fun onZipcodeSelected(zipcode: String) {
        addressViewModel.currentAddress?.zipcode = zipcode
        addressAdapter?.refreshZipcodeField()
    }

    override fun getPageName(): String {
        return unnamed.getPageName()
    }

    override fun getPageUrl(): String {
        return buildFillInUrl(addressViewModel)
    }

    override fun logPageEventSelf(): Boolean {
        return false
    }

    override fun onHelp(url: String?) {
        openHelpUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addressViewModel = ViewModelProvider(requireActivity()).get(AddAddressViewModel::class.java)

        // Initialize the SDK
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(requireContext().applicationContext, getString(R.string.maps_api_key))
        }
// Create a new Places client instance.
        placesClient = Places.createClient(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = ActivityAddAddressV3Binding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it creates the adapter. Each section's holder is ensured
        // before its item type is added: 2 for person, 1 for address, 3 for addition only when
        // isDefault. Editing gives [2, 1, 3]; adding gives [2, 1].
        initView()
        observeViewModel()
        addressViewModel.items.clear()
        addressAdapter?.ensurePersonHolder()
        addressViewModel.items.add(ViewTypeItem(2))
        addressAdapter?.ensureAddressHolder()
        addressViewModel.items.add(ViewTypeItem(1))
        if (addressViewModel.isDefault) {
            addressAdapter?.ensureAdditionHolder()
            addressViewModel.items.add(ViewTypeItem(3))
        }
        addressAdapter?.notifyDataSetChanged()
        // When editing, no locating happens: the loading view is hidden and the form is filled
        // from currentAddress.
        if (addressViewModel.isDefault) {
            viewBinding.emptyView.hide()
            addressAdapter?.onAddressChanged()
            return
        }
        val countryId = addressViewModel.currentAddress?.countryId
        // A country that is already set also skips the location lookup.
        if (!countryId.isNullOrEmpty()) {
            hideStatusView()
            return
        }
        // Otherwise the fence check starts after the permission request returns; its result in
        // onLocationStateChanged decides whether to locate.
        requestLocationPermission {
            reloadAddressData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only when adding: with no state yet, location permission is requested and then locating
        // runs; with a state and coarse location granted, the region is locked. The keyboard is
        // hidden on every resume.
        if (locationRefreshPending) {
            locationRefreshPending = false
            if (!addressViewModel.isDefault) {
                val address = addressViewModel.currentAddress
                if (TextUtils.isEmpty(address?.state)) {
                    requestLocationPermission {
                        locateCurrentAddress()
                    }
                } else if (ContextColorCompat.checkSelfPermission(
                        requireContext(),
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    addressViewModel.isRegionLocked = true
                }
            }
        }
        KeyboardUtils2.hideKeyboard(viewBinding.recyclerView)
    }

    override fun onStop() {
        super.onStop()
        locationRefreshPending = true
        LocationChecker.clear()
    }

    override fun onCountryChanged(configChange: Boolean) {
        // Continue is forwarded only on a config change, and only when the host activity
        // implements ContinueListener; otherwise nothing happens.
        if (configChange) {
            val activity: FragmentActivity = requireActivity()
            val refreshable = activity as? ContinueListener
            refreshable?.onContinueClick()
        }
    }

    override fun onContinueClick() {
        openAdditionalInfo(addressViewModel)
    }

    override fun onExit() {
        // Adapter inputs are saved before exitWithDraft runs.
        resetAdapterState()
        exitWithDraft(addressViewModel)
    }

    override fun run() {
        showExitDialog()
    }

    private fun resetAdapterState() {
        addressAdapter?.saveInputs()
    }

    private fun reloadAddressData() {
        addressViewModel.checkFenceSupported()
    }

    private fun requestLocationPermission(block: () -> Unit) {
        // Requests fine and coarse location, then runs block inside lifecycleScope whether or not
        // any permission was granted.
        PermissionRequester2.init(this)
            .permissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .request { _, granted, _ ->
                lifecycleScope.launch {
                    if (granted.isNotEmpty()) {
                        block()
                    } else {
                        block()
                    }
                }
            }
    }


    private fun onLocationDistrictResult(result: AddressTaskResult.Success) {
        addressViewModel.copyFromAddress(result.address)
        // The address is always copied, but the task action is recorded as a recent keyword only
        // when the result has a state.
        if (!TextUtils.isEmpty(result.address.state)) {
            addressViewModel.recentKeywords.add(result.action)
        }
    }

    private fun onZipcodeSearchResult(result: ZipcodeSearchResult) {
        val list = result.results
        // Null or empty results close the popup instead of showing an empty one.
        if (!list.isNullOrEmpty()) {
            lifecycleScope.launch {
                showZipcodeResults(list)
            }
        } else {
            zipcodePopup?.dismiss()
        }
    }

    // Shows the matching addresses below the zipcode input; picking one fills the form.
    private fun showZipcodeResults(results: List<Address>) {
        // Returns when the zipcode field is not there. Picking an address copies it into the view
        // model and refreshes the whole form.
        val anchor = addressAdapter?.addressHolder?.binding?.zipcodeInput ?: return
        zipcodePopup?.dismiss()
        val popup = AddressPopup(requireContext(), layoutInflater, anchor.width, anchor.height, { address ->
            addressViewModel.copyFromAddress(address)
            addressAdapter?.onAddressChanged()
        }, { anchor.clearFocus() })
        zipcodePopup = popup
        popup.showItems(anchor, results, anchor.hasFocus())
    }

    private fun onGoogleMatchResult(address: Address) {
        val msg = address.matchFailTips
        // traceId is kept only when the server sent matchFailTips; otherwise it is set to null.
        // "google_match" is recorded only when the result has a state.
        if (msg != null) {
            addressViewModel.currentAddress?.traceId = address.traceId
        } else {
            addressViewModel.currentAddress?.traceId = null
        }
        addressViewModel.copyFromAddress(address)
        if (!TextUtils.isEmpty(address.state)) {
            addressViewModel.recentKeywords.add("google_match")
        }
        addressAdapter?.showMatchFailTips()
    }

    private fun onLocationQueryFailed() {
        hideProgressDialog()
        hideStatusView()
    }

    private fun showErrorMessage(e: Any?) {
        Toaster.showError(e)
    }

    private fun showErrorObject(e: Any?) {
        Toaster.showError(e)
    }

    private fun hideProgressOnError() {
        hideProgressDialog()
    }

    private fun initView() {
        val isEdit = addressViewModel.isDefault
        // isDefault selects the edit title or the new-address title.
        if (isEdit) {
            viewBinding.secondText.setText(R.string.EditAddress)
        } else {
            viewBinding.secondText.setText(R.string.AddNewAddress)
        }
        viewBinding.secondText.setOnClickListener {
            KeyboardUtils2.hideKeyboard(viewBinding.recyclerView)
        }
        viewBinding.imageView.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Throttled to 300 ms so quick repeated taps do not start validation twice.
        viewBinding.firstText.setOnThrottledClickListener(300L) {
            addressAdapter?.saveAndValidate()
        }

        // The waiting state stays until the fence or location flow, or the edit path in
        // onViewCreated, hides it.
        viewBinding.emptyView.showWaiting()

        val layoutManager = object : LinearLayoutManager(requireContext()) {}
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.setHasFixedSize(true)
        viewBinding.recyclerView.itemAnimator = null

        // The callbacks route "country" to the country dialog and any other level to the region
        // dialog. onAddressEdited disables the save button and shows progress before saving, and
        // onSubmitResult undoes both. Focus callbacks schedule the debounced searches.
        addressAdapter = AddressFormAdapter(
            requireActivity() as FordealBaseActivity,
            this,
            viewBinding.recyclerView,
            addressViewModel,
            object : AddressFormAdapter.AddressFormCallback {

                override fun openRegionPicker(level: String) {
                    if ("country" == level) {
                        SelectCountryDialog.show(childFragmentManager)
                    } else {
                        AddressRegionDialog.show(childFragmentManager, level)
                    }
                }

                override fun onAddressEdited() {
                    viewBinding.firstText.isEnabled = false
                    showProgressDialog()
                    addressViewModel.saveAddress()
                }

                override fun openCallingCodePicker() {

                }

                override fun onZipcodeFocused() {
                    scheduleZipcodeSearch()
                }

                override fun onStreetFocused() {
                    scheduleAutocomplete()
                }
            }
        )

        viewBinding.recyclerView.adapter = addressAdapter
        // The items start empty here; onViewCreated fills them right after.
        addressViewModel.items.clear()
        addressAdapter?.notifyDataSetChanged()
    }


    private fun fetchPlaceDetails(prediction: AutocompletePrediction) {
        showProgressDialog()
        val placeId = prediction.placeId
        // Only address components and location are requested.
        val placeFields = listOf(Place.Field.ADDRESS_COMPONENTS, Place.Field.LOCATION)

        val request = FetchPlaceRequest.newInstance(placeId, placeFields)

        // Progress is hidden in the complete listener for success and failure alike. Null address
        // components mean nothing is matched; a null location still yields Geometry(null).
        placesClient.fetchPlace(request)
            .addOnSuccessListener { response: FetchPlaceResponse ->
                val place = response.place

                val addressComponents = place.addressComponents?.asList()
                if (addressComponents != null) {
                    val components = addressComponents.map { component ->
                        GoogleAddressComponent(
                            component.name,
                            component.shortName,
                            component.types
                        )
                    }
                    val location = place.location?.let {
                        GoogleLocation(it.latitude, it.longitude)
                    }
                    val address = GoogleOriginAddress(
                        components, Geometry(location)
                    )
                    lifecycleScope.launch {
                        applyGoogleAddress(prediction, address, place)
                    }
                }
            }.addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    Logger4.log("Place not found: " + exception.message + " statusCode = " + exception.statusCode)
                }
            }.addOnCompleteListener {
                hideProgressDialog()
            }
    }

    // Closes the predictions and asks the server to match the chosen Google address.
    private fun applyGoogleAddress(prediction: AutocompletePrediction, address: GoogleOriginAddress, place: Place) {
        autocompletePopup?.dismiss()
        showProgressDialog()
        // The match parameter carries the prediction's primary text and the Gson JSON of the
        // components and geometry, and place.location is passed as well; the server result arrives
        // in onGoogleMatchResult.
        addressViewModel.matchGoogleAddress(
            GoogleAddressMatchParam(prediction.getPrimaryText(null).toString(), Gson().toJson(address)), place.location
        )
    }


    private fun scheduleAutocomplete() {
        // Dropping every pending callback first means only the most recently scheduled request
        // runs.
        autocompleteHandler.removeCallbacksAndMessages(null)
        autocompleteHandler.postDelayed(
            { requestAutocomplete() },
            AUTOCOMPLETE_DELAY_MS,
        )
    }

    private fun scheduleZipcodeSearch() {
        // Same rule for zipcode: only the last focus or edit within 300 ms triggers a search.
        zipcodeHandler.removeCallbacksAndMessages(null)
        zipcodeHandler.postDelayed({ searchZipcode() }, ZIPCODE_DELAY_MS)
    }

}

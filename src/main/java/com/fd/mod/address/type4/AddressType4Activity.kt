/*
 * Builds the add-address form as a fragment that shares AddAddressViewModel with its host
 * activity. The form has a person-info row and an address-info row from AddressFormAdapter. When
 * the address has no country, it asks for location permission and then checks fence support.
 * Depending on that result, it locates by fence or just shows the form. Results come back through
 * LiveData and task observers: fence state, the district query, zipcode suggestions and the save.
 * Each LiveData value is set back to null once it is handled. Dialog callbacks from the region,
 * country, find-address, exit and save-success dialogs all end in the methods at the bottom.
 */
package com.fd.mod.address.type4

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.lib.utils.LocationChecker
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressViewModel
import com.fd.mod.address.add.dialog.AddressRegionDialog
import com.fd.mod.address.country.SelectCountryDialog
import com.fd.mod.address.guide.AddressGuideExitDialog
import com.fd.mod.address.guide.AddressSaveSuccessDialog
import com.fd.mod.address.model.ZipcodeSearchResult
import com.fd.mod.address.task.AddressTaskResult
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.District
import com.brimeto.android.view.Toaster
import com.google.android.libraries.places.api.model.Place
import kotlinx.coroutines.launch
import unnamed.AbstractBinding
import unnamed.AddressPopup
import unnamed.BaseFragment
import unnamed.ContinueListener
import unnamed.Interface
import unnamed.KeyboardUtils2
import unnamed.OnRegionSelectedListener
import unnamed.PermissionRequester2
import unnamed.PopOutTipDialog
import unnamed.ViewState
import unnamed.ViewTypeItem
import unnamed.buildFillInUrl
import unnamed.dismissWaitingDialog
import unnamed.exitWithDraft
import unnamed.onGoShopping
import unnamed.openAdditionalInfo
import unnamed.openHelpUrl
import unnamed.saveAddressResult
import unnamed.setOnThrottledClickListener
import unnamed.showExitDialog
import unnamed.showSaveSuccessDialog
import unnamed.showWaitingDialog
import unnamed.traceContinueClick
import unnamed.traceFillInSuccess

/**
 * The type-4/6 add form (CreateAddressActivity shows it in add mode for those edit types). Despite
 * the name this is a fragment over activity_address_type4 and type4's AddressFormAdapter; its view
 * model is the host activity's, as the other forms'.
 */
class AddressType4Activity : BaseFragment(),
    Interface,
    AddressGuideExitDialog.Listener,
    AddressRegionDialog.RegionDismissListener,
    AddressSaveSuccessDialog.AddressSaveSuccessListener,
    FindAddressDialog.Listener,
    SelectCountryDialog.OnCountrySelectedListener,
    OnRegionSelectedListener {

    internal lateinit var binding: AbstractBinding
    /**
     * Taken from the activity's ViewModelProvider in onCreate, so it holds the same state as the
     * host and any other form it shows.
     */
    internal lateinit var model: AddAddressViewModel

    /**
     * Null until initView creates it. Every use goes through ?., so a call made earlier does
     * nothing.
     */
    internal var addressAdapter: AddressFormAdapter? = null
    internal var addressPopup: AddressPopup? = null

    /**
     * Set in onStop and cleared on the next onResume, so the location retry there runs once per
     * return from the background.
     */
    private var wasStopped = false

    /** Zipcode searches wait this long after the last edit. */
    private val zipcodeHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(requireActivity()).get(AddAddressViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_address_type4, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the rows are added, because the adapter calls below are null-safe and would
        // be skipped without an adapter.
        initView()
        observeViewModel()
        // Person rows first, then the address rows, as the adapter's scroll indexes expect.
        model.items.clear()
        addressAdapter?.ensurePersonInfoHolder()
        model.items += ViewTypeItem(AddressFormAdapter.TYPE_PERSON_INFO)
        addressAdapter?.ensureAddressInfoHolder()
        model.items += ViewTypeItem(AddressFormAdapter.TYPE_ADDRESS_INFO)
        // The whole list is rebound once, after both row types are in model.items.
        addressAdapter?.notifyDataSetChanged()
        // With a country already set, no location is needed and the form shows at once.
        if (model.currentAddress?.countryId.isNullOrEmpty()) {
            requestLocationPermission { model.checkFenceSupported() }
        } else {
            resetWaitingViewFromCallback()
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the background with no state yet tries the location again.
        if (wasStopped) {
            wasStopped = false
            if (model.currentAddress?.state.isNullOrEmpty()) {
                requestLocationPermission {
                    // Locates only when the selected region supports fences and auto locate is on;
                    // otherwise nothing happens after the permission request.
                    if (model.isSelectedRegionFenceSupported() && model.isAutoLocate) {
                        showWaitingDialog(childFragmentManager)
                        model.locateByFence(model.latitude, model.longitude)
                    }
                }
            }
        }
        // Hides the keyboard on every resume.
        KeyboardUtils2.hideSoftInput(binding.rv)
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
        // Called on every stop, together with marking the fragment as stopped for onResume.
        LocationChecker.clear()
    }

    override fun onDestroyView() {
        // Drops any zipcode search still waiting from onZipcodeChanged, so none runs after the
        // view is gone.
        zipcodeHandler.removeCallbacksAndMessages(null)
        addressPopup?.dismiss()
        addressPopup = null
        super.onDestroyView()
    }

    override fun getPageName(): String {
        return unnamed.getPageName()
    }

    override fun getPageUrl(): String {
        return buildFillInUrl(model)
    }

    /**
     * false: this fragment does not log its own page event.
     */
    override fun logPageEventSelf(): Boolean {
        return false
    }

    private fun initView() {
        binding.tvTitle.setText(R.string.AddNewAddress)
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.tvCountry.setOnThrottledClickListener(1000L) { SelectCountryDialog.show(childFragmentManager) }
        binding.tvSave.setText(R.string.Save)
        // The save button only calls validateAddressInfo. In this file, model.saveAddress is
        // reached only from the listener's onSubmit.
        binding.clSave.setOnThrottledClickListener(300L) { addressAdapter?.validateAddressInfo() }
        // The waiting view stays until resetWaitingViewFromCallback hides it once the data is
        // ready.
        binding.emptyView.showWaiting()

        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.setHasFixedSize(true)
        binding.rv.itemAnimator = null
        addressAdapter = AddressFormAdapter(
            requireActivity() as FordealBaseActivity,
            this,
            binding,
            binding.rv,
            model,
            object : AddressFormAdapter.AddressActionListener {
                override fun onRegionClicked(level: String) {
                    AddressRegionDialog.show(childFragmentManager, level)
                }

                override fun onManualEntry() {
                    FindAddressDialog.show(childFragmentManager)
                }

                override fun onAddressFocused() {
                    addressPopup?.dismiss()
                }

                override fun onZipcodeChanged() {
                    // Each change cancels the pending search and posts a new one. Five characters
                    // typed 100 ms apart run a single search, 300 ms after the last one.
                    zipcodeHandler.removeCallbacksAndMessages(null)
                    zipcodeHandler.postDelayed({ searchZipcode() }, 300L)
                }

                override fun onPersonFieldClicked() {
                    model.selectedControlSet?.identifyControl?.inputTip?.popOutTip?.let {
                        PopOutTipDialog.show(childFragmentManager, it)
                    }
                }

                override fun onSubmit() {
                    // Disabled until onSaved turns it back on, so a second tap cannot start
                    // another save while one is running.
                    binding.clSave.isEnabled = false
                    showWaitingDialog(childFragmentManager)
                    model.saveAddress()
                }
            }
        )
        binding.rv.adapter = addressAdapter
    }

    private fun searchZipcode() {
        val text = model.currentAddress?.zipcode?.trim()
        // Fewer than three characters only closes the suggestions.
        if (text.isNullOrEmpty() || text.length < 3) {
            addressPopup?.dismiss()
            return
        }
        // Searches within the selected region. The results arrive in onZipcodeSearchResult through
        // the observer set up in observeViewModel.
        model.zipcodeSearchTask.start(text, model.selectedRegion)
    }

    private fun onZipcodeSearchResult(result: ZipcodeSearchResult) {
        val list = result.results
        if (list.isNullOrEmpty()) {
            addressPopup?.dismiss()
        } else {
            // Shown only when the list has entries; an empty or null list closes the popup
            // instead.
            AddressPopupHelper(this, list).showPopup()
        }
    }

    private fun requestLocationPermission(block: () -> Unit) {
        // Asks for fine and coarse location. The granted list and the block go to
        // requestLocationAndReport in the fragment's lifecycle scope.
        PermissionRequester2.init(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request { _, grantedList, _ ->
                lifecycleScope.launch { requestLocationAndReport(grantedList, block) }
            }
    }

    /** Shows the form once its data is there: the rows are bound again and the waiting view goes. */
    internal fun resetWaitingViewFromCallback() {
        addressAdapter?.onAddressLoaded()
        // Hides the waiting view only when it is showing, so this is safe to call more than once.
        if (binding.emptyView.isShow) {
            binding.emptyView.hide()
        }
    }

    private fun observeViewModel() {
        model.resourceLiveData.observe(viewLifecycleOwner) {
            // Cleared after use so a rebuilt view does not handle the same result again.
            if (it != null) model.resourceLiveData.value = null
        }
        model.fenceLiveData.observe(viewLifecycleOwner) { onLocationState(it) }
        // Failed queries and cross-border results are ignored. Errors show a toast. Every finished
        // query closes the waiting dialog and shows the form.
        model.locationQueryTask.observe(
            viewLifecycleOwner,
            onSuccess = this::onDistrictQueried,
            onQueryFailed = {},
            onCrossBorder = {},
            onError = { Toaster.showError(it) },
            onFinished = {
                dismissWaitingDialog(childFragmentManager)
                resetWaitingViewFromCallback()
            }
        )
        model.zipcodeSearchTask.observe(viewLifecycleOwner, ::onZipcodeSearchResult) { }
        model.saveLiveData.observe(viewLifecycleOwner) { onSaved(it) }
    }

    private fun onLocationState(state: ViewState?) {
        state ?: return
        // Cleared after it is read, so the same state is not handled again when the view is
        // recreated.
        model.fenceLiveData.value = null
        if (state.isError) {
            // On error, retry runs checkFenceSupported again, which can end here once more.
            binding.emptyView.showRetry()
            binding.emptyView.setOnRetryListener { model.checkFenceSupported() }
            return
        }
        if (model.isSelectedRegionFenceSupported() && model.isAutoLocate) {
            model.locateByFence(model.latitude, model.longitude)
        } else {
            resetWaitingViewFromCallback()
        }
    }

    private fun onDistrictQueried(result: AddressTaskResult.Success) {
        model.copyFromAddress(result.address)
        // The result's action is recorded only when the query returned a state.
        if (!result.address.state.isNullOrEmpty()) {
            model.recentKeywords += result.action
        }
    }

    private fun onSaved(state: ViewState?) {
        state ?: return
        // Cleared like fenceLiveData, then the waiting dialog and the disabled save button are
        // reset whether the save failed or worked.
        model.saveLiveData.value = null
        dismissWaitingDialog(childFragmentManager)
        binding.clSave.isEnabled = true
        if (state.isError) {
            val error = state.error
            // An Address carries the failed fields, shown on the form; anything else is a toast.
            if (error is Address) {
                addressAdapter?.scrollToError(error)
            } else {
                Toaster.showError(error)
            }
            return
        }
        // A successful state without a saved address ends here, with nothing traced or shown.
        val address = model.savedAddress ?: return
        // Traces first, then stores the result, hides the keyboard and shows the success dialog.
        traceFillInSuccess(model)
        saveAddressResult(model, address)
        KeyboardUtils2.hideSoftInput(binding.rv)
        showSaveSuccessDialog(model, address)
    }

    override fun run() {
        // The back action goes through the exit dialog instead of closing at once.
        showExitDialog()
    }

    override fun onStay() {
        traceContinueClick()
    }

    override fun onHelp(url: String?) {
        openHelpUrl(url)
    }

    override fun onExit() {
        // The adapter saves the typed fields into the model before exitWithDraft uses it.
        addressAdapter?.saveAddress()
        exitWithDraft(model)
    }

    override fun onRegionSelected(configChange: Boolean) {
        addressAdapter?.refreshViews()
        // A region picked by hand is recorded as user_fill, after the rows are refreshed.
        model.recentKeywords += "user_fill"
    }

    override fun onGoShoppingClick() {
        onGoShopping()
    }

    override fun onContinueClick() {
        openAdditionalInfo(model)
    }

    override fun onMatchCompleted() {
        addressAdapter?.showMatchFailTips()
    }

    override fun onPlaceSelected(place: Place) {
    }

    override fun onCountryChanged(configChange: Boolean) {
        // Only a change that alters the form's configuration moves on, through the activity when
        // it is a ContinueListener.
        if (configChange) {
            (requireActivity() as? ContinueListener)?.onContinueClick()
        }
    }

    override fun onRegionSelected(district: District) {
        model.currentAddress?.callingCodeRegion = district.region
        // One leading plus: "86" and "+86" both become "+86".
        model.currentAddress?.callingCode = "+" + district.callingCode.replace("+", "")
        // Updates the shown calling code only when the person-info row is bound.
        addressAdapter?.personInfoHolder?.binding?.tvCallingCode?.text = model.currentAddress?.callingCode
    }
}

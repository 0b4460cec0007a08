/*
 * A fragment screen for entering a new address or editing an existing one, with all form state
 * held in an AddAddressViewModel shared with the host activity. Setup builds a RecyclerView
 * adapter, subscribes to the view model's LiveData and fills the item list with form rows. When no
 * country is known, it asks for location permission, then checks fence support; the result either
 * locates the user by coordinates or loads the form directly. Confirming submits through the
 * adapter, whose onValidated callback either saves the address or changes an order's address. The
 * save and order observers close the waiting dialog, re-enable the confirm button and show either
 * errors or a success dialog, while the dialog listener callbacks write picked values back into
 * currentAddress and refresh the adapter.
 */
package com.fd.mod.address.v3

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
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
import com.fd.mod.address.task.AddressTaskResult
import com.fd.mod.address.type4.FindAddressDialog
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.District
import com.brimeto.android.view.Toaster
import com.google.android.libraries.places.api.model.Place
import kotlinx.coroutines.launch
import unnamed.ActivityAddAddressV3Binding
import unnamed.BaseFragment
import unnamed.ContextColorCompat
import unnamed.ContinueListener
import unnamed.Interface
import unnamed.KeyboardUtils2
import unnamed.OnRegionSelectedListener
import unnamed.PermissionRequester2
import unnamed.ViewState
import unnamed.SimpleDialogFragment
import unnamed.ViewTypeItem
import unnamed.buildFillInUrl
import unnamed.dismissWaitingDialog
import unnamed.exitWithDraft
import androidx.lifecycle.lifecycleScope
import unnamed.openAdditionalInfo
import unnamed.openHelpUrl
import unnamed.onGoShopping
import unnamed.saveAddressResult
import unnamed.setOnThrottledClickListener
import unnamed.showExitDialog
import unnamed.showSaveSuccessDialog
import unnamed.showWaitingDialog
import unnamed.traceContinueClick
import unnamed.traceFillInSuccess

class AddAddressV3Activity : BaseFragment(),
    Interface,
    AddressGuideExitDialog.Listener,
    AddressRegionDialog.RegionDismissListener,
    AddressSaveSuccessDialog.AddressSaveSuccessListener,
    FindAddressDialog.Listener,
    SelectAddressZipcodeDialog.ZipcodeSelectionListener,
    SelectCountryDialog.OnCountrySelectedListener,
    OnRegionSelectedListener {

    /**
     * Set in onCreateView; any use before that throws because the property is lateinit.
     */
    private lateinit var binding: ActivityAddAddressV3Binding
    /**
     * Scoped to requireActivity(), so the host activity and its other fragments share the same
     * instance and its currentAddress.
     */
    internal lateinit var viewModel: AddAddressViewModel

    /**
     * Created in initView; every call goes through ?., so calls made before the adapter exists do
     * nothing.
     */
    private var adapter: AddressFormAdapter? = null
    /**
     * Set in onStop and cleared in onResume, so the location checks there run only when returning
     * from the background, never on the first resume.
     */
    private var wasStopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(AddAddressViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityAddAddressV3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Outside default mode, an empty state means permission is requested again and the
        // location refreshed; otherwise, if coarse location is granted, the region is locked.
        if (wasStopped) {
            wasStopped = false
            if (!viewModel.isDefault) {
                if (viewModel.currentAddress?.state.isNullOrEmpty()) {
                    requestLocationPermission {
                        refreshLocationAddress()
                    }
                } else {
                    val granted = ContextColorCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    if (granted) {
                        viewModel.isRegionLocked = true
                    }
                }
            }
        }

        // Runs on every resume, even when the location branch is skipped.
        KeyboardUtils2.hideSoftInput(binding.recyclerView)
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
        LocationChecker.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()

        // Clears and rebuilds the rows, calling each ensure*Holder before adding its matching
        // type: isDefault true gives types [2, 1, 3], false gives [2, 1].
        viewModel.items.clear()
        adapter?.ensurePersonHolder()
        viewModel.items += ViewTypeItem(2)
        adapter?.ensureAddressHolder()
        viewModel.items += ViewTypeItem(1)
        if (viewModel.isDefault) {
            adapter?.ensureAdditionHolder()
            viewModel.items += ViewTypeItem(3)
        }
        adapter?.notifyDataSetChanged()
        // Default mode hides the waiting view at once and returns, so the location lookup below
        // never runs.
        if (viewModel.isDefault) {
            binding.emptyView.hide()
            adapter?.resetFranceAddress()
            return
        }

        // With no countryId, the permission result leads to checkFenceSupported, whose answer
        // arrives later in onLocationState; with a country, the form loads now.
        if (viewModel.currentAddress?.countryId.isNullOrEmpty()
        ) {
            requestLocationPermission {
                fetchCurrentLocation()
            }
        } else {
            onDataLoaded()
        }
    }

    override fun getPageName(): String {
        return unnamed.getPageName()
    }

    override fun getPageUrl(): String {
        return buildFillInUrl(viewModel)
    }

    override fun logPageEventSelf(): Boolean {
        return false
    }

    /**
     * Only a config change forwards to the host activity's onContinueClick, and only if the
     * activity implements ContinueListener.
     */
    override fun onCountryChanged(configChange: Boolean) {
        if (configChange) {
            (requireActivity() as? ContinueListener)?.onContinueClick()
        }
    }

    /**
     * Chooses the title: default mode with searchKeyword "H5" also relabels the confirm button,
     * other default cases show EditAddress, and all non-default cases show AddNewAddress.
     */
    private fun initView() {
        if (viewModel.isDefault) {
            if (viewModel.searchKeyword == "H5") {
                binding.secondText.text = getString(R.string.address_confirm_title)
                binding.firstText.text = getString(R.string.address_confirm_resent_btn)
            } else {
                binding.secondText.setText(R.string.EditAddress)
            }
        } else {
            binding.secondText.setText(R.string.AddNewAddress)
        }
        binding.secondText.setOnClickListener { hideKeyboard(it) }

        binding.imageView.setOnClickListener { goBack(it) }

        // The confirm button only asks the adapter to submit; saving starts once the adapter's
        // onValidated callback runs.
        binding.firstText.setOnThrottledClickListener(300L) {
            onConfirmClicked(it)
        }

        // Stays in the waiting state until either onDataLoaded or the default-mode branch in
        // onViewCreated hides it.
        binding.emptyView.showWaiting()

        val context = requireContext()
        val layoutManager = object : LinearLayoutManager(context) {}
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        adapter = AddressFormAdapter(
            activity = requireActivity() as FordealBaseActivity,
            fragment = this,
            recyclerView = binding.recyclerView,
            viewModel = viewModel,
            callback = object : AddressFormAdapter.AddressCallback {
                // The level "country" opens the country picker; any other level string goes to the
                // region dialog.
                override fun openLevel(level: String) {
                    if (level == "country") {
                        SelectCountryDialog.show(childFragmentManager)
                    } else {
                        AddressRegionDialog.show(childFragmentManager, level)
                    }
                }

                // Passes districtId, or cityId when districtId is null, along with the current
                // zipcode.
                override fun pickDistrict() {
                    SelectAddressZipcodeDialog.show(
                        childFragmentManager,
                        viewModel.currentAddress?.districtId
                            ?: viewModel.currentAddress?.cityId,
                        viewModel.currentAddress?.zipcode
                    )
                }

                override fun onInputFinished() {
                    FindAddressDialog.show(childFragmentManager)
                }

                override fun pickPhoneCode() {
                }

                // Disables confirm and shows the waiting dialog; both are undone in
                // onSavedAddressResult or onAddressResult. A searchKeyword of "order_detail"
                // updates the order's address, while any other value saves a new address.
                override fun onValidated() {
                    binding.firstText.isEnabled = false
                    showLoadingDialog()
                    val isUpdate = viewModel.searchKeyword == "order_detail"
                    if (isUpdate) {
                        viewModel.changeOrderAddress()
                    } else {
                        viewModel.saveAddress()
                    }
                }
            })
        binding.recyclerView.adapter = adapter
        // Leaves the list empty; onViewCreated fills it right after this returns.
        viewModel.items.clear()
        adapter?.notifyDataSetChanged()
    }

    override fun onPlaceSelected(place: Place) {
    }

    override fun onRegionSelected(district: District) {
        viewModel.currentAddress?.callingCodeRegion = district.region

        // Strips every "+" and adds one back, so both "+966" and "966" become "+966".
        val calling = district.callingCode.replace("+", "")
        viewModel.currentAddress?.callingCode = "+$calling"
        // Writes the code straight into both holders' views rather than rebinding the rows.
        adapter?.personHolder?.binding?.callingCodeView?.text = viewModel.currentAddress?.callingCode
        adapter?.additionHolder?.binding?.callingCodeView?.text = viewModel.currentAddress?.callingCode
    }

    override fun onZipcodeSelected(zipcode: String) {
        viewModel.currentAddress?.zipcode = zipcode
        adapter?.notifyAddressUpdated()
    }

    override fun onMatchCompleted() {
        adapter?.showMatchFailTips()
    }

    override fun onStay() {
        traceContinueClick()
    }

    /**
     * Collects the typed input first so that the draft saved by exitWithDraft includes the latest
     * edits.
     */
    override fun onExit() {
        refreshAdapter()
        exitWithDraft(viewModel)
    }

    override fun run() {
        showExitDialog()
    }

    /**
     * The configChange flag is ignored; the adapter always reloads, and "user_fill" is recorded.
     */
    override fun onRegionSelected(configChange: Boolean) {
        adapter?.reload()
        viewModel.recentKeywords += "user_fill"
    }

    override fun onContinueClick() {
        openAdditionalInfo(viewModel)
    }

    override fun onGoShoppingClick() {
        onGoShopping()
    }

    override fun onHelp(url: String?) {
        openHelpUrl(url)
    }

    /**
     * Does nothing when the selected region has no fence support, or when isAutoLocate is false;
     * otherwise it locates using the stored latitude and longitude.
     */
    private fun refreshLocationAddress() {
        if (!viewModel.isSelectedRegionFenceSupported()) return

        if (viewModel.isAutoLocate) {
            showLoadingDialog()
            viewModel.locateByFence(viewModel.latitude, viewModel.longitude)
        }
    }

    private fun refreshAdapter() {
        adapter?.collectInput()
    }

    /**
     * Asks for fine and coarse location; block runs once the request returns, whatever was
     * granted.
     */
    private fun requestLocationPermission(block: () -> Unit) {
        PermissionRequester2.init(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request { allGranted, grantedList, deniedList ->
                requestLocation(block, allGranted, grantedList, deniedList)
            }
    }

    private fun fetchCurrentLocation() {
        viewModel.checkFenceSupported()
    }

    private fun onRetryClicked(v: View) {
        viewModel.checkFenceSupported()
    }

    private fun onConfirmClicked(view: View) {
        adapter?.submit()
    }

    private fun goBack(view: View) {
        requireActivity().onBackPressed()
    }

    private fun hideKeyboard(view: View) {
        KeyboardUtils2.hideSoftInput(binding.recyclerView)
    }

    /**
     * The grant lists are not read; block is just launched in lifecycleScope.
     */
    private fun requestLocation(
        block: () -> Unit, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>
    ) {
        lifecycleScope.launch {
            block()
        }
    }

    /**
     * Every call reloads all rows, but only the first one, while the empty view is still shown,
     * hides it and offers the saved draft.
     */
    private fun onDataLoaded() {
        adapter?.reloadAll()

        if (binding.emptyView.isShow) {
            binding.emptyView.hide()
            showAddressGuideDraft()
        }
    }

    private fun showLoadingDialog() {
        showWaitingDialog(childFragmentManager)
    }

    /**
     * launchWhenStarted waits until the fragment is started; a null draft for selectedRegion means
     * no prompt appears.
     */
    private fun showAddressGuideDraft() {
        lifecycleScope.launchWhenStarted {
            val address = viewModel.repository.getAddressGuideDraft(viewModel.selectedRegion)
            if (address != null) {
                val dialog = SimpleDialogFragment.create(
                    DialogParam()
                        .title(getString(R.string.address_want_to_continue))
                        .content(getString(R.string.address_want_to_continue_content))
                        .negativeText(getString(R.string.address_keep_it_now))
                        .positiveText(getString(R.string.go_on))
                )
                // Both buttons clear the stored draft so that it is not offered again; only the
                // positive button applies it to currentAddress.
                dialog.setNegativeClickListener {
                    dialog.dismissAllowingStateLoss()
                    viewModel.repository.clearAddressGuideDraft()
                }
                dialog.setPositiveClickListener {
                    dialog.dismissAllowingStateLoss()
                    viewModel.repository.clearAddressGuideDraft()
                    viewModel.currentAddress = address
                    adapter?.onAddressChanged()
                }
                dialog.showSafely(childFragmentManager, "AddressGuideDraftDialog")
            }
        }
    }

    private fun observeViewModel() {
        viewModel.resourceLiveData.observe(viewLifecycleOwner) { onStateObserved(it) }
        viewModel.fenceLiveData.observe(viewLifecycleOwner) { onLocationState(it) }
        // Maps each query outcome to a handler; onFinished leads to onLoadError, which closes the
        // loading dialog and loads the form.
        viewModel.locationQueryTask.observe(
            viewLifecycleOwner,
            onSuccess = this::onDistrictQueried,
            onQueryFailed = this::onIdle,
            onCrossBorder = this::onCancelled,
            onError = this::showError,
            onFinished = this::onLoadError
        )
        viewModel.saveLiveData.observe(viewLifecycleOwner) { onSavedAddressResult(it) }
        viewModel.orderChangeLiveData.observe(viewLifecycleOwner) { onAddressResult(it) }
    }

    /**
     * Reads and then resets the value to null, so a stored state is not handled a second time when
     * observers attach again.
     */
    private fun onStateObserved(resource: ViewState?) {
        resource ?: return
        viewModel.resourceLiveData.value = null
        if (resource.isError) return
    }

    private fun onLoadError() {
        dismissLoadingDialog()
        onDataLoaded()
    }

    /**
     * Resets the value so it is handled once; an error shows a retry that calls
     * checkFenceSupported again.
     */
    private fun onLocationState(o: ViewState?) {
        if (o == null) return
        viewModel.fenceLiveData.value = null

        if (o.isError) {
            binding.emptyView.showRetry()
            binding.emptyView.setOnRetryListener { onRetryClicked(it) }
            return
        }

        // Supported fence with auto-locate starts locateByFence, whose result returns through
        // locationQueryTask; every other case loads the form now.
        if (viewModel.isSelectedRegionFenceSupported()) {
            if (viewModel.isAutoLocate) {
                viewModel.locateByFence(viewModel.latitude, viewModel.longitude)
            } else {
                onDataLoaded()
            }
        } else {
            onDataLoaded()
        }
    }

    /**
     * Copies the queried address, but records result.action only when the result has a non-empty
     * state.
     */
    private fun onDistrictQueried(result: AddressTaskResult.Success) {
        viewModel.copyFromAddress(result.address)
        if (!result.address.state.isNullOrEmpty()) {
            viewModel.recentKeywords += result.action
        }
    }

    private fun onIdle() {
    }

    private fun onCancelled() {
    }

    private fun showError(error: Any?) {
        Toaster.showError(error)
    }

    /**
     * Resets the value, closes the dialog and re-enables confirm before branching. An Address
     * error goes to the adapter for display, and any other error is shown as a toast.
     */
    private fun onSavedAddressResult(pd: ViewState?) {
        pd ?: return
        viewModel.saveLiveData.value = null
        dismissLoadingDialog()
        binding.firstText.isEnabled = true
        if (pd.isError) {
            val o = pd.error
            if (o is Address) {
                adapter?.showSaveError(o)
            } else {
                Toaster.showError(o)
            }
        } else {
            // A null savedAddress ends handling here without the success dialog.
            val address = viewModel.savedAddress ?: return
            traceFillInSuccess(viewModel)
            saveAddressResult(viewModel, address)
            KeyboardUtils2.hideSoftInput(binding.recyclerView)
            showSaveSuccessDialog(viewModel, address)
        }
    }

    private fun dismissLoadingDialog() {
        dismissWaitingDialog(childFragmentManager)
    }

    /**
     * Mirrors onSavedAddressResult but reads orderAddress, which the order address change fills
     * in.
     */
    private fun onAddressResult(pd: ViewState?) {
        pd ?: return
        viewModel.orderChangeLiveData.value = null
        dismissLoadingDialog()
        binding.firstText.isEnabled = true
        if (pd.isError) {
            val o = pd.error
            if (o is Address) {
                adapter?.showSaveError(o)
            } else {
                Toaster.showError(o)
            }
            return
        }

        val address = viewModel.orderAddress ?: return
        traceFillInSuccess(viewModel)
        saveAddressResult(viewModel, address)
        KeyboardUtils2.hideSoftInput(binding.recyclerView)
        showSaveSuccessDialog(viewModel, address)
    }
}

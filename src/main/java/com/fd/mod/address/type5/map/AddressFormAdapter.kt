/*
 * Drives an address-entry form shown in a RecyclerView beside a Google map, and copies values
 * between the form's views and the view model's current Address. The map window, field block and
 * bottom button holders are each built once, and onCreateViewHolder hands them back by view type,
 * so their bindings stay reachable from every other method. Taps on fields and pickers, focus
 * changes and finished map drags go out through AddressFormCallback; a camera move started by a
 * gesture is debounced on a main-looper Handler before its target is reported. initMapHolder must
 * run before initFieldHolder, which reads the map holder's title view, and both must run before
 * the adapter creates any holder.
 */
package com.fd.mod.address.type5.map

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressViewModel
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.MatchFailTips
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import unnamed.AddressFieldBinding
import unnamed.BindingViewHolder3 as BindingViewHolder
import unnamed.BottomButtonBinding
import unnamed.CheckAddressFieldResult
import unnamed.DensityUtils2
import unnamed.IllegalStateHandler
import unnamed.ItemAddressType5MapWindowBinding
import unnamed.KeyboardUtils2
import unnamed.ViewTypeItem
import unnamed.bindCityState
import unnamed.bindInputField
import unnamed.bindSelectControl
import unnamed.bindTextField
import unnamed.setOnThrottledClickListener
import unnamed.setSearchHint
import unnamed.showInputTip
import unnamed.updateLayoutVisibility
import unnamed.validateField

/**
 * The recyclerView is the inflation parent of the pre-built holders and also the list that
 * validation scrolls to the first failing row; the fragment only supplies the activity's support
 * fragment manager.
 */
class AddressFormAdapter(
    val fragment: Fragment,
    val recyclerView: RecyclerView,
    val viewModel: AddAddressViewModel,
    val callback: AddressFormCallback
) : RecyclerView.Adapter<BindingViewHolder<*>>() {

    /**
     * openLevelPicker receives one of "state", "city" or "district"; onMapTargetChanged receives a
     * target only after the debounce in onMapReadyCallback; a null countryView makes the country
     * text be skipped.
     */
    interface AddressFormCallback {
        fun onMapTargetChanged(latLng: LatLng)
        fun openLevelPicker(level: String)
        fun countryView(): TextView?
        fun onAddressFocused()
        fun onAllFieldsValid()
        fun onConfirmAddress()
        fun onChangeMapLocation()
        fun openZipcodeList()
    }

    /**
     * Assigned only by initMapHolder; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapHolder: BindingViewHolder<ItemAddressType5MapWindowBinding>
    /**
     * Assigned only by initFieldHolder, and read by almost every method below, so those calls need
     * it first.
     */
    lateinit var fieldHolder: BindingViewHolder<AddressFieldBinding>
    /**
     * Built while the adapter is constructed, and the same instance is returned for every
     * TYPE_BOTTOM_BUTTON row.
     */
    private val bottomButtonHolder =
        BindingViewHolder.create<BottomButtonBinding>(R.layout.item_address_type5_map_step1_bottom_btn, recyclerView)
    /**
     * Set when the field row leaves the window while the first address line has focus; used to
     * give that focus back when the row returns.
     */
    private var pendingFocus: Boolean = false

    /**
     * These must match the viewType carried by each entry of viewModel.items; any other value
     * reaches IllegalStateHandler.fail in onCreateViewHolder.
     */
    companion object {
        const val TYPE_MAP = 1
        const val TYPE_BOTTOM_BUTTON = 4
        const val TYPE_BOTTOM_PADDING = 5
        const val TYPE_FIELD = 3
    }

    /**
     * Stays null until getMapAsync delivers the map, so every camera call before then does
     * nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Raised when a gesture starts a camera move, and lowered at the next idle that reports the
     * move.
     */
    private var userCameraMove = false
    /**
     * Holds the target of the last idle event, so an idle at an unchanged position is ignored.
     */
    private var lastCameraTarget: LatLng? = null

    /**
     * The removal transaction is only committed, not executed at once; any exception from it is
     * printed and inflation still goes ahead.
     */
    fun initMapHolder() {
        // a map fragment left over from an earlier window is taken out before the new one is inflated
        try {
            val fm = fragment.requireActivity().supportFragmentManager
            val oldMapFragment = fm.findFragmentById(R.id.map)
            if (oldMapFragment != null) {
                val transaction = fm.beginTransaction()
                transaction.remove(oldMapFragment)
                transaction.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.mapHolder = BindingViewHolder.create<ItemAddressType5MapWindowBinding>(R.layout.item_address_type5_map_window, recyclerView)
        mapHolder.binding.run {
            contentLayout.setOnClickListener {
                callback.onChangeMapLocation()
            }
            // A one-second throttle keeps rapid taps from confirming the address more than once.
            locateIcon.setOnThrottledClickListener(1000L) {
                callback.onConfirmAddress()
            }
        }
    }

    /**
     * Must run after initMapHolder, since it sets the search hint on mapHolder's title view.
     */
    fun initFieldHolder() {
        this.fieldHolder = BindingViewHolder.create<AddressFieldBinding>(R.layout.item_address_type5_address_field, recyclerView)
        fieldHolder.binding.run {
            // The control is passed as a lambda, so each use reads the control set that is
            // selected at that moment.
            bindInputField({ viewModel.selectedControlSet?.addressDetailControl }, tlAddress2, etAddress2, vAddress2, tlTipAddress2, ivAddress2Clear)
            bindInputField({ viewModel.selectedControlSet?.zipcodeControl }, tlZipcode, etZipcode, vZipcode, tlTipZipcode, ivZipcodeClear)
            // Clearing focus here fires onFocusChanged(false), which hides the clear icon.
            root.setOnClickListener {
                KeyboardUtils2.hideSoftInput(it)
                etAddress1.clearFocus()
            }
            etAddress1.clearFocus()
            // Removing and then adding the watcher leaves exactly one copy attached before
            // setText("") fires it, and that run hides the clear icon because the text is now
            // empty.
            ivAddress1Clear.setOnClickListener { clickView: View ->
                etAddress1.removeTextChangedListener(watcher)
                etAddress1.addTextChangedListener(watcher)
                etAddress1.setText("")
            }
            etAddress1.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                this@AddressFormAdapter.onFocusChanged(hasFocus)
            }
            // A second tap on a field that already has focus does not change focus, so the focus
            // handler is run by hand.
            etAddress1.setOnClickListener { view: View ->
                onFocusChanged(etAddress1.hasFocus())
            }
            // Each picker opens only when the levels above it pass hasIncompleteUpperLevel; if a
            // level fails, its error is shown and no picker opens.
            flCountry.setOnClickListener {
                if (hasIncompleteUpperLevel("country")) return@setOnClickListener
                callback.openLevelPicker("state")
            }
            flState.setOnClickListener {
                if (hasIncompleteUpperLevel("country")) return@setOnClickListener
                callback.openLevelPicker("state")
            }
            // With state and city merged, the city row opens the state picker until the state is
            // filled in, and opens the city picker after that.
            flCity.setOnClickListener {
                val set = viewModel.selectedControlSet
                if (set?.stateCityMerge == true) {
                    if (hasIncompleteUpperLevel("country")) return@setOnClickListener
                    if (hasIncompleteUpperLevel("state")) callback.openLevelPicker("state") else callback.openLevelPicker("city")
                } else {
                    if (hasIncompleteUpperLevel("state")) return@setOnClickListener
                    callback.openLevelPicker("city")
                }
            }
            flArea.setOnClickListener {
                if (hasIncompleteUpperLevel("city")) return@setOnClickListener
                callback.openLevelPicker("district")
            }
            // Only the "LIST" showType opens the zipcode list; for any other showType a tap on
            // this row does nothing.
            flZipcode.setOnClickListener {
                val set = viewModel.selectedControlSet
                if (set?.zipcodeControl?.showType == "LIST") {
                    if (hasIncompleteUpperLevel("district")) return@setOnClickListener
                    callback.openZipcodeList()
                }
            }
            viewModel.setSearchHint(mapHolder.binding.titleView)
        }
    }

    /**
     * The watcher is detached and attached again, so gaining focus many times still leaves a
     * single watcher; the clear icon appears only if there is text.
     */
    private fun onFocusChanged(hasFocus: Boolean) {
        val bf = fieldHolder.binding
        if (hasFocus) {
            bf.etAddress1.removeTextChangedListener(watcher)
            bf.etAddress1.addTextChangedListener(watcher)
            callback.onAddressFocused()
            if (!TextUtils.isEmpty(bf.etAddress1.text)) {
                bf.ivAddress1Clear.visibility = View.VISIBLE
            }
        } else {
            bf.ivAddress1Clear.visibility = View.GONE
        }
    }

    /**
     * Each entry of viewModel.items is cast to ViewTypeItem, so an entry of another type throws
     * ClassCastException here.
     */
    override fun getItemViewType(position: Int): Int {
        return (viewModel.items[position] as ViewTypeItem).viewType
    }


    /**
     * The map, field and button rows reuse one holder each, so the list must hold at most one item
     * of each of these types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return when (viewType) {
            TYPE_MAP -> mapHolder
            TYPE_FIELD -> fieldHolder
            TYPE_BOTTOM_BUTTON -> bottomButtonHolder
            // Only the padding row is inflated anew, with the real parent.
            TYPE_BOTTOM_PADDING -> BindingViewHolder.create<ViewDataBinding>(R.layout.itemm_address_guide_bottom_padding, parent)
            else -> IllegalStateHandler.fail()
        }
    }

    /**
     * Only the bottom button is rebound here; the map and field rows are filled through
     * fillAddress and updateAddressFields.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val b = holder.binding
        if (b is BottomButtonBinding) {
            bindBottomButton(b)
        }
    }

    override fun getItemCount(): Int {
        return viewModel.items.size
    }

    /**
     * Gives focus back to the first address line if it had focus when the row was detached, e.g.
     * after the user scrolled it off and back.
     */
    override fun onViewAttachedToWindow(holder: BindingViewHolder<*>) {
        val binding = holder.binding
        if (binding is AddressFieldBinding) {
            if (pendingFocus) {
                pendingFocus = false
                binding.etAddress1.requestFocus()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<*>) {
        val binding = holder.binding
        if (binding is AddressFieldBinding) {
            if (binding.etAddress1.hasFocus()) {
                pendingFocus = true
            }
        }
    }

    /**
     * If no fragment with R.id.map is found, nothing happens and googleMap stays null.
     */
    fun initMap() {
        val fm = fragment.requireActivity().supportFragmentManager
        val mapFragment = fm.findFragmentById(R.id.map)
        if (mapFragment != null) {
            (mapFragment as SupportMapFragment).getMapAsync { onMapReadyCallback(it) }
        }
    }

    /**
     * The 60 dp padding at top and bottom moves the camera's center of view inward by that amount.
     */
    private fun onMapReadyCallback(gMap: GoogleMap) {
        googleMap = gMap
        val topPadding = DensityUtils2.dpToPx(60f)
        googleMap?.setPadding(0, topPadding, 0, topPadding)
        // Only a move that a gesture started is marked; moveCamera calls from this class are not,
        // so they never report a target.
        googleMap?.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                if (!userCameraMove) {
                    userCameraMove = true
                }
            }
        }
        googleMap?.setOnCameraIdleListener {
            val camPos = googleMap?.cameraPosition
            // Example: the user drags to P and the camera stops, so P is posted with a 1500 ms
            // delay; a second drag that stops at Q within that time removes P, and only Q is
            // reported.
            if (camPos != null && camPos.target != null && camPos.target != lastCameraTarget) {
                lastCameraTarget = camPos.target
                // only a move started by the user reports the new target, debounced
                if (userCameraMove) {
                    userCameraMove = false
                    handler.removeMessages(0)
                    handler.sendMessageDelayed(Message.obtain(handler, 0, camPos.target), 1500L)
                }
            }
        }
        // Places the camera as soon as the map exists.
        moveToAddressLocation()
    }

    /**
     * Both coordinates must parse as doubles and neither may be exactly 0.0; e.g. latitude "abc"
     * becomes null, so the region preset is used in place of the zoom-16 view of the stored point.
     */
    fun moveToAddressLocation() {
        val address = viewModel.currentAddress
        var latDouble: Double? = null
        val latStr = address?.latitude
        if (address != null && latStr != null) {
            latDouble = latStr.toDoubleOrNull()
        }
        val lonStr = viewModel.currentAddress?.longitude
        var lonDouble: Double? = null
        if (lonStr != null) {
            lonDouble = lonStr.toDoubleOrNull()
        }
        if (latDouble == null || lonDouble == null || latDouble == 0.0 || lonDouble == 0.0) {
            // without stored coordinates the camera shows the selected region
            val region = viewModel.selectedRegion
            // A null or unlisted region falls through to the else preset.
            val (target, zoom) = when (region) {
                "AE" -> LatLng(24.3965427, 54.4877187) to 6.3f
                "QA" -> LatLng(25.2839144, 51.5311302) to 7.5f
                "KW" -> LatLng(29.3761015, 47.9643571) to 7.3f
                else -> LatLng(24.7128803, 46.6630728) to 5f
            }
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom))
        } else {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latDouble, lonDouble), 16.0f))
        }
    }

    /**
     * A null target is ignored.
     */
    fun moveToLatLng(target: LatLng?) {
        if (target != null) {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 16f))
        }
    }

    fun moveToCoordinates(latitude: Double, longitude: Double) {
        val latLng = LatLng(latitude, longitude)
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    /**
     * Messages use what 0, and obj always holds the LatLng posted from the camera-idle listener.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            callback.onMapTargetChanged(msg.obj as LatLng)
        }
    }

    /**
     * currentLevel is the deepest level that must be complete, and a level is checked only when
     * the level above it is required. Traced: "country" checks nothing; "state" checks state;
     * "city" checks state, then city; "district" also checks the area when it is required. A true
     * result from validateField counts as a failing field.
     */
    private fun hasIncompleteUpperLevel(currentLevel: String): Boolean {
        val bf = fieldHolder.binding
        if (viewModel.isStateRequired && currentLevel != "country") {
            if (validateField(true, bf.tlState, bf.etState, bf.vState, bf.tlTipState)) return true
            if (viewModel.isCityRequired && currentLevel != "state") {
                if (validateField(true, bf.tlCity, bf.etCity, bf.vCity, bf.tlTipCity)) return true
                if (viewModel.isDistrictRequired && currentLevel != "city") {
                    if (validateField(true, bf.tlArea, bf.etArea, bf.vAreaArea, bf.tlTipArea)) return true
                }
            }
        }
        return false
    }

    /**
     * The fields are checked in form order, and scrollIndex keeps the first failure: the first
     * address line maps to row 0, region fields to itemCount - 3, and the second line and zipcode
     * to itemCount - 1. Example: with five items, an empty state and an empty zipcode give
     * scrollIndex 2. With showError false, each failing field also gets an "empty" marker in
     * emptyAddress.
     */
    private fun validateAddress(showError: Boolean, currentAddress: Address?): CheckAddressFieldResult {
        val addressFieldResult = CheckAddressFieldResult()
        val bf = fieldHolder.binding
        val selectedControlSet = viewModel.selectedControlSet
        val itemCount = itemCount
        if (validateField(selectedControlSet?.streetControl?.force, bf.tlAddress1, bf.etAddress1, bf.vAddress, bf.tlTipAddress1, showError, currentAddress?.address1)) {
            if (addressFieldResult.scrollIndex < 0) addressFieldResult.scrollIndex = 0
            if (!showError) addressFieldResult.emptyAddress.address1 = "empty"
        }
        if (validateField(true, bf.tlCountry, bf.etState, bf.vCountry, bf.tlTipCountry)) {
            if (addressFieldResult.scrollIndex < 0) addressFieldResult.scrollIndex = itemCount - 3
            if (!showError) addressFieldResult.emptyAddress.state = "empty"
        }
        if (validateField(viewModel.isStateRequired, bf.tlState, bf.etState, bf.vState, bf.tlTipState, showError, currentAddress?.state)) {
            if (addressFieldResult.scrollIndex < 0) addressFieldResult.scrollIndex = itemCount - 3
            if (!showError) addressFieldResult.emptyAddress.state = "empty"
        }

        // When state and city are merged, the state's value stands in for the city whenever the
        // state is non-empty and errors are shown.
        var cityVal = currentAddress?.city
        if (showError && selectedControlSet?.stateCityMerge == true && !TextUtils.isEmpty(currentAddress?.state)) {
            cityVal = currentAddress?.state
        }
        if (validateField(viewModel.isCityRequired, bf.tlCity, bf.etCity, bf.vCity, bf.tlTipCity, showError, cityVal)) {
            if (addressFieldResult.scrollIndex < 0) addressFieldResult.scrollIndex = itemCount - 3
            if (!showError) addressFieldResult.emptyAddress.city = "empty"
        }
        if (validateField(viewModel.isDistrictRequired, bf.tlArea, bf.etArea, bf.vAreaArea, bf.tlTipArea, showError, currentAddress?.district)) {
            if (addressFieldResult.scrollIndex < 0) addressFieldResult.scrollIndex = itemCount - 3
            if (!showError) addressFieldResult.emptyAddress.district = "empty"
        }

        if (validateField(selectedControlSet?.addressDetailControl?.force, bf.tlAddress2, bf.etAddress2, bf.vAddress2, bf.tlTipAddress2, showError, currentAddress?.address2)) {
            if (addressFieldResult.scrollIndex < 0) addressFieldResult.scrollIndex = itemCount - 1
            if (!showError) addressFieldResult.emptyAddress.address2 = "empty"
        }
        // Whichever zipcode view is not GONE is the one checked.
        val zipcodeView = if (bf.etZipcode.visibility == View.GONE) bf.etZipcodeText else bf.etZipcode
        if (validateField(selectedControlSet?.zipcodeControl?.force, bf.tlZipcode, zipcodeView, bf.vZipcode, bf.tlTipZipcode, showError, currentAddress?.zipcode)) {
            if (addressFieldResult.scrollIndex < 0) addressFieldResult.scrollIndex = itemCount - 1
            if (!showError) addressFieldResult.emptyAddress.zipcode = "empty"
        }
        return addressFieldResult
    }

    fun bindBottomButton(b: BottomButtonBinding) {
        b.clNextStep.setOnThrottledClickListener(1000L) {
            errorScroll()
        }
    }

    /**
     * Each field of the given address is passed to validateField with errors shown, and the list
     * then scrolls to the first failing row, if there is one.
     */
    fun showValidationErrors(address: Address) {
        val addressFieldResult = validateAddress(true, address)
        if (addressFieldResult.scrollIndex >= 0) {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(addressFieldResult.scrollIndex, 0)
        }
    }

    /**
     * On failure the list scrolls to the first failing row; otherwise the inputs are saved before
     * onAllFieldsValid, so the callback sees current values.
     */
    private fun errorScroll() {
        val addressFieldResult = validateAddress(false, null)
        if (addressFieldResult.scrollIndex >= 0) {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(addressFieldResult.scrollIndex, 0)
        } else {
            saveInputFields()
            callback.onAllFieldsValid()
        }
    }

    /**
     * A null tips object changes nothing; each tip string goes to validateField for its own field
     * with errors shown.
     */
    fun showMatchFailTips(tips: MatchFailTips?) {
        if (tips == null) return
        val selectedControlSet = viewModel.selectedControlSet
        val bf = fieldHolder.binding
        validateField(viewModel.isStateRequired, bf.tlState, bf.etState, bf.vState, bf.tlTipState, true, tips.state)
        // When state and city are merged, a non-empty state tip is shown on the city row.
        val cityTip = if (selectedControlSet?.stateCityMerge == true && !TextUtils.isEmpty(tips.state)) tips.state else tips.city
        validateField(viewModel.isCityRequired, bf.tlCity, bf.etCity, bf.vCity, bf.tlTipCity, true, cityTip)
        validateField(viewModel.isDistrictRequired, bf.tlArea, bf.etArea, bf.vAreaArea, bf.tlTipArea, true, tips.district)
        val zipcodeView = if (bf.etZipcode.visibility == View.GONE) bf.etZipcodeText else bf.etZipcode
        validateField(selectedControlSet?.zipcodeControl?.force, bf.tlZipcode, zipcodeView, bf.vZipcode, bf.tlTipZipcode, true, tips.zipcode)
        val state: CharSequence? = tips.state
        if (!state.isNullOrEmpty()) {
            validateField(true, bf.tlCountry, bf.etState, bf.vCountry, bf.tlTipCountry, true, tips.state)
        }
    }

    /**
     * Values are trimmed before they are stored. If both zipcode views are visible, etZipcodeText
     * is written last and wins; with no current address nothing is stored.
     */
    fun saveInputFields() {
        val bf = fieldHolder.binding
        viewModel.currentAddress?.address1 = bf.etAddress1.text.toString().trim()
        viewModel.currentAddress?.address2 = bf.etAddress2.text.toString().trim()
        if (bf.etZipcode.visibility == View.VISIBLE) {
            viewModel.currentAddress?.zipcode = bf.etZipcode.text.toString().trim()
        }
        if (bf.etZipcodeText.visibility == View.VISIBLE) {
            viewModel.currentAddress?.zipcode = bf.etZipcodeText.text.toString().trim()
        }
    }

    /**
     * Kept in a field so that setLoading(true) can cancel a hide that is still waiting.
     */
    private val hideLoadingRunnable = Runnable { hideLoading(bottomButtonHolder.binding) }

    /**
     * Hiding waits 300 ms, and showing again cancels a pending hide; e.g. setLoading(false)
     * followed by setLoading(true) 100 ms later keeps the spinner up without a flicker.
     */
    fun setLoading(isLoading: Boolean) {
        val binding = bottomButtonHolder.binding
        if (isLoading) {
            binding.tvNext.removeCallbacks(hideLoadingRunnable)
            binding.progressBar.visibility = View.VISIBLE
            binding.tvNext.visibility = View.GONE
        } else {
            binding.tvNext.postDelayed(hideLoadingRunnable, 300L)
        }
    }

    private fun hideLoading(binding: BottomButtonBinding) {
        binding.progressBar.visibility = View.GONE
        binding.tvNext.visibility = View.VISIBLE
    }

    /**
     * A non-empty district marks the district as required before updateVisibility runs, so the
     * area row can be shown; local division names take the place of the plain ones when they are
     * present.
     */
    fun fillAddress() {
        val address = viewModel.currentAddress ?: return
        if (!TextUtils.isEmpty(address.district)) {
            viewModel.isDistrictRequired = true
        }
        updateVisibility()
        val selectedControlSet = viewModel.selectedControlSet
        val b = fieldHolder.binding
        // the local division names are shown when present
        val country = if (TextUtils.isEmpty(address.localDivisions?.localCountry)) address.country else address.localDivisions?.localCountry
        callback.countryView()?.text = country
        val state = if (TextUtils.isEmpty(address.localDivisions?.localState)) address.state else address.localDivisions?.localState
        val city = if (TextUtils.isEmpty(address.localDivisions?.localCity)) address.city else address.localDivisions?.localCity
        bindTextField(selectedControlSet?.stateControl, state, b.tlState, b.etState, b.vState, b.tlTipState)
        if (selectedControlSet?.stateCityMerge == true) {
            bindCityState(selectedControlSet.cityControl, state, city, b.tlCity, b.etCity, b.vCity, b.tlTipCity)
        } else {
            bindTextField(selectedControlSet?.cityControl, city, b.tlCity, b.etCity, b.vCity, b.tlTipCity)
        }
        val district = if (TextUtils.isEmpty(address.localDivisions?.localDistrict)) address.district else address.localDivisions?.localDistrict
        b.etArea.setText(district)
        b.etAddress1.setText(address.address1)
        // Puts the cursor after the restored text.
        b.etAddress1.setSelection(b.etAddress1.length())
        b.etAddress2.setText(address.address2)
        if (b.etZipcode.visibility == View.VISIBLE) {
            b.etZipcode.setText(address.zipcode)
        }
        if (b.etZipcodeText.visibility == View.VISIBLE) {
            b.etZipcodeText.setText(address.zipcode)
        }
    }

    /**
     * Rebinds every field first, so the match-fail errors are drawn on the fresh values.
     */
    fun refreshAddress() {
        updateAddressFields()
        showMatchFailTips(viewModel.currentAddress?.matchFailTips)
    }

    /**
     * updateVisibility runs even when there is no current address. Unlike fillAddress, the first
     * line and the district go through their controls, and both zipcode views are emptied first
     * when the zipcode is empty.
     */
    fun updateAddressFields() {
        val b = fieldHolder.binding
        val selectedControlSet = viewModel.selectedControlSet
        updateVisibility()
        val address = viewModel.currentAddress ?: return
        if (!TextUtils.isEmpty(address.district)) {
            viewModel.isDistrictRequired = true
        }
        val country = if (TextUtils.isEmpty(address.localDivisions?.localCountry)) address.country else address.localDivisions?.localCountry
        val state = if (TextUtils.isEmpty(address.localDivisions?.localState)) address.state else address.localDivisions?.localState
        val city = if (TextUtils.isEmpty(address.localDivisions?.localCity)) address.city else address.localDivisions?.localCity
        val district = if (TextUtils.isEmpty(address.localDivisions?.localDistrict)) address.district else address.localDivisions?.localDistrict
        bindTextField(selectedControlSet?.streetControl, address.address1, b.tlAddress1, b.etAddress1, b.vAddress, b.tlTipAddress1)
        callback.countryView()?.text = country
        bindTextField(selectedControlSet?.stateControl, state, b.tlState, b.etState, b.vState, b.tlTipState)
        if (selectedControlSet?.stateCityMerge == true) {
            bindCityState(selectedControlSet.cityControl, state, city, b.tlCity, b.etCity, b.vCity, b.tlTipCity)
        } else {
            bindTextField(selectedControlSet?.cityControl, city, b.tlCity, b.etCity, b.vCity, b.tlTipCity)
        }
        bindTextField(selectedControlSet?.districtControl, district, b.tlArea, b.etArea, b.vAreaArea, b.tlTipArea)
        if (TextUtils.isEmpty(address.zipcode)) {
            b.etZipcode.setText("")
            b.etZipcodeText.setText("")
        }
        if (b.etZipcode.visibility == View.VISIBLE) {
            b.etZipcode.setText(address.zipcode)
        }
        if (b.etZipcodeText.visibility == View.VISIBLE) {
            b.etZipcodeText.setText(address.zipcode)
        }
    }

    /**
     * Only the text-style zipcode view is rebound.
     */
    fun updateZipcode() {
        val b = fieldHolder.binding
        val selectedControlSet = viewModel.selectedControlSet
        bindTextField(selectedControlSet?.zipcodeControl, viewModel.currentAddress?.zipcode, b.tlZipcode, b.etZipcodeText, b.vZipcode, b.tlTipZipcode)
    }

    /**
     * A missing state or city control makes that level required. The zipcode control's showType is
     * overwritten in place with the view model's type, then forced to "TEXT" when the address text
     * is complete but its ids are not.
     */
    private fun updateVisibility() {
        val b = fieldHolder.binding
        val selectedControlSet = viewModel.selectedControlSet
        viewModel.isStateRequired = selectedControlSet?.stateControl?.force ?: true
        viewModel.isCityRequired = selectedControlSet?.cityControl?.force ?: true
        bindSelectControl(
            selectedControlSet?.stateControl,
            b.tlState, b.vState, b.tlTipState,
            selectView = b.etState,
            arrowView = b.ivStateArrow,
        )
        bindSelectControl(
            selectedControlSet?.cityControl,
            b.tlCity, b.vCity, b.tlTipCity,
            selectView = b.etCity,
            arrowView = b.ivCityArrow,
        )
        bindSelectControl(
            selectedControlSet?.districtControl,
            b.tlArea, b.vAreaArea, b.tlTipArea,
            selectView = b.etArea,
            arrowView = b.ivAreaArrow
        )
        bindSelectControl(
            selectedControlSet?.streetControl,
            b.tlAddress1, b.vAddress, b.tlTipAddress1,
            editView = b.etAddress1
        )
        bindSelectControl(
            selectedControlSet?.addressDetailControl,
            b.tlAddress2, b.vAddress2, b.tlTipAddress2,
            editView = b.etAddress2
        )
        val autoBuild = selectedControlSet?.zipcodeControl?.let { control->
            control.apply {
                control.showType = viewModel.zipcodeShowType
                if (viewModel.isAddressTextComplete() && !viewModel.isAddressIdsComplete()) {
                    control.showType = "TEXT"
                }
            }
        }
        bindSelectControl(
            autoBuild, b.tlZipcode, b.vZipcode, b.tlTipZipcode, b.etZipcode, b.etZipcodeText, b.ivZipcodeArrow)
        // With no state yet, only the country row is shown among the region rows; the area row
        // needs a non-empty city and a required district.
        if (TextUtils.isEmpty(viewModel.currentAddress?.state)) {
            b.flCountry.visibility = View.VISIBLE
            showInputTip(null, b.tlCountry, b.vCountry, b.tlTipCountry)
            b.flState.visibility = View.GONE
            b.flCity.visibility = View.GONE
            b.flArea.visibility = View.GONE
        } else {
            b.flCountry.visibility = View.GONE
            if (selectedControlSet?.stateCityMerge == true) b.flState.visibility = View.GONE else updateLayoutVisibility(selectedControlSet?.stateControl, b.flState)
            updateLayoutVisibility(selectedControlSet?.cityControl, b.flCity)
            if (TextUtils.isEmpty(viewModel.currentAddress?.city) || !viewModel.isDistrictRequired) b.flArea.visibility = View.GONE else b.flArea.visibility = View.VISIBLE
        }
        updateLayoutVisibility(selectedControlSet?.streetControl, b.flAddress1, isGuidePage = true)
        // clearField and clearZipcode are handed to updateLayoutVisibility; each removes the value
        // from currentAddress and empties its views.
        updateLayoutVisibility(selectedControlSet?.addressDetailControl, b.flAddress2, isGuidePage = true) { clearField(b) }
        updateLayoutVisibility(selectedControlSet?.zipcodeControl, b.flZipcode, isGuidePage = true) { clearZipcode(b) }
    }

    private fun clearField(b: AddressFieldBinding) {
        viewModel.currentAddress?.address2 = null
        b.etAddress2.setText("")
    }

    private fun clearZipcode(b: AddressFieldBinding) {
        viewModel.currentAddress?.zipcode = null
        b.etZipcode.setText("")
        b.etZipcodeText.setText("")
    }

    /**
     * Attached only through the remove-then-add steps above, so it is never present twice.
     */
    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The counter rises on every change, including a setText while the watcher is
            // attached.
            viewModel.currentPosition++
        }

        override fun afterTextChanged(s: Editable?) {
            val bf = fieldHolder.binding
            // The model is written only while the field has focus, so text set by fillAddress or
            // by the clear button with focus elsewhere does not change address1.
            if (bf.etAddress1.hasFocus()) {
                viewModel.currentAddress?.address1 = bf.etAddress1.text.toString().trim()
                callback.onAddressFocused()
            }
            showInputTip(viewModel.selectedControlSet?.streetControl, bf.tlAddress1, bf.vAddress, bf.tlTipAddress1)
            if (!TextUtils.isEmpty(s) && bf.etAddress1.hasFocus()) {
                bf.ivAddress1Clear.visibility = View.VISIBLE
            } else {
                bf.ivAddress1Clear.visibility = View.GONE
            }
        }
    }

}

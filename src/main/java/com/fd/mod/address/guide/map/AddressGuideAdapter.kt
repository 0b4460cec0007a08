/*
 * Drives a step-by-step address form shown as RecyclerView rows: a map row, one row holding every
 * address field, a previous/next step row and bottom padding. Row types come from viewModel.items,
 * and the map and field rows are single holder instances built ahead of time by setupMapHolder and
 * setupFieldHolder. Those two calls must run before the rows are created or any field method runs.
 * Field values move between the views and viewModel.currentAddress. Which fields show and which
 * are required come from viewModel.selectedControlSet, and navigation, level pickers and map moves
 * go out through AddressGuideCallback. Camera moves the user makes by gesture are reported through
 * a main-thread Handler after a 1500 ms delay, so a run of drags yields one report.
 */
package com.fd.mod.address.guide.map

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
import com.fd.mod.address.view.AddressGuideStepView
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.MatchFailTips
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import unnamed.AddressFieldBinding
import unnamed.BindingViewHolder3
import unnamed.CheckAddressFieldResult
import unnamed.IllegalStateHandler
import unnamed.KeyboardUtils2
import unnamed.MapWindowBinding
import unnamed.StepBinding
import unnamed.ViewTypeItem
import unnamed.bindInputField
import unnamed.bindSelectControl
import unnamed.bindTextField
import unnamed.setOnThrottledClickListener
import unnamed.showInputTip
import unnamed.updateLayoutVisibility
import unnamed.validateField

/**
 * Only one holder exists per map, field and step row, so the adapter writes to those bindings
 * directly instead of binding them by position.
 */
class AddressGuideAdapter(
    val fragment: Fragment,
    val recyclerView: RecyclerView,
    val viewModel: AddAddressViewModel,
    val callback: AddressGuideCallback,
) :
    RecyclerView.Adapter<BindingViewHolder3<out ViewDataBinding>>() {
    
    /**
     * View type codes; getItemViewType reads them from ViewTypeItem.viewType and
     * onCreateViewHolder maps each to its holder.
     */
    companion object {
        const val TYPE_MAP = 1
        const val TYPE_ADDRESS_FIELD = 3
        const val TYPE_STEP = 4
        const val TYPE_BOTTOM_PADDING = 5
    }

    /**
     * Outgoing events: focus and edits on the street field, taps on the level pickers, debounced
     * map moves, back, locate, the zipcode list, and a save that passed validation.
     */
    interface AddressGuideCallback {
        fun getStepView(): AddressGuideStepView?
        fun onFieldFocused()
        fun onLevelSelected(level: String)
        fun onMapPositionChanged(latLng: LatLng)
        fun onStepBack()
        fun onZipcodeListRequested()
        fun onLocateRequested()
        fun onSaveSucceeded()
    }

    /**
     * Assigned only by setupMapHolder and setupFieldHolder; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapHolder: BindingViewHolder3<MapWindowBinding>
    lateinit var fieldHolder: BindingViewHolder3<AddressFieldBinding>
    /**
     * Built in the property initializer from the constructor's recyclerView, so this holder exists
     * as soon as the adapter does.
     */
    private val stepHolder = BindingViewHolder3.create<StepBinding>(
        R.layout.item_address_guide_previous_next_step,
        recyclerView
    )

    /**
     * Posted by setLoading(false) with a 300 ms delay and cancelled whenever setLoading runs
     * again.
     */
    private val hideLoadingTask = Runnable {
        stepHolder.binding.loadingView.visibility = View.GONE
        stepHolder.binding.nextText.visibility = View.VISIBLE
    }

    /**
     * Set when the field row leaves the window while etAddress1 has focus, so focus can be
     * requested again once the row comes back.
     */
    private var pendingFocus = false
    private var googleMap: GoogleMap? = null
    /**
     * Attached to etAddress1 only by remove-then-add calls, so it is never registered twice on
     * that view.
     */
    private val addressTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Bumped once per text change, for example three times for three typed characters.
            viewModel.currentPosition++
        }

        override fun afterTextChanged(s: Editable?) {
            fieldHolder.binding.apply {
                // Text set from code while the field has no focus, as in fillAddressFields, does
                // not overwrite address1 in the model.
                if (etAddress1.hasFocus()) {
                    viewModel.currentAddress?.address1 = etAddress1.text.toString().trim()
                    callback.onFieldFocused()
                }
                showInputTip(
                    viewModel.selectedControlSet?.streetControl, tlAddress1, vAddress, tlTipAddress1
                )
                // ivAddress1Clear clears the field. It is shown only for non-empty text in a focused field.
                if (!TextUtils.isEmpty(s) && etAddress1.hasFocus()) {
                    ivAddress1Clear.visibility = View.VISIBLE
                } else {
                    ivAddress1Clear.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Set by a gesture camera move and cleared only when an idle event with a new target is
     * handled, so moves made from code never start a map report on their own.
     */
    private var cameraMovedByUser = false
    /**
     * The last idle target seen. An idle event at the same point, as after a zoom with no pan, is
     * ignored.
     */
    private var lastCameraTarget: LatLng? = null
    /**
     * Message what 0 carries the new LatLng as obj. handleMessage casts obj directly, so only
     * LatLng messages may be sent here.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            callback.onMapPositionChanged(msg.obj as LatLng)
        }
    }

    /**
     * Marks the fields named by the given error address and scrolls to the first failing row.
     * saveError is true, so emptyAddress is left untouched.
     */
    fun markErrors(errorAddress: Address) {
        val error = collectErrorFields(true, errorAddress)
        if (error.scrollIndex >= 0) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(error.scrollIndex, 0)
        }
    }

    /**
     * Only the step row binds here. The map and field rows are configured once through the setup
     * and fill methods.
     */
    override fun onBindViewHolder(holder: BindingViewHolder3<out ViewDataBinding>, position: Int) {
        val binding = holder.binding
        when (binding) {
            is StepBinding -> {
                bindStepListeners(binding)
            }
        }
    }

    /**
     * Looks up the map fragment by R.id.map in the activity's fragment manager. If none is found,
     * no map is loaded and googleMap stays null, so every camera method does nothing.
     */
    fun loadMapAsync() {
        val mapFragment =
            fragment.requireActivity().supportFragmentManager.findFragmentById(R.id.map)
        // A fragment with this id that is not a SupportMapFragment makes this cast throw
        // ClassCastException.
        val supportMapFragment = mapFragment as SupportMapFragment?
        supportMapFragment?.getMapAsync { map ->
            googleMap = map
            // 监听用户手势触发的相机移动（拖拽或缩放）
            map.setOnCameraMoveStartedListener { reason ->
                // REASON_GESTURE 表示是用户手势触发
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
                    && cameraMovedByUser.not()
                ) {
                    cameraMovedByUser = true
                }
            }

            // 监听相机停止后的位置最终变化
            googleMap?.setOnCameraIdleListener {
                // Idle events can arrive before a position is known; those are skipped.
                val position = googleMap?.cameraPosition ?: return@setOnCameraIdleListener
                // 获取当前相机中心点（拖动结束后地图中心位置）
                val target = position.target
                if (target != null) {
                    // 判断经纬度是否真的发生了变化 —— 避免程序动画或设置缩放导致频繁回调
                    if (target != lastCameraTarget) {
                        lastCameraTarget = target
                        // 仅当确认是用户拖动后才触发（防止镜头动画等非手动行为触发）
                        if (cameraMovedByUser) {
                            // The flag is cleared before the post, so the next report needs a new
                            // gesture.
                            cameraMovedByUser = false
                            // 先移除旧的回调，再延迟回调同时传递当前位置
                            handler.removeMessages(0)
                            // Example: drags ending at A and then, 1 s later, at B cancel the
                            // message for A, and only B reaches onMapPositionChanged, 1500 ms
                            // after the second drag ends.
                            handler.sendMessageDelayed(
                                Message.obtain(handler, 0, target),
                                1500
                            )
                        }
                    }
                }
            }
            // Runs once the map is ready, so the first camera position comes from the address or
            // the region default.
            moveCameraToAddressOrDefault()
        }
    }

    /**
     * Removes any fragment already registered under R.id.map, then inflates the map row and wires
     * its back button.
     */
    fun setupMapHolder() {
        // 移除现有的 MapFragment（如果在 Activity 中添加的）
        try {
            val fm = fragment.requireActivity().supportFragmentManager
            val existing = fm.findFragmentById(R.id.map)
            if (existing != null) {
                val tx = fm.beginTransaction()
                tx.remove(existing)
                // commit() is asynchronous, so the removal completes on a later main-thread pass,
                // not before this method returns.
                tx.commit()
            }
        } catch (e: Exception) {
            // A failure here is only printed; the map row is still created below.
            e.printStackTrace()
        }
        mapHolder = BindingViewHolder3.create(R.layout.item_address_guide_map_window, recyclerView)
        mapHolder.binding.backButton.setOnClickListener {
            callback.onStepBack()
        }
    }

    /**
     * Inflates the field row and wires every listener on it. It must run before fillAddressFields,
     * bindLocalizedFields, collectErrorFields and the other methods that read fieldHolder.binding.
     */
    fun setupFieldHolder() {
        fieldHolder = BindingViewHolder3.create(
            R.layout.item_address_guide_address_field,
            recyclerView
        )
        fieldHolder.binding.apply {
            bindInputField(
                {
                    viewModel.selectedControlSet?.addressDetailControl
                },
                tlAddress2,
                etAddress2,
                vAddress2,
                tlTipAddress2,
                ivAddress2Clear
            )
            bindInputField(
                {
                    viewModel.selectedControlSet?.zipcodeControl
                },
                tlZipcode,
                etZipcode,
                vZipcode,
                tlTipZipcode,
                ivZipcodeClear
            )
            root.setOnClickListener {
                KeyboardUtils2.hideKeyboard(it)
                // Dropping focus goes through onStreetFocus(false), which hides ivAddress1Clear.
                etAddress1.clearFocus()
            }
            // Starts with the street field unfocused, so the clear icon stays hidden until
            // onStreetFocus(true).
            etAddress1.clearFocus()
            // Re-registering the watcher first makes sure setText("") triggers it, which updates
            // address1 in the model while the field has focus.
            ivAddress1Clear.setOnClickListener {
                etAddress1.removeTextChangedListener(addressTextWatcher)
                etAddress1.addTextChangedListener(addressTextWatcher)
                etAddress1.setText("")
            }
            etAddress1.setOnFocusChangeListener { v, hasFocus ->
                onStreetFocus(hasFocus)
            }
            // A tap on an already focused field fires no focus change, so this re-runs the focus
            // logic by hand.
            etAddress1.setOnClickListener {
                onStreetFocus(etAddress1.hasFocus())
            }
            // Both the single selector and the split state selector open the "state" level. Each
            // level first checks the levels above it through hasErrorAbove.
            flCountry.setOnClickListener {
                if (!hasErrorAbove("country")) {
                    callback.onLevelSelected("state")
                }
            }
            flState.setOnClickListener {
                if (!hasErrorAbove("country")) {
                    callback.onLevelSelected("state")
                }
            }
            flCity.setOnClickListener {
                if (!hasErrorAbove("state")) {
                    callback.onLevelSelected("city")
                }
            }
            flArea.setOnClickListener {
                if (!hasErrorAbove("city")) {
                    callback.onLevelSelected("district")
                }
            }
            // The list picker opens only when the zipcode control's showType is "LIST"; otherwise
            // a tap does nothing here.
            flZipcode.setOnClickListener {
                val controlItem = viewModel.selectedControlSet?.zipcodeControl
                if (controlItem?.showType == "LIST") {
                    if (!hasErrorAbove("district")) {
                        callback.onZipcodeListRequested()
                    }
                }
            }
        }
    }

    /**
     * 将当前地址直接填入各输入框
     */
    fun fillAddressFields() {
        // Each division prefers the local name when it is non-empty. Example: localCity "A" with
        // city "B" shows "A", and an empty localCity shows "B".
        viewModel.currentAddress?.let { address ->
            if (!TextUtils.isEmpty(address.district)) {
                // Must happen before applyControlRules, which reads isDistrictRequired to decide
                // whether flArea shows.
                viewModel.isDistrictRequired = true
            }
            // Must run before the texts below. It sets etZipcode and etZipcodeText visibility, which the zipcode
            // writes check, and it may clear address2 and zipcode.
            applyControlRules()
            fieldHolder.binding.apply {
                val country =
                    if (TextUtils.isEmpty(address.localDivisions?.localCountry)) {
                        address.country
                    } else {
                        address.localDivisions?.localCountry
                    }
                callback.getStepView()?.setCountry(country)
                etState.text = if (TextUtils.isEmpty(address.localDivisions?.localState)) {
                    address.state
                } else {
                    address.localDivisions?.localState
                }
                etCity.text = if (TextUtils.isEmpty(address.localDivisions?.localCity)) {
                    address.city
                } else {
                    address.localDivisions?.localCity
                }
                etArea.text = if (TextUtils.isEmpty(address.localDivisions?.localDistrict)) {
                    address.district
                } else {
                    address.localDivisions?.localDistrict
                }
                etAddress1.setText(address.address1)
                // Moves the cursor to the end of the new text.
                etAddress1.setSelection(etAddress1.length())
                etAddress2.setText(address.address2)
                // The zipcode is written only into whichever of etZipcode and etZipcodeText is visible.
                if (etZipcode.visibility == View.VISIBLE) {
                    etZipcode.setText(address.zipcode)
                }
                if (etZipcodeText.visibility == View.VISIBLE) {
                    etZipcodeText.setText(address.zipcode)
                }
            }
        }
    }

    /**
     * Like fillAddressFields, but each value goes through bindTextField with its control instead
     * of a direct setText. Here applyControlRules runs before isDistrictRequired is updated, so
     * flArea's visibility uses the value from before this call.
     */
    fun bindLocalizedFields() {
        fieldHolder.binding.apply {
            val controlSet = viewModel.selectedControlSet
            applyControlRules()
            viewModel.currentAddress?.let { address ->
                if (!TextUtils.isEmpty(address.district)) {
                    viewModel.isDistrictRequired = true
                }
                val country =
                    if (TextUtils.isEmpty(address.localDivisions?.localCountry)) {
                        address.country
                    } else {
                        address.localDivisions?.localCountry
                    }
                val state = if (TextUtils.isEmpty(address.localDivisions?.localState)) {
                    address.state
                } else {
                    address.localDivisions?.localState
                }
                val city = if (TextUtils.isEmpty(address.localDivisions?.localCity)) {
                    address.city
                } else {
                    address.localDivisions?.localCity
                }
                val district = if (TextUtils.isEmpty(address.localDivisions?.localDistrict)) {
                    address.district
                } else {
                    address.localDivisions?.localDistrict
                }
                bindTextField(controlSet?.streetControl, address.address1, tlAddress1, etAddress1, vAddress, tlTipAddress1)
                callback.getStepView()?.setCountry(country)
                bindTextField(controlSet?.stateControl, state, tlState, etState, vState, tlTipState)
                bindTextField(controlSet?.cityControl, city, tlCity, etCity, vCity, tlTipCity)
                bindTextField(controlSet?.districtControl, district, tlArea, etArea, vAreaArea, tlTipArea)
                // An empty zipcode first clears both zipcode views, so a hidden view does not keep
                // an old value.
                if (TextUtils.isEmpty(address.zipcode)) {
                    etZipcode.setText("")
                    etZipcodeText.setText("")
                }
                if (etZipcode.visibility == View.VISIBLE) {
                    etZipcode.setText(address.zipcode)
                }
                if (etZipcodeText.visibility == View.VISIBLE) {
                    etZipcodeText.setText(address.zipcode)
                }
            }
        }
    }

    /**
     * Fills the fields, then marks any match-failure messages held on the current address.
     */
    fun bindAddressAndTips() {
        bindLocalizedFields()
        showMatchFailTips(viewModel.currentAddress?.matchFailTips)
    }

    /**
     * Showing the spinner is immediate, but hiding it waits 300 ms. A setLoading(true) within that
     * window cancels the pending hide.
     */
    fun setLoading(loading: Boolean) {
        stepHolder.binding.apply {
            if (loading) {
                nextText.removeCallbacks(hideLoadingTask)
                loadingView.visibility = View.VISIBLE
                nextText.visibility = View.GONE
            } else {
                nextText.removeCallbacks(hideLoadingTask)
                nextText.postDelayed(hideLoadingTask, 300)
            }
        }
    }

    /**
     * Detach and attach here are used to carry focus on etAddress1 across recycling and scrolling.
     * No other row type is tracked.
     */
    override fun onViewDetachedFromWindow(holder: BindingViewHolder3<out ViewDataBinding>) {
        val binding = holder.binding
        if (binding is AddressFieldBinding && binding.etAddress1.hasFocus()) {
            pendingFocus = true
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder3<out ViewDataBinding>) {
        val binding = holder.binding
        if (binding is AddressFieldBinding) {
            if (pendingFocus) {
                pendingFocus = false
                // The flag is cleared first, so a later attach of the same row does not steal
                // focus again.
                binding.etAddress1.requestFocus()
            }
        }
    }

    /**
     * Both the row count and the row types come from viewModel.items.
     */
    override fun getItemCount(): Int {
        return viewModel.items.size
    }

    /**
     * Null means no tips, and nothing is changed. Each field is checked against its required flag
     * and its own failure message; zipcode uses the force flag of its control.
     */
    fun showMatchFailTips(errorAddress: MatchFailTips?) {
        if (errorAddress == null) return
        val controlSet = viewModel.selectedControlSet
        fieldHolder.binding.apply {
            validateField(
                viewModel.isStateRequired,
                tlState,
                etState,
                vState,
                tlTipState,
                true,
                errorAddress.state
            )
            validateField(
                viewModel.isCityRequired,
                tlCity,
                etCity,
                vCity,
                tlTipCity,
                true,
                errorAddress.city
            )
            validateField(
                viewModel.isDistrictRequired,
                tlArea,
                etArea,
                vAreaArea,
                tlTipArea,
                true,
                errorAddress.district
            )
            // Uses etZipcode unless it is GONE, in which case etZipcodeText is used.
            var zipcodeView: TextView = etZipcode
            if (zipcodeView.visibility == View.GONE) {
                zipcodeView = etZipcodeText
            }
            validateField(
                controlSet?.zipcodeControl?.force,
                tlZipcode,
                zipcodeView,
                vZipcode,
                tlTipZipcode,
                true,
                errorAddress.zipcode
            )
        }
        // A null state message gives -1 and an empty one gives 0, and neither marks the country
        // row. Only a message of at least one character also flags the country selector, which is
        // backed by etState.
        val stateLength = errorAddress.state?.length ?: -1
        if (stateLength > 0) {
            fieldHolder.binding.apply {
                validateField(
                    true,
                    tlCountry,
                    etState,
                    vCountry,
                    tlTipCountry,
                    true,
                    errorAddress.state
                )
            }
        }
    }

    /**
     * Gaining focus re-registers the text watcher and shows the clear icon only if there is text.
     * Losing focus always hides the icon.
     */
    private fun onStreetFocus(hasFocus: Boolean) {
        fieldHolder.binding.apply {
            if (hasFocus) {
                etAddress1.removeTextChangedListener(addressTextWatcher)
                etAddress1.addTextChangedListener(addressTextWatcher)
                callback.onFieldFocused()
                if (!TextUtils.isEmpty(etAddress1.text)) {
                    ivAddress1Clear.visibility = View.VISIBLE
                }
            } else {
                ivAddress1Clear.visibility = View.GONE
            }
        }
    }

    /**
     * Jumps to the point at zoom 16 with no animation. Does nothing until loadMapAsync has set
     * googleMap.
     */
    fun moveCameraTo(lat: Double, lng: Double) {
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    lat,
                    lng
                ), 16f
            )
        )
    }

    /**
     * A null point is ignored; otherwise this behaves like moveCameraTo.
     */
    fun moveCameraToLatLng(latLng: LatLng?) {
        if (latLng == null) return
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng, 16f
            )
        )
    }

    /**
     * 根据当前地址或默认区域 移动地图到指定位置
     * 1. 如果 lat/lng 有值：使用该经纬度
     * 2. 否则根据 selectedRegion 切换到对应区域
     */
    fun moveCameraToAddressOrDefault() {
        // Coordinates are stored as strings. A value that does not parse gives null.
        val lat = viewModel.currentAddress?.latitude?.toDoubleOrNull()
        val lng = viewModel.currentAddress?.longitude?.toDoubleOrNull()
        // Zero in either coordinate counts as missing. Example: latitude "25.1" with longitude "0"
        // falls through to the region default.
        if (lat != null && lng != null && lat != 0.0 && lng != 0.0) {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 16f))
        } else {
            // Each of the region codes QA, KW and AE has its own fixed center and zoom. Any other
            // value, null included, gets the last view at zoom 5.
            when (viewModel.selectedRegion) {
                "QA" -> googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            25.2839144,
                            51.5311302
                        ), 7.5f
                    )
                )

                "KW" -> googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            29.3761015,
                            47.9643571
                        ), 7.3f
                    )
                )

                "AE" -> googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            24.3965427,
                            54.4877187
                        ), 6.3f
                    )
                )

                else -> googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            24.7128803,
                            46.6630728
                        ), 5.0f
                    )
                )
            }
        }
    }

    /**
     * Checks every field in form order. Checks do not stop early, so every failing field gets
     * marked. The first failing field sets scrollIndex, because each branch writes it only while
     * it is still negative. With saveError false, each failing field is also flagged "empty" in
     * emptyAddress. errorAddress gives the per-field messages passed to validateField.
     */
    private fun collectErrorFields(
        saveError: Boolean,
        errorAddress: Address?,
    ): CheckAddressFieldResult {
        val set = CheckAddressFieldResult()
        fieldHolder.binding.apply {
            val controlSet = viewModel.selectedControlSet
            // Example: with 5 items, errorStartIndex is 2 and address2 or zipcode failures use row
            // 4 (itemCount - 1). A street failure always uses row 0.
            val errorStartIndex = getItemCount() - 3
            if (validateField(
                    controlSet?.streetControl?.force,
                    tlAddress1,
                    etAddress1,
                    vAddress,
                    tlTipAddress1,
                    saveError = saveError,
                    errorAddress?.address1
                )
            ) {
                if (set.scrollIndex < 0) {
                    set.scrollIndex = 0
                }
                if (saveError.not()) {
                    set.emptyAddress.address1 = "empty"
                }
            }
            // Checks the single country selector against etState with the default arguments, so an
            // empty state is reported even while flCountry is hidden.
            if (validateField(
                    true,
                    tlCountry,
                    etState,
                    vCountry,
                    tlTipCountry
                )
            ) {
                if (set.scrollIndex < 0) {
                    set.scrollIndex = errorStartIndex
                }
                if (saveError.not()) {
                    set.emptyAddress.state = "empty"
                }
            }
            if (validateField(
                    viewModel.isStateRequired,
                    tlState,
                    etState,
                    vState,
                    tlTipState,
                    saveError = saveError,
                    errorAddress?.state
                )
            ) {
                if (set.scrollIndex < 0) {
                    set.scrollIndex = errorStartIndex
                }
                if (saveError.not()) {
                    set.emptyAddress.state = "empty"
                }
            }
            if (validateField(
                    viewModel.isCityRequired,
                    tlCity,
                    etCity,
                    vCity,
                    tlTipCity,
                    saveError = saveError,
                    errorAddress?.city
                )
            ) {
                if (set.scrollIndex < 0) {
                    set.scrollIndex = errorStartIndex
                }
                if (saveError.not()) {
                    set.emptyAddress.city = "empty"
                }
            }
            if (validateField(
                    viewModel.isDistrictRequired,
                    tlArea,
                    etArea,
                    vAreaArea,
                    tlTipArea,
                    saveError = saveError,
                    errorAddress?.district
                )
            ) {
                if (set.scrollIndex < 0) {
                    set.scrollIndex = errorStartIndex
                }
                if (saveError.not()) {
                    set.emptyAddress.district = "empty"
                }
            }
            if (validateField(
                    controlSet?.addressDetailControl?.force,
                    tlAddress2,
                    etAddress2,
                    vAddress2,
                    tlTipAddress2,
                    saveError = saveError,
                    errorAddress?.address2
                )
            ) {
                if (set.scrollIndex < 0) {
                    set.scrollIndex = getItemCount() - 1
                }
                if (saveError.not()) {
                    set.emptyAddress.address2 = "empty"
                }
            }
            // Validates whichever zipcode view is not GONE, preferring etZipcode.
            var zipcodeView: TextView = etZipcode
            if (zipcodeView.visibility == View.GONE) {
                zipcodeView = etZipcodeText
            }
            if (validateField(
                    controlSet?.zipcodeControl?.force,
                    tlZipcode,
                    zipcodeView,
                    vZipcode,
                    tlTipZipcode,
                    saveError = saveError,
                    errorAddress?.zipcode
                )
            ) {
                if (set.scrollIndex < 0) {
                    set.scrollIndex = getItemCount() - 1
                }
                if (saveError.not()) {
                    set.emptyAddress.zipcode = "empty"
                }
            }
        }
        return set
    }

    /**
     * 判断指定层级之前是否有未填写或未选择的字段
     * @param upLevel 当前点击层级
     * @return 如果存在错误返回 true，否则返回 false
     */
    fun hasErrorAbove(upLevel: String): Boolean {
        fieldHolder.binding.apply {
            if (viewModel.isStateRequired && upLevel != "country") {
                if (validateField(
                        true,
                        tlState,
                        etState,
                        vState,
                        tlTipState
                    )
                ) {
                    return true
                }
                if (viewModel.isCityRequired && upLevel != "state") {
                    if (validateField(
                            true,
                            tlCity,
                            etCity,
                            vCity,
                            tlTipCity
                        )
                    ) {
                        return true
                    }
                    if (viewModel.isDistrictRequired && upLevel != "city") {
                        if (validateField(
                                true,
                                tlArea,
                                etArea,
                                vAreaArea,
                                tlTipArea
                            )
                        ) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * 保存用户输入内容到 ViewModel.address
     */
    fun saveInputs() {
        // Only address1, address2 and zipcode are copied. The division fields are not written
        // here, and nothing is saved when currentAddress is null.
        fieldHolder.binding.apply {
            viewModel.currentAddress?.address1 = etAddress1.text.toString().trim()
            viewModel.currentAddress?.address2 = etAddress2.text.toString().trim()
            // If both views are visible, etZipcodeText is read last and its value wins.
            if (etZipcode.visibility == View.VISIBLE) {
                viewModel.currentAddress?.zipcode = etZipcode.text.toString().trim()
            }
            if (etZipcodeText.visibility == View.VISIBLE) {
                viewModel.currentAddress?.zipcode = etZipcodeText.text.toString().trim()
            }
        }
    }

    /**
     * Runs when the next button is tapped. With any error it scrolls to the first failing row and
     * stops, so saveInputs and onSaveSucceeded run only when every check passes.
     */
    private fun saveAndValidate() {
        val error: CheckAddressFieldResult = collectErrorFields(false, null)
        if (error.scrollIndex >= 0) {
            val layoutManager: LinearLayoutManager =
                recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(error.scrollIndex, 0)
            return
        }
        saveInputs()
        callback.onSaveSucceeded()
    }

    fun bindStepListeners(binding: StepBinding) {
        binding.locateButton.setOnClickListener {
            callback.onLocateRequested()
        }
        // Taps on nextButton within 300 ms of the previous one are ignored.
        binding.nextButton.setOnThrottledClickListener(
            intervalMillis = 300,
            onClick = {
                saveAndValidate()
            }
        )
    }

    /**
     * Rebinds only etZipcodeText, the text form of the zipcode, from the model value.
     */
    fun refreshZipcode() {
        fieldHolder.binding.apply {
            bindTextField(
                viewModel.selectedControlSet?.zipcodeControl,
                viewModel.currentAddress?.zipcode,
                tlZipcode,
                etZipcodeText,
                vZipcode,
                tlTipZipcode
            )
        }
    }

    /**
     * Required flags default to true when the control set or the state or city control is missing.
     * This must run before field texts are written, because it sets which views are visible.
     */
    private fun applyControlRules() {
        fieldHolder.binding.apply {
            val controlSet = viewModel.selectedControlSet
            val needState = controlSet?.stateControl?.force ?: true
            viewModel.isStateRequired = needState
            val needCity = controlSet?.cityControl?.force ?: true
            viewModel.isCityRequired = needCity
            bindSelectControl(controlSet?.stateControl, tlState, vState, tlTipState, null, etState, ivStateArrow)
            bindSelectControl(controlSet?.cityControl, tlCity, vCity, tlTipCity, null, etCity, ivCityArrow)
            bindSelectControl(controlSet?.districtControl, tlArea, vAreaArea, tlTipArea, null, etArea, ivAreaArrow)
            bindSelectControl(controlSet?.streetControl, tlAddress1, vAddress, tlTipAddress1, etAddress1)
            bindSelectControl(controlSet?.addressDetailControl, tlAddress2, vAddress2, tlTipAddress2, etAddress2)
            controlSet?.zipcodeControl?.let {
                // The zipcode shows as "TEXT" whenever the address text is complete but its ids
                // are not, whatever the view model's show type says.
                it.showType = viewModel.zipcodeShowType
                if (viewModel.isAddressTextComplete() && viewModel.isAddressIdsComplete().not()) {
                    it.showType = "TEXT"
                }
            }
            bindSelectControl(controlSet?.zipcodeControl, tlZipcode, vZipcode, tlTipZipcode, etZipcode, etZipcodeText, ivZipcodeArrow)

            val state = viewModel.currentAddress
            // With no state chosen, only the single selector flCountry shows and the split selectors flState, flCity
            // and flArea are hidden.
            if (TextUtils.isEmpty(state?.state)) { // 省选择为空时
                flCountry.visibility = View.VISIBLE
                // 保持Base输入框
                showInputTip(null, tlCountry, vCountry, tlTipCountry)
                // 隐藏拆分下拉框
                flState.visibility = View.GONE
                flCity.visibility = View.GONE
                flArea.visibility = View.GONE
            } else {
                flCountry.visibility = View.GONE
                // 显示拆分下拉框
                updateLayoutVisibility(controlSet?.stateControl, flState)
                updateLayoutVisibility(controlSet?.cityControl, flCity)
                // The district selector shows only when a city is set and a district is required.
                flArea.visibility =
                    if(viewModel.currentAddress?.city.isNullOrEmpty() || !viewModel.isDistrictRequired) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            updateLayoutVisibility(controlSet?.streetControl, flAddress1, true)
            // The trailing blocks clear address2, or the zipcode, in both the model and the views.
            // updateLayoutVisibility decides when they run.
            updateLayoutVisibility(controlSet?.addressDetailControl, flAddress2, true) {
                viewModel.currentAddress?.address2 = null
                etAddress2.setText("")
            }
            updateLayoutVisibility(controlSet?.zipcodeControl, flZipcode, true) {
                viewModel.currentAddress?.zipcode = null
                etZipcode.setText("")
                etZipcodeText.setText("")
            }
        }
    }

    /**
     * Map, field and step types return the same holder every time. Bottom padding is inflated
     * fresh each time.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder3<out ViewDataBinding> {
        return when (viewType) {
            TYPE_MAP -> mapHolder
            TYPE_ADDRESS_FIELD -> fieldHolder
            TYPE_STEP -> stepHolder
            TYPE_BOTTOM_PADDING -> BindingViewHolder3.create(
                R.layout.itemm_address_guide_bottom_padding,
                parent
            )

            else -> {
                // For an unknown type, a fail() that returns lets the null reach the !! below,
                // which throws NullPointerException.
                IllegalStateHandler.fail()
                null
            }
        }!!
    }

    override fun getItemViewType(position: Int): Int {
        // Every entry in viewModel.items must be a ViewTypeItem, or this cast throws
        // ClassCastException.
        return (viewModel.items[position] as ViewTypeItem).viewType
    }
}

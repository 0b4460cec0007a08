/*
 * Runs the screen for adding a new address or editing an existing one. It drives an
 * AddAddressViewModel, an AddAddressAdapter on a RecyclerView and an AddAddressRepository through
 * lifecycle-scoped coroutines. onCreate reads the launch extras, lets URI query values replace
 * them, then loads the address config: edit mode fills the form from the passed Address, while a
 * new address starts a country lookup, sometimes after a location permission request. The country
 * result configures the adapter, the Google map and the location tip banner, and when the map
 * camera moves and stops at a new target, a fresh lookup runs 1.5 seconds later. Saving sends the
 * form, broadcasts the new id, returns the Address as the activity result and finishes; each kind
 * of request keeps its Job in a field and cancels the previous one before it starts again.
 */
package com.fd.mod.address.add

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.fd.lib.extension.ExtensionUtils
import com.fd.lib.utils.AppLifecycleUtils
import com.fd.lib.widget.AdapterItem
import com.fd.mod.address.AddressModule
import com.fd.mod.address.R
import com.fd.mod.address.add.dialog.LocateAlertDialog
import com.fd.mod.address.add.dialog.LocateAlertDialog.LocateAlertListener
import com.fd.mod.address.add.dialog.PopOutTipDialog
import com.fd.mod.address.add.dialog.SelectAddressRegionDialog
import com.fd.mod.address.add.dialog.SelectAddressRegionDialog.RegionSelectListener
import com.fd.mod.address.add.dialog.SelectAddressZipcodeDialog
import com.fd.mod.address.add.dialog.SelectAddressZipcodeDialog.ZipcodeSelectListener
import com.fd.mod.address.databinding.ActivityAddAddressBinding
import com.fd.mod.address.util.LocationHelper
import com.fd.mod.address.util.LocationSettings
import com.brimeto.android.component.BroadcastHub
import com.brimeto.android.component.Logger
import com.brimeto.android.dialog.WaitingDialog
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.AddressAction
import com.brimeto.android.ui.trade.model.address.AddressResult
import com.brimeto.android.util.LocalStorage
import com.brimeto.android.view.Toaster
import com.brimeto.router.annotation.Route
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

import java.io.Serializable
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Implements the listener interfaces nested in the region, zipcode and locate-alert dialog
 * classes; the overrides below update the model and adapter or send tracking events.
 */
@Route("addressedit")
class AddAddressActivity : BaseActivity(), RegionSelectListener, ZipcodeSelectListener,
    LocateAlertListener {
    
    /**
     * Extra keys shared by the two launchers and read back in onCreate, plus the request code
     * passed to LocationSettings.open from both the banner button and the locate alert.
     */
    companion object {
        const val EXTRA_IS_EDIT = "IS_EDIT"
        const val EXTRA_IS_RADIO = "IS_RADIO"
        const val EXTRA_ADDRESS = "ADDRESS"
        const val EXTRA_ADDRESS_ID = "ADDRESS_ID"
        const val EXTRA_CHECKOUT_ADDRESS_ERROR = "CHECKOUT_ADDRESS_ERROR"
        const val EXTRA_CART_ID_LIST = "CART_ID_LIST"
        const val REQUEST_CODE_LOCATION_SETTINGS = 1
        
        /**
         * Starts the screen for a new address: EXTRA_IS_EDIT is not set, so onCreate reads false,
         * and the missing address id reads as 0.
         */
        @JvmStatic
        fun launchForCart(
            activity: Activity,
            radio: Boolean = false,
            cartIds: ArrayList<String>? = null,
            checkoutAddressError: String? = null
        ) {
            val intent = Intent(activity, AddAddressActivity::class.java)
            intent.putExtra(EXTRA_IS_RADIO, radio)
            intent.putExtra(EXTRA_CART_ID_LIST, cartIds)
            intent.putExtra(EXTRA_CHECKOUT_ADDRESS_ERROR, checkoutAddressError)
            activity.startActivity(intent)
        }

        /**
         * Starts the screen in edit mode. onCreate finishes at once unless the id read back is
         * nonzero and the EXTRA_ADDRESS extra is an Address, so passing a null address closes the
         * screen immediately.
         */
        @JvmStatic
        fun launchForAddress(
            activity: Activity,
            radio: Boolean = false,
            address: Address?,
            cartIds: ArrayList<String>? = null,
            checkoutAddressError: String? = null
        ) {
            val intent = Intent(activity, AddAddressActivity::class.java)
            intent.putExtra(EXTRA_ADDRESS_ID, address?.id)
            intent.putExtra(EXTRA_IS_EDIT, true)
            intent.putExtra(EXTRA_IS_RADIO, radio)
            // If Address is not Serializable, the cast gives null, the extra holds null, and the
            // edit check in onCreate ends the activity.
            intent.putExtra(EXTRA_ADDRESS, address as? Serializable)
            intent.putExtra(EXTRA_CART_ID_LIST, cartIds)
            intent.putExtra(EXTRA_CHECKOUT_ADDRESS_ERROR, checkoutAddressError)
            activity.startActivity(intent)
        }
    }
    
    private lateinit var model: AddAddressViewModel
    private lateinit var adapter: AddAddressAdapter
    private lateinit var binding: ActivityAddAddressBinding
    private var locationHelper: LocationHelper? = null

    /**
     * Created with the activity; every network call below goes through this one instance inside
     * lifecycleScope.
     */
    private val repository = AddAddressRepository()

    /**
     * Shared by loadLocateTip and loadDefaultCountry; saveAddress builds its own dialog instead.
     */
    private lateinit var waitingDialog: WaitingDialog
    
    /**
     * Each job field holds the latest coroutine of its kind, and starting a new one cancels the
     * old, so a slow earlier response can no longer overwrite newer state.
     */
    private var loadConfigJob: Job? = null
    private var defaultCountryJob: Job? = null
    private var locateTipJob: Job? = null
    private var saveJob: Job? = null
    
    /**
     * Kept so that a new error toast from loadDefaultCountry cancels the one still showing instead
     * of stacking.
     */
    private var toast: Toast? = null

    /**
     * Assigned only inside the getMapAsync callback; until then every camera call goes through ?.
     * and does nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Last idle camera target; an idle event at the same target does not schedule another lookup.
     */
    private var lastLatLng: LatLng? = null
    /**
     * Set in every onStop and consumed once by the next onResume, so the resume checks run only
     * after the screen was really hidden.
     */
    private var needsResumeRefresh = false
    /**
     * Set by the move listener and cleared on idle, so an idle event with no movement before it
     * schedules nothing.
     */
    private var cameraMoving = false

    // Receives the delayed camera target after the map stops moving and reloads the country for it
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // The idle listener in setupMap posts what 0 with a LatLng as obj. The lookup below
            // uses needCountry false (waiting dialog, no retry page), userNeverAskLocation false
            // and locateMe false, so the map is rebuilt without moving the camera away from where
            // the user dragged it.
            val latLng = msg.obj as LatLng
            loadDefaultCountry(
                latLng.latitude.toString(),
                latLng.longitude.toString(),
                false,
                false,
                false
            )
            trackEvent("Address_Movemap", null)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. 核心初始化逻辑
        model = ViewModelProvider(this).get(AddAddressViewModel::class.java)
        
        val intent = intent
        
        // Launch extras are read first; missing values fall back to false, 0 and null.
        model.isEdit = intent.getBooleanExtra(EXTRA_IS_EDIT, false)
        model.addressId = intent.getLongExtra(EXTRA_ADDRESS_ID, 0L)
        model.isRadio = intent.getBooleanExtra(EXTRA_IS_RADIO, false)
        // Any ArrayList is accepted here and cast to ArrayList<String> without checking its
        // elements; other types leave cartIds null.
        model.cartIds = when (val extra = intent.getSerializableExtra(EXTRA_CART_ID_LIST)) {
            is ArrayList<*> -> extra as ArrayList<String>
            else -> null
        }
        model.address = when (val extra = intent.getSerializableExtra(EXTRA_ADDRESS)) {
            is Address -> extra
            else -> null
        }
        // The checkout error comes only from the extra; the URI block below never replaces it.
        model.checkoutError = intent.getStringExtra(EXTRA_CHECKOUT_ADDRESS_ERROR)

        // 2. 参数解析与验证
        intent.data?.let { data ->
            model.isEdit = data.getBooleanQueryParameter("edit", false)
            // When the activity is opened by a URI, its query values replace the extras: a missing
            // edit or radio parameter resets the flag to false, and a missing or non-numeric
            // addressid becomes 0.
            model.addressId = ExtensionUtils.toLongOrDefault(
                data.getQueryParameter("addressid"),
                0L
            )
            model.isRadio = data.getBooleanQueryParameter("radio", false)
            
            // ids is parsed as a JSON array of strings through CartIdListType; on a parse failure
            // the error is logged and cartIds keeps the value taken from the extra.
            val ids = data.getQueryParameter("ids")
            if (!TextUtils.isEmpty(ids)) {
                try {
                    model.cartIds = JSON.parseObject(ids, CartIdListType())
                } catch (e: Exception) {
                    Logger.e("editAddress", "parseCartIdList", e)
                }
            }
        }

        // Edit mode needs both a nonzero id and an Address object, and either one missing ends the
        // activity before any view exists. onDestroy still runs afterwards, which is why
        // reportAddressChanges checks that the adapter was initialized.
        if (model.isEdit) {
            if (model.addressId == 0L) {
                finish()
                return
            }
            if (model.address == null) {
                finish()
                return
            }
        }

        // 3. UI初始化
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address)
        // Must run after the binding is set and before the coroutine below, because that coroutine
        // uses the adapter created in setupViews.
        setupViews()

        // 4. 数据加载与业务逻辑
        lifecycleScope.launchWhenCreated {
            // 初始化Adapter
            adapter.reset()
            
            // The list is rebuilt with four items built from the integers 1 to 4; clearing first
            // keeps a repeated run from duplicating them.
            model.cartItems.clear()
            model.cartItems.add(AdapterItem(1))
            model.cartItems.add(AdapterItem(2))
            model.cartItems.add(AdapterItem(3))
            model.cartItems.add(AdapterItem(4))
            adapter.notifyDataSetChanged()

            // GeoGuide Flag
            val geoGuideFlag = withContext(Dispatchers.IO) {
                // The preference is read off the main thread; when the key is absent, the flag
                // defaults to true.
                LocalStorage.getPrefs().getBoolean("openAddressGeoGuide", true)
            }
            model.geoGuideFlag = geoGuideFlag

            // The config request starts only after the geo guide flag is stored in the model.
            loadAddressConfig()
        }

        // Set synchronously in onCreate, before the coroutine body runs; the back-time and
        // save-duration events measure from this value.
        model.startTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The location helper is created lazily in requestLocationPermission, so it may still be
        // null here.
        locationHelper?.stop()

        // Runs on every destroy; onStop may already have sent the same report while the app stayed
        // in the foreground.
        reportAddressChanges()

        if (!model.isSaved) {
            val end = System.currentTimeMillis()
            // Sent only when nothing was saved, in seconds with a fraction: for example, 12,500 ms
            // after startTime gives "12.5".
            trackEvent("Address_back_time", ((end - model.startTime).toFloat() / 1000).toString())
        }
    }

    override fun getViewCacheTitle(): String {
        return "addressEdit"
    }

    override fun getPageUrl(): String {
        // %b prints the flag, giving for example "<scheme>://addressedit?edit=false" for a new
        // address.
        return String.format("${AddressModule.getInstance().getScheme()}://addressedit?edit=%b", model.isEdit)
    }

    override fun onResume() {
        super.onResume()

        // Re-checks location when returning to a new-address form. If the state is still empty and
        // location is needed, permission is requested again and the method stops. Otherwise, if
        // coarse location is now granted (0 is PERMISSION_GRANTED), for example after the user
        // enabled it in settings, the tip, alert and banner are cleared.
        if (needsResumeRefresh) {
            needsResumeRefresh = false

            if (!model.isEdit) {
                val address = model.address
                if (TextUtils.isEmpty(address?.state)) {
                    if (model.needsLocation()) {
                        requestLocationPermission(false)
                        return
                    }
                }
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    resetLocationState()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        needsResumeRefresh = true
        // Reports while navigating within the app, but not when the whole app went to the
        // background.
        if (!AppLifecycleUtils.isAppInBackground()) {
            reportAddressChanges()
        }
    }

    // --- Setup & Init Logic ---

    private fun setupViews() {
        waitingDialog = WaitingDialog(this)

        if (model.isEdit) {
            binding.tvTitle.setText(R.string.EditAddress)
        } else {
            binding.tvTitle.setText(R.string.AddNewAddress)
        }
        
        binding.ivBack.setOnClickListener { onBackPressed() }
        // The state layout shows waiting until loadAddressConfig or loadDefaultCountry hides it or
        // switches it to retry.
        binding.stateLayout.showWaiting()
        
        binding.rv.layoutManager = object : LinearLayoutManager(this) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                // No scrolling for an already visible focused child whose rect starts at or above the top
                if (focusedChildVisible) {
                    if (rect.top <= 0) return false
                }
                return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)
            }
        }
        binding.rv.setHasFixedSize(true)
        // With no item animator, the frequent notifyItemChanged(0) calls redraw the first row
        // without a change animation.
        binding.rv.itemAnimator = null
        
        adapter = AddAddressAdapter(this, binding.rv, model, object : AddAddressAdapter.AddressCallback {
            override fun onZipcodeListClick() {
                // Zipcodes are listed for the district, falling back to the city id when the
                // district id is null.
                val districtId = model.address?.districtId ?: model.address?.cityId
                SelectAddressZipcodeDialog.launcher.show(supportFragmentManager, districtId, model.address?.zipcode)
            }
            
            override fun onLevelClick(level: String) {
                SelectAddressRegionDialog.launcher.show(supportFragmentManager, level)
            }
            
            override fun onIdentifyHelpClick() {
                showPopOutTip(true)
            }
            
            override fun onSaveButtonClick(btn: View) {
                saveAddress(btn)
            }
        })
        // The item list is emptied before the adapter is attached; onCreate fills it later inside
        // its coroutine.
        model.cartItems.clear()
        binding.rv.adapter = adapter

        binding.rv.setMapLayout(binding.clMap, binding.clOpenLocation)
        
        // When shouldRequestLocation is true (the permission is denied and no rationale is due),
        // the server-provided locate tip and alert are shown instead of the system prompt. In
        // every other case, including an already granted permission, PermissionX asks and the
        // location is read again.
        binding.btnLocateMe.setOnClickListener {
            trackEvent("Address_LocateMe_click", null)
            if (shouldRequestLocation()) {
                loadLocateTip(true)
            } else {
                requestLocationPermission(false)
            }
        }
        
        // Uses the same test as Locate Me, but its true branch opens the system location settings
        // directly.
        binding.tvOpen.setOnClickListener {
            trackEvent("event_address_locationHeader_open", null)
            if (shouldRequestLocation()) {
                LocationSettings.open(this, REQUEST_CODE_LOCATION_SETTINGS)
            } else {
                requestLocationPermission(false)
            }
        }
    }

    /**
     * -1 is PERMISSION_DENIED. The result is true when either the coarse or the fine permission is
     * denied and the system suggests no rationale, which is the case before the first request and
     * after the user chose not to be asked again.
     */
    private fun shouldRequestLocation(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == -1
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == -1
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Undoes everything loadLocateTip showed: the alert dialog, the cached tip, the first adapter
     * row and the banner.
     */
    private fun resetLocationState() {
        LocateAlertDialog.launcher.dismiss(supportFragmentManager)
        model.locateTip = null
        adapter.notifyItemChanged(0)
        binding.clOpenLocation.visibility = View.GONE
    }

    // --- Logic Implementation ---

    private fun loadAddressConfig() {
        // On failure, the retry button calls this method again. On success, the config is applied
        // and the flow branches on edit mode.
        loadConfigJob?.cancel()
        loadConfigJob = lifecycleScope.launchWhenCreated {
            val response = repository.fetchConfig()
            if (response.error != null) { // Error check
                 binding.stateLayout.showRetry()
                 binding.stateLayout.setOnRetryListener(View.OnClickListener {
                     loadAddressConfig()
                 })
                 return@launchWhenCreated
            }
            
            val result = response.data
            model.applyConfig(result)
            
            if (model.isEdit) {
                binding.stateLayout.hide()
                // Edit mode never looks up a country or shows the map here; the form is filled
                // from the passed Address and its region.
                model.setRegion(model.address?.region)
                adapter.initFieldHolder()
                adapter.applyEmailSuffix()
            } else {
                model.address = Address()
                // Example of the three paths for a new address. With no permission and no
                // rationale due, the lookup runs at "0.0","0.0" with every flag true. If location
                // is needed, permission is asked with fromResume true, which becomes needCountry
                // true once the result comes back. Otherwise the lookup runs at "0.0","0.0" with
                // userNeverAskLocation left at its default of false.
                if (shouldRequestLocation()) {
                    loadDefaultCountry("0.0", "0.0", true, true, true)
                } else {
                     if (model.needsLocation()) {
                         requestLocationPermission(true)
                     } else {
                         loadDefaultCountry("0.0", "0.0", true, locateMe = true)
                     }
                }
            }
        }
    }

    private fun loadLocateTip(userNeverAskLocation: Boolean) {
        // No tip is needed when the country does not need location or permission is already
        // granted, and none is shown when the country info has showLocationAuthorized turned off.
        if (!model.needsLocation() || model.hasPermission) return
        
        val control = model.countryInfo
        if (control != null && !control.showLocationAuthorized) return

        // A tip fetched earlier is reused, so only the alert is shown again and no request is
        // made.
        if (model.locateTip != null) {
            showLocateAlert(userNeverAskLocation)
            return
        }

        locateTipJob?.cancel()
        // Dismissed before relaunching because a cancelled job may have shown the dialog without
        // reaching its own dismiss.
        waitingDialog.dismiss()
        
        locateTipJob = lifecycleScope.launchWhenCreated {
            waitingDialog.show()
            val response = repository.fetchLocateTip()
            val result = response.data
            val error = response.error
            waitingDialog.dismiss()

            // On failure, only a toast appears; locateTip stays null, so a later call fetches
            // again.
            if (error != null) {
                Toaster.show(R.string.address_locate_me_failed_toast)
            } else {
                model.locateTip = result
                adapter.notifyItemChanged(0)
                binding.rv.smoothScrollToPosition(0)
                
                // The response can carry no tip even without an error, in which case the banner
                // stays hidden.
                binding.clOpenLocation.visibility = if (model.locateTip == null) View.GONE else View.VISIBLE
                model.locateTip?.let {
                    binding.tvTip.text = it.tip
                    binding.tvOpen.text = it.open_tip
                }
                trackEvent("event_address_locationHeader_show", null)
                // The alert dialog follows only on the never-asked path; otherwise only the banner
                // is shown.
                showLocateAlert(userNeverAskLocation)
            }
        }
    }

    /**
     * needCountry true marks a page-level load: the state layout shows waiting and offers retry,
     * and no dialog appears. With false, as for map moves, the waiting dialog covers the request
     * and errors only show a toast.
     */
    private fun loadDefaultCountry(
        latitude: String?, longitude: String?, 
        needCountry: Boolean, userNeverAskLocation: Boolean = false, locateMe: Boolean
    ) {
        defaultCountryJob?.cancel()
        // Dismissed before relaunching for the same reason as in loadLocateTip: a cancelled job
        // may leave the dialog showing.
        waitingDialog.dismiss()
        
        defaultCountryJob = lifecycleScope.launchWhenCreated {
            if (!needCountry) waitingDialog.show()
            
            val response = repository.fetchCountry(null, latitude, longitude, needCountry)
            val info = response.data
            val error = response.error
            
            if (!needCountry) waitingDialog.dismiss()
            
            if (error != null) {
                toast?.cancel()
                toast = Toaster.showError(error)
                // Only a page-level load switches to the retry state, and the retry repeats the
                // call with the same arguments.
                if (needCountry) {
                    binding.stateLayout.showRetry()
                    binding.stateLayout.setOnRetryListener(View.OnClickListener {
                        loadDefaultCountry(latitude, longitude, needCountry, userNeverAskLocation, locateMe)
                    })
                }
            } else {
                model.countryInfo = info

                binding.stateLayout.hide()

                // The trailing block is handed to applyCountry. Inside it, the map is set up and
                // moved when locateMe is true, and the pop-out tip is shown unless the never-asked
                // path applies to a country that needs location.
                adapter.applyCountry(binding, latitude, longitude, needCountry) {
                    setupMap(locateMe)
                    if (!userNeverAskLocation || !model.needsLocation()) {
                        showPopOutTip(false)
                    }
                    adapter.applyEmailSuffix()
                }
                // Runs as soon as applyCountry returns, independent of when the block above runs.
                loadLocateTip(userNeverAskLocation)
            }
        }
    }
    
    // ... Callbacks (ZipcodeSelect, RegionSelect) ...
    override fun onZipcodeSelected(zipcode: String) {
        model.address?.zipcode = zipcode
        // Only the zipcode field is refreshed; the rest of the form stays as it is.
        adapter.refreshZipcode()
    }

    override fun onConfigChanged(configChange: Boolean) {
        // A config change redoes the map with a camera move, the pop-out tip and the email suffix;
        // local divisions are filled in either case, with the flag passed on.
        if (configChange) {
             setupMap(true)
             showPopOutTip(false)
             adapter.applyEmailSuffix()
        }
        adapter.fillLocalDivisions(configChange)
    }
    
    // --- Google Map Logic ---

    private fun setupMap(isCameraMove: Boolean) {
        // Edit mode never shows the map, even when the config allows it.
        if (model.isEdit) {
            model.setMapEnabled(false)
            binding.clMap.visibility = View.GONE
            return
        }

        val control = model.addressControlSet
        val configShowMap = control?.showMap == true
        
        // The map is enabled only when the config asks for it and Google Play services report
        // SUCCESS on this device.
        val gmsAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS

        model.setMapEnabled(configShowMap && gmsAvailable)
        
        trackMapShow(configShowMap, gmsAvailable)
        
        // The first row is refreshed and scrolled to before the map visibility is decided, so it
        // reflects the new map flag.
        adapter.notifyItemChanged(0)
        binding.rv.smoothScrollToPosition(0)
        
        if (!model.showMap) {
             binding.clMap.visibility = View.GONE
             return
        }

        binding.clMap.visibility = View.VISIBLE
        val frg = supportFragmentManager.findFragmentById(R.id.map)
        
        // If the map fragment is missing from the layout, googleMap stays null and every camera
        // call does nothing.
        if (frg != null) {
            (frg as SupportMapFragment).getMapAsync { map ->
                googleMap = map
                googleMap?.setOnCameraMoveListener {
                    if (!cameraMoving) cameraMoving = true
                }
                googleMap?.setOnCameraIdleListener {
                    val latLng = googleMap?.cameraPosition?.target
                    if (latLng != null) {
                        if (latLng != lastLatLng) {
                            lastLatLng = latLng
                            if (cameraMoving) {
                                cameraMoving = false
                                // Debounces reloads: each new idle target removes the pending
                                // message and schedules another 1,500 ms later. Two drags that end
                                // within 1.5 seconds trigger one lookup, for the last target only.
                                mainHandler.removeMessages(0)
                                mainHandler.sendMessageDelayed(Message.obtain(mainHandler, 0, latLng), 1500)
                            }
                        }
                    }
                }
                // The listeners above are set every time, but the camera is moved only when the
                // caller asks for it.
                if (isCameraMove) {
                    moveCameraToTarget()
                }
            }
        }
    }

    /**
     * Stored coordinates win; without them, the camera shows the fixed default view.
     */
    private fun moveCameraToTarget() {
        if (model.hasLatLng) {
            moveCameraToLocation()
        } else {
            moveCameraToDefault()
        }
    }

    private fun moveCameraToLocation() {
        if (model.hasLatLng) {
             // Zoom 15 centers closely on the stored location.
             googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(model.latitude, model.longitude), 15f))
        }
    }

    private fun moveCameraToDefault() {
        // Zoom 5 shows a wide fixed area when no location is known.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(24.7128803, 46.6630728), 5f))
    }

    private fun requestLocationPermission(fromResume: Boolean) {
        PermissionX.init(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request(object : RequestCallback {
                // hasLatLng is reset on every result. Any granted entry, coarse alone included,
                // counts as permission. When the helper has no last known location, the
                // coordinates keep their earlier values and hasLatLng stays false. A denial sets
                // them to 0.0. Either way a lookup follows with locateMe true and needCountry
                // equal to fromResume, for example "0.0","0.0" after a denial.
                override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                     model.hasLatLng = false
                     if (grantedList.isNotEmpty()) {
                         model.hasPermission = true
                         
                         // The helper is created once and reused for later requests; onDestroy
                         // stops it.
                         if (locationHelper == null) {
                             val lm = getSystemService(LOCATION_SERVICE) as LocationManager
                             locationHelper = LocationHelper(lm)
                         }
                         locationHelper?.getLastKnownLocation()?.let {
                             model.latitude = it.latitude
                             model.longitude = it.longitude
                             model.hasLatLng = true
                             // The camera moves only if the map is already ready; the lookup below
                             // sets the map up again with locateMe true and moves it then.
                             moveCameraToTarget()
                         }
                         resetLocationState()
                     } else {
                         model.hasPermission = false
                         model.latitude = 0.0
                         model.longitude = 0.0
                     }
                     loadDefaultCountry(model.latitude.toString(), model.longitude.toString(), fromResume, false, true)
                }
            })
    }

    private fun showLocateAlert(userNeverAskLocation: Boolean) {
        // Only the never-asked path shows the alert, and only when a tip has been loaded.
        if (!userNeverAskLocation) return
        val tip = model.locateTip
        if (tip != null) {
            LocateAlertDialog.launcher.show(supportFragmentManager, tip)
            trackEvent("event_address_locationAlert_show", null)
        }
    }

    override fun onLocationAlertCancel() {
        trackEvent("event_address_locationAlert_cancel", null)
    }

    override fun onLocationAlertToSettings() {
        trackEvent("event_address_locationAlert_toSetting", null)
        LocationSettings.open(this, REQUEST_CODE_LOCATION_SETTINGS)
    }

    private fun trackMapShow(configShowMap: Boolean, gmsAvailable: Boolean) {
        // Nothing is tracked when the config does not ask for the map. When Play services are
        // available, their version name and code are added, and a failed package lookup is only
        // printed, so the event is still sent.
        if (!configShowMap) return
        val param = JSONObject()
        param.put("configShowMap", configShowMap)
        param.put("gmsAvailable", gmsAvailable)
        if (gmsAvailable) {
            try {
                val packageName = "com.google.android.gms"
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                param.put("gmsVersion", packageInfo.versionName)
                param.put("gmsBuild", packageInfo.versionCode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        param.put("showMap", model.showMap)
        trackEvent("Address_MapShow", param.toJSONString())
    }

    fun showPopOutTip(click: Boolean) {
        val popOutTip = model.addressControlSet?.identifyControl?.inputTip?.popOutTip
        // A click always shows the tip when one exists; automatic calls show it only when openShow
        // is set.
        if (popOutTip != null && (popOutTip.openShow || click)) {
            PopOutTipDialog.launcher.show(supportFragmentManager, popOutTip)
        }
    }

    private fun saveAddress(btn: View) {
        // The button stays disabled until the response arrives. A local WaitingDialog, separate
        // from the shared one, covers the request.
        btn.isEnabled = false
        saveJob?.cancel()
        val waitingDialog = WaitingDialog(this)
        waitingDialog.show()
        saveJob = lifecycleScope.launchWhenCreated {
            val response = repository.saveAddress(
                model.isEdit, model.addressId, model.address,
                model.name1, model.name2, model.email, model.cartIds
            )
            
            val addressId = response.data
            val error = response.error
            
            waitingDialog.dismiss()
            btn.isEnabled = true
            
            // Success needs both no error and a returned id. Duration is in seconds: for example,
            // 8,300 ms gives 8.3.
            if (error == null && addressId != null) {
                 val end = System.currentTimeMillis()
                 val param1 = JSONObject()
                 param1.put("duration", (end - model.startTime).toFloat() / 1000)
                 trackEvent("event_edit_address_duration", param1.toJSONString())
                 trackEvent("event_edit_address_error", "success")

                 // Only new addresses report location quality. It is "success" when coordinates
                 // were obtained; otherwise the reason is "parsing_failed" if permission was
                 // granted, or "no_permission" if it was not.
                 if (!model.isEdit) {
                     val param2 = JsonObject().apply {
                         addProperty("result", if (model.hasLatLng) "success" else "fail")
                         if (!model.hasLatLng) {
                             addProperty("fail_reason", if (model.hasPermission) "parsing_failed" else "no_permission")
                         }
                     }
                     trackEvent("address_lat_long_report", param2.toString())
                 }
                 
                 BroadcastHub.getInstance().send(Intent("ADDRESS_NEW_OR_EDIT").apply {
                     putExtra("address_new_or_edit_id", addressId)
                 })
                 // From here on, onDestroy skips the back-time event and reportAddressChanges
                 // skips the exit event.
                 model.isSaved = true

                 if (model.isSelectAction) {
                     BroadcastHub.getInstance().send(Intent("address_selected_action").apply {
                         putExtra("address_result", AddressResult(AddressAction.NEW, null, addressId))
                     })
                 }

                 // The returned id is written into the Address before it is put into the result
                 // Intent, so the caller receives the saved id.
                 model.address?.id = addressId
                 
                 setResult(Activity.RESULT_OK, Intent().apply {
                     putExtra("address", model.address as? Parcelable)
                 })
                 finish()
            } else {
                // An Address-typed error is handed to the adapter to show on the form; any other
                // error is shown as a toast.
                if (error is Address) {
                     adapter.showSaveError(error)
                } else {
                     Toaster.showError(error)
                }
            }
        }
    }

    /**
     * Called from onStop while the app is in the foreground and again from onDestroy, so the
     * change event can be sent more than once per visit.
     */
    fun reportAddressChanges() {
        val param = JSONObject().apply {
            put("address1", model.address1)
            put("phone", model.phone)
        }
        trackEvent("event_edit_address_changes", param.toString())
        // The exit event with filled fields goes out only when nothing was saved and the form was built.
        if (!model.isSaved && ::adapter.isInitialized) {
            trackEvent("event_edit_address_exit", adapter.getFilledFieldsJson().toString())
        }
    }

    /**
     * A named TypeReference subclass keeps the generic ArrayList<String> type at runtime, so
     * fastjson can parse the ids query value into strings.
     */
    class CartIdListType : TypeReference<ArrayList<String>>()
}

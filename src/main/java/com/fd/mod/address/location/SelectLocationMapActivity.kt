/*
 * Lets the user pick a point on a Google map, or view a fixed point in preview mode, and returns
 * its coordinates, address text and a cropped map snapshot as the activity result. onCreate checks
 * Play Services, builds the views, then either locks the map onto the coordinates passed in or
 * asks for location permission. Camera idle events keep latitude and longitude in step with the
 * map centre, and gesture-driven moves queue a delayed country lookup through locationHandler. The
 * confirm button reads that shared state, and saveBitmap writes the snapshot to app storage.
 */
package com.fd.mod.address.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressRepository
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.address.AddressLocateTip
import com.brimeto.android.ui.trade.model.address.CountryInfo
import com.brimeto.android.view.Toaster
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AddressLocateTipDialog
import unnamed.AnalyticsService2
import unnamed.BridgeRegistry
import unnamed.DeviceIdProvider
import unnamed.LoadingDialog
import unnamed.PermissionRequester2
import unnamed.Route
import unnamed.SelectLocationMapBinding
import unnamed.SettingsRouter
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Route(value = ["address/select_location"])
class SelectLocationMapActivity : FordealBaseActivity(), AddressLocateTipDialog.Listener {

    val logTag = SelectLocationMapActivity::class.simpleName
    internal val addressRepository = AddAddressRepository()

    internal lateinit var binding: SelectLocationMapBinding

    val requestCode = 1

    internal lateinit var waitingDialog: LoadingDialog //等待窗

    private var map: GoogleMap? = null //地图

    /**
     * Holds the map centre or the passed-in point; 0.0 until one of those is set, and it is what
     * the result intent carries.
     */
    internal var latitude: Double = 0.0 //纬度
    internal var longitude: Double = 0.0 //经度
    /**
     * Chooses in moveCameraToTarget between zooming to latitude/longitude and the fixed fallback
     * view.
     */
    var hasLocation = false
    /**
     * Set in onCreate before initView runs, because initView hides the locate button and marker
     * and picks the confirm branch from it.
     */
    var mapAvailable = true // 地图是否可用

    private var locateTip: AddressLocateTip? = null

    var countryInfo: CountryInfo? = null

    var addressConfirmed = false //是否点击确认按钮

    private var countryJob: Job? = null //请求国家
    internal var toast: Toast? = null
    private var tipJob: Job? = null //请求接口tip 信息

    /**
     * Set by the move-started listener only for user gestures, so the idle listener can tell them
     * apart from moveCamera calls and look up the country only after a drag.
     */
    private var cameraGesture = false //判断是否是手势触发的移动,还是代码向触发的移动

    /**
     * Lets the idle listener skip repeated idle events at an unchanged centre; LatLng compares by
     * value.
     */
    private var lastTarget: LatLng? = null

    private var stopped = false

    //========= View Start =========
    private fun initView() {
        binding = DataBindingUtil.setContentView<SelectLocationMapBinding>(
            this,
            R.layout.fragment_select_location_map
        )

        waitingDialog = LoadingDialog(this)

        if (!mapAvailable) {
            binding.locateVolume.visibility = View.GONE
            binding.ivMarker.visibility = View.GONE
        }

        //区域定位
        binding.locateVolume.setOnClickListener {
            // When either location permission counts as denied, fetch and show the locate tip
            // dialog instead of requesting permission again.
            if (isLocationPermissionDenied()) {
                locateMe()
            } else {
                requestLocation(false)
            }
        }

        //取消按钮
        binding.btnCancel.setOnClickListener { onBackPressed() }

        //返回
        binding.ivBack.setOnClickListener { onBackPressed() }

        //搜索
        binding.etSearch.setOnClickListener {
            SettingsRouter.openSettings(this, requestCode)
        }

        //完成地址定位
        binding.tvConfirm.setOnClickListener {
            if (mapAvailable) {
                // Only a non-null snapshot leads on; if it is null the page stays open and no
                // result is set.
                map?.snapshot { snapshot ->
                    snapshot?.apply {
                        val canvas = Canvas(snapshot)
                        // Draws the centre marker onto the snapshot at its on-screen offset, so
                        // the saved image shows the pin.
                        canvas.translate(binding.ivMarker.x, binding.ivMarker.y)
                        binding.ivMarker.draw(canvas)

                        // 按 263:145 的宽高比截取截图的中间部分
                        val scaled =
                            Bitmap.createBitmap(snapshot, 0, (height - 145 * width / 263) / 2, width, 145 * width / 263)
                        val capturePath = saveBitmap(application.filesDir.absolutePath, scaled)
                        // saveBitmap returns an empty path on failure, so the result is then
                        // skipped and the page closes with no result set.
                        if (capturePath.isNotEmpty()) {
                            Log.d(
                                logTag,
                                "capturePath:$capturePath,latitude:$latitude,longitude:$longitude,address:$addressText"
                            )
                            val intent = Intent()
                            intent.putExtra("latitude", latitude)
                            intent.putExtra("longitude", longitude)
                            intent.putExtra("address", addressText)
                            intent.putExtra("capturePath", capturePath)
                            setResult(Activity.RESULT_OK, intent)
                        }
                        onBackPressed()
                    }
                }
            } else {
                // Without Play Services there is no snapshot, so the result has no capturePath.
                val intent = Intent()
                intent.putExtra("latitude", latitude)
                intent.putExtra("longitude", longitude)
                intent.putExtra("address", addressText)
                setResult(Activity.RESULT_OK, intent)
                onBackPressed()
            }
        }
    }

    /**
     * Uses countryInfo.formattedStr, falls back to countryInfo.country when that is null, and
     * gives an empty string when countryInfo is null.
     */
    internal val addressText: String
        get() = countryInfo?.run { formattedStr } ?: run { countryInfo?.country ?: "" }

    private fun showLocateTip() {
        // The tip dialog is shown only while a location permission still counts as denied and a
        // tip has been loaded.
        if (isLocationPermissionDenied()) {
            locateTip?.apply {
                AddressLocateTipDialog.show(supportFragmentManager, this)
            }
        }
    }

    /**
     * Uses the cached tip when present; otherwise cancels any pending fetch, shows the loading
     * dialog around getAddressLocateTip, and caches the tip so later taps skip the request.
     */
    internal fun locateMe() {
        if (locateTip != null) {
            showLocateTip()
        } else {
            tipJob?.cancel()
            waitingDialog.dismiss()
            tipJob = lifecycleScope.launch {
                waitingDialog.show()
                val (tip, err) = addressRepository.getAddressLocateTip()
                waitingDialog.dismiss()
                // A failed fetch leaves locateTip null, so the next tap requests it again.
                if (err != null) {
                    Toaster.show(R.string.address_locate_me_failed_toast)
                } else {
                    locateTip = tip
                    showLocateTip()
                }
            }
        }
    }

    /**
     * Dialog callback: opens system settings with requestCode so the user can grant location.
     */
    override fun onSetting() {
        SettingsRouter.openSettings(this, requestCode)
    }

    override fun onCancel() {
    }
    //========= View End =========

    //========= Map Start =========
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) ==
                ConnectionResult.SUCCESS
        initView()
        val latitude = intent.getDoubleExtra("latitude", 0.0)
        val longitude = intent.getDoubleExtra("longitude", 0.0)
        val address = intent.getStringExtra("address")
        val style = intent.getStringExtra("style")

        // Preview mode shows a fixed point: it hides the confirm, cancel and locate controls and
        // calls initMap(true, false) so the camera jumps there and gestures are disabled.
        if (style == "preview") {
            binding.webview.onPause()
            this.latitude = latitude
            this.longitude = longitude
            // A zero on either axis is treated as no location, which sends the camera to the
            // fallback view.
            if (latitude != 0.0 && longitude != 0.0) {
                hasLocation = true
            }
            binding.btnCancel.visibility = View.GONE
            binding.tvConfirm.visibility = View.GONE
            binding.locateVolume.visibility = View.GONE
            binding.ivBack.visibility = View.VISIBLE
            binding.tvAddress.text = address
            initMap(true, false)
        } else {
            binding.webview.onResume()
            // Normal mode asks for permission first and also needs the country, passing true to
            // requestLocationJob.
            requestLocation(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getPageStaticUrl(): String? {
        return BridgeRegistry.getInstance(AnalyticsService2::class.java).getScheme() + "://selectLocation/"
    }

    override fun getPageName(): String {
        return "selectLocation"
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    internal fun showTipFragment() {
        // Closes any AddressLocateTipDialog held by the fragment manager.
        AddressLocateTipDialog.dismiss(supportFragmentManager)
    }

    // 用于获取是否禁止了权限
    private fun isLocationPermissionDenied() = (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
            == PackageManager.PERMISSION_DENIED &&
            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_DENIED &&
            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))


    /**
     * Listeners are attached inside the async map callback, so map stays null and snapshot or
     * moveCamera calls do nothing until it arrives.
     */
    internal fun initMap(locateMe: Boolean, cameraMoveAble: Boolean = true) {
        binding.map.visibility = View.VISIBLE

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map)
        (mapFragment as SupportMapFragment?)?.getMapAsync { googleMap ->
            map = googleMap
            googleMap.setOnCameraMoveStartedListener { reason ->
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE && !cameraGesture) {
                    cameraGesture = true
                }
            }
            map?.setOnCameraIdleListener {
                map?.cameraPosition?.apply {
                    target?.apply {
                        // On a new centre the stored coordinates are updated every time, but the
                        // country lookup is queued only after a gesture.
                        if (this != lastTarget) {
                            lastTarget = this
                            this@SelectLocationMapActivity.latitude = this.latitude
                            this@SelectLocationMapActivity.longitude = this.longitude
                            if (cameraGesture) {
                                cameraGesture = false
                                // Drops any queued lookup so only the last gesture within 1500 ms
                                // triggers a request.
                                locationHandler.removeMessages(0)
                                locationHandler.sendMessageDelayed(
                                    Message.obtain(locationHandler, 0, this),
                                    1500
                                )
                            }
                        }
                    }
                }
            }
            if (locateMe) {
                //加载地图时移动到定位的位置√
                moveCameraToTarget()
            }
            if (!cameraMoveAble) {
                // Applied after the camera move, so the map keeps its position but ignores touch.
                map?.uiSettings?.setAllGesturesEnabled(false)
            }
        }
    }

    internal fun moveCameraToTarget() {
        if (hasLocation) {
            map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        latitude,
                        longitude
                    ), 15f
                )
            )
        } else {
            // Zoom 3 shows a wide area when no location is known; zoom 15 above shows street
            // level.
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(37.580, 23.430), 3f))
        }
    }

    /**
     * Cancels the previous lookup so an older response cannot overwrite a newer one, then hands
     * the coordinates as strings to loadDefaultCountryJob.
     */
    internal fun loadDefaultCountry(latitude: String, longitude: String, needCountry: Boolean, locateMe: Boolean) {
        countryJob?.cancel()
        waitingDialog.dismiss()
        countryJob =
            lifecycleScope.launch { loadDefaultCountryJob(needCountry, latitude, longitude, locateMe) }
    }

    private fun requestLocation(needCountry: Boolean) {
        // Asks for both location permissions and passes the granted list to requestLocationJob in
        // a lifecycle-bound coroutine.
        PermissionRequester2.with(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request { _, grantedList, _ ->
                lifecycleScope.launch { requestLocationJob(grantedList, needCountry) }
            }
    }

    // 地图手势移动停止后延迟请求所在位置的国家信息
    private val locationHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val lp = msg.obj as LatLng
            loadDefaultCountry(lp.latitude.toString(), lp.longitude.toString(), false, false)
        }
    }

    private fun saveBitmap(path: String, bitmap: Bitmap): String {
        // Names the file deviceUuid_picture_yyyyMMdd_HHmmss.jpg, so two saves within the same
        // second share a name and the later one overwrites the earlier.
        val filePath =
            path + "/" + DeviceIdProvider.createSource().getUuid() + "_picture_" +
                    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date()) +
                    ".jpg"
        try {
            val fileOutputStream = FileOutputStream(filePath)
            val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
            // use closes the buffered stream, which also closes the file stream beneath it.
            bufferedOutputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream)
                bufferedOutputStream.flush()
            }
            return filePath
        } catch (e: IOException) {
            e.printStackTrace()
            // An empty string signals failure to the confirm handler.
            return ""
        }
    }
}

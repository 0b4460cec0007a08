package com.fd.mod.trade

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.adapter.SelectPickupPointAdapter
import com.fd.mod.trade.viewmodels.PickupPointResult
import com.fd.mod.trade.viewmodels.SelectPickupPointViewModel
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.UiState
import com.brimeto.android.model.address.PickupPoint
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.view.Toaster
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import unnamed.ActivitySelectPickupPointBinding
import unnamed.SelectPickupPointLocationDialog

/**
 * Lists the pickup points near the address (or, after "reset location", near the device) under a
 * map, and hands the tapped one back to EditPickupInformationActivity as PICKUP_POINT, with the
 * coordinates searched around as LATITUDE / LONGITUDE when they came from the device.
 */
class SelectPickupPointActivity : FordealBaseActivity(), SelectPickupPointLocationDialog.ResultListener {

    companion object {
        private const val EXTRA_ADDRESS = "ADDRESS"
        private const val REQUEST_CODE_LOCATION = 1001
        private const val REQUEST_CODE_SEARCH = 1002

        @JvmStatic
        fun launch(activity: Activity, address: Address?, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, SelectPickupPointActivity::class.java).putExtra(EXTRA_ADDRESS, address as Parcelable?),
                requestCode
            )
        }
    }

    private lateinit var binding: ActivitySelectPickupPointBinding
    private val viewModel: SelectPickupPointViewModel by viewModels()
    private var address: Address? = null
    private var map: GoogleMap? = null
    private var searchLocation: Location? = null

    private val adapter = SelectPickupPointAdapter(
        onItemClick = { onPointClick(it) },
        onResetLocationClick = { requestCurrentLocation() },
        onRetryClick = { search() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        address = intent.getParcelableExtra(EXTRA_ADDRESS)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_pickup_point)
        ActivityCompat.requireViewById<android.view.View>(this, TradeResIds.IdRes.iv_back).setOnClickListener { finish() }
        ActivityCompat.requireViewById<android.view.View>(this, R.id.tv_search).setOnClickListener {
            SearchLocationActivity.launch(this, address?.region, REQUEST_CODE_SEARCH)
        }
        ActivityCompat.requireViewById<RecyclerView>(this, TradeResIds.id.content_view).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        (supportFragmentManager.findFragmentById(TradeResIds.IdRes.map) as? SupportMapFragment)?.getMapAsync {
            map = it
            showMarkers()
        }
        viewModel.searchEvents.observe(this) { onSearchResult(it) }
        viewModel.locationState.observe(this) { state ->
            when (state) {
                is UiState.Data -> {
                    searchLocation = state.data as Location
                    search()
                }
                is UiState.Error -> {
                    if (!state.consumed) {
                        state.consumed = true
                        adapter.showError()
                        Toaster.showError(state.error)
                    }
                }
                else -> {}
            }
        }
        search()
    }

    /** Searches around the device location once one was found, else around the address. */
    private fun search() {
        adapter.showLoading()
        val location = searchLocation
        val carrier = address?.pickupPoint?.cpCode.orEmpty()
        if (location != null) {
            viewModel.searchNearbyPickupPoint(carrier, location.latitude, location.longitude, false)
        } else {
            viewModel.searchNearbyPickupPoint(
                carrier,
                address?.latitude?.toDoubleOrNull() ?: 0.0,
                address?.longitude?.toDoubleOrNull() ?: 0.0,
                true,
                address?.region,
                address?.zipcode
            )
        }
    }

    private fun onSearchResult(result: PickupPointResult) {
        when (result) {
            is PickupPointResult.Success -> {
                if (result.handled) return
                result.handled = true
                val points = result.data.pickupPointList.orEmpty()
                if (points.isEmpty()) adapter.showEmpty() else adapter.showData(points)
                address?.pickupPoint?.let { current -> points.find { it.code == current.code }?.let { adapter.selectPoint(it) } }
                showMarkers()
            }
            is PickupPointResult.Error -> {
                if (result.handled) return
                result.handled = true
                adapter.showError()
                Toaster.showError(result.e)
            }
        }
    }

    private fun showMarkers() {
        val googleMap = map ?: return
        googleMap.clear()
        adapter.items.forEach { googleMap.addMarker(MarkerOptions().position(LatLng(it.latitude, it.longitude)).title(it.name)) }
        val center = adapter.selectedPoint ?: adapter.items.firstOrNull() ?: return
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(center.latitude, center.longitude), 14f))
    }

    private fun onPointClick(point: PickupPoint) {
        adapter.selectPoint(point)
        setResult(RESULT_OK, Intent().apply {
            putExtra("PICKUP_POINT", point as Parcelable)
            searchLocation?.let {
                putExtra("LATITUDE", it.latitude)
                putExtra("LONGITUDE", it.longitude)
            }
        })
        finish()
    }

    private fun requestCurrentLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            adapter.showLoading()
            viewModel.getCurrentPlaceInfo(this)
        } else {
            // Once the system stops asking, only the app's settings page can grant it.
            val canAsk = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
            SelectPickupPointLocationDialog.show(supportFragmentManager, needGoSetting = !canAsk && askedOnce)
        }
    }

    private var askedOnce = false

    override fun onConfirm(needGoSetting: Boolean) {
        if (needGoSetting) {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        } else {
            askedOnce = true
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_LOCATION)
        }
    }

    /** A place chosen on the search page: the points near it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        @Suppress("DEPRECATION")
        val latLng = data?.getParcelableExtra<Place>("info")?.location
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK && latLng != null) {
            searchLocation = Location("place").apply {
                latitude = latLng.latitude
                longitude = latLng.longitude
            }
            search()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_LOCATION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            requestCurrentLocation()
        }
    }
}

/*
 * Shows one pickup point on a map together with its logo, name, street address and opening hours.
 * The point arrives either as a parcelable extra or as a "code" query parameter on the launch URI,
 * and the screen closes at once if neither is present. Nothing is loaded until the map fragment
 * hands over its GoogleMap. At that point the activity either asks the view model to fetch the
 * point by code or pushes the passed point into the view model's state. The state observer then
 * fills the views and drops a marker, so the map is always set before any point is rendered.
 */
package com.fd.mod.trade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.fd.mod.trade.viewmodels.ShowPickupPointOnMapViewModel
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.UiState
import com.brimeto.android.model.address.PickupPoint
import com.brimeto.android.view.Toaster
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import unnamed.ActivityShowPickupPointOnMapBinding
import com.google.firebase.annotations.PublicApi
import unnamed.Route
import unnamed.clipToRoundRect
import androidx.databinding.DataBindingUtil
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

@Route("show_pickup_point_on_map")
class ShowPickupPointOnMapActivity : FordealBaseActivity() {
    private lateinit var binding: ActivityShowPickupPointOnMapBinding
    private val viewModel: ShowPickupPointOnMapViewModel by viewModels()
    private var map: GoogleMap? = null
    /**
     * Built lazily, so the descriptor is only created when the first marker is drawn, which
     * happens after getMapAsync has delivered a map.
     */
    private val markerIcon: BitmapDescriptor by lazy {
        BitmapDescriptorFactory.fromResource(TradeResIds.DrawableRes.ic_pickup_point_marker_selected)
    }

    companion object {
        /**
         * This key is written by launch and read back in onCreate.
         */
        const val EXTRA_PICKUP_POINT = "key_pickup_point"
        @JvmStatic
        @PublicApi
        fun launch(activity: Activity, point: PickupPoint?) {
            activity.startActivity(Intent(activity, ShowPickupPointOnMapActivity::class.java).apply {
                // The cast lets a null point through, in which case onCreate relies on a "code"
                // query parameter in the intent data instead.
                putExtra(EXTRA_PICKUP_POINT, point as Parcelable?)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        @Suppress("DEPRECATION")
        val intentPickupPoint = intent.getParcelableExtra<PickupPoint>(EXTRA_PICKUP_POINT)
        // This is the id from the launch URI's query string, for example ...?code=ABC gives "ABC".
        val id = intent.data?.getQueryParameter("code")
        // With neither a point nor a code there is nothing to show, so the activity finishes
        // before binding is assigned, and no later code runs.
        if (intentPickupPoint == null && id.isNullOrEmpty()) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, TradeResIds.LayoutRes.activity_show_pickup_point_on_map)
        viewModel.pickupPoint = intentPickupPoint
        viewModel.pickupPointId = id
        initView()
        loadMap()
        observeState()
    }

    private fun observeState() {
        // The observer is tied to this activity's lifecycle, so states only render while the
        // screen is started.
        viewModel.pickupPointState.observe(this) { renderState(it) }
    }

    private fun renderState(state: UiState<*>) {
        when (state) {
            is UiState.Data<*> -> {
                binding.emptyView.visibility = View.GONE
                (state.data as PickupPoint).also {
                    bindPickupPoint(it)
                    showMarker(it)
                }
            }

            is UiState.Error -> {
                // The consumed flag shows the retry view and toast once per error, not again when
                // the same state is re-delivered to a new observer.
                if (!state.consumed) {
                    state.consumed = true
                    binding.emptyView.showRetry()
                    Toaster.showError(state.error)
                }
            }
            else -> {}
        }
    }

    private fun initView() {
        // Taps within 1000 ms of the previous one are ignored, so a double tap finishes only once.
        binding.backImage.setOnThrottledClickListener(1000L) {
            closeActivity(it)
        }
        binding.logoImage.clipToRoundRect(4f)
        binding.titleText.setTextWeight(600, true)
        // The waiting state stays until the first Data state hides the empty view.
        binding.emptyView.showWaiting()
        binding.emptyView.setOnRetryListener {
            onRetryClick(it)
        }
    }

    private fun loadMap() {
        val fragment = supportFragmentManager.findFragmentById(TradeResIds.IdRes.map) as? SupportMapFragment
        fragment?.getMapAsync { googleMap ->
            onMapReady(googleMap)
        }
    }

    private fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // A non-empty code takes precedence: if both an extra point and code=ABC are given, the
        // point is fetched by ABC and the extra is not posted.
        if (viewModel.pickupPointId.isNullOrEmpty().not()) {
            viewModel.getPickupPointDetail()
        } else {
            viewModel.pickupPoint?.let {
                // The map is already assigned here, so showMarker in the observer can draw right
                // away.
                viewModel.pickupPointState.setValue(UiState.Data(it))
            }
        }
    }

    private fun onRetryClick(view: View) {
        // Retrying always fetches again by the stored code.
        viewModel.getPickupPointDetail()
    }

    fun bindPickupPoint(point: PickupPoint) {
        point.icon.let { url ->
            if (url.isNullOrEmpty().not()) {
                binding.logoImage.visibility = View.VISIBLE
                Glide.with(binding.logoImage).load(url).into(binding.logoImage)

            } else {
                binding.logoImage.visibility = View.GONE
            }
        }
        binding.subtitleText.text = point.name ?: ""
        binding.titleText.text = point.location?.streetAddress ?: ""
        // Old rows are cleared first, so binding again after a retry does not duplicate the
        // opening hours.
        binding.contentLayout.removeAllViews()
        point.bizHoursList?.forEach { item ->
            val row = LayoutInflater.from(this).inflate(TradeResIds.LayoutRes.item_pickup_opening_hours_row, binding.contentLayout, false)
            val dayTv = row.findViewById<TextView>(TradeResIds.IdRes.tv_day)!!
            val timeTv = row.findViewById<TextView>(TradeResIds.IdRes.tv_hours)!!
            dayTv.text = item.dayOfWeek ?: ""
            timeTv.text = item.timeRange ?: ""
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.contentLayout.addView(row, params)
        }
    }

    private fun showMarker(point: PickupPoint) {
        // With no map yet, no marker is drawn.
        val mapView = map ?: return
        val lat = point.latitude
        val lng = point.longitude
        // A point at 0,0 is treated as having no coordinates
        if (lat == 0.0 && lng == 0.0) return
        mapView.addMarker(
            MarkerOptions()
                .position(LatLng(lat, lng))
                .icon(markerIcon)
        )
        // This centers the camera on the marker at zoom level 15.
        mapView.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(lat, lng), 15f
            )
        )
    }

    private fun closeActivity(it: View) {
        finish()
    }
}

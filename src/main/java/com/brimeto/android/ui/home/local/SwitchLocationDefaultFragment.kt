/*
 * Shows the user's current location and two lists of address tags backed by an activity-scoped
 * SwitchLocationViewModel, and hands any tapped address to the host through
 * OnAddressSelectedListener. onViewCreated sets up the location area from the permission and
 * provider state, subscribes to four LiveData values, then asks the view model for popular cities
 * and address history. Each location fetch disables the refresh button and spins it until a
 * locationState value arrives. When permission or providers are missing, requestLocation sends the
 * user to a settings page or a permission prompt. Both routes lead to a new location fetch once
 * any location permission is granted.
 */
package com.brimeto.android.ui.home.local

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider

import com.fd.mod.location.HomeLocalHelper
import com.fd.mod.location.LocationManagerUtils
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.model.InternalAddress
import com.brimeto.android.model.UiState
import com.brimeto.android.view.Toaster

import unnamed.BaseFragment
import unnamed.DensityUtils2
import unnamed.FragmentSwitchLocationDefaultBinding
import unnamed.PermissionRequester2
import unnamed.needsLocationPermission
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

class SwitchLocationDefaultFragment : BaseFragment() {

    companion object {
        const val TAG = "SwitchLocationDefaultFragment"
        /**
         * Shared by the app-settings and location-settings launches; onActivityResult matches only
         * this code before asking for permission again.
         */
        const val REQUEST_LOCATION = 101
    }

    /**
     * Implemented by the host context and picked up in onAttach; every address tap in this
     * fragment ends in onAddressSelected.
     */
    interface OnAddressSelectedListener {
        fun onAddressSelected(address: InternalAddress)
    }

    private lateinit var binding: FragmentSwitchLocationDefaultBinding
    /**
     * Scoped to the activity, so its LiveData values outlive this view and may already hold
     * results from an earlier request when the view is recreated.
     */
    private lateinit var activityModel: SwitchLocationViewModel
    /**
     * Every click handler calls through ?., so taps do nothing when the host does not implement
     * the interface.
     */
    private var listener: OnAddressSelectedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 宿主未实现监听接口时为 null
        listener = context as? OnAddressSelectedListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity() as the owner gives this fragment the same view model instance as the
        // activity, so it must be set here before onViewCreated uses it.
        activityModel = ViewModelProvider(requireActivity()).get(SwitchLocationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentSwitchLocationDefaultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before observeViewModel, so the locationState snapshot taken there is read
        // after any location request from initView has already started.
        initView()
        observeViewModel()
        activityModel.getPopularCities()
        activityModel.getInternalAddressHistory()
    }

    /**
     * 初始化视图显示，包括当前定位区域
     */
    private fun initView() {
        // 设置标题/文字加粗
        binding.locationTip.setTextWeight(600, true)
        binding.savedTitle.setTextWeight(600, true)
        binding.suggestedTitle.setTextWeight(600, true)
        // 开启定位点击

        binding.enableLocationButton.setOnThrottledClickListener(1000L) { onRetryClick(it) }
        binding.refreshButton.setOnClickListener { onRefreshClick(it) }

        // 初始化定位区域
        val fm = LocationManagerUtils
        // Both a granted permission and at least one enabled provider are needed to fetch at once;
        // otherwise the enable-location prompt is shown.
        if (HomeLocalHelper.hasLocationPermission(this.requireContext()) && fm.isAnyProviderEnabled(
                fm.locationManager
            )
        ) {
            // 如果有权限且任一定位 Provider 打开
            binding.enableLocationButton.visibility = android.view.View.GONE // 隐藏开启定位提示
            binding.refreshButton.visibility = android.view.View.VISIBLE // 显示刷新按钮
            binding.currentLocationLayout.visibility = android.view.View.GONE // 隐藏成功布局

            binding.locationTip.text = "Getting current location..."
            // 立即禁用刷新按钮并开始旋转动画
            binding.refreshButton.isEnabled = false
            startLocationAnimation()

            // 请求定位数据，回调中再恢复刷新按钮并停止动画
            activityModel.getLocationInternalAddress(requireActivity() as FordealBaseActivity)
        } else {
            // 无权限或定位关闭
            binding.enableLocationButton.visibility = android.view.View.VISIBLE
            binding.refreshButton.visibility = android.view.View.GONE
            binding.currentLocationLayout.visibility = android.view.View.GONE
            binding.locationTip.text = getString(R.string.note_local_location_disabled)
        }
    }

    /**
     * Repeats the fetch steps from initView; the button stays disabled and spinning until
     * handleCurrentLocationState runs.
     */
    private fun onRefreshClick(it: android.view.View) {
        binding.refreshButton.isEnabled = false
        startLocationAnimation()
        activityModel.getLocationInternalAddress(requireActivity() as FordealBaseActivity)
    }

    /**
     * One full turn around the button's centre every 500 ms at constant speed, which is two turns
     * per second. The repeat is infinite, so only the clearAnimation in handleCurrentLocationState
     * stops it.
     */
    fun startLocationAnimation() {
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 500
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
        binding.refreshButton.startAnimation(rotateAnimation)
    }

    private fun onRetryClick(view: android.view.View) {
        requestLocation()
    }

    /**
     * 监听LiveData数据变化
     */
    private fun observeViewModel() {
        // showCurrentLocation ignores null, so an address already on screen stays there when a
        // null is delivered.
        activityModel.locationAddressResult.observe(viewLifecycleOwner, FunctionObserver { address: InternalAddress? -> showCurrentLocation(address) })

        // A state already held by the activity-scoped LiveData belongs to an earlier request, so
        // its first replay to this view is skipped and the spinner of the new request keeps running.
        val staleState = activityModel.locationState.value
        var stateReplay = true
        activityModel.locationState.observe(viewLifecycleOwner,FunctionObserver{it: UiState<Any?> ->
            val replayed = stateReplay && it === staleState
            stateReplay = false
            if (!replayed) handleCurrentLocationState(it)
        })

        // Address history fills the suggested-tag container.
        activityModel.addressHistory.observe(viewLifecycleOwner, FunctionObserver { states ->
            onAddressListChanged(states)
        })

        // Popular-city results fill the saved-tag container.
        activityModel.popularCitiesState.observe(viewLifecycleOwner, FunctionObserver {
            handleLocationState(it)
        })
    }

    private fun onAddressListChanged(states: List<InternalAddress>?) {
         renderSuggestedAddresses(states)
    }

    /**
     * 处理地址列表接口各种状态
     */
    private fun handleLocationState(state: UiState<*>) {
        // States other than Data and Error are ignored, so the tags already shown stay until new
        // data arrives.
        when (state) {
            is UiState.Data<*> -> {
                renderSavedAddresses(state.data as List<InternalAddress>)
            }
            is UiState.Error -> {
                // 错误状态：显示错误信息（只提示一次）
                if (!state.consumed) {
                    state.consumed = true
                    Toaster.showError(state.error)
                }
            }
        }
    }

    /**
     * 处理获取当前定位的各种状态
     */
    private fun handleCurrentLocationState(state: UiState<*>) {
        // Any state, Data included, ends the spinner and re-enables the button. The address itself
        // is shown through locationAddressResult, so the Data branch has nothing to do.
        binding.refreshButton.clearAnimation()
        binding.refreshButton.isEnabled = true
        when (state) {
            is UiState.Data<*> -> {
            }
            is UiState.Error -> {
                // 错误状态：显示错误信息（只提示一次）
                if (!state.consumed) {
                    state.consumed = true
                    Toaster.showError(state.error)
                }
                // After a failure the refresh button stays visible so the user can retry, and the
                // enable-location prompt is hidden.
                binding.enableLocationButton.visibility = android.view.View.GONE
                binding.refreshButton.visibility = android.view.View.VISIBLE
                binding.currentLocationLayout.visibility = android.view.View.GONE
                binding.locationTip.text = getString(R.string.get_current_location_failed)
            }
        }
    }

    private fun showCurrentLocation(address: InternalAddress?) {
        // A null address leaves the current UI untouched.
        if (address == null) return
        binding.enableLocationButton.visibility = android.view.View.GONE
        binding.refreshButton.visibility = android.view.View.GONE
        binding.currentLocationLayout.visibility = android.view.View.VISIBLE
        // A missing display name shows as empty text instead of "null".
        binding.currentAddress.text = address.homepageLocalDisplayAddressName ?: ""
        binding.locationTip.text = getString(R.string.note_local_current_location)
        // 点击当前地址回调选中
        binding.currentAddress.setOnThrottledClickListener(1000L) {
            onAddressClick(address, it)
        }
    }

    /**
     * If permission is held but no provider is on, the user is sent to the location settings.
     * Otherwise needsLocationPermission decides: true opens the app settings page, and false
     * starts a permission request. Both settings pages return through onActivityResult.
     */
    fun requestLocation() {
        val fm = LocationManagerUtils

        // 权限已授予但定位未开启 -> 跳转系统定位设置
        if (HomeLocalHelper.hasLocationPermission(requireContext())) {
            if (!fm.isAnyProviderEnabled(fm.locationManager)) {
                HomeLocalHelper.openLocationSettings(this, REQUEST_LOCATION)
                return
            }
        }
        if (needsLocationPermission(requireActivity())) {
            // 永久拒绝 -> 跳转到应用设置
            HomeLocalHelper.openAppSettings(this, REQUEST_LOCATION)
            return
        }
        // 否则请求权限
        requestLocationPermission()
    }

    private fun requestLocationPermission() {
        // Fine and coarse location are requested together, and the callback reports them in
        // separate lists.
        PermissionRequester2.with(requireActivity())
            .request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .setCallback { allGranted, granted, deniedForever ->
                onPermissionResult(allGranted, granted, deniedForever)
            }
    }

    private fun onPermissionResult(
        allGranted: Boolean, granted: List<String>, deniedForever: List<String>
    ) {
        // A single granted permission, such as coarse only, is enough to start a fetch; allGranted
        // and deniedForever are not checked. Unlike onRefreshClick, this path does not disable the
        // button or start the spinner.
        if (granted.isNotEmpty()) {
            activityModel.getLocationInternalAddress(requireActivity() as FordealBaseActivity)
        }

    }

    // 转发系统设置页面/定位设置回跳
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. Returning from either settings page re-runs the permission
        // request, and its callback starts the fetch when anything is granted.
        if (requestCode == REQUEST_LOCATION) {
            requestLocationPermission()
        }
    }

    /**
     * 动态绘制地址标签列表并对每个标签设置点击监听。
     */
    fun renderSuggestedAddresses(addresses: List<InternalAddress>?) {
        // A null or empty list hides the title and the container and drops the previous tags.
        if (addresses.isNullOrEmpty()) {
            binding.suggestedTitle.visibility = android.view.View.GONE
            binding.suggestedContainer.visibility = android.view.View.GONE
            binding.suggestedContainer.removeAllViews()
        } else {
            binding.suggestedTitle.visibility = android.view.View.VISIBLE
            binding.suggestedContainer.visibility = android.view.View.VISIBLE
            // Clears the old tags and the old Flow, so every call rebuilds the container from
            // scratch instead of adding duplicates.
            binding.suggestedContainer.removeAllViews()

            // A 30 dp tag height, converted to pixels, for every tag.
            val itemHeight = DensityUtils2.dp2px(30f) // 设置标签高度

            // 存放每个标签 Id 的列表，方便后续 Flow 约束
            val tagIds = mutableListOf<Int>()
            addresses.forEach { address ->
                val tvTag: TextView =
                    layoutInflater.inflate(R.layout.item_home_location_tag, null) as TextView
                // Flow references its children by id, so each tag needs a unique generated id.
                tvTag.id = android.view.View.generateViewId()
                tagIds.add(tvTag.id)
                tvTag.text = address.homepageLocalDisplayAddressName
                // 点击事件
                tvTag.setOnThrottledClickListener(1000L) {
                    onRecentTagClick(address, it)
                }
                val params = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight)
                binding.suggestedContainer.addView(tvTag, params)
            }

            // The gap between tags is 10 dp both across and down.
            val hGap = DensityUtils2.dp2px(10f)
            val vGap = hGap
            // Lays tags out in a row that wraps onto new rows when full, packed toward the start
            // edge.
            val flow = Flow(requireContext()).apply {
                id = android.view.View.generateViewId()
                setOrientation(Flow.HORIZONTAL)
                setWrapMode(Flow.WRAP_CHAIN)
                setHorizontalStyle(Flow.CHAIN_PACKED)
                setHorizontalAlign(Flow.HORIZONTAL_ALIGN_START)
                setHorizontalBias(0f)
                setHorizontalGap(hGap)
                setVerticalGap(vGap)
            }
            // Width 0 means match constraints, so the Flow spans the space between the start and
            // end constraints set below.
            binding.suggestedContainer.addView(
                flow,
                0, // 宽度 0，由约束决定
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // References the tags in list order, so they appear in the same order as the input
            // list.
            flow.setReferencedIds(tagIds.toIntArray())

            // 用 ConstraintSet 给 Flow 添加约束（约束到父容器左右及顶部）
            ConstraintSet().apply {
                // Cloning starts from the container's current children, so the tags' sizes carry
                // over when the set is applied.
                clone(binding.suggestedContainer)

                connect(
                    flow.id, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START,
                )
                connect(
                    flow.id, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END,
                )
                connect(
                    flow.id, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                )
                // 底部不约束，让容器自适应高度
                applyTo(binding.suggestedContainer)
            }


        }
    }

    /**
     * 动态绘制地址标签列表并对每个标签设置点击监听。
     */
    fun renderSavedAddresses(addresses: List<InternalAddress>) {
        // Same build steps as renderSuggestedAddresses, on the saved views and with
        // onSavedTagClick. The parameter is non-null here, so this check only catches an empty
        // list.
        if (addresses.isNullOrEmpty()) {
            binding.savedTitle.visibility = android.view.View.GONE
            binding.savedContainer.visibility = android.view.View.GONE
            binding.savedContainer.removeAllViews()
        } else {
            binding.savedTitle.visibility = android.view.View.VISIBLE
            binding.savedContainer.visibility = android.view.View.VISIBLE
            binding.savedContainer.removeAllViews()

            val itemHeight = DensityUtils2.dp2px(30f) // 设置标签高度

            // 存放每个标签 Id 的列表，方便后续 Flow 约束
            val tagIds = mutableListOf<Int>()
            addresses.forEach { address ->
                val tvTag: TextView =
                    layoutInflater.inflate(R.layout.item_home_location_tag, null) as TextView
                tvTag.id = android.view.View.generateViewId()
                tagIds.add(tvTag.id)
                tvTag.text = address.homepageLocalDisplayAddressName
                // 点击事件
                tvTag.setOnThrottledClickListener(1000L) {
                    onSavedTagClick(address, it)
                }
                val params = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight)
                binding.savedContainer.addView(tvTag, params)
            }

            val hGap = DensityUtils2.dp2px(10f)
            val vGap = hGap
            val flow = Flow(requireContext()).apply {
                id = android.view.View.generateViewId()
                setOrientation(Flow.HORIZONTAL)
                setWrapMode(Flow.WRAP_CHAIN)
                setHorizontalStyle(Flow.CHAIN_PACKED)
                setHorizontalAlign(Flow.HORIZONTAL_ALIGN_START)
                setHorizontalBias(0f)
                setHorizontalGap(hGap)
                setVerticalGap(vGap)
            }
            binding.savedContainer.addView(
                flow,
                0, // 宽度 0，由约束决定
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            flow.setReferencedIds(tagIds.toIntArray())

            // 用 ConstraintSet 给 Flow 添加约束（约束到父容器左右及顶部）
            ConstraintSet().apply {
                clone(binding.savedContainer)

                connect(
                    flow.id, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START,
                )
                connect(
                    flow.id, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END,
                )
                connect(
                    flow.id, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                )
                // 底部不约束，让容器自适应高度
                applyTo(binding.savedContainer)
            }
        }
    }


    /**
     * Used only for the current-location address; the clicked view is ignored.
     */
    private fun onAddressClick(
        address: InternalAddress,
        view: android.view.View
    ) {
        listener?.onAddressSelected(address)
    }

    /**
     * Behaves the same as onAddressClick, for tags in the saved container.
     */
    private fun onSavedTagClick(
        address: InternalAddress,
        view: android.view.View
    ) {
        listener?.onAddressSelected(address)
    }

    /**
     * Behaves the same as onAddressClick, for tags in the suggested container.
     */
    private fun onRecentTagClick(
        address: InternalAddress,
        view: android.view.View
    ) {
        listener?.onAddressSelected(address)
    }

}

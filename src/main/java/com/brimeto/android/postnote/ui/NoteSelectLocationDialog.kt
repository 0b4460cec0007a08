/*
 * Shows a full-screen bottom dialog where the user picks a place for a note post, and writes the
 * chosen place back into the post's view model. onCreate copies the post's current place and
 * location mode into an activity-scoped location view model before any view exists. onViewCreated
 * then asks for location permission, starts keyboard tracking and observes resultItems, whose
 * updates switch between the loading view and the place list. Keyboard height is kept in two
 * fields, and updateBottomMargin applies it to the bottom layout only when it has changed. On
 * Android R and later this is driven by a window-insets animation callback that is cleared on view
 * destruction, detachment and dismissal; older versions use a global layout listener instead.
 */
package com.brimeto.android.postnote.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.itemdetail.R
import com.fd.mod.location.PlaceInfo
import com.brimeto.android.postnote.viewmodel.NotePostViewModel
import com.brimeto.android.postnote.viewmodel.NoteSelectLocationViewmodel
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseBottomDialog
import unnamed.ContextColorCompat
import androidx.databinding.DataBindingUtil
import androidx.core.graphics.Insets
import unnamed.KeyboardUtils2
import unnamed.NoteSelectLocationDialogBinding
import unnamed.PermissionRequester2
import androidx.core.app.ActivityCompat
import androidx.activity.result.ActivityResultLauncher
import unnamed.PlaceListAdapter
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.ViewInsetsHelper
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.brimeto.android.util.WindowUtils
import unnamed.hide
import unnamed.setTextWeight
import unnamed.show

class NoteSelectLocationDialog : BaseBottomDialog<NoteSelectLocationDialogBinding>() {

    companion object {
        const val TAG = "NoteSelectLocation"

        fun createInstance(): NoteSelectLocationDialog {
            return NoteSelectLocationDialog()
        }
    }

    /**
     * Both view models are scoped to the activity, so the dialog shares them with the host screen
     * and they outlive it; this is why onDestroy clears resultItems.
     */
    val locationViewModel: NoteSelectLocationViewmodel by activityViewModels()
    val notePostViewModel: NotePostViewModel by activityViewModels()

    private lateinit var rvAdapter: PlaceListAdapter
    /**
     * Holds the pending debounced search. Each text change cancels the previous job, so only the
     * last edit made within 800 ms reaches the view model.
     */
    private var searchJob: Job? = null
    /**
     * This is registered in onCreate because the Activity Result API requires registration before
     * the fragment is started.
     */
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    override fun getContentLayoutId(): Int {
        return R.layout.note_select_location_dialog
    }

    override fun getContentView(): View? {
        return dataBindingChecked.layoutContent
    }

    override fun getTitle(): String {
        return ""
    }

    /**
     * Stretches the fragment root and the dialog window to MATCH_PARENT in both directions. The
     * root's height is changed only when its params are FrameLayout.LayoutParams.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 内容高度铺满
        view?.layoutParams?.let { params ->
            if (params is FrameLayout.LayoutParams) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Reassigning layoutParams makes the view request a layout with the new height;
                // editing the object alone would not.
                view?.layoutParams = params
            }
        }

        // 窗口宽高铺满
        dialog?.window?.run {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            WindowUtils.setupWindow(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These values must be set before onViewCreated, which reads limit to decide whether the
        // search box is shown.
        locationViewModel.selectedPlace = notePostViewModel.placeInfo.value
        locationViewModel.limit = notePostViewModel.locationMode
        settingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // On return from the app settings screen, permission is requested again whatever
                // the result code, so the dialog reflects the new grant state.
                requestLocationPermission()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be stored before dataBindingChecked is used, and setupRecyclerView
        // depends on rvPlaces existing. That is why setDataBinding comes first.
        val binding: NoteSelectLocationDialogBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), getContentLayoutId(), container, false)
        setDataBinding(binding)
        dataBindingChecked.tvTitle.setTextWeight(600, true)
        setupRecyclerView()
        return dataBindingChecked.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // LiveData replays its last value to a new observer. Clearing it here stops a reopened
        // dialog from first rendering the previous list.
        locationViewModel.resultItems.value = null
    }

    override fun onDestroyView() {
        // Detaches the callback installed by setupKeyboardListener so it no longer runs against
        // this fragment's views. The same is done in onDismiss and on window detach, because any
        // of these may happen first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewInsetsHelper.setInsetsAnimationCallback(
                dataBindingChecked.root,
                null
            )
        }
        super.onDestroyView()

    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewInsetsHelper.setInsetsAnimationCallback(
                dataBindingChecked.root,
                null
            )
        }
        super.onDismiss(dialogInterface)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The waiting state stays until the results observer or the permission error replaces it.
        showLoadingState()
        // With limit 1 the search box is hidden and tvLimit is shown; any other value shows search
        // and hides the note.
        if (locationViewModel.limit == 1) {
            dataBindingChecked.clSearch.hide()
            dataBindingChecked.tvLimit.show()
        } else {
            dataBindingChecked.clSearch.show()
            dataBindingChecked.tvLimit.hide()
        }
        // The permission request may start findCurrentPlaceList before observePlaces runs. The
        // observer still receives the latest value when it is registered.
        requestLocationPermission()
        setupKeyboardListener()
        observePlaces()

        dataBindingChecked.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                searchJob?.cancel()
                // lifecycleScope belongs to the fragment, not its view, so a pending job is
                // cancelled only when the fragment is destroyed or the next edit arrives.
                searchJob = lifecycleScope.launch {
                    val query = s?.trim().toString()
                    // A blank query restores the default list at once, with no delay, and hides
                    // the clear icon.
                    if (query.isBlank()) {
                        dataBindingChecked.ivClear.hide()
                        locationViewModel.refreshItems()
                    } else {
                        dataBindingChecked.ivClear.show()
                        // delay is a cancellation point. Typing "caf" and then "cafe" within 800
                        // ms cancels the first job here, so only "cafe" is fetched.
                        delay(800) // 控制输入延迟
                        locationViewModel.fetchAutocompletePredictions(query)
                    }
                }
            }
        })

        // The button is disabled for 1 s so a double tap cannot dismiss twice. The same pattern,
        // with shorter windows, guards the clear and loading-view taps.
        dataBindingChecked.btnClose.setOnClickListener {
            it.isClickable = false
            dismissAllowingStateLoss()
            it.postDelayed({ it.isClickable = true }, 1000)
        }

        // Tapping the root outside the content area also dismisses the dialog.
        dataBindingChecked.root.setOnClickListener {
            it.isClickable = false
            dismissAllowingStateLoss()
            it.postDelayed({ it.isClickable = true }, 1000)
        }
        dataBindingChecked.ivClear.setOnClickListener {
            it.isClickable = false
            dataBindingChecked.etSearch.setText("")
            it.postDelayed({ it.isClickable = true }, 500)
        }
        dataBindingChecked.rvPlaces.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The keyboard is hidden only when a drag starts while the last measured keyboard
                // height is above zero.
                if (getKeyboardHeight() > 0 && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils2.hideKeyboard(dataBindingChecked.etSearch)
                }
            }
        })
        dataBindingChecked.loadingView.setOnClickListener {
            it.isClickable = false
            KeyboardUtils2.hideKeyboard(dataBindingChecked.etSearch)
            it.postDelayed({ it.isClickable = true }, 800)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit

                override fun onViewDetachedFromWindow(v: View) {
                    ViewInsetsHelper.setInsetsAnimationCallback(
                        dataBindingChecked.root,
                        null
                    )
                }
            })
        }
    }

    fun setupKeyboardListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With DISPATCH_MODE_STOP, this insets animation is not dispatched further to child
            // views. onProgress updates keyboardHeight on every frame, but the margin changes only
            // in onEnd, so the bottom layout moves once the animation finishes.
            val callback = object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: List<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    setKeyboardHeight(computeKeyboardHeight(insets))
                    Log.e(
                        TAG,
                        "lastKeyboardHeight: ${getLastKeyboardHeight()} ,keyboardHeight: ${getKeyboardHeight()}"
                    )
                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    super.onEnd(animation)
                    updateBottomMargin()
                }
            }
            ViewInsetsHelper.setInsetsAnimationCallback(
                dataBindingChecked.root,
                callback
            )
        } else {
            // Before R there is no insets animation, so every layout pass rereads the root insets
            // and applies the margin immediately.
            dataBindingChecked.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val insets: WindowInsetsCompat? = ViewInsetsHelper.getRootInsets(dataBindingChecked.root)
                    insets?.let {
                        setKeyboardHeight(computeKeyboardHeight(it))
                        Log.e(
                            TAG,
                            "lastKeyboardHeight: ${getLastKeyboardHeight()} ,keyboardHeight: ${getKeyboardHeight()}"
                        )
                        updateBottomMargin()
                    }
                }
            })
        }
    }

    /**
     * Subtracts the navigation-bar insets from the IME insets, clamps each side at zero, then
     * returns the vertical span. For example, IME bottom 900 and nav bottom 120 give diff bottom
     * 780 and top 0, so the result is 780. With the keyboard hidden, IME 0 minus nav 120 clamps to
     * 0.
     */
    private fun computeKeyboardHeight(insets: WindowInsetsCompat): Int {
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val diff = Insets.subtract(ime, nav)
        val keyboardHeight = Insets.max(diff, Insets.NONE)
        return abs(keyboardHeight.top - keyboardHeight.bottom)
    }

    /**
     * lastKeyboardHeight is the height last applied to the bottom margin, while keyboardHeight is
     * the latest measurement. updateBottomMargin compares the two.
     */
    private var lastKeyboardHeight = 0
    private var keyboardHeight = 0

    fun getLastKeyboardHeight(): Int {
        return lastKeyboardHeight
    }

    fun getKeyboardHeight(): Int {
        return keyboardHeight
    }

    fun setKeyboardHeight(height: Int) {
        keyboardHeight = height
    }

    fun setLastKeyboardHeight(height: Int) {
        lastKeyboardHeight = height
    }

    fun observePlaces() {
        // The observer is bound to the view lifecycle. A non-empty list hides the loading view and
        // is submitted to the adapter; null or empty shows the empty state.
        locationViewModel.resultItems.observe(viewLifecycleOwner) { places ->
            if (!places.isNullOrEmpty()) {
                hideLoadingState()
                rvAdapter.submitList(places)
            } else {
                showEmptyState()
            }
        }
    }

    fun setupRecyclerView() {
        rvAdapter = PlaceListAdapter()
        // Items of type 1 and 2 are handled the same way: their object is cast to PlaceInfo,
        // stored in the post view model, and the dialog closes. Other types and a null item do
        // nothing.
        rvAdapter.setOnItemClickListener { _, _, position ->
            val place = rvAdapter.getItem(position)
            when (place?.type) {
                1 -> {
                    val result = place.`object` as PlaceInfo
                    notePostViewModel.updatePlaceInfo(result)
                    dismissAllowingStateLoss()
                }
                2 -> {
                    val result = place.`object` as PlaceInfo
                    notePostViewModel.updatePlaceInfo(result)
                    dismissAllowingStateLoss()
                }
                else -> {}
            }
        }
        // itemAnimator is null, so no change animations run when submitList swaps in a new list.
        dataBindingChecked.rvPlaces.apply {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
            setHasFixedSize(false)
            itemAnimator = null
        }
    }

    fun requestLocationPermission() {

        // Any non-empty granted set counts as success, so coarse location alone enables search and
        // loads current places. That path returns without logging.
        PermissionRequester2.with(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onResult { _, granted, _ ->
                val status = 0
                val type = 0
                var provider = ""

                val params = JSONObject()
                params["from"] = "note"

                // The logged duration, in milliseconds from nanoTime divided by 1,000,000, covers
                // only showPermissionError and disabling the search field.
                val startTime = System.nanoTime()
                if (granted.isNotEmpty()) {
                    dataBindingChecked.etSearch.isEnabled = true
                    locationViewModel.findCurrentPlaceList(mActivity)
                    return@onResult
                }
                showPermissionError()
                dataBindingChecked.etSearch.isEnabled = false
                val endTime = System.nanoTime()
                params["duration"] = ((endTime - startTime) / 1000000)
                params["result"] = status
                params["type"] = type
                params["provider"] = provider
                EventCenter.getInstance().logEvent(null, "position_pop_click", params.toJSONString())
            }
    }

    /**
     * A permission counts as permanently denied when it is not granted and no rationale should be
     * shown. Coarse is checked first and returns early; otherwise the fine-location result
     * decides. Rationale is also false for a permission never requested yet.
     */
    fun isLocationPermissionPermanentlyDenied(activity: FragmentActivity): Boolean {
        // 检查 ACCESS_COARSE_LOCATION 和 ACCESS_FINE_LOCATION 的状态
        val coarseLocationDenied =
            ContextColorCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.ACCESS_COARSE_LOCATION
            )

        // 如果任意一个权限是被永久拒绝，则认为位置权限已被永久拒绝
        if (coarseLocationDenied) {
            return true
        }

        val fineLocationDenied =
            ContextColorCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            )

        return fineLocationDenied
    }

    fun showLoadingState() {
        dataBindingChecked.loadingView.showWaiting()
    }

    fun hideLoadingState() {
        dataBindingChecked.loadingView.hide()
    }

    fun showEmptyState() {
        dataBindingChecked.loadingView.showEmpty()
    }

    fun showPermissionError() {
        val activity = requireActivity()
        // The denial state is computed once here and captured by the retry listener below. Both
        // the button text and the retry action depend on this snapshot, not on a fresh check.
        val permanentlyDenied = isLocationPermissionPermanentlyDenied(activity)
        dataBindingChecked.loadingView.setErrorDrawable(resources.getDrawable(R.drawable.note_location_no_address))
        dataBindingChecked.loadingView.setErrorText(resources.getString(R.string.note_apply_permission_location_tips))
        dataBindingChecked.loadingView.retryTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            15f
        )
        // A permanent denial offers a button to settings, since asking again would show no system
        // prompt; otherwise the button requests permission again.
        if (permanentlyDenied) {
            dataBindingChecked.loadingView.setBtnText(resources.getString(R.string.ps_go_setting))
        } else {
            dataBindingChecked.loadingView.setBtnText(resources.getString(R.string.note_turn_on))
        }
        dataBindingChecked.loadingView.showRetry()
        dataBindingChecked.loadingView.setOnRetryListener {
            if (permanentlyDenied) {
                // Navigate to settings if permanently denied
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", mActivity.packageName, null)
                intent.setData(uri)
                // Going through settingsLauncher brings control back to requestLocationPermission
                // on return, which re-evaluates the grant and either loads places or shows this
                // error again.
                settingsLauncher.launch(intent)
            } else {
                // Try to request the permission again if not permanently denied
                requestLocationPermission()
            }
        }
    }

    /**
     * Acts only when the height differs from the last applied one, so repeated layout passes with
     * the same insets do not reassign layoutParams. For example, going from 0 to 780 sets a margin
     * of 780, and a later 0 resets it to 0.
     */
    fun updateBottomMargin() {
        if (keyboardHeight != lastKeyboardHeight) {
            if (keyboardHeight > 0) {
                dataBindingChecked.layoutBottom.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = keyboardHeight
                    layoutParams = params
                }
            } else {
                dataBindingChecked.layoutBottom.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    // 将 bottomMargin 设置为0
                    params.bottomMargin = 0
                    layoutParams = params
                }
            }
            // Recording the applied height here is what lets the next call skip unchanged values.
            lastKeyboardHeight = keyboardHeight
        }
    }
}

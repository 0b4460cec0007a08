/*
 * Shows a loading or error screen while a note's detail loads, then switches the host
 * NoteDetailActivity to the video fragment or the plain note fragment once the feed detail
 * succeeds. The per-note NoteViewModel comes from the activity-scoped NoteParentViewModel in
 * onAttach. onViewCreated starts the observers, shows the spinner and calls parseQueryParams to
 * begin loading. Failures show an error panel whose buttons retry, close the activity, or, for one
 * error code, request location permission and reload through fetchLocationAndRequest. A non-null
 * value on the parent's loadingState closes the host activity.
 */
package com.brimeto.android.note.ui

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.drabebex.android.base.netclient.repository.Status
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.note.model.CommentListData
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.InspiredDetailReleaseItems
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.BaseFragment
import unnamed.NoteDetailLoadingBinding
import unnamed.PermissionRequester2
import androidx.core.app.ActivityCompat
import unnamed.Resource
import androidx.activity.result.ActivityResultLauncher
import unnamed.ViewUtils3
import unnamed.exhaustive
import unnamed.setOnThrottledClickListener

class NoteDetailLoadingFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so it is shared with any sibling fragments; it supplies the
     * NoteViewModel this fragment observes.
     */
    private val parentViewModel by activityViewModels<NoteParentViewModel>()
    private lateinit var detailViewModel: NoteViewModel

    private lateinit var binding: NoteDetailLoadingBinding
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach so the lateinit field is ready before onCreate and onViewCreated use it;
        // the instance comes from the parent rather than from this fragment's own scope.
        detailViewModel = parentViewModel.getNoteViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because AndroidX requires launchers to be registered before the
        // fragment is started. The callback ignores the result code and re-checks permissions
        // after the user returns from the app settings screen; either fine or coarse location is
        // enough to go on.
        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PermissionRequester2.isGranted(mActivity, ACCESS_FINE_LOCATION) ||
                PermissionRequester2.isGranted(mActivity, ACCESS_COARSE_LOCATION)
            ) {
                mActivity.addTraceEvent("note_detail_location_granted")
                onLocationPermissionGranted()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NoteDetailLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModels()
        // The spinner is shown before parseQueryParams so it is visible while the request runs;
        // results arrive through the observers registered just above.
        showLoading()
        detailViewModel.parseQueryParams()
    }

    private fun observeViewModels() {
        parentViewModel.loadingState.observe(viewLifecycleOwner) {
            handleParentState(it)
        }

        // Observed with viewLifecycleOwner so the observer is removed with the view and added
        // again when the view is recreated.
        detailViewModel.feedDetailLiveData.observe(viewLifecycleOwner) {
            handleDetailState(it)
        }
    }

    /**
     * Only the first Resource of the triple decides the outcome; the release items and comment
     * list are not read here. On success, a non-empty video URL leads to the video fragment,
     * otherwise to the plain note detail; any other status goes to handleResource. If the activity
     * is not a NoteDetailActivity, success does nothing.
     */
    private fun handleDetailState(state: Triple<Resource<FeedDetail>, Resource<InspiredDetailReleaseItems>, Resource<CommentListData>>) {
        if (state.first.isStatusSuccess) {
            val url = state.first.data?.video?.url
            val noteDetailActivity = requireActivity() as? NoteDetailActivity
            if (!url.isNullOrEmpty()) {
                noteDetailActivity?.showVideoNoteFragment()
            } else {
                noteDetailActivity?.showNoteDetailFragment()
            }
        } else {
            handleResource(state.first)
        }
    }

    /**
     * Any non-null value, true or false, closes the host. The value is reset to null first so that
     * a value delivered again on re-observation does not finish the activity a second time.
     */
    private fun handleParentState(state: Boolean?) {
        state?.also {
            parentViewModel.loadingState.postValue(null)
            finishHostActivity()
        }
    }

    /**
     * A null resource is ignored; each Status value maps to one of the three show methods.
     */
    fun handleResource(resource: Resource<*>?) {
        resource?.also {
            when (resource.status) {
                Status.LOADING -> {
                    showLoading()
                }
                Status.ERROR -> {
                    showError(resource.code, resource.message)
                }
                Status.SUCCESS -> {
                    showContent()
                }
            }.exhaustive
        }
    }

    private fun initView() {
        binding.closeButton.setOnThrottledClickListener(1000L) {
            finishHostActivity()
        }
    }

    /**
     * Hides the state overlay and the error panel; the loading view is paused rather than hidden.
     */
    fun showContent() {
        ViewUtils3.gone(binding.stateLayout)
        ViewUtils3.gone(binding.errorLayout)
        ViewUtils3.visibleView(binding.loadingView)
        binding.loadingView.pauseAnimation()
    }

    fun showLoading() {
        ViewUtils3.visibleView(binding.stateLayout)
        ViewUtils3.gone(binding.errorLayout)
        ViewUtils3.visibleView(binding.loadingView)
        binding.loadingView.playAnimation()
    }

    /**
     * The panel shows msg, or a generic string when msg is null or empty.
     */
    fun showError(errorCode: Int, msg: String?) {
        ViewUtils3.visibleView(binding.stateLayout)
        ViewUtils3.gone(binding.loadingView)
        ViewUtils3.visibleView(binding.errorLayout)
        binding.errorMessage.text = if (msg.isNullOrEmpty()) {
            getString(ItemDetailResources.string.oops_error_msg)
        } else {
            msg
        }
        // The location button appears only for this one error code. For any other code it is
        // hidden, so a listener left from an earlier error cannot be reached.
        if (errorCode == 103500025) {
            mActivity.addTraceEvent("note_detail_show_location_btn")
            ViewUtils3.visibleView(binding.locationButton)
            binding.locationButton.let {
                it.setOnClickListener {
                    // Clicks are disabled and then turned back on after 1000 ms, so a double tap
                    // does not start two permission requests.
                    it.isClickable = false
                    mActivity.addTraceEvent("note_detail_click_location_btn")
                    requestLocationPermission()
                    it.postDelayed({ it.isClickable = true }, 1000L)
                }
            }
        } else {
            ViewUtils3.gone(binding.locationButton)
        }
        // Negative codes and 4007 offer a refresh that reloads through parseQueryParams. For
        // example, code -1 shows Refresh, while code 500 shows Back, which closes the activity.
        if (errorCode < 0 || errorCode == 4007) {
            binding.actionButton.text = getString(ItemDetailResources.string.refresh)
            binding.actionButton.let {
                it.setOnClickListener {
                    it.isClickable = false
                    showLoading()
                    detailViewModel.parseQueryParams()
                    it.postDelayed({ it.isClickable = true }, 1000L)
                }
            }
        } else {
            binding.actionButton.text = getString(ItemDetailResources.string.back)
            binding.actionButton.let {
                it.setOnClickListener {
                    it.isClickable = false
                    finishHostActivity()
                    it.postDelayed({ it.isClickable = true }, 1000L)
                }
            }
        }

    }

    private fun requestLocationPermission() {
        // Read before the dialog so it can be compared with the value after the user answers.
        val showRationaleBefore = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), ACCESS_COARSE_LOCATION)
        PermissionRequester2.with(mActivity)
            .permissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
            .request { _, grantedPermissions, _ ->
                if (grantedPermissions.isNotEmpty()) {
                    mActivity.addTraceEvent("note_detail_location_granted")
                    onLocationPermissionGranted()
                } else {
                    // Without a rationale to show, the system won't ask again, so send the user to the app settings
                    val showRationaleAfter = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), ACCESS_COARSE_LOCATION)
                    // In the first case, no rationale was due either before or after the denial.
                    // In the second, the rationale was due before but not after, so the user has
                    // just chosen not to be asked again. Both open the settings screen, and
                    // settingsLauncher's callback carries on if permission is granted there.
                    if (!showRationaleBefore && !showRationaleAfter) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", mActivity.packageName, null)
                        intent.data = uri
                        settingsLauncher.launch(intent)
                    } else if (showRationaleBefore && !showRationaleAfter) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", mActivity.packageName, null)
                        intent.data = uri
                        settingsLauncher.launch(intent)
                    }
                }
            }
    }

    /**
     * Used by both the direct grant path and the return from settings; it shows the spinner and
     * reloads with location.
     */
    private fun onLocationPermissionGranted() {
        showLoading()
        detailViewModel.fetchLocationAndRequest(mActivity)
    }

    fun finishHostActivity() {
        // Does nothing when the fragment is detached or hosted by another activity; otherwise it
        // hands off to the activity's triggerBackPress.
        val noteDetailActivity = activity as? NoteDetailActivity ?: return
        noteDetailActivity.triggerBackPress()
    }

    companion object {
        const val TAG = "NoteDetailLoadingFragment"

        /**
         * Takes no arguments; the view model reads its input itself through parseQueryParams.
         */
        fun newInstance(): NoteDetailLoadingFragment {
            return NoteDetailLoadingFragment()
        }
    }
}

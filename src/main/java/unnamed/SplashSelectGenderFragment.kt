/*
 * Shows a full-screen, non-cancelable dialog where the user picks one of two genders or skips.
 * Each click logs a trace event and asks the activity-scoped SelectGenderViewModel to update. Its
 * genderData then drives the highlight, and its genderStatus drives a lazily created loading
 * dialog. Any selection value except 0 logs completion, may open SelectBirthdayFragment, and
 * dismisses this dialog 300 ms later. The first window focus also marks application startup
 * finished. On dismiss, selectionDismissed is posted unless the birthday step was opened.
 */
package unnamed


import com.google.firebase.annotations.PublicApi
import com.brimeto.android.util.WindowUtils
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.BaseApplication
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.android.R
import com.brimeto.android.ui.account.SelectGenderViewModel

class SplashSelectGenderFragment : DialogFragment(), ActivityAware {

    companion object {
        const val TAG = "SplashSelectGenderFragment"
        const val EXTRA_NEW_START = "new_start"

        @JvmStatic
        @PublicApi
        fun newInstance(newStart: Boolean): SplashSelectGenderFragment {
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_NEW_START, newStart)
            val fragment = SplashSelectGenderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var viewModel: SelectGenderViewModel

    private lateinit var binding: PageSplashSelectGenderBinding
    private var loadingDialog: LoadingDialog? = null

    private var birthdayShown = false

    /**
     * The dialog exists by now, so its window is stretched to full screen, made non-cancelable by
     * back or outside touch, and styled through WindowUtils.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let {
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setCancelable(false)
            WindowUtils.applyStyle(it.window)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity shares one ViewModel instance with anything else in that
        // activity that requests it.
        viewModel = ViewModelProvider(requireActivity()).get(SelectGenderViewModel::class.java)
        // This must run before onCreateDialog, which reads the resulting theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    Log.e("monitor", "onWindowFocus：${TAG}, onStartUpFinished")
                    val application = activity?.application
                    // Focus can be regained many times, so the flag makes the startup-finish work
                    // run at most once per application.
                    if (application is BaseApplication && !application.isStartUpFinished) {
                        application.isStartUpFinished = true
                        val startInfo = SpeedMonitor.getInstance().getStartInfo()
                        startInfo.recordFinishTime(TimeProvider.currentTimeMillis())
                        application.appDelegate.onStartUpFinished(application)
                        LocalBroadcaster.getInstance().sendBroadcast(Intent("ACTION_START_FINISH"))
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to the container here because DialogFragment adds it itself.
        binding = BindingInflater.inflate(inflater, R.layout.page_splash_select_gender, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.skipView.setOnClickListener { onSkipClick(it) }
        binding.genderTwoView.setOnClickListener { onGenderTwoClick(it) }
        binding.genderOneView.setOnClickListener { onGenderOneClick(it) }

        // Observers bound to viewLifecycleOwner stop when the view is destroyed, so they never
        // touch a stale binding.
        viewModel.genderData.observe(viewLifecycleOwner) { onSelectionChanged(it) }
        viewModel.genderStatus.observe(viewLifecycleOwner) { onStatusChanged(it) }
    }

    private fun onGenderOneClick(view: View) {
        val map = HashMap<String, String>()
        map["gender"] = "1"
        // The trace parameter is a JSON object such as {"gender":"1"}.
        addTraceEvent("select_gender_click", GsonHolder.getGson().toJson(map))
        viewModel.updateGender(1, false)
    }

    private fun onGenderTwoClick(view: View) {
        val map = HashMap<String, String>()
        map["gender"] = "2"
        addTraceEvent("select_gender_click", GsonHolder.getGson().toJson(map))
        viewModel.updateGender(2, false)
    }

    private fun onSkipClick(view: View) {
        addTraceEvent("select_gender_age_range_skip", null)
        // Skipping marks both gender and birthday as chosen and then closes without showing the
        // birthday step.
        saveAndDismiss()
    }

    private fun onStatusChanged(status: com.drabebex.android.base.netclient.repository.Status?) {
        // Any status other than LOADING, null included, hides the dialog.
        if (status == com.drabebex.android.base.netclient.repository.Status.LOADING) {
            getLoadingDialog().show()
        } else {
            getLoadingDialog().dismiss()
        }
    }

    private fun onSelectionChanged(integer: Int?) {
        // For example, 2 highlights only genderTwoView, 1 highlights only genderOneView, and null
        // or any other value clears both.
        when {
            integer != null && integer == 2 -> {
                binding.genderTwoView.isSelected = true
                binding.genderOneView.isSelected = false
            }
            integer != null && integer == 1 -> {
                binding.genderTwoView.isSelected = false
                binding.genderOneView.isSelected = true
            }
            else -> {
                binding.genderTwoView.isSelected = false
                binding.genderOneView.isSelected = false
            }
        }
        //0: 未知
        if (integer != 0) {
            addTraceEvent("select_gender_and_age_range_finish", null)
            showBirthdayThenDismiss()
        }
    }


    fun showBirthdayThenDismiss() {
        // birthdayShown becomes true only when an activity is present to host the birthday
        // fragment, which is what onDismiss relies on.
        if (viewModel.needsBirthday()) {
            activity?.let {
                val fragment = SelectBirthdayFragment.newInstance(true)
                fragment.show(it.supportFragmentManager, "SplashSelectBirthdayFragment")
                birthdayShown = true
            }
        }
        // After the delay the fragment may already be gone, so dismissIfAdded checks isAdded
        // first.
        binding.root.postDelayed({
            dismissIfAdded()
        }, 300)
    }

    fun getLoadingDialog(): LoadingDialog {
        // The dialog is created once and cached, and setLoadingDialog can swap it out or clear it.
        // After it is cleared, the next call builds a new one.
        return loadingDialog ?: LoadingDialog(requireActivity()).apply {
            loadingDialog = this
        }
    }

    fun peekLoadingDialog(): LoadingDialog? {
        return loadingDialog
    }

    fun addTraceEvent(aid: String, apar: String?) {
        // Null or empty event ids are dropped without logging.
        if (TextUtils.isEmpty(aid)) return
        EventCenter.getInstance().logEvent(this, aid, apar)
    }

    fun dismissIfAdded() {
        // Dismissing with state loss avoids an exception when this runs after the activity has
        // saved its state.
        if (isAdded) dismissAllowingStateLoss()
    }

    fun setLoadingDialog(dialog: LoadingDialog?) {
        this.loadingDialog = dialog
    }

    fun saveAndDismiss() {
        viewModel.markGenderChosen()
        viewModel.markBirthdayChosen()
        dismissIfAdded()
    }

    override fun getPageName(): String {
        return "gender_and_age_range"
    }

    override fun getPageUrl(): String? {
        return AppProvider.environment.getScheme() + "://select_gender_and_age_range/"
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The skip path leaves birthdayShown false, so skipping always reaches this post.
        if (!birthdayShown) {
            //SelectBirthdayFragment 没有显示。
            StartupEvents.selectionDismissed.post(true)
        }
    }
}

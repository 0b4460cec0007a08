/*
 * Shows a full-screen, non-cancelable dialog where the user picks a birthday on a calendar view or
 * skips. Choosing a date enables confirm, and confirm sends the date in seconds to a view model
 * shared with the activity. The view model's loading status shows or hides a lazily created
 * loading dialog, and its birthday data closes this dialog once it is non-zero. In the regions
 * listed in onViewCreated, a toggle between Hijri and Gregorian display is shown. Every user
 * action logs a trace event carrying calType, which is 1 for Hijri and 0 otherwise.
 */
package unnamed


import com.brimeto.android.util.WindowUtils
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.drabebex.android.base.netclient.repository.Status
import com.fd.lib.BaseApplication
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.android.R
import com.brimeto.android.ui.account.SelectGenderViewModel
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class SelectBirthdayFragment : DialogFragment(),
    PageEventInfo {
    companion object {
        const val TAG = "SplashSelectBirthdayFragment"

        /**
         * Argument key under which newInstance stores its flag.
         */
        const val NEW_START = "new_start"

        @JvmStatic
        fun newInstance(newStart: Boolean): SelectBirthdayFragment = SelectBirthdayFragment().apply {
            arguments = Bundle().apply {
                putBoolean(NEW_START, newStart)
            }
        }
    }

    private lateinit var viewModel: SelectGenderViewModel
    private lateinit var binding: PageSplashSelectBirthdayBinding
    /**
     * Built on first use by getLoadingDialog; setLoadingDialog can replace or clear it.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.run {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            window?.setLayout(-1, -1)

            // Back press and outside touches do not close the dialog, so it ends only through skip
            // or non-zero birthday data.
            setCancelable(false)

            WindowUtils.applyFullScreen(window)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity see the same instance
        // and LiveData.
        viewModel = ViewModelProvider(requireActivity()).get(SelectGenderViewModel::class.java)
        // Set in onCreate because onCreateDialog reads theme afterwards.
        setStyle(STYLE_NORMAL, R.style.dialog_fullScreen)
    }

    @MainThread
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object :
            Dialog(requireContext(), theme) {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                // Finishes the app startup once, when the dialog first gets focus
                if (hasFocus) {
                    Log.e(
                        "monitor",
                        "onWindowFocus：SplashSelectBirthdayFragment, onStartUpFinished"
                    )
                    activity?.run {
                        this.application.let {
                            if (it is BaseApplication) {
                                // The flag lives on the application, so later focus gains and any
                                // other screen that checks it skip this block.
                                if (!it.isStartUpFinished) {
                                    it.isStartUpFinished = true
                                    SpeedMonitor.getInstance().startInfo.recordFinishTime(Clock2.now())
                                    it.appDelegate.onAppStarted(it)
                                    val intent = Intent("ACTION_START_FINISH")
                                    LocalBroadcastHelper.getInstance().send(intent)

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.page_splash_select_birthday, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, skip and birthday data alike, and lets StartupEvents
        // observers react.
        StartupEvents.selectionDismissed.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.skipButton.setOnClickListener(::onSkipClicked)

        viewModel.birthdayStatus.observe(viewLifecycleOwner, ::onLoadingStatusChanged)

        //初始化当前地区
        val locale = AppInfoUtils.getLocale().lowercase(Locale.ENGLISH) == "ar"
        val region = AppInfoUtils.getRegion().lowercase(Locale.ENGLISH)
        val saudiCountries = listOf("sa", "ae", "kw", "qa", "jo", "om", "bh")
        // Only these region codes get the calendar switch.
        val isCurrentCalendarLunar = region in saudiCountries

        //设置选择范围
        val minDate = GregorianCalendar()
        val maxDate = Calendar.getInstance()

        // minDate ends as today's date, keeping the current time of day, and is passed as the last
        // date argument of initDateModel.
        minDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR))
        minDate.set(Calendar.MONTH, maxDate.get(Calendar.MONTH))
        minDate.set(Calendar.DAY_OF_MONTH, maxDate.get(Calendar.DAY_OF_MONTH))

        //构造各种模式的日期model
        binding.calendarView.initDateModel(
            locale,
            if (locale) Locale("ar") else Locale.ENGLISH,
            null, null, minDate
        )

        //设置更改日期的回调，
        binding.calendarView.setOnSelectChangeListener { year, monthOfYear, dayOfMonth ->
            onDateSelected(year, monthOfYear, dayOfMonth)
        }

        // The switch is shown and its exposure is logged with the calendar mode in use at that
        // moment.
        if (isCurrentCalendarLunar) {
            ViewUtils2.show(binding.switchCalendarText)
            val calType = if (binding.calendarView?.isHijri() == true) 1 else 0
            val extData = JSONObject()
            extData.put("calType", calType)
            addTraceEvent("select_birthday_switch_calendar_show", extData.toJSONString())
        }

        binding.switchCalendarText.setOnClickListener(::onSwitchCalendarClicked)
        // Called even when the switch is hidden, so the label always matches the calendar mode.
        updateCalendarSwitchText()

        binding.confirmButton.setOnClickListener(::onConfirmClicked)
        viewModel.birthdayData.observe(this, ::onStartTimeChanged)
    }

    private fun onConfirmClicked(view: View) {
        // Divides the millisecond value by 1000, so 946684800000 becomes 946684800 seconds.
        val birthday = binding.calendarView.selectedDate.time / 1000
        viewModel.updateBirthday(birthday)
        val calType = if (binding.calendarView.isHijri()) 1 else 0
        val extData = JSONObject()
        extData.put("calType", calType)
        extData.put("birthday", birthday)
        addTraceEvent("select_birthday_confirm", extData.toJSONString())
    }

    private fun onLoadingStatusChanged(status: Status?) {
        // Every other status, null included, hides the dialog; getLoadingDialog creates one even
        // just to dismiss it.
        if (status == Status.LOADING) {
            getLoadingDialog().show()
        } else {
            getLoadingDialog().dismiss()
        }
    }

    private fun onSwitchCalendarClicked(view: View) {
        binding.calendarView.toggleCalendar()
        updateCalendarSwitchText()
        val calType = if (binding.calendarView?.isHijri() == true) 1 else 0
        val extData = JSONObject()
        extData.put("calType", calType)
        addTraceEvent("select_birthday_switch_calendar", extData.toJSONString())
    }

    private fun onDateSelected(year: Int, month: Int, day: Int) {
        // Confirm is enabled by the first selection and is not disabled again here.
        binding.confirmButton.isEnabled = true
    }

    private fun onStartTimeChanged(time: Long?) {
        // 0 means no birthday yet; any other value, null included since null != 0L, closes the
        // dialog.
        if (time != 0L) {
            dismissSelf()
        }
    }

    fun getLoadingDialog(): LoadingDialog {
        // Creates the dialog once and caches it, so show and dismiss act on the same instance.
        return loadingDialog ?: LoadingDialog(requireActivity()).also { loadingDialog = it }
    }

    fun getLoadingDialogOrNull(): LoadingDialog? {
        return loadingDialog
    }

    fun setLoadingDialog(dialog: LoadingDialog?) {
        loadingDialog = dialog
    }

    fun dismissSelf() {
        // Allowing state loss lets this run from LiveData callbacks that arrive after
        // onSaveInstanceState.
        dismissAllowingStateLoss()
    }

    fun addTraceEvent(
        aid: String,
        apar: String?
    ) {
        // Events with a null or empty id are dropped before logging.
        if (TextUtils.isEmpty(aid)) {
            return
        }
        Logger4.log(
            "trace_log",
            "addTraceEvent:aid:$aid,apar:$apar"
        )
        EventCenter.getInstance().logEvent(this, aid, apar)
    }

    fun skipAndDismiss() {
        // Records the choice as made in the view model before closing, so skipping is not treated
        // as a pending step.
        viewModel.markBirthdayChosen()
        dismissSelf()
    }

    private fun onSkipClicked(view: View) {
        val calType = if (binding.calendarView.isHijri()) 1 else 0
        val extData = JSONObject()
        extData.put("calType", calType)
        addTraceEvent("select_birthday_skip", extData.toJSONString())
        skipAndDismiss()
    }

    fun updateCalendarSwitchText() {
        // The label depends on the mode: one string resource while Hijri is shown, the other
        // otherwise.
        val currentCalendar = if (binding?.calendarView?.isHijri() == true) {
            getString(R.string.birth_card_calender_ar_to_en)
        } else {
            getString(R.string.birth_card_calender_en_to_ar)
        }
        binding.switchCalendarText?.run {
            text = SpannableStringBuilder().run {
                // The builder is new, so startIndex is 0 and the underline covers the whole label.
                val startIndex = length
                append(currentCalendar)
                val endIndex = length
                setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                this
            }
        }
    }

    override fun getPageName(): String {
        return "select_birthday"
    }

    override fun getPageUrl(): String? {
        return MApplication.get().scheme() + "://" + pageName + "/"
    }
}

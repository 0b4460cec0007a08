/*
 * Shows a bottom-sheet dialog that hosts a TxChatFragment in simple survey mode, sized to a share
 * of the screen and padded for system bars and the keyboard. Activity-scoped view models drive it:
 * sheetVisible enables or disables the message input, closeEvent blocks input permanently, and
 * timeoutEvent closes the sheet. The close button, back-press cancel and timeout all report
 * through reportCloseEvent, which logs at most once per instance with the elapsed milliseconds.
 * The inputSilenced flag is shared by silencing, enabling and the touch listener, so after
 * silencing only alpha still changes. On dismiss it cleans up the survey view model and finishes a
 * hosting SurveyChatRouterActivity without animation.
 */
package com.fd.mod.customservice.survey

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.customservice.AppResources
import com.fd.mod.customservice.chat.tencent.view.TxChatFragment
import com.fd.mod.customservice.chat.tencent.viewmodel.TxChatViewModel
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import unnamed.ActivityAware
import unnamed.BaseBottomDialog
import unnamed.DensityUtils2
import unnamed.BaseSurveyChatBinding
import unnamed.SystemBarsHelper
import unnamed.TxViewModelFactory
import unnamed.setOnThrottledClickListener

class SurveyChatBottomSheet : BaseBottomDialog<BaseSurveyChatBinding>() {

    /**
     * Scoped to the activity, so this instance outlives the sheet and is the same one that other
     * fragments of that activity obtain.
     */
    private val surveyViewModel: SurveyChatViewModel by activityViewModels()
    private val chatViewModel: TxChatViewModel by activityViewModels { createChatViewModelFactory() }

    /**
     * Set by the first reportCloseEvent call, so a later close path in the same instance logs
     * nothing.
     */
    private var eventReported = false
    /**
     * Set only by makeEditTextSilent and never reset here; once true, setInputEnabled changes
     * alpha only and the touch listener consumes presses.
     */
    private var inputSilenced = false
    /**
     * Stays 0 until onViewCreated runs; a 0 value makes the reported duration 0.
     */
    private var startTimeNs: Long = 0L

    companion object {
        private const val TAG = "SurveyChatBottomSheet"
        private const val TRIGGER_USER = "1"
        private const val TRIGGER_AUTO = "0"
        private const val DEFAULT_MARGIN_DP = 56
        private const val MAX_HEIGHT_RATIO = 0.85f
        private const val MIN_HEIGHT_PX = 400

        fun newInstance(args: Bundle): SurveyChatBottomSheet {
            return SurveyChatBottomSheet().apply { arguments = args }
        }

        fun show2(fm: FragmentManager, args: Bundle) {
            // A fragment already registered under TAG means a sheet is showing, so repeated calls
            // do not stack a second one.
            if (fm.findFragmentByTag(TAG) != null) return
            newInstance(args).show(fm, TAG)
        }
    }

    override fun getContentView(): View? = null
    override fun getContentLayoutId(): Int = AppResources.Layout.dialog_survey_chat
    override fun getTitle(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<BaseSurveyChatBinding>(inflater, getContentLayoutId(), container, false)
        setDataBinding(binding)
        return dataBindingChecked.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTimeNs = System.nanoTime()

        setupWindowInsets(dataBindingChecked.contentLayout)

        // Without arguments the sheet dismisses at once, and none of the observers below are
        // registered.
        val args = arguments ?: run {
            dismissAllowingStateLoss()
            return
        }

        // Copies the bundle so the extra flag goes only to the chat fragment and leaves this
        // sheet's arguments unchanged.
        val chatArgs = Bundle(args).apply { putBoolean("payment_survey_simple_mode", true) }
        val fm = childFragmentManager
        // After recreation the child manager restores the existing chat fragment, so adding only
        // into an empty container avoids a duplicate.
        if (fm.findFragmentById(AppResources.Id.survey_chat_container) == null) {
            fm.beginTransaction()
                .add(AppResources.Id.survey_chat_container, TxChatFragment().apply { arguments = chatArgs })
                .commit()
        }

        val input = view.findViewById<SurveySilentEditText>(AppResources.Id.chat_message_input)
        input?.let { setupTouchListener(it) }

        dataBindingChecked.closeButton.setOnThrottledClickListener(500L) { onCloseClicked(it) }
        chatViewModel.chatInfoLiveData.observe(viewLifecycleOwner) { chatInfo ->
            showChatName(chatInfo)
        }
        // true enables the input and false disables it, unless it has already been silenced.
        surveyViewModel.sheetVisible.observe(viewLifecycleOwner) { isReady ->
            applyInputEnabled(view, isReady)
        }
        // This event blocks input for good rather than closing the sheet.
        surveyViewModel.closeEvent.observe(viewLifecycleOwner) {
            silenceInputOnReady(view)
        }
        surveyViewModel.timeoutEvent.observe(viewLifecycleOwner) { onAutoClose() }
    }

    private fun showChatName(chatInfo: ChatInfo?) {
        dataBindingChecked.chatNameText.text = chatInfo?.chatName?:""
    }

    private fun onCloseClicked(view: View) {
        reportCloseEvent(TRIGGER_USER)
        dismissAllowingStateLoss()
    }

    private fun onAutoClose() {
        reportCloseEvent(TRIGGER_AUTO)
        // The event is still reported when the fragment is detached; only the dismiss is skipped.
        if (isAdded) dismissAllowingStateLoss()
    }

    private fun silenceInputOnReady(view: View) {
        val input = view.findViewById<SurveySilentEditText>(AppResources.Id.chat_message_input)
        input?.let {
            makeEditTextSilent(it)
        }
    }

    private fun applyInputEnabled(view: View, enabled: Boolean) {
        view.findViewById<SurveySilentEditText>(AppResources.Id.chat_message_input)?.let { setInputEnabled(it, enabled) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.run {
            // Resizing the window above the keyboard works together with the bottom padding set in
            // setupWindowInsets.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            view?.layoutParams?.let { params ->
                params.height = computeSheetHeight()
                view?.layoutParams = params
            }

            // Outside taps no longer cancel, but back press still does because isCancelable is
            // true, and it reaches onCancel as a user close.
            dialog?.setCanceledOnTouchOutside(false)

            (view?.parent as? View)?.run {
                // Clearing the parent's listener and clickability makes taps in the area around
                // the sheet do nothing.
                setOnClickListener(null)
                isClickable = false
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Back-press cancel is logged as a user close before the base class dismisses.
        reportCloseEvent(TRIGGER_USER)
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        surveyViewModel.cleanup()
        (activity as? SurveyChatRouterActivity)?.let { router ->
            if (!router.isFinishing) {
                router.finish()
                // Called right after finish, zero animations suppress the router's exit
                // transition.
                router.overridePendingTransition(0, 0)
            }
        }
    }

    private fun createChatViewModelFactory(): ViewModelProvider.Factory {
        return TxViewModelFactory(requireActivity())
    }

    private fun setupWindowInsets(root: View) {
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val navInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // The bottom padding uses whichever inset is larger: with a 48 px bar and an 800 px
            // keyboard it is 800, and with the keyboard hidden it is 48. The insets are returned
            // unconsumed, so child views still receive them.
            v.setPadding(0, 0, 0, maxOf(navInsets.bottom, imeInsets.bottom))
            insets
        }
        // Requests a pass so the listener runs even if no inset change happens later.
        ViewCompat.requestApplyInsets(root)
    }

    /**
     * Nothing in this class reverses these settings: the field loses its input type, focus, clicks
     * and cursor, and any open keyboard is hidden.
     */
    private fun makeEditTextSilent(editText: SurveySilentEditText) {
        inputSilenced = true

        editText.silentMode = true

        // 완전히 입력 차단
        editText.setRawInputType(InputType.TYPE_NULL)
        editText.inputType = InputType.TYPE_NULL

        // 포커스 및 클릭 비활성화
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        editText.isClickable = false
        editText.isLongClickable = false

        // UI 상태 비활성화
        editText.isCursorVisible = false
        editText.showSoftInputOnFocus = false

        // 시각적 피드백 (비활성화 상태로 보이도록)
        editText.alpha = 0.5f

        // 포커스 제거
        editText.clearFocus()

        // IME 즉시 숨김
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(editText.windowToken, 0)
        imm?.restartInput(editText)
    }

    private fun setInputEnabled(editText: SurveySilentEditText, enabled: Boolean) {
        // A silenced field keeps its blocked state, and enable or disable only changes how dimmed
        // it looks.
        if (inputSilenced) {
            // 차단된 경우 alpha만 조절
            editText.alpha = if (enabled) 1.0f else 0.5f
            return
        }

        // IME 완전 차단 방지 설정
        editText.silentMode = !enabled

        if (enabled) {
            // 입력 활성화
            editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                .inv() and editText.inputType

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                editText.imeOptions = EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING.inv() and editText.imeOptions
            }

            editText.isCursorVisible = true
            editText.isLongClickable = true
            editText.alpha = 1.0f
        } else {
            // 입력 비활성화 (IME는 유지)
            editText.inputType = editText.inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                editText.imeOptions = editText.imeOptions or EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING
            }

            editText.isCursorVisible = false
            editText.isLongClickable = false
            editText.alpha = 0.5f
        }

        // IME 안전하게 업데이트
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // restartInput makes an attached keyboard read the changed flags without being hidden.
        imm?.restartInput(editText)
    }

    private fun computeSheetHeight(): Int {
        val sh = resources.displayMetrics.heightPixels
        // A thrown exception, a missing view or a non-positive result from the helper all fall
        // back to the system status_bar_height dimension.
        val sb = runCatching {
            view?.let { SystemBarsHelper.getStatusBarHeight(it) } ?: 0
        }.getOrDefault(0).takeIf { it > 0 } ?: getStatusBarHeight()

        val maxH = (sh * MAX_HEIGHT_RATIO).toInt()
        val calc = sh - sb - DensityUtils2.dp(DEFAULT_MARGIN_DP.toFloat())

        // For a 2000 px screen, a 60 px status bar and a 168 px margin, calc is 1772, capped to
        // 1700 (85%). On a 600 px screen calc is 372 and the cap is 510, so the floor raises it to
        // 400.
        return calc.coerceAtMost(maxH).coerceAtLeast(MIN_HEIGHT_PX)
    }

    private fun getStatusBarHeight(): Int {
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform defines no such dimension.
        return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }

    private fun setupTouchListener(editText: EditText) {
        editText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!inputSilenced) {
                    val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(editText, 0)
                }
                // On a press the return value decides consumption: true when silenced swallows it
                // so the field gets no focus or cursor, and false lets normal handling go on after
                // the keyboard is requested. Every other action passes through.
                inputSilenced
            } else {
                false
            }
        }
    }

    private fun reportCloseEvent(triggerType: String) {
        if (eventReported) return
        eventReported = true
        // Nanoseconds become milliseconds, so 2,500,000,000 ns is logged as 2500.
        val duration = if (startTimeNs > 0) (System.nanoTime() - startTimeNs) / 1_000_000 else 0L
        val json = JSONObject().apply {
            put("triggerType", triggerType)
            put("duration", duration)
            // A missing argument is logged as an empty string.
            put("sceneKey", arguments?.getString("sceneKey") ?: "")
            put("chatId", arguments?.getString("chatId") ?: "")
        }
        // The activity is passed only when it is ActivityAware, and null is passed otherwise.
        EventCenter.getInstance().logEvent(activity as? ActivityAware, "event_payment_survey_close", json.toJSONString())
    }
}

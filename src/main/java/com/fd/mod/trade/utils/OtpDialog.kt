/*
 * Shows a non-cancelable dialog that sends an SMS one-time code for a phone and order as soon as
 * its view exists, then lets the user type a four-digit code and verifies it through
 * TradeCenterRepository, calling onVerified on success. The values from newInstance are copied
 * into fields in onAttach, before initView reads them. A successful SMS or voice send sets
 * countingDown and starts the shared 30-second countDownTimer; while the flag is set, further
 * sends are refused, until the timer's onFinish clears it. voiceAllowed decides whether each tick
 * also replaces the helper text with a voice countdown. Editing the phone opens OtpEditPhoneDialog
 * and hides this window until that dialog is dismissed.
 */
package com.fd.mod.trade.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.dialogs.OtpEditPhoneDialog
import com.fd.mod.trade.repositorys.TradeCenterRepository
import com.brimeto.android.view.Toaster
import com.google.gson.JsonObject
import unnamed.ApiResponse2
import unnamed.BaseDialogFragment
import unnamed.DataResult
import unnamed.DensityUtils
import unnamed.FixedWidthHelper
import unnamed.HandlerTask
import unnamed.LifecycleBoundData
import unnamed.LoadingDialog
import unnamed.ColorResolver
import unnamed.TradeDialogOtpBinding
import unnamed.bindAfterTextChanged
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

/**
 * Otp 验证弹窗
 */
@SuppressLint("SetTextI18n")
class OtpDialog : BaseDialogFragment() {
    companion object Factory {
        /**
         * Packs the values into the fragment arguments. tip may be null, and onAttach then reads
         * it back as an empty string.
         */
        fun newInstance(areaCode: String, phone: String, order: String, tip: String?) =
            OtpDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_AREA_CODE, areaCode)
                    putString(KEY_PHONE, phone)
                    putString(KEY_ORDER, order)
                    putString(KEY_TIP, tip)
                }
            }

        /**
         * Sent as the send type to codVerifySendTask by sendVoiceOtp.
         */
        const val VOICE_TYPE = "VOICE"
        const val KEY_AREA_CODE = "AREA_CODE"
        const val KEY_PHONE = "PHONE"
        const val KEY_ORDER = "ORDER"
        const val KEY_TIP = "TIP"
    }

    private lateinit var binding: TradeDialogOtpBinding
    private var areaCode: String = ""
    private var phone: String = ""
    private var orderNo: String = ""
    /**
     * Set by both send paths; initView uses it to pick the re_send or send label.
     */
    private var hasSentCode = false

    /**
     * 是否正在倒计时(如果倒计时未结束不能再次点击发送验证码)
     */
    private var countingDown = false
    /**
     * When empty, initView hides resendText.
     */
    private var tip: String = ""
    /**
     * Reused builder that refreshTipText and showVoiceCountdown clear and rebuild before assigning
     * it to helperText.
     */
    private var messageText = SpannableStringBuilder()

    /** 验证成功回调 */
    var onVerified: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, TradeResIds.StyleRes.CommonDialog)
        // Back presses and outside touches do not close the dialog; only the icon click or a
        // successful verification dismisses it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the binding rather than from getLayoutResId, which returns 0.
        binding = TradeDialogOtpBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = this.dialog?.window ?: return
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        // The window takes 86.7% of the screen width, e.g. 1080 px gives (1080 * 0.867).toInt() =
        // 936 px.
        lp.width = (DensityUtils.screenWidth() * 0.867F).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        FixedWidthHelper.applyWidth(window.context, lp)
        window.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView runs first so the binding views exist before the send callbacks update them; a
        // code is requested every time the view is created.
        sendOtp()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so the fields are filled before initView uses them;
        // a missing key becomes an empty string.
        arguments?.apply {
            areaCode = getString(KEY_AREA_CODE).orEmpty()
            phone = getString(KEY_PHONE).orEmpty()
            orderNo = getString(KEY_ORDER).orEmpty()
            tip = getString(KEY_TIP).orEmpty()
        }
    }

    private fun initView() {
        binding.countdownText.setTextWeight(600, true)
        binding.errorText.setTextWeight(600, true)
        binding.subtitleText.setTextWeight(500, true)
        binding.titleText.text = areaCode
        if (tip.isEmpty()) {
            binding.resendText.visibility = View.GONE
        } else {
            binding.resendText.visibility = View.VISIBLE
            binding.resendText.text = tip
        }
        binding.inputEditText.bindAfterTextChanged {
            // The verify button is enabled only at exactly four characters: "123" and "12345"
            // leave it disabled, "1234" enables it.
            binding.subtitleText.isEnabled = it.toString().length == 4
        }
        val resendView: View = binding.errorText
        resendView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Ignores taps for one second to drop rapid repeats, whether or not a countdown is
                // running.
                resendView.isClickable = false
                if (countingDown) {
                    Toaster.show(TradeResIds.StringRes.send_too_frequently)
                } else {
                    sendOtp()
                }
                resendView.postDelayed(object : Runnable {
                    override fun run() {
                        resendView.isClickable = true
                    }
                }, 1000L)
            }
        })
        binding.subtitleText.setOnThrottledClickListener(1_000L){
            verifyOtp()
        }
        binding.icon.setOnClickListener { dismissAllowingStateLoss() }
        binding.countdownText.setOnThrottledClickListener(1_000L) { editPhone() }
        binding.errorText.setText(
            if (hasSentCode) {
                TradeResIds.StringRes.re_send
            }
            else {
                TradeResIds.StringRes.send
            }
        )
        binding.inputEditTextCompat.setText(phone)
        // Rebuilds the enabled states from the current flags: the helper link stays usable unless
        // a countdown started by a voice send is running.
        setResendEnabled(!countingDown)
        binding.helperText.isEnabled = !countingDown || voiceAllowed
        binding.subtitleText.isEnabled = binding.inputEditText.text?.length == 4
        refreshTipText()
    }

    /** 校验验证码 */
    private fun verifyOtp() {
        // Trims every character up to and including space from both ends before sending.
        val otp = binding.inputEditText.text.toString().trim { it <= ' ' }
        binding.subtitleText.isEnabled = false
        val loading = LoadingDialog(mActivity)
        loading.show()
        mActivity.startTask(
            TradeCenterRepository.codVerifyTask(
                areaCode,
                phone,
                otp,
                false,
                orderNo
            ).setCallback(object : HandlerTask.Callback<String>() {
                override fun onSuccess(data: String?) {
                    // Closes this dialog before notifying the caller.
                    dismiss()
                    onVerified?.invoke()
                }

                override fun onResult(error: ApiResponse2) {
                    Toaster.show(error.message)
                }

                override fun onStart() {
                    binding.subtitleText.isEnabled = true
                    loading.dismiss()
                }
            })
        )
    }


    /**
     * 修改手机号
     */
    private fun editPhone() {

        mActivity.addTraceEvent("payment_otp_click_edit_phone", JsonObject().apply {
            addProperty("phone", phone)
        }.toString())
        val dialog = OtpEditPhoneDialog.newInstance(areaCode, phone, orderNo)
        // Updates both the field and the arguments so later sends and a recreated dialog use the
        // new number, and clears any typed code.
        dialog.onPhoneSaved = {
            phone = it
            arguments?.putString(KEY_PHONE, it)
            binding.inputEditTextCompat.setText(it)
            binding.inputEditText.setText("")
        }
        dialog.setDismissListener { setDialogAlpha(1.0f) }
        dialog.showSafely(mActivity.supportFragmentManager, "")
        // Hidden with alpha 0 instead of dismissed, so its state and running timer continue; the
        // dismiss listener restores alpha 1.
        this.setDialogAlpha(0.0f)
    }

    /**
     * True after an SMS send and false after a voice send; while false, timer ticks disable the
     * helper text and show the voice countdown.
     */
    private var voiceAllowed = true
    private fun refreshTipText() {
        messageText.clear()
        val part1 = ColorResolver.getString(TradeResIds.StringRes.still_didnt_receive_code)
        messageText.append("$part1 ")
        // s marks where part2 begins, so both spans cover only part2: if "$part1 " is 11
        // characters, the spans run from 11 to the end.
        val s = messageText.length
        val part2 = ColorResolver.getString(TradeResIds.StringRes.try_voice_verification)
        messageText.append(part2)
        messageText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                sendVoiceOtp()
            }
        }, s, messageText.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        messageText.setSpan(
            object : UnderlineSpan() {
                // The color is chosen at draw time from helperText's enabled state, so toggling
                // isEnabled recolors the link on the next redraw; the underline is turned off.
                override fun updateDrawState(ds: TextPaint) {
                    val c = if (binding.helperText.isEnabled) {
                        ColorResolver.getColor(TradeResIds.ColorRes.f_blue)
                    } else {
                        Color.parseColor("#80707070")
                    }
                    ds.color = c
                    ds.isUnderlineText = false
                }
            },
            s,
            messageText.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.helperText.text = messageText
        binding.helperText.movementMethod = LinkMovementMethod.getInstance()
        // A highlight color of 0 means no highlight is drawn when the link is tapped.
        binding.helperText.highlightColor = 0

    }

    private fun setResendEnabled(isEnable: Boolean) {
        binding.errorText.isEnabled = isEnable
        // Dims the resend control to alpha 0.4 while disabled.
        binding.errorText.alpha = if (isEnable) {
            1.0f
        } else {
            0.4f
        }
    }

    private fun showVoiceCountdown(countdown: String) {
        messageText.clear()
        val part1 = ColorResolver.getString(TradeResIds.StringRes.receive_voice_part1)
        messageText.append("$part1 ")
        val s = messageText.length
        // The remaining seconds are passed as a format argument into the receive_voice_part2
        // string.
        val part2 = mActivity.resources.getString(
            TradeResIds.StringRes.receive_voice_part2,
            countdown
        )
        messageText.append(part2)
        messageText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {

            }
        }, s, messageText.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        messageText.setSpan(
            object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    val c = if (binding.helperText.isEnabled) {
                        ColorResolver.getColor(TradeResIds.ColorRes.f_blue)
                    } else {
                        Color.parseColor("#80707070")
                    }
                    ds.color = c
                    ds.isUnderlineText = false
                }
            },
            s,
            messageText.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.helperText.text = messageText
        binding.helperText.movementMethod = LinkMovementMethod.getInstance()

    }


    /**
     * The one timer shared by both send paths: 30 seconds, ticking every second; each send calls
     * start() on it.
     */
    var countDownTimer: CountDownTimer = object : CountDownTimer(30_000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division gives whole seconds, e.g. 29400 ms shows "29s".
            val seconds = millisUntilFinished / 1000
            binding.errorText.text = "${seconds}s"
            // Disabled again on each tick, so the resend control stays off while the timer runs.
            setResendEnabled(false)
            if (!voiceAllowed) {
                binding.helperText.isEnabled = false
                showVoiceCountdown("$seconds")
            }

        }

        override fun onFinish() {
            // Clears the send block, restores the re_send label, re-enables both controls and
            // rebuilds the helper text with the voice link.
            countingDown = false
            binding.errorText.setText(TradeResIds.StringRes.re_send)
            setResendEnabled(true)
            binding.helperText.isEnabled = true
            refreshTipText()
        }
    }


    /**
     * 发送短信验证码
     */
    private fun sendOtp() {
        // No request is made while a countdown runs.
        if(countingDown){
            return
        }
        val loading = LoadingDialog(mActivity)
        TradeCenterRepository.verifySend(areaCode,phone,orderNo,null,1, object :LifecycleBoundData<String>(this){
            override fun onStart() {
                // Resend is disabled and a loading dialog is shown while the request is in flight.
                setResendEnabled(false)
                loading.show()
            }
            override fun onError(result: DataResult<String>) {
                Toaster.show(result.message)
            }
            override fun onSuccess(data: String) {
                // A successful send blocks further sends, re-allows the voice option and starts
                // the countdown.
                countingDown = true
                hasSentCode = true
                voiceAllowed = true
                countDownTimer.start()
            }
            override fun onFinish() {
                // Runs whether the request succeeds or fails, re-enabling resend and closing the
                // loading dialog.
                setResendEnabled(true)
                loading.dismiss()
            }
        })

    }


    /**
     * 发送语音验证码
     */
    private fun sendVoiceOtp() {
        // Unlike sendOtp, a blocked voice request tells the user with a toast.
        if (countingDown) {
            Toaster.show(TradeResIds.StringRes.send_too_frequently)
            return
        }
        // Disabling helperText greys the link through updateDrawState while the request runs.
        binding.helperText.isEnabled = false
        val loading = LoadingDialog(mActivity)
        loading.show()
        mActivity.startTask(
            TradeCenterRepository.codVerifySendTask(
                areaCode,
                phone,
                orderNo,
                VOICE_TYPE,
                1
            ).setCallback(object : HandlerTask.Callback<String>() {
                override fun onSuccess(data: String?) {
                    countingDown = true
                    hasSentCode = true
                    Toaster.show(TradeResIds.StringRes.voice_verification_cod_tip)
                    // Ticks will now show the voice countdown in place of the voice link.
                    voiceAllowed = false
                    countDownTimer.start()
                }

                override fun onResult(error: ApiResponse2) {
                    // On failure the helper link is re-enabled so the user can try again.
                    binding.helperText.isEnabled = true
                    Toaster.show(error.message)
                }

                override fun onStart() {
                    loading.dismiss()
                }
            })
        )
    }

    private fun setDialogAlpha(alpha: Float) {
        // Does nothing if the dialog or its window does not exist yet.
        val window = this.dialog?.window ?: return
        val lp = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }


}

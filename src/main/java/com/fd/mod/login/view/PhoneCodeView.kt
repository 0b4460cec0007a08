/*
 * Compound view with a code input, a resend button and a countdown label; it reports resend clicks
 * and code completeness to a Listener. startCountdown hides the button and posts a first tick one
 * second later. Each tick lowers the count, updates the label and posts itself again until the
 * count reaches zero, which brings the button back. reset ends the chain early.
 */
package com.fd.mod.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fd.lib.common.CommonResources
import androidx.databinding.DataBindingUtil
import unnamed.KeyboardUtils2
import unnamed.PhoneCodeVerifyBindingBase

class PhoneCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout during construction, so the binding is ready for the
     * init block and every later call.
     */
    private val binding: PhoneCodeVerifyBindingBase = DataBindingUtil.inflate(
        LayoutInflater.from(context), CommonResources.layout.layout_phone_verify, this, true
    )
    // seconds left before the resend button shows again
    private var countdown = 0
    // Kept as fields so the pending ticks of this view can be removed on their own.
    private val tickTask = Runnable { tickRunnable() }
    private val startTask = Runnable { tickRunnableDelayed() }

    var listener: Listener? = null

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, CommonResources.styleable.PhoneCodeView)
            // The button label comes from the btnText attribute, falling back to sign_resend;
            // without attributes the layout's own label stays.
            val r = a.getResourceId(
                CommonResources.styleable.PhoneCodeView_btnText, CommonResources.string.sign_resend
            )
            binding.resendButton.setText(r)
            a.recycle()
        }
        setupListeners()
    }

    private fun onButtonClick(view: View) {
        listener?.onResendClick()
    }

    private fun tickRunnable() {
        tick()
    }

    private fun tickRunnableDelayed() {
        tick()
    }

    fun hideKeyboard() {
        KeyboardUtils2.hideSoftInput(binding.codeInput)
    }

    fun setupListeners() {
        binding.resendButton.setOnClickListener {
            onButtonClick(it)
        }
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, so the listener may get the same value many times in a row,
            // not only when completeness changes.
            override fun afterTextChanged(s: Editable?) {
                listener?.onCodeComplete(isCodeComplete())
            }
        })
    }

    fun isCounting(): Boolean {
        return countdown > 0
    }

    fun isCodeComplete(): Boolean {
        // A null text gives a null length, which is not equal to 4, so it counts as incomplete.
        return getCode()?.length == 4
    }

    fun getCode(): String? {
        return binding.codeInput.text?.toString()
    }

    fun showKeyboard() {
        KeyboardUtils2.showSoftInput(binding.codeInput)
    }

    fun tick() {
        // Example: startCountdown(60) shows 60s; the first tick one second later shows 59s, and
        // the sixtieth tick shows 0s and swaps the label for the button.
        countdown--
        binding.countdownText.text = "${countdown}s"
        if (countdown > 0) {
            binding.root.postDelayed(tickTask, 1000)
        } else {
            binding.countdownText.visibility = View.GONE
            binding.resendButton.visibility = View.VISIBLE
        }
    }

    /**
     * A maxCount of zero or less still waits one second; that first tick then drops below zero and
     * shows the button.
     */
    fun startCountdown(maxCount: Int = 60) {
        this.countdown = maxCount
        binding.resendButton.visibility = View.GONE
        binding.countdownText.visibility = View.VISIBLE
        binding.countdownText.text = "${countdown}s"
        // Clears pending ticks so a restart doesn't run two chains at once. This also works
        // before the view is attached.
        binding.root.removeCallbacks(tickTask)
        binding.root.removeCallbacks(startTask)
        binding.root.postDelayed(startTask, 1000)
    }

    fun reset() {
        countdown = 0
        binding.resendButton.visibility = View.VISIBLE
        binding.countdownText.visibility = View.GONE
        // Removing both tasks keeps a pending tick from running after the reset.
        binding.root.removeCallbacks(tickTask)
        binding.root.removeCallbacks(startTask)
    }

    interface Listener {

        fun onResendClick()

        fun onCodeComplete(complete: Boolean)
    }
}

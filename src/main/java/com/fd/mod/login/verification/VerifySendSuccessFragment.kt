/*
 * Shows the screen confirming that a verification email was sent, with the address and a resend
 * link. The address comes from the profile LiveData observed in onViewCreated. The resend deadline
 * lives in the activity-scoped view model's lastSendTime, and startCountDown turns it into a timer
 * that disables the link and shows the seconds left. A successful resend pushes the deadline 60
 * seconds ahead and restarts the countdown.
 */
package com.fd.mod.login.verification

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.fd.mod.login.LoginResources
import com.fd.mod.login.verification.viewmodels.EmailVerifyVM
import com.fd.models.customer.CustomerProfileInfo
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.FragmentEmailSendSuccessBinding
import unnamed.ProfileRefreshEvent
import unnamed.SingleEvent
import unnamed.toResString

class VerifySendSuccessFragment : BaseFragment() {

    companion object {
        fun newInstance(): VerifySendSuccessFragment {
            return VerifySendSuccessFragment()
        }
    }

    lateinit var viewbinding: FragmentEmailSendSuccessBinding

    private var isCounting: Boolean = false
    /**
     * Activity-scoped, so lastSendTime outlives this fragment and a recreated view resumes the
     * remaining countdown.
     */
    private val viewModel: EmailVerifyVM by activityViewModels()
    private var timer: CountDownTimer? = null

    private fun showEmail(info: CustomerProfileInfo) {
        info.bindingMailTips?.let {
            viewbinding.detailView.text = it.email
        }
    }

    private fun startCountDown() {
        // Cancelling first keeps two timers from writing to the same hint view.
        timer?.cancel()
        // Remaining time is the deadline minus now; if the deadline has already passed the
        // duration is not positive and CountDownTimer finishes at once, enabling resend.
        timer = createTimer(viewModel.lastSendTime - SystemClock.elapsedRealtime())
        timer?.start()
    }

    @SuppressLint("SetTextI18n")
    private fun updateResendText(countDown: Int) {
        // Timer callbacks can arrive after the host activity starts finishing, so updates are
        // skipped then.
        if (!mActivity.isFinishing && !mActivity.isDestroyed)
            if (countDown <= 0) {
                viewbinding.hintView.isEnabled = true
                viewbinding.hintView.text = LoginResources.string.resend_verify_email.toResString()
            } else {
                viewbinding.hintView.isEnabled = false
                viewbinding.hintView.text = "${LoginResources.string.resend_verify_email.toResString()}(${countDown}s)"
            }
    }

    inner class ResendCountDownTimer(tif: Long) : CountDownTimer(tif, 1000) {
        override fun onFinish() {
            isCounting = false
            updateResendText(0)
        }

        override fun onTick(millisUntilFinished: Long) {
            isCounting = true
            // Integer division truncates, so 59999 ms left shows 59s.
            updateResendText((millisUntilFinished / 1000).toInt())
        }
    }

    fun createTimer(tif: Long): CountDownTimer = ResendCountDownTimer(tif)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewbinding = FragmentEmailSendSuccessBinding.inflateWithParent(inflater, container, false)
        return viewbinding.root
    }

    override fun onDestroyView() {
        // Stops ticks from touching the binding once the view is gone.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startCountDown()
        BridgeRegistry.get(ProfileRefreshEvent::class.java).profileInfo().observe(viewLifecycleOwner) {
            showEmail(it)
        }

        viewbinding.hintView.let {
            it.setOnClickListener { _ ->
                it.isClickable = false
                val email = viewbinding.detailView.text.toString()

                // The email stays empty when the profile had no bindingMailTips, and then no
                // request is sent.
                if (email.isNotEmpty()) {
                    viewModel.sendEmail(email, SimpleCallback(requireActivity(), { data ->
                        if (data.result) {
                            // Sets the deadline 60000 ms after now, so startCountDown builds a
                            // 60-second timer.
                            viewModel.lastSendTime = SystemClock.elapsedRealtime() + 60000
                            startCountDown()
                        }
                        Toaster.show(data.tips)
                    }))
                }
                // Clicks return after 200 ms whatever the send outcome, which blocks rapid double
                // taps.
                it.postDelayed({
                    it.isClickable = true
                }, 200)
            }
        }

        viewbinding.subtitleView.setOnClickListener {
            // Asks the activity to switch to its verify page through the shared page state.
            viewModel.pageState.value = SingleEvent("PAGE_VERIFY")
        }

    }

}

/*
 * Tracks survey sheet visibility and close/timeout events, driven by local broadcasts. A receiver
 * maps the end action to a countdown, user-sent to hiding the sheet, and peer-incoming to showing
 * it. registerReceiver must run before broadcasts arrive. cleanup and onCleared both cancel the
 * timer and unregister, and cleanup also clears chat history for the same fixed id that
 * buildChatInfo uses as its default. When a countdown starts, closeEvent fires at once and
 * timeoutEvent fires when it ends.
 */
package com.fd.mod.customservice.survey

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import com.fd.mod.customservice.chat.tencent.repository.TxChatManager
import unnamed.LocalBroadcaster
import unnamed.SingleLiveEvent
import unnamed.StateLiveData
import unnamed.ViewModelBase

class SurveyChatViewModel : ViewModelBase() {
    val closeEvent = SingleLiveEvent<Unit>()
    val timeoutEvent = SingleLiveEvent<Unit>()
    /**
     * Starts true, matching the sheet being shown when the activity opens.
     */
    val sheetVisible = StateLiveData<Boolean>(true)

    private var countDownTimer: CountDownTimer? = null
    /**
     * Prevents double registration and unregistering a receiver that was never registered.
     */
    private var receiverRegistered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            when (intent.action) {
                "com.fd.mod.customservice.SURVEY_END" -> startCountdown(intent)
                "com.fd.mod.customservice.SURVEY_USER_SENT" -> hideSheet()
                "com.fd.mod.customservice.SURVEY_PEER_INCOMING" -> showSheet()
            }
        }
    }

    fun registerReceiver() {
        if (receiverRegistered) return
        LocalBroadcaster.getInstance().register(
            receiver,
            "com.fd.mod.customservice.SURVEY_END",
            "com.fd.mod.customservice.SURVEY_USER_SENT",
            "com.fd.mod.customservice.SURVEY_PEER_INCOMING"
        )
        receiverRegistered = true
    }

    fun cleanup() {
        countDownTimer?.cancel()
        countDownTimer = null
        if (receiverRegistered) {
            // runCatching keeps a failing unregister from stopping the rest of cleanup.
            runCatching { LocalBroadcaster.getInstance().unregister(receiver) }
            receiverRegistered = false
        }
        runCatching {
            TxChatManager.getInstance().clearUserChatHistory("Hacoo_IM_Checkout_Service")
        }
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        countDownTimer = null
        if (receiverRegistered) {
            runCatching { LocalBroadcaster.getInstance().unregister(receiver) }
            receiverRegistered = false
        }
    }

    private fun showSheet() {
        // Once a countdown exists the sheet never reappears, even if a peer message arrives later.
        if (countDownTimer == null && sheetVisible.value != true) {
            sheetVisible.value = true
        }
    }

    private fun hideSheet() {
        // Writes only when the state actually differs.
        if (sheetVisible.value != false) {
            sheetVisible.value = false
        }
    }

    private fun startCountdown(intent: Intent) {
        val waitMs = intent.getLongExtra("survey_countdown_ms", 0L)
        // A missing extra gives 0 and is ignored. Only the first valid end broadcast starts a
        // timer; later ones return here.
        if (waitMs <= 0L || countDownTimer != null) return

        hideSheet()
        // Close fires immediately, while timeoutEvent follows only after waitMs elapses.
        closeEvent.value = Unit

        countDownTimer = SurveyCountdownTimer(waitMs).start()
    }

    private inner class SurveyCountdownTimer(
        duration: Long
    ) : CountDownTimer(duration, 1000L) {
        override fun onTick(millisUntilFinished: Long) = Unit

        /**
         * countDownTimer is not reset here, so further end broadcasts stay ignored until cleanup
         * or onCleared.
         */
        override fun onFinish() {
            timeoutEvent.value = Unit
        }
    }
}

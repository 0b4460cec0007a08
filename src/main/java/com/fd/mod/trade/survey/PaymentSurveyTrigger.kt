/*
 * Decides when to ask for a payment survey and passes the resulting deeplink to the screen. Three
 * triggers feed trySurveyShow: a delay after each resume (scene 1), a back press (scene 2), and
 * coming back to the foreground after the whole process was stopped (scene 3). trySurveyShow
 * claims PaymentSurveyGate, gets a deeplink by building it locally or probing the server, then
 * finishes or cancels the gate and posts the link to deeplinkLiveData. observeDeeplink opens the
 * link only while the gate state is Probed. The process-stop flag lives in the companion, so all
 * instances share it.
 */
package com.fd.mod.trade.survey

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.fd.mod.trade.serviceapi.TradeCenterApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.PaymentSurveyGate
import unnamed.PaymentSurveyUrlBuilder
import androidx.lifecycle.MutableLiveData

class PaymentSurveyTrigger(
    private val activity: FragmentActivity,
    private val scope: CoroutineScope,
    private val orderNoProvider: () -> String,
    private val payNoProvider: () -> String? = { null },
) {

    private val deeplinkLiveData = MutableLiveData<String>()

    fun bindStartTrigger() {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {

            // Stays false until the first onResume, so the onStart that comes with creation never
            // triggers scene 3; only a later restart after at least one resume can.
            private var resume = false

            override fun onResume(owner: LifecycleOwner) {
                resume = true
            }

            override fun onStart(owner: LifecycleOwner) {
                // The flag is consumed before the resume check, so a process stop seen before the
                // first resume is cleared and never fires later.
                val stopped = tryConsumeStopped()
                if (!resume || !stopped) return
                trySurveyShow(scene = 3)
            }
        })
    }

    fun observeDeeplink(owner: LifecycleOwner, jumper: (String) -> Unit) {
        deeplinkEvents().observe(owner) { deeplink ->
            deliverDeeplink(jumper, deeplink)
        }
    }

    private var stayJob: Job? = null

    fun bindStayTimer() {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                stayJob?.cancel()
            }

            override fun onPause(owner: LifecycleOwner) {
                stayJob?.cancel()
            }

            override fun onResume(owner: LifecycleOwner) {
                stayJob?.cancel()
                // Each resume restarts the STAY_DELAY_MS countdown, and pause or destroy cancels
                // it, so scene 1 fires only after 2500 ms on screen without a pause.
                stayJob = scope.launch(Dispatchers.Main) {
                    delay(STAY_DELAY_MS)
                    trySurveyShow(scene = 1)
                }
            }
        })
    }

    fun cancelStayJob() {
        stayJob?.cancel()
    }

    fun deeplinkEvents(): LiveData<String> {
        return deeplinkLiveData
    }

    fun trySurveyShow(
        scene: Int,
        onProbeFinish: (() -> Unit)? = null,
        onAbort: (() -> Unit)? = null
    ): Boolean {
        val orderNo = orderNoProvider()
        if (orderNo.isEmpty()) return false
        // If the gate refuses, nothing is launched and false is returned; every path below ends in
        // finishProbing or cancelProbing.
        if (!PaymentSurveyGate.tryStartProbing()) return false

        scope.launch(Dispatchers.Main) {
            val deeplink: String?
            val req = PaymentSurveyProbeReq(
                payNoProvider(),
                orderNo,
                scene
            )
            try {
                // When the flag is set the survey link is built locally instead of probing the server
                deeplink = if (isSurveyShown()) {
                    PaymentSurveyUrlBuilder
                        .buildSurveyUrl(req)
                } else {
                    withContext(Dispatchers.IO) {
                        val result = TradeCenterApi.getApi().probe(req)
                        if (result.isSuccess) result.data else null
                    }
                }
            } catch (t: Throwable) {
                // Any failure, including cancellation of scope, cancels the gate and runs both
                // callbacks, so a back-press caller still goes back.
                PaymentSurveyGate.cancelProbing()
                onProbeFinish?.invoke()
                onAbort?.invoke()
                return@launch
            }
            // onProbeFinish runs once on both the failure path and this path, before the outcome
            // is handled.
            onProbeFinish?.invoke()

            if (!deeplink.isNullOrEmpty()) {
                PaymentSurveyGate.finishProbing()
                // Setting value needs the main thread, which launch(Dispatchers.Main) gives.
                deeplinkLiveData.value = deeplink
            } else {
                PaymentSurveyGate.cancelProbing()
                onAbort?.invoke()
            }

        }
        // True means a probe was started, not that a survey will show; the outcome arrives later
        // through the callbacks or the LiveData.
        return true
    }

    fun trySurveyOnBack(
        onProbeFinish: () -> Unit,
        onContinueBack: () -> Unit
    ): Boolean {
        // onContinueBack is passed as onAbort, so navigation continues only when the probe fails
        // or yields an empty deeplink.
        return trySurveyShow(scene = 2, onProbeFinish, onContinueBack)
    }

    companion object {
        private const val STAY_DELAY_MS = 2500L

        @Volatile
        private var surveyShown: Boolean = false

        fun isSurveyShown(): Boolean {
            return surveyShown
        }

        fun setSurveyShown(shown: Boolean) {
            surveyShown = shown
        }

        private fun deliverDeeplink(
            jumper: (String) -> Unit,
            deeplink: String?,
        ) {
            // LiveData replays its last value to new observers; this check stops an old deeplink
            // from opening the survey again once the gate has left Probed.
            if (PaymentSurveyGate.surveyStateLiveData.value != PaymentSurveyState.Probed) return
            if (deeplink.isNullOrEmpty()) return
            PaymentSurveyGate.startShowing()
            jumper(deeplink)
        }

        // Set when the whole process goes to the background
        @Volatile
        private var stopped = false

        // Returns whether the process was stopped since the last call and clears the flag
        private fun tryConsumeStopped(): Boolean {
            if (!stopped) return false
            stopped = false
            return true
        }

        private fun markStopped(
            owner: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            if (event == Lifecycle.Event.ON_STOP) {
                stopped = true
            }
        }

        init {
            // Runs once when the companion is first loaded and is never removed; a process ON_STOP
            // sets the flag that bindStartTrigger consumes on the next onStart.
            ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { owner, event -> markStopped(owner, event) })
        }
    }
}

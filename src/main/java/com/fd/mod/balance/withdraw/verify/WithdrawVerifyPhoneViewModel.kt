/*
 * Drives a withdrawal phone-verification screen: it loads the phone binding, sends a code, runs a
 * resend countdown and verifies a four-character code. Each action launches a coroutine in the
 * view model's scope and publishes its outcome through LiveValue fields that the screen observes.
 * Sending and verifying share the sending flag. A successful send starts the countdown, and a
 * successful verify stores the returned token and broadcasts a change.
 */
package com.fd.mod.balance.withdraw.verify

import android.content.Intent
import com.fd.mod.balance.model.AccountData
import com.fd.mod.wallet.data.WalletRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.AppContextHolder2
import unnamed.BaseViewModel
import unnamed.KeyValueStore
import unnamed.LiveValue
import unnamed.LocalBroadcaster
import unnamed.ViewModelScopeUtils

class WithdrawVerifyPhoneViewModel : BaseViewModel() {

    companion object {
        /**
         * This is the resend lockout in seconds. sendCaptcha refuses to run while countdown is
         * above zero.
         */
        private const val countdownSeconds = 60
    }

    var accountData: AccountData? = null

    val phoneBindState = LiveValue<PhoneBindResult>()
    val sendCodeResult = LiveValue<VerifyResult>()
    val captchaResult = LiveValue<VerifyResult2>()
    val countdown = LiveValue(0)
    val countdownActive = LiveValue(false)
    val sending = LiveValue(false)

    private val walletRepository = WalletRepository()

    /**
     * Jobs are kept so that a repeat call can cancel the old one (load, countdown) or be ignored
     * while one is running (send, verify).
     */
    private var loadJob: Job? = null
    private var sendCaptchaJob: Job? = null
    private var verifyCaptchaJob: Job? = null
    private var countdownJob: Job? = null

    fun loadPhoneBind() {
        // Cancelling the previous load means only the latest request writes phoneBindState.
        loadJob?.cancel()
        loadJob = ViewModelScopeUtils.scopeOf(this).launch {
            try {
                val response = walletRepository.walletWithdrawPhone()
                if (!response.isStatusSuccess) {
                    phoneBindState.value = PhoneBindResult.Error(response.message)
                    return@launch
                }
                val data = response.data
                if (data == null) {
                    phoneBindState.value = PhoneBindResult.Error()
                    return@launch
                }
                phoneBindState.value = PhoneBindResult.Success(
                    bound = data.bound,
                    phone = data.phone,
                    content = data.content,
                    tips = data.tips,
                )
            } catch (error: Exception) {
                error.printStackTrace()
                // A cancelled job, for example one replaced by a newer load, reaches here with
                // isActive false and leaves the state untouched.
                if (isActive) {
                    phoneBindState.value = PhoneBindResult.Error(error)
                }
            }
        }
    }

    fun sendCaptcha() {
        // Two guards: no resend while the countdown is above zero, and no second request while one
        // is still in flight.
        if ((countdown.value ?: 0) > 0) return
        if (sendCaptchaJob?.isActive == true) return
        sendCaptchaJob = ViewModelScopeUtils.scopeOf(this).launch {
            sending.value = true
            try {
                val response = walletRepository.walletWithdrawCaptchaSend()
                if (!response.isStatusSuccess) {
                    sendCodeResult.value = VerifyResult.Error(code = response.code, e = response.message)
                    return@launch
                }
                // A success status alone is not enough. The payload must be exactly true, so null
                // or false counts as an error without a code.
                if (response.data != true) {
                    sendCodeResult.value = VerifyResult.Error(e = response.message)
                    return@launch
                }
                sendCodeResult.value = VerifyResult.Idle
                // The countdown starts only after a confirmed send, so a failed send can be
                // retried at once.
                startCountdown()
            } catch (error: Exception) {
                error.printStackTrace()
                if (isActive) {
                    sendCodeResult.value = VerifyResult.Error(e = error)
                }
            } finally {
                sending.value = false
            }
        }
    }

    private fun startCountdown() {
        // If a countdown is already running, it restarts from the full length.
        countdownJob?.cancel()
        countdownActive.value = true
        countdownJob = ViewModelScopeUtils.scopeOf(this).launch {
            var seconds = countdownSeconds
            // Publishes 60, 59, and so on down to 1, one value per second, then publishes 0, which
            // allows sending again.
            while (seconds > 0) {
                countdown.value = seconds
                delay(1000)
                seconds -= 1
            }
            countdown.value = 0
        }
    }

    fun verifyCaptcha(captchaCode: String) {
        // Only complete four-character codes are sent for verification
        if (captchaCode.length != 4) return
        // A second call while verification is in flight is dropped.
        if (verifyCaptchaJob?.isActive == true) return
        verifyCaptchaJob = ViewModelScopeUtils.scopeOf(this).launch {
            sending.value = true
            try {
                val response = walletRepository.walletWithdrawCaptchaVerify(captchaCode)
                if (!response.isStatusSuccess) {
                    captchaResult.value = VerifyResult2.Error(response.message)
                    return@launch
                }
                val data = response.data
                val caToken = data?.token?.caToken
                // No data, a failed check, or a missing or empty token is each reported as an
                // error with the server message.
                if (data == null || !data.checkResult || caToken.isNullOrEmpty()) {
                    captchaResult.value = VerifyResult2.Error(response.message)
                    return@launch
                }
                // The token is stored before the broadcast, so receivers handling it can already
                // read the new token.
                KeyValueStore.putString(key = "ca_token", value = caToken, context = AppContextHolder2.getContext())
                LocalBroadcaster.getInstance().sendBroadcast(Intent("key_authentication_level_change"))
                captchaResult.value = VerifyResult2.Success(caToken = caToken)
            } catch (error: Exception) {
                error.printStackTrace()
                if (isActive) {
                    captchaResult.value = VerifyResult2.Error(error)
                }
            } finally {
                // The flag is cleared on every exit path, including early returns, exceptions and
                // cancellation.
                sending.value = false
            }
        }
    }
}

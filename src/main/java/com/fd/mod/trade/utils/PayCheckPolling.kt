/*
 * Polls a payment's status through TradeCenterRepository.checkPay on the IO dispatcher inside a
 * lifecycle-bound task, and posts at most one success or error per run to the LifecycleBoundData
 * callback on the main thread. startCheck cancels any earlier job, resets the shared checkCount
 * and works out the attempt count and interval from its optional arguments. Grace mode finishes on
 * the first reply but re-polls unfinished states up to a configured limit. Single mode finishes on
 * the first reply. Otherwise it retries while the state is processing without 3DS, until the
 * attempts run out.
 */
package com.fd.mod.trade.utils

import android.text.TextUtils
import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.model.pay.PayState
import com.fd.mod.trade.repositorys.TradeCenterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LifecycleBoundData
import unnamed.Logger4 as Logger
import unnamed.PayCheckGraceConfigProvider
import unnamed.ColorResolver

/**
 * 支付轮询
 */
class PayCheckPolling {

    /**
     * Holds the running poll, so a new startCheck can cancel it before it starts again.
     */
    private var checkJob: Job? = null
    private var checkCount = 0


    /**
     * @param payNo 支付订单号
     * @param pollingTimes 轮询次数 默认 10 次
     * @param interval 轮询间隔 默认 2秒
     * @param ignoreLastCheckFlag 为 true 时最后一次轮询不带最后检测标记
     * @param allowGracePolling 是否允许支付宽限轮询。由 [PayUtils.isUnfinished] 判定中间状态，超过宽限次数后按终态结束。
     */
    fun startCheck(
        payNo: String,
        pollingTimes: Int?,
        interval: Int?,
        lifeScopeCallback: LifecycleBoundData<NewCheckPayInfo>,
        ignoreLastCheckFlag: Boolean = false,
        allowGracePolling: Boolean = false
    ) {

        // Cancelling first stops an older loop from sharing the checkCount that is reset next.
        checkJob?.cancel()
        var runTimes = defaultPollingTimes
        var runInterval = 2000L
        checkCount = 0
        pollingTimes?.let { runTimes = it }
        // Interval is given in seconds: 3 becomes 3000 ms, and null keeps 2000 ms and 10 attempts.
        interval?.let { runInterval = 1000L * it }

        val singleExecute = runTimes == 1

        checkJob = LifeScopeTask(lifeScopeCallback).startTask { task ->
            withContext(Dispatchers.IO) {
                // 支付中间状态已宽限轮询的次数，耗尽后按终态结束
                var graceUsed = 0
                // If runTimes is 0 or less, the loop never runs and nothing is posted.
                // Cancellation stops it through isActive.
                while (checkCount < runTimes && isActive) {
                    Logger.log("startCheckPolling " + "checkPayment$checkCount grace=$graceUsed")
                    // With runTimes 10, the flag is true only on checkCount 9. Grace mode never
                    // increments checkCount, so there it is true only when runTimes is 1.
                    val isCheckLast = !ignoreLastCheckFlag && checkCount == runTimes - 1
                    val info = TradeCenterRepository.checkPay(payNo, isCheckLast)
                    val data = info.data
                    if (allowGracePolling) {
                        // The limit is read again on each pass, so a changed config applies to the
                        // next check.
                        val graceLimit = PayCheckGraceConfigProvider.getRetryLimit()
                        if (!info.isStatusSuccess() || data == null) {
                            launch(Dispatchers.Main) {
                                task.postError(0, info.message, data = data)
                            }
                            return@withContext
                        }
                        if (PayUtils.isUnfinished(data.state) && graceUsed < graceLimit) {
                            // 支付中间状态：耐心再等一轮，不消耗正常轮询次数
                            graceUsed++
                            delay(runInterval)
                            // Skips checkCount++, so grace rounds do not use up normal attempts.
                            continue
                        }
                        launch(Dispatchers.Main) {
                            task.postSuccess(data)
                        }
                        return@withContext
                    }
                    when {
                        singleExecute -> {
                            if (info.isStatusSuccess() && data != null) {
                                launch(Dispatchers.Main) {
                                    task.postSuccess(data)
                                }
                            } else {
                                launch(Dispatchers.Main) {
                                    task.postError(0, info.message, data = data)
                                }
                            }
                            return@withContext
                        }

                        else -> {
                            // A 3DS response counts as final even while its state is still
                            // processing.
                            val threeD = data?.threeDSecure == true
                            if (info.isStatusSuccess() && data != null
                                && (data.state != PayState.STATE_PROCESSING.value || threeD)
                            ) {
                                launch(Dispatchers.Main) {
                                    task.postSuccess(data)
                                }
                                return@withContext
                            } else {
                                // Only failed, null or still-processing replies use up an attempt.
                                checkCount++
                                if (checkCount >= runTimes) {
                                    // Message fallback order: the data's failMsg, then the
                                    // response message, then the PayFailed string resource.
                                    var displayMessage = if (!TextUtils.isEmpty(data?.failMsg)) {
                                        data?.failMsg
                                    } else {
                                        info.message
                                    }
                                    displayMessage = if (TextUtils.isEmpty(displayMessage)) {
                                        ColorResolver.getString(TradeResIds.StringRes.PayFailed)
                                    } else {
                                        displayMessage
                                    }
                                    launch(Dispatchers.Main) {
                                        task.postError(
                                            0,
                                            displayMessage,
                                            data = data
                                        )
                                    }
                                    return@withContext
                                }
                                // The wait happens only between attempts, never after the last
                                // one.
                                delay(runInterval)
                            }
                        }
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Used when pollingTimes is null.
         */
        const val defaultPollingTimes = 10
    }
}

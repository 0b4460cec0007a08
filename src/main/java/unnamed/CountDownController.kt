/*
 * Runs a countdown with one-second ticks whose remaining time survives pauses, tied to a Lifecycle
 * that it observes from construction. startTimer begins from the remaining time. pause, or ON_STOP
 * while isActive, cancels the timer and keeps that time. ON_START restarts with the last finish
 * action only when isResumeOnStart is set.
 */
package unnamed

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

/**
 * Countdown bound to a [Lifecycle]: it is paused on stop while active and can be restarted on start.
 *
 * @info 倒计时管理类
 */
class CountDownController(private val countDownMillis: Long, lifecycle: Lifecycle) : ActivityObserver {

    /**
     * 剩余的倒计时时长
     * duration in millis
     */
    private var remainingMillis: Long = countDownMillis

    private var countDownTimer: CountDownTimer? = null

    private var stopped = false

    var isActive = true


    private var finishAction: Runnable? = null


    init {
        // 在 Lifecycle 中添加观察者
        lifecycle.addObserver(this)
    }


    /**
     * 停止后, 在 ON_START 时是否重新开始倒计时
     */
    var isResumeOnStart = false

    private fun createTimer(finishAction: Runnable?): CountDownTimer {
        // Each tick stores the time left, so a restart resumes from the last tick, e.g. 10000 ms
        // paused after the 7000 ms tick resumes from 7000.
        return object : CountDownTimer(remainingMillis, 1000) {
            override fun onFinish() {
                remainingMillis = 0L
                finishAction?.run()
            }

            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
            }

        }
    }

    /**
     * ON_STOP 时, 若处于激活状态则暂停计时器
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun cancelWhenStop() {
        if (isActive) {
            pause()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        stopped = true
        countDownTimer?.cancel()
    }

    fun startTimer(finishAction: Runnable?) {
        this.finishAction = finishAction
        countDownTimer?.cancel()
        // Nothing is left, e.g. after onFinish set it to 0, so the action runs at once without a
        // timer.
        if (remainingMillis <= 0L) {
            finishAction?.run()
        } else {
            countDownTimer = createTimer(finishAction)
            countDownTimer!!.start()
        }
    }

    fun pause() {
        stopped = true
        countDownTimer?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun resumeWhenStart() {
        if (isResumeOnStart && stopped && remainingMillis > 0L) {
            startTimer(finishAction)
        }
    }
}

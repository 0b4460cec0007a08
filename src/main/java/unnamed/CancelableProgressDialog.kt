/*
 * A dialog fragment that shows a circular progress indicator moving toward 90% on a countdown,
 * with a cancel button. A back press and a cancel tap both run the optional onBackPressedCallback
 * and then dismiss the dialog. Callers start the bar with startCountdown or startDefaultCountdown
 * only after onViewCreated, because each timer tick writes to the lateinit progressIndicator.
 * setProgressValue lets callers set the value directly. onDestroy cancels any running timer and
 * sets the bar back to zero.
 */
package unnamed

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import com.brimeto.android.util.WindowUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.fd.lib.common.CommonResources
import com.fd.mod.itemdetail.ItemDetailResources
import com.google.android.material.progressindicator.CircularProgressIndicator
import android.app.Dialog

class CancelableProgressDialog(val onBackPressedCallback: (() -> Unit)? = null) : BaseDialogFragment() {

    /**
     * The running timer, or null when none is running. startCountdown replaces it and resetTimer
     * clears it.
     */
    private var countDownTimer: CountDownTimer? = null

    // 总时间 4.5s
    private val totalMillis = 4500L

    lateinit var progressIndicator: CircularProgressIndicator
    lateinit var cancelBtn: TextView

    override fun getLayoutResId() = ItemDetailResources.layout.cancelable_progress_waitting_dialog

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Assumes the fragment is shown as a dialog, so dialog and its window are non-null here.
        val dialogWindow = dialog!!.window
        WindowUtils.setupWindow(dialogWindow)
        dialogWindow!!.run {
            val window = this
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
            // Width starts as MATCH_PARENT before FixedWidthHelper receives the attributes. The
            // attributes are written back only afterwards, so its changes take effect.
            val attr = window.attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            FixedWidthHelper.applyWidth(window.context, attr)
            window.attributes = attr
        }

        //弹框之外无法点击
        dialog!!.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, CommonResources.style.CommonDialogNoDim)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(this) {
            onBackPressedCallback?.invoke()
            this@CancelableProgressDialog.dismiss()
        }

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks after destruction and puts the bar back to zero.
        resetTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDialogLayout(view)

        progressIndicator = view.findViewById<CircularProgressIndicator>(ItemDetailResources.id.progress_indicator)!!
        cancelBtn = view.findViewById<TextView>(ItemDetailResources.id.tv_cancel)!!
        // Debounced for 1000 ms, so fast repeat taps do not run the callback twice.
        cancelBtn.setOnClickListener(DebouncedClickListener(cancelBtn, 1000L))
        progressIndicator.setProgress(0)
    }

    private fun resetTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Resetting also clears the indicator, without animation, through the remaining-time-zero
        // branch.
        updateProgress(0L)
    }

    /**
     * On tablets, the background view fills its full constraint width and the root view gets 28dp
     * of vertical padding. For example, density 2.0 gives 56 px top and bottom.
     */
    open fun setupDialogLayout(view: View) {
        val isTablet = WindowSizeHelper.isTablet(view.context)
        if (isTablet) {
            view.findViewById<View>(ItemDetailResources.id.v_dialog_bg)?.let { vDialogBg ->
                val params = vDialogBg.layoutParams as? ConstraintLayout.LayoutParams
                if (params != null) {
                    params.matchConstraintPercentWidth = 1.0f
                    vDialogBg.layoutParams = params
                }

                view.resources.displayMetrics.density.let {
                    val verticalPadding = (28 * it).toInt()
                    view.setPaddingRelative(0, verticalPadding, 0, verticalPadding)
                }
            }
        }
    }

    /**
     * Open so a subclass can supply another timer. The default ticks every 200 ms.
     */
    open fun createTimer(millisSeconds: Long): CountDownTimer {
        return DialogCountDownTimer(millisSeconds)
    }

    // 外部可以调用此方法设置进度
    fun setProgressValue(progress: Int) {
        progressIndicator.setProgressCompat(progress, false)
    }

    // 外部可以调用此方法开始倒计时
    fun startCountdown(milliseconds: Long = totalMillis) {
        // Cancels any earlier timer so only one timer drives the indicator.
        countDownTimer?.cancel()
        countDownTimer = createTimer(milliseconds)
        countDownTimer?.start()
    }

    open fun startDefaultCountdown() {
        startCountdown(totalMillis)
    }

    /**
     * Percent elapsed is measured against totalMillis. For example, with 2250 ms remaining: (4500
     * - 2250) * 100 / 4500 = 50.
     */
    private fun updateProgress(remainingTime: Long) {
        Log.d(TAG, "remainingTime:${remainingTime}")
        if (remainingTime <= 0L) {
            progressIndicator.setProgress(0)
        } else{
            // Capped at 90, so countdown progress alone never shows the bar as complete.
            val progress = minOf(
                90,
                ((totalMillis - remainingTime) * 100 / totalMillis).toInt()
            )
            Log.d(TAG, "progress:${progress}")
            progressIndicator.setProgressCompat(progress, true)
        }
    }

    inner class DialogCountDownTimer(millis: Long) : CountDownTimer(millis, 200) {
        override fun onTick(millisUntilFinished: Long) {
            updateProgress(millisUntilFinished)
        }

        override fun onFinish() {
            // On finish the bar stays at 90. Only setProgressValue can move it past that.
            progressIndicator.setProgressCompat(90, true)
        }
    }

    inner class DebouncedClickListener(
        private val clickedView: View,
        private val delayMillis: Long,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Made unclickable before dismissing, and made clickable again after delayMillis
            // through postDelayed.
            clickedView.isClickable = false
            onBackPressedCallback?.invoke()
            this@CancelableProgressDialog.dismiss()
            clickedView.postDelayed(ClickableRestoreRunnable(clickedView), delayMillis)
        }
    }

    /**
     * A nested class that holds only the view, not the dialog.
     */
    class ClickableRestoreRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }

    companion object {
        const val TAG = "CancelableProgressWaitingDialog"
    }
}

/*
 * Shows a chat message whose custom payload is JSON holding body text, a close hint and an
 * optional countdown. layoutVariableViews strips the bubble look, caps text widths, parses the
 * payload and may start a CountDownTimer that rewrites the first number in the hint each second.
 * That single timer is the holder's shared state: it is cancelled and cleared on every rebind, on
 * recycle and when the item view detaches.
 */
package unnamed

import android.view.LayoutInflater
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.fd.mod.customservice.AppResources
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.tuichat.bean.CustomPaymentSurveyEndMessage
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.bean.PaymentSurveyEndContent
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder

class PaymentSurveyEndHolder(itemView: View?) : MessageContentHolder(itemView) {
    private lateinit var viewBinding: ItemSurveyEndMessageBinding
    private var countDownTimer: CountDownTimer? = null

    init {
        itemView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // no-op
            }

            override fun onViewDetachedFromWindow(v: View) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
        })
    }

    override fun getVariableLayout(): Int {
        return AppResources.layout.item_survey_end_message
    }

    override fun initVariableLayout() {
        // Must run before layoutVariableViews, which reads the lateinit viewBinding; the inflated
        // content is attached straight into msgContentFrame.
        viewBinding = ItemSurveyEndMessageBinding.inflate(LayoutInflater.from(rootView.context), msgContentFrame, true)
    }

    override fun initVariableViews() {
        // no-op
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        // 去掉气泡背景，只显示文字
        (msgContentLinear.layoutParams as? RelativeLayout.LayoutParams)?.let {
            it.width = RelativeLayout.LayoutParams.WRAP_CONTENT
            msgContentLinear.layoutParams = it
        }
        (msgContentFrame.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.width = LinearLayout.LayoutParams.WRAP_CONTENT
            msgContentFrame.layoutParams = it
        }
        msgContentFrame.background = null

        sendingProgress.visibility = View.GONE
        statusImage.visibility = View.GONE

        // Screen width minus 114dp caps the hint; the body gets 24dp less. At density 1 on a 360px
        // screen, the hint max is 246px and the body max is 222px.
        val maxBubbleWidth = DensityUtils2.getScreenWidth() - DensityUtils2.dp2px(32f + 16f + 66f)
        viewBinding.contentText.maxWidth = maxBubbleWidth - DensityUtils2.dp2px(24f)
        viewBinding.closeHintText.maxWidth = maxBubbleWidth

        // Cancel before the early returns below, so a reused row never keeps counting down for a
        // previous message.
        countDownTimer?.cancel()
        countDownTimer = null

        if (msg == null) return
        val json = kotlin.runCatching { 
            String(msg.customElemData, Charsets.UTF_8) 
        }.getOrDefault("")
        if (json.isEmpty()) return

        // Malformed JSON or a missing content field gives null, and no text is set.
        val content = kotlin.runCatching { 
            Gson().fromJson(json, CustomPaymentSurveyEndMessage::class.java)?.content 
        }.getOrNull()
        
        content?.let {
            viewBinding.contentText.text = it.text ?: ""
            val baseCloseText = it.closeHintText ?: ""
            viewBinding.closeHintText.text = baseCloseText
            val sec = it.countdownSeconds
            if (sec != null && sec > 0 && baseCloseText.isNotEmpty()) {
                countDownTimer = object : CountDownTimer(sec * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Rounds the remaining time up to whole seconds: 4001 ms shows 5 and 4000
                        // ms shows 4.
                        val leftSec = ((millisUntilFinished + 999L) / 1000L).toInt().coerceAtLeast(0)
                        viewBinding.closeHintText.text = replaceSeconds(baseCloseText, leftSec)
                    }

                    override fun onFinish() {
                        viewBinding.closeHintText.text = replaceSeconds(baseCloseText, 0)
                    }
                }.start()
            }
        }
    }

    /**
     * Replaces only the first run of digits: "Closes in 10s" with 3 gives "Closes in 3s"; a
     * template without digits comes back unchanged.
     */
    private fun replaceSeconds(template: String, sec: Int): String {
        return template.replaceFirst(Regex("\\d+"), sec.toString())
    }

    override fun onRecycled() {
        super.onRecycled()
        countDownTimer?.cancel()
        countDownTimer = null
    }
}

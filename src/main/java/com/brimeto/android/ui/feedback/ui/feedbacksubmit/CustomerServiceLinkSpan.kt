/*
 * Makes a clickable, non-underlined text span. Tapping it opens the step's customer service link
 * from the activity that hosts the tapped view.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.brimeto.android.model.feedback.SubmitFeedbackRenderInfoStep
import unnamed.Router
import unnamed.findActivity

class CustomerServiceLinkSpan(val step: SubmitFeedbackRenderInfoStep) : ClickableSpan() {
    override fun onClick(widget: View) {
        // When no activity can be found from the view, the tap is ignored.
        val activity = widget.findActivity() ?: return
        Router.build(step.customerServiceLink!!.link).navigate(activity)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#007AFF")
        ds.isUnderlineText = false
    }
}

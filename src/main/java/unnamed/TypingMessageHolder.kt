/*
 * Shows the chat's typing indicator inside a message row. A loading animation is inflated into the
 * content frame, and each layout pass hides the sending spinner and status icon.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder

/** The peer-is-typing row (type 11302): the running dots, with no send state. */
class TypingMessageHolder(itemView: View?) : MessageContentHolder(itemView) {
    private lateinit var viewBinding: ItemSurveyLoadingMessageBinding

    /**
     * Returning 0 means the base holder inflates nothing here, and initVariableLayout adds the
     * animation view itself.
     */
    override fun getVariableLayout(): Int = 0

    override fun initVariableLayout() {
        viewBinding = ItemSurveyLoadingMessageBinding.inflate(LayoutInflater.from(rootView.context), msgContentFrame, true)
    }

    override fun initVariableViews() {
    }

    override fun layoutVariableViews(msg: MessageInfo, position: Int) {
        sendingProgress.isVisible = false
        statusImage.isVisible = false
        // The animation is played only when stopped, so rebinding the same row does not restart
        // it.
        if (!viewBinding.loadingAnimation.isAnimating) {
            viewBinding.loadingAnimation.playAnimation()
        }
    }
}

/*
 * Message row that hides the send progress and status icon and keeps a loading animation playing;
 * its binding is inflated into msgContentFrame and attached there.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.fd.mod.customservice.AppResources
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder

class SurveyLoadingMessageHolder(itemView: View?) : MessageContentHolder(itemView) {
    /**
     * Assigned only in initVariableLayout and read in layoutVariableViews, so that call must come
     * first or lateinit access throws.
     */
    lateinit var viewBinding: ItemSurveyLoadingMessageBinding

    override fun getVariableLayout(): Int {
        return AppResources.layout.item_survey_loading_message
    }

    override fun initVariableLayout() {
        viewBinding = ItemSurveyLoadingMessageBinding.inflate(LayoutInflater.from(rootView.context), msgContentFrame, true)
    }

    override fun initVariableViews() {
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        sendingProgress.isVisible = false
        statusImage.isVisible = false

        val lottie = viewBinding.loadingAnimation
        // Leaves an animation that is already running alone, so rebinding the row does not restart
        // it.
        if (!lottie.isAnimating) {
            lottie.playAnimation()
        }
    }
}

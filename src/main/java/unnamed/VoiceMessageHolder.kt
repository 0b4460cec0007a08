/*
 * Shows a chat voice message as a TextView built in code inside the message frame, with its length
 * when the message carries one. A tap plays it through a new MediaPlayer, which is released when
 * playback ends, fails or cannot be set up.
 */
package unnamed

import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder

/** A voice message (type 11301): its length; a tap plays it. */
class VoiceMessageHolder(itemView: View?) : MessageContentHolder(itemView) {
    private lateinit var textView: TextView

    override fun getVariableLayout(): Int = 0

    override fun initVariableLayout() {
        textView = TextView(rootView.context)
        msgContentFrame.addView(textView)
    }

    override fun initVariableViews() {
    }

    override fun layoutVariableViews(msg: MessageInfo, position: Int) {
        val content = msg.customContent()
        val seconds = content?.stringOf("duration", "second")
        textView.text = if (seconds == null) "\uD83D\uDD0A" else "\uD83D\uDD0A $seconds\""
        val url = content?.stringOf("url", "voiceUrl")
        // Setting null when no address is found clears a listener left by an earlier message on
        // this recycled holder.
        textView.setOnClickListener(if (url == null) null else View.OnClickListener { play(url) })
    }

    private fun play(url: String) {
        val player = MediaPlayer()
        runCatching {
            player.apply {
                setDataSource(url)
                setOnPreparedListener { it.start() }
                setOnCompletionListener { it.release() }
                // Returning true marks the error handled, so the completion listener does not
                // release the player a second time.
                setOnErrorListener { mp, _, _ -> mp.release(); true }
                prepareAsync()
            }
        }.onFailure { player.release() }
    }
}

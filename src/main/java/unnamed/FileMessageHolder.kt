/*
 * Shows a file message as one TextView built in code instead of from a layout resource, which is
 * why getVariableLayout gives 0. The TextView is refilled for each message from its custom
 * content.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder

/** A file message (type 11006): the file's name; a tap opens the file's link. */
class FileMessageHolder(itemView: View?) : MessageContentHolder(itemView) {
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
        // Without a name in the custom content, the message's extra text is shown, or nothing.
        val name = content?.stringOf("fileName", "name", "text") ?: msg.extra?.toString().orEmpty()
        textView.text = "\uD83D\uDCC4 $name"
        val url = content?.stringOf("url", "fileUrl")
        // With no url the listener is set to null, so a reused holder keeps no earlier message's
        // link.
        textView.setOnClickListener(if (url == null) null else View.OnClickListener { Router.open(it.context, url) })
    }
}

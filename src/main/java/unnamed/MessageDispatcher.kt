/*
 * Base for classes that receive messages on the TaskLooperHolder looper; subclasses implement
 * onMessage and post through the shared handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * 消息处理中心
 */
internal abstract class MessageDispatcher {
    protected val handler = LooperHandler(TaskLooperHolder.getLooper())

    protected abstract fun onMessage(msg: Message)

    inner class LooperHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            try {
                onMessage(msg)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


}

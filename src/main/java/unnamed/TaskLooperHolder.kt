/*
 * Supplies one Looper backed by a background thread named TaskLooper. The thread is started when
 * the object is first accessed and is never quit here, so every handler built on this looper
 * shares that thread.
 */
package unnamed


import com.google.firebase.annotations.PublicApi
import android.os.HandlerThread
import android.os.Looper

object TaskLooperHolder {

    private val looper: Looper

    init {
        val handlerThread = HandlerThread("TaskLooper")
        handlerThread.start()
        // getLooper blocks until the started thread has prepared its looper, which is why start
        // must come first.
        this.looper = handlerThread.looper
    }

    @PublicApi
    @JvmStatic
    fun getLooper(): Looper {
        return this.looper
    }
}

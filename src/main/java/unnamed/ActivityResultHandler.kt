package unnamed

import android.content.Intent

/**
 * A social sign-in (Google, Facebook, Twitter): started with the page's trace id, it gets the page's activity
 * results. A handler overrides one of start, startLogin or authorize; sign reaches it through the chain below.
 */
interface ActivityResultHandler {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun sign(traceId: String?): Unit = start(traceId)

    fun start(traceId: String?): Unit = startLogin(traceId)

    fun startLogin(traceId: String?): Unit = authorize(traceId)

    fun authorize(traceId: String?) {
    }
}

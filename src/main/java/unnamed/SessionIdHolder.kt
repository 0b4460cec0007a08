/*
 * Keeps one session id across saved state. It is restored from the saved Bundle under STATE_KEY,
 * otherwise made fresh from the md5 of a random UUID, and written back by saveState.
 */
package unnamed

import android.os.Bundle
import com.drabebex.android.base.netclient.extrend.md5
import java.util.UUID

internal class SessionIdHolder(savedInstanceState: Bundle? = null) {

    companion object {

        const val STATE_KEY = "BwsKCwYBDg8GAQ4LBAgAAA"

        fun generateId(): String {
            val uuid = UUID.randomUUID().toString()
            return uuid.md5() ?: ""
        }

        /**
         * 恢复sessionId, 若恢复实例无id, 则生成新的sessionId
         */
        private fun restoreSessionId(savedInstanceState: Bundle?): String {
            val oldSessionId = savedInstanceState?.getString(STATE_KEY, null)
            return oldSessionId ?: generateId()
        }
    }

    val sessionId: String = restoreSessionId(savedInstanceState)

    /**
     * A null bundle is ignored, so the id is not kept.
     */
    fun saveState(outState: Bundle?) {
        outState?.putString(STATE_KEY, sessionId)
    }
}

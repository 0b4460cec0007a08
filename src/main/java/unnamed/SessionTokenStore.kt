package unnamed

import android.content.Context
import java.util.concurrent.Semaphore

/**
 * The fraud SDK's session: the server's session token and the user (device) id, kept in the SDK's preference file
 * so that they survive the app's death. The lock guards a session refresh.
 */
class SessionTokenStore private constructor() {
    data class State(val sessionToken: String? = null, val userId: String? = null)

    @Volatile
    var state: State = load()

    val lock = Semaphore(1)

    /** Writes the state to the preference file (when the app is known) and hands it back. */
    fun persist(newState: State): State {
        prefs()?.edit()?.putString(KEY_TOKEN, newState.sessionToken)?.putString(KEY_USER, newState.userId)?.apply()
        return newState
    }

    private fun load(): State = prefs()?.let { State(it.getString(KEY_TOKEN, null), it.getString(KEY_USER, null)) } ?: State()

    private fun prefs() = AldabexClient.application?.getSharedPreferences("aldabex_sdk_prefs", Context.MODE_PRIVATE)

    companion object {
        private const val KEY_TOKEN = "session_token"
        private const val KEY_USER = "session_user_id"
        private val shared by lazy { SessionTokenStore() }

        @JvmStatic
        fun getInstance(): SessionTokenStore = shared
    }
}

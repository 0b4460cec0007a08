package unnamed

import com.fd.feature.main.MainScreenManager

/**
 * App-wide state that pages observe. sessionState carries each new session of the app (MainActivity
 * sets it, as MainScreenManager.feedSwitchState, on its first create); the home page restarts its
 * consent, location and underage dialog chain on any non-null value.
 */
object AppStateHolder {

    val sessionState = MainScreenManager.feedSwitchState
}

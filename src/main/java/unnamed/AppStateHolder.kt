package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * App-wide state that pages observe. sessionState carries each new session of the app; the home
 * page restarts its consent, location and underage dialog chain on any non-null value.
 */
object AppStateHolder {

    val sessionState = MutableLiveData<Boolean?>()
}

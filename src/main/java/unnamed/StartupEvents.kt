package unnamed

import androidx.lifecycle.MutableLiveData

/** An event of the start's dialogs, posted to whoever watches it. */
class StartupEvent<T> : MutableLiveData<T>() {
    fun post(value: T) = postValue(value)
}

/** The onboarding's events: its gender and birthday selection closed. */
object StartupEvents {
    @JvmField
    val selectionDismissed = StartupEvent<Boolean>()
}

/** The splash's events: its ad dialog closed. */
object SplashEvents {
    @JvmField
    val AD_DISMISSED = StartupEvent<Boolean>()
}

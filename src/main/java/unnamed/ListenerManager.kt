package unnamed

import androidx.core.util.Consumer
import java.util.concurrent.CopyOnWriteArrayList

/** The fraud SDK's listeners of the device's mobile id (AldabexApi.addListener); each gets it once the SDK is active. */
class ListenerManager private constructor() {
    @JvmField
    val listeners = CopyOnWriteArrayList<Consumer<String>>()

    fun notifyMobileUid(mobileUid: String?) {
        if (mobileUid != null) listeners.forEach { it.accept(mobileUid) }
    }

    companion object {
        private val instance = ListenerManager()

        @JvmStatic
        fun getInstance(): ListenerManager = instance
    }
}

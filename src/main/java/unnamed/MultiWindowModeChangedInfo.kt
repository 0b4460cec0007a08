package unnamed

import android.content.res.Configuration
import androidx.annotation.RequiresApi

class MultiWindowModeChangedInfo {
    private val inMultiWindowMode: Boolean
    /**
     * Remains null unless the constructor taking a Configuration was used.
     */
    @RequiresApi(26)
    private var newConfig: Configuration? = null

    /**
     * This form leaves newConfig null, so getNewConfig fails for objects built this way.
     */
    constructor(isInMultiWindowMode: Boolean) {
        this.inMultiWindowMode = isInMultiWindowMode
    }

    @RequiresApi(26)
    constructor(isInMultiWindowMode: Boolean, newConfig: Configuration) : this(isInMultiWindowMode) {
        this.newConfig = newConfig
    }

    /**
     * @return True if entering multi-window mode, false if exiting multi-window mode.
     */
    fun isInMultiWindowMode(): Boolean {
        return inMultiWindowMode
    }

    /**
     * Returns the new configuration. Only available when this object was constructed
     * with a [Configuration]; otherwise fails with an illegal state.
     */
    @RequiresApi(26)
    fun getNewConfig(): Configuration {
        return newConfig ?: failIllegalState(
            "MultiWindowModeChangedInfo must be constructed with the constructor that takes a "
                    + "Configuration to access the newConfig. Are you running on an API 26 or higher device "
                    + "that makes this information available?"
        )
    }
}

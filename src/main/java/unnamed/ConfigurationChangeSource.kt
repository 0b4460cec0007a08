package unnamed

import android.content.res.Configuration

/**
 * Interface taken by classes that need access to configuration
 * change events.
 */
internal interface ConfigurationChangeSource {

    /**
     * Stores the listener to be notified of changes to the configuration.
     */
    fun addOnConfigurationChangedListener(listener: ValueConsumer2<Configuration>)

    /**
     * Removes the listener to be notified of changes to the configuration.
     */
    fun removeOnConfigurationChangedListener(listener: ValueConsumer2<Configuration>)
}

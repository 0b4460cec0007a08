package unnamed

import android.content.Context

/** The fraud SDK's data plugins by type (the location handler); AldabexClient starts them after init and stops them on destroy. */
class PluginRegistry(context: Context) {
    /** A plugin that collects data while started. */
    interface DataPlugin {
        fun start()
        fun stop()
    }

    val pluginsByType: Lazy<Map<Class<*>, DataPlugin?>> = lazy {
        mapOf<Class<*>, DataPlugin?>(LocationHandler::class.java to LocationHandler(context.applicationContext))
    }

    fun stopAll() {
        if (!pluginsByType.isInitialized()) return
        for (plugin in pluginsByType.value.values) {
            runCatching { plugin?.stop() }
        }
    }
}

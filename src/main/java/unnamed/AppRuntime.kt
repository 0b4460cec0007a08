package unnamed

import android.app.Application
import com.google.gson.Gson

/**
 * The app's runtime: its Application, and the speed monitor's settings that the remote config
 * "android.speed.monitor" (a JSON object) gives.
 */
object AppRuntime {

    class Config {
        /** Whether the speed monitor keeps and reports its page timings itself. */
        var monitorSwitchOn: Boolean = true
            set(value) {
                field = value
                SpeedMonitor.getInstance().setReportEnabled(value)
            }
    }

    private var config = Config()

    @JvmStatic
    fun getInstance(): AppRuntime = this

    @JvmStatic
    fun get(): AppRuntime = this

    fun getApplication(): Application = AppContext.getApplication()

    fun getConfig(): Config = config

    /** A value that is not a JSON object leaves the defaults. */
    fun applyConfig(json: String) {
        val parsed = try {
            Gson().fromJson(json, Config::class.java)
        } catch (e: Exception) {
            null
        }
        config = parsed ?: Config()
        // Gson sets the field directly: hand the switch on to the monitor.
        config.monitorSwitchOn = config.monitorSwitchOn
    }
}

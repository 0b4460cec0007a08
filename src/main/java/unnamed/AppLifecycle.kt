package unnamed

import android.app.Application
import android.content.Context

/**
 * A module's lifecycle, named in the manifest's meta-data and found by AppLifecycleScanner. The
 * modules spell its phases in several ways; each spelling is handed on to the AppModule phase
 * that AppDelegate runs.
 */
interface AppLifecycle : AppModule {
    fun registerServices() {}

    fun onRegister() {}

    fun attachBaseContext(base: Context) {}

    fun onAppCreate(application: Application) {}

    fun onAppTerminate(application: Application) {}

    override fun onInit() {
        registerServices()
        onRegister()
    }

    override fun onAttachBaseContext(base: Context) = attachBaseContext(base)

    override fun onCreate(application: Application) = onAppCreate(application)

    override fun onTerminate(application: Application) = onAppTerminate(application)
}

package unnamed

import android.app.Application

/**
 * An AppLifecycle whose modules register in init or registerBridges, and name the start-up
 * finished phase onAppStart.
 */
interface ModuleLifecycle : AppLifecycle {
    fun init() {}

    fun registerBridges() {}

    fun onAppStart(application: Application) {}

    override fun onInit() {
        init()
        registerBridges()
    }

    override fun onStartUpFinished(application: Application) = onAppStart(application)
}

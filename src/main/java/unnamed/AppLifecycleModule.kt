package unnamed

import android.app.Application

/** An AppLifecycle whose modules register in init and name the post-create phase onAppCreated. */
interface AppLifecycleModule : AppLifecycle {
    fun init() {}

    fun onAppCreated(application: Application) {}

    override fun onInit() = init()

    override fun onPostCreate(application: Application) = onAppCreated(application)
}

package unnamed

import android.app.Application

/** An AppLifecycle whose modules name the post-create phase afterCreate and end without the app. */
interface AppLifeCycle : AppLifecycle {
    fun afterCreate(application: Application) {}

    fun onTerminate() {}

    override fun onPostCreate(application: Application) = afterCreate(application)

    override fun onTerminate(application: Application) = onTerminate()
}

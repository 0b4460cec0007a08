package unnamed

import android.app.Application
import android.content.Context

/**
 * The phases of the app's start that AppDelegate runs on every module, in this order: onInit when
 * the delegate is built, onAttachBaseContext, onCreate, onPostCreate once every module is created,
 * onStartUpFinished when the first screen has focus, and onTerminate.
 */
interface AppModule {
    fun onInit() {}

    fun onAttachBaseContext(base: Context) {}

    fun onCreate(application: Application) {}

    fun onPostCreate(application: Application) {}

    fun onStartUpFinished(application: Application) {}

    fun onAppStarted(application: Application) = onStartUpFinished(application)

    fun onTerminate(application: Application) {}
}

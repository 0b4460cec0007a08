/*
 * Every accessor here reads or sets the one application held by AppContext, so the different names
 * are interchangeable.
 */
package unnamed

import android.app.Application
import android.content.Context

/** The application context under the name that some code uses: AppContext's. */
object AppContextHolder2 {

    val instance: AppContextHolder2
        get() = this

    /**
     * The JvmName gives Java a getter distinct from the static getContext() below. Without it,
     * both would share the JVM signature getContext().
     */
    @get:JvmName("contextValue")
    val context: Application
        get() = AppContext.getContext()

    @get:JvmName("applicationValue")
    val application: Application
        get() = AppContext.getContext()

    @JvmStatic
    fun setApplication(application: Application) = AppContext.setApplication(application)

    @JvmStatic
    fun getApplication(): Application = AppContext.getContext()

    @JvmStatic
    fun getContext(): Application = AppContext.getContext()

    @JvmStatic
    fun get(): Application = AppContext.getContext()

    @JvmStatic
    fun isRtl(context: Context): Boolean = AppContext.isRtl(context)
}

/*
 * Reads the app's manifest metadata and treats every key whose value equals METADATA_VALUE as a
 * class name. Each such class is loaded by reflection, created as an AppLifecycle and wrapped with
 * the priority from its LifecyclePriority annotation. findLifecycles collects these wrappers and
 * sorts them highest priority first. It returns null only when the package's own info can't be
 * found. A class that is missing, isn't an AppLifecycle or can't be created is logged and added as
 * a null element, which the comparator sorts last.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

class AppLifecycleScanner(context: Context) {
    private val context: Context = context

    /**
     * With no metadata or no matching entry the result is an empty list, not null.
     */
    fun findLifecycles(): List<PrioritizedLifecycle?>? {
        val elements: MutableList<PrioritizedLifecycle?> = ArrayList()
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            val metadata = appInfo.metaData
            if (metadata != null) {
                for (key in metadata.keySet()) {
                    // Only the value is compared; the key itself is the fully qualified class
                    // name, e.g. key "a.b.MyLifecycle" with value "AppLifecycle".
                    if (METADATA_VALUE == appInfo.metaData!![key]) {
                        elements.add(loadLifecycle(key))
                    }
                }
            }

            // sortWith is stable, so entries of equal priority keep the order they were added in.
            if (elements.size > 1) {
                elements.sortWith(ByPriorityComparator())
            }
        } catch (e: PackageManager.NameNotFoundException) {
            loge("Unable to find metadata to parse AppLifecycle", e)
            return null
        }

        return elements
    }

    private class ByPriorityComparator : Comparator<PrioritizedLifecycle?> {
        /**
         * E.g. priorities 5 and 10: compare(5, 10) is compareValues(10, 5), which is positive, so
         * 10 is placed before 5.
         */
        override fun compare(first: PrioritizedLifecycle?, second: PrioritizedLifecycle?): Int {
            // Arguments are swapped so higher priority sorts first; null entries sort last.
            return compareValues(second?.priority, first?.priority)
        }
    }

    companion object {
        const val METADATA_VALUE = "AppLifecycle"
        private const val TAG = "AppLifecycleScanner"

        // A class that can't be used is logged and left out (its entry stays null).
        private fun loge(message: String, e: Throwable? = null) {
            Log.e(TAG, message, e)
        }

        private fun reportMissingClass(message: String, className: String, e: Throwable) = loge(message + className, e)

        private fun reportUnexpectedType(message: String, clazz: Class<*>) = loge(message + clazz.name)

        private fun reportInstantiationFailure(message: String, clazz: Class<*>, e: Throwable) = loge(message + clazz.name, e)

        private fun loadLifecycle(className: String): PrioritizedLifecycle? {
            val clazz: Class<*>
            try {
                clazz = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                reportMissingClass("Unable to find AppLifecycle implementation:", className, e)
                return null
            }

            // The type is checked before any instance is made, so an unrelated class is never
            // constructed.
            if (!AppLifecycle::class.java.isAssignableFrom(clazz)) {
                reportUnexpectedType("Expected instanceof AppLifecycle, but found: ", clazz)
                return null
            }

            var appLifecycle: AppLifecycle
            try {
                // This needs an accessible no-arg constructor; abstract classes or a missing
                // constructor raise InstantiationException, and a non-public one raises
                // IllegalAccessException.
                appLifecycle = clazz.newInstance() as AppLifecycle
            } catch (e: InstantiationException) {
                reportInstantiationFailure("Unable to instantiate AppLifecycle implementation for ", clazz, e)
                return null
            } catch (e: IllegalAccessException) {
                reportInstantiationFailure("Unable to instantiate AppLifecycle implementation for ", clazz, e)
                return null
            }

            // Without the annotation the priority is 0, so an annotated negative priority sorts
            // after unannotated entries.
            var priority = 0
            val priorityAnnotation: LifecyclePriority? = clazz.getAnnotation(LifecyclePriority::class.java)
            if (priorityAnnotation != null) {
                priority = priorityAnnotation.priority
            }

            return PrioritizedLifecycle(priority, appLifecycle)
        }
    }
}

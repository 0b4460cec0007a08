/*
 * Provides one AnalyticsService2, looked up in BridgeRegistry on first use, and the Application
 * that service returns.
 */
package unnamed

import android.app.Application

class AppProvider {
    companion object {

        /**
         * The default lazy is synchronized, so threads that read environment at the same time
         * share a single lookup result.
         */
        private val environmentLazy = lazy { createEnvironment() }

        private fun createEnvironment(): AnalyticsService2 {
            return BridgeRegistry.getInstance(AnalyticsService2::class.java)
        }

        @JvmStatic
        val environment: AnalyticsService2
            get() = environmentLazy.value

        @JvmStatic
        val application: Application
            get() = environment.getApplication()

    }
}

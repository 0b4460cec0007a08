/*
 * Opens the "lib_service" ObjectBox store on the first getStore() call.
 */
package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import io.objectbox.BoxStore

object LibStoreProvider {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers share a single open.
     */
    private val storeLazy = lazy {
        openLibStore()
    }

    fun getStore(): BoxStore {
        return storeLazy.value
    }

    private fun openLibStore(): BoxStore {
        val appConfig = ServiceProvider.getAppConfig()
        val context = appConfig.context
        val libStoreBuilder = BoxStoreBuilderProvider.getBuilder().androidContext(context)
        libStoreBuilder.name("lib_service")
        val libStore = libStoreBuilder.build()
        // Migration runs only for logged-in users, and it finishes before the store is returned.
        if (appConfig.isLoggedIn) {
            DataMigrator(libStore).migrate(context)
        }
        return checkNotNull(libStore)
    }
}

/*
 * Gives process-wide access to an AppEnvironment and an AppRepository, both fetched from
 * BridgeRegistry. The application, context and boxStore getters all go through Environment(), so
 * reading any of them first triggers the environment lookup if it has not happened yet.
 */
package unnamed

import android.app.Application
import android.content.Context
import io.objectbox.BoxStore

object ApplicationHolder {
    /**
     * Both bridge lookups wait until first access, then the lazy value is reused by every
     * later call.
     */
    val environmentLazy = lazy { createEnvironment() }
    val repositoryLazy = lazy { createRepository() }

    fun createEnvironment(): AppEnvironment {
        return BridgeRegistry.getInstance(AppEnvironment::class.java)
    }

    fun createRepository(): AppRepository {
        return BridgeRegistry.getInstance(AppRepository::class.java)
    }

    @JvmStatic
    fun Environment(): AppEnvironment {
        return environmentLazy.value
    }

    @JvmStatic
    val application: Application
        get() = Environment().getApplication()

    @JvmStatic
    val context: Context
        get() = application

    @JvmStatic
    val boxStore: BoxStore
        get() = BoxStoreHolder.factory.getOrCreateStore(application)

    @JvmStatic
    fun Repository(): AppRepository {
        return repositoryLazy.value
    }
}

package unnamed

import io.objectbox.BoxStoreBuilder

import android.app.Application
import io.objectbox.BoxStore

object ApplicationHolder {
    /**
     * Both ServiceLocator lookups wait until first access, then the lazy value is reused by every
     * later call.
     */
    val environmentLazy = lazy { createEnvironment() }
    val repositoryLazy = lazy { createRepository() }

    fun createEnvironment(): AppEnvironment {
        return ServiceLocator.getInstance(AppEnvironment::class.java)
    }

    fun createRepository(): AppRepository {
        return ServiceLocator.getInstance(AppRepository::class.java)
    }

    @JvmStatic
    fun Environment(): AppEnvironment {
        return environmentLazy.value
    }

    @JvmStatic
    fun application(): Application {
        return Environment().getApplication()
    }

    @JvmStatic
    fun boxStore(): BoxStore {
        // Each call asks the factory again for the store of the current application.
        return BoxStoreBuilder.factory.getOrCreateStore(application())
    }

    @JvmStatic
    fun Repository(): AppRepository {
        return repositoryLazy.value
    }
}

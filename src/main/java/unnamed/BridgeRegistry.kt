/*
 * Keeps a process-wide map from each bridge interface to its implementation class and to a caching
 * factory, so one interface resolves to one lazily created instance. register checks the class,
 * records both mappings and picks either the shared default factory or a wrapper around the one
 * supplied. getInstance and its three aliases look up the interface and return the cached
 * instance, creating it on first use. Registration must come before lookup, and clear drops every
 * mapping and the default factory's cache.
 */
package unnamed

import com.google.firebase.annotations.PublicApi

import android.annotation.SuppressLint
import android.app.Application
import com.fd.lib.bridge.factory.BridgeFactory
import com.fd.lib.bridge.factory.NewInstanceFactory

object BridgeRegistry {

    private val factories: HashMap<Class<*>, ViewModelProviderFactory> = HashMap()
    private val implementations: HashMap<Class<*>, Class<*>> = HashMap()

    @SuppressLint("StaticFieldLeak")
    private var application: Application? = null

    private val defaultFactory: ViewModelProviderFactory =
        ViewModelProviderFactory(NewInstanceFactory.instance)

    fun init(application: Application) {
        this.application = application
    }

    fun clear() {
        factories.clear()
        implementations.clear()
        defaultFactory.cache.clear()
    }

    fun <T : DefaultPageActions> register(
        clazz: Class<T>,
        factory: BridgeFactory? = null,
        replace: Boolean = false,
    ): BridgeRegistry {
        val baseClassInterFaces = clazz.interfaces
        // The key is the first interface that clazz declares, and that interface must itself
        // directly extend DefaultPageActions. For example, Impl : FooBridge with FooBridge :
        // DefaultPageActions is registered under FooBridge; any other shape throws.
        val baseClass = if (baseClassInterFaces.isNotEmpty() &&
            clazz.interfaces[0].interfaces.contains(DefaultPageActions::class.java)
        ) {
            clazz.interfaces[0]
        } else {
            throw RuntimeException("${clazz} must implement BridgeInterface")
        }
        // An existing registration is kept unless replace is true, in which case both the
        // implementation and the factory are overwritten.
        if (factories[baseClass] == null || replace) {
            implementations[baseClass] = clazz
            factories[baseClass] = if (factory == null) defaultFactory else ViewModelProviderFactory(factory)
        }
        return this
    }

    @JvmStatic
    @PublicApi
    @Suppress("UNCHECKED_CAST")
    fun <T : DefaultPageActions> getInstance(clazz: Class<T>): T {
        // Lookup uses the interface given at registration, not the implementation class; an
        // unregistered interface throws.
        val viewModelProvider =
            factories[clazz] ?: throw RuntimeException("$clazz subClass is not register")
        val impClass = implementations[clazz]!!
        return viewModelProvider.create(impClass) as T
    }

    @JvmStatic
    fun <T : DefaultPageActions> get(clazz: Class<T>): T = getInstance(clazz)

    @JvmStatic
    fun <T : DefaultPageActions> getService(clazz: Class<T>): T = getInstance(clazz)

    @JvmStatic
    fun <T : DefaultPageActions> instance(clazz: Class<T>): T = getInstance(clazz)

    /** Creates each bridge once through its factory and keeps it. */
    private class ViewModelProviderFactory(private val factory: BridgeFactory) {
        // Keyed by implementation class; the default factory's cache is shared by every interface
        // registered without a factory of its own.
        val cache: HashMap<Class<*>, DefaultPageActions> = HashMap()

        // onCreate runs only inside getOrPut's creation branch, so each cached instance gets it
        // exactly once.
        @Suppress("UNCHECKED_CAST")
        fun create(clazz: Class<*>): DefaultPageActions =
            cache.getOrPut(clazz) { factory.create(clazz as Class<DefaultPageActions>).also { it.onCreate() } }
    }
}

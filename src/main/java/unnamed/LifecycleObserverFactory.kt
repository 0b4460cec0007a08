/*
 * Turns any object into an l. Objects that already are l or LifecycleCallbacks are returned or
 * wrapped directly. Any other class is classified once as GENERATED or REFLECTIVE by
 * getAdapterKind, which caches the kind in adapterKindCache and, for GENERATED classes, the
 * adapter constructors in constructorCache. GENERATED means a companion class named by
 * getAdapterName exists for the class, its superclass or its interfaces, and those constructors
 * are called with the object. Both caches are plain HashMaps shared by every caller.
 */
package unnamed


import com.google.firebase.annotations.PublicApi
import androidx.annotation.RestrictTo
import androidx.lifecycle.b
import androidx.lifecycle.b0
import androidx.lifecycle.c
import androidx.lifecycle.e
import androidx.lifecycle.g
import androidx.lifecycle.l
import androidx.lifecycle.t
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
object LifecycleObserverFactory {

        @PublicApi
        @JvmStatic
        fun getAdapterName(className:String): String {
            // For example, the nested name Outer.Inner becomes Outer_Inner_LifecycleAdapter.
            return className.replace(".", "_") + "_LifecycleAdapter"
        }

        @PublicApi
        @JvmStatic
        fun toLifecycleObserver(`object`: Any): l {

            val isObserver = `object` is l

            val isCallbacks = `object` is LifecycleCallbacks

            // An object that is both kinds gets a single e holding it in both roles, and these
            // checks come before any reflective lookup.
            if (isObserver && isCallbacks) {
                return e(
                    `object` as LifecycleCallbacks, `object` as l
                )
            }
            if (isCallbacks) {
                return e(
                    `object` as LifecycleCallbacks, null
                )
            }
            if (isObserver) {
                return `object` as l
            }

            val klass: Class<*> = `object`.javaClass
            val type: Int = getAdapterKind(klass)
            if (type == GENERATED) {
                // A GENERATED result always follows a constructorCache entry written in
                // computeAdapterKind, which is why the !! holds.
                val constructors: List<Constructor<out g>> = constructorCache[klass]!!
                // A single constructor goes into b0. Several constructors, gathered from the
                // superclass and interfaces, go into c. A constructor that fails leaves a null
                // entry.
                if (constructors.size == 1) {
                    val generatedAdapter: g? = createAdapter(constructors[0], `object`)
                    return b0(generatedAdapter)
                }
                val adapters: Array<g?> = Array(constructors.size) {
                    createAdapter(constructors[it], `object`)
                }
                return c(*adapters)
            }
            return t(`object`)
        }

        /**
         * Reflection failures are logged and return null instead of throwing.
         */
        fun createAdapter(constructor: Constructor<out g>, `object`: Any): g? {
            try {
                return constructor.newInstance(`object`)
            } catch (e: IllegalAccessException) {
                ErrorLogger.log(e)
            } catch (e: InstantiationException) {
                ErrorLogger.log(e)
            } catch (e: InvocationTargetException) {
                ErrorLogger.log(e)
            }
            return null
        }

        fun findGeneratedConstructor(klass: Class<*>): Constructor<out g>? {
            try {
                val aPackage = klass.getPackage()
                // The adapter is looked up in the same package under the canonical name minus the
                // package prefix; for example, com.x.Outer.Inner looks for
                // com.x.Outer_Inner_LifecycleAdapter.
                var name: String = klass.getCanonicalName()
                val fullPackage: String = aPackage?.name ?: ""
                if (fullPackage.isNotEmpty()) {
                    name = name.substring(fullPackage.length + 1)
                }
                val adapterName: String = getAdapterName(name)
                @Suppress("UNCHECKED_CAST")
                val aClass = Class.forName(
                    if (fullPackage.isNotEmpty()) "$fullPackage.$adapterName" else adapterName
                ) as Class<out g>
                // The adapter needs a constructor that takes the observed class, and it is made
                // accessible so that non-public adapters can be built.
                val constructor = aClass.getDeclaredConstructor(klass)
                if (!constructor.isAccessible) {
                    constructor.isAccessible = true
                }
                return constructor
            } catch (e: ClassNotFoundException) {
                return null
            } catch (e: NoSuchMethodException) {
                ErrorLogger.log(e)
            }
            return null
        }

        fun isGeneratedAdapter(klass: Class<*>?): Boolean {
            // Only superclasses and interfaces assignable to ActivityObserver are searched for
            // inherited adapters.
            return klass != null && ActivityObserver::class.java.isAssignableFrom(klass)
        }

        fun computeAdapterKind(klass: Class<*>): Int {
            // anonymous class
            if (klass.getCanonicalName() == null) {
                return REFLECTIVE
            }
            val constructor: Constructor<out g>? = findGeneratedConstructor(klass)
            if (constructor != null) {
                constructorCache[klass] = listOf<Constructor<out g>>(constructor)
                return GENERATED
            }

            // When b.c.d(klass) returns true, the class is REFLECTIVE and its parents are not
            // examined.
            val hasLifecycleMethods: Boolean = b.c.d(klass)
            if (hasLifecycleMethods) {
                return REFLECTIVE
            }

            val superclass = klass.superclass
            var adapterConstructors: MutableList<Constructor<out g>>? = null
            // Adapter constructors are gathered from the superclass and from each interface, and a
            // single REFLECTIVE parent makes the whole class REFLECTIVE.
            if (isGeneratedAdapter(superclass)) {
                if (getAdapterKind(superclass!!) == REFLECTIVE) {
                    return REFLECTIVE
                }
                // Copied into a new list so that adding interface constructors leaves the
                // superclass's cache entry unchanged.
                adapterConstructors = ArrayList<Constructor<out g>>(constructorCache[superclass]!!)
            }
            for (intrface in klass.interfaces) {
                if (!isGeneratedAdapter(intrface)) {
                    continue
                }
                if (getAdapterKind(intrface) == REFLECTIVE) {
                    return REFLECTIVE
                }
                if (adapterConstructors == null) {
                    adapterConstructors = ArrayList()
                }
                adapterConstructors.addAll(constructorCache[intrface]!!)
            }
            if (adapterConstructors != null) {
                constructorCache[klass] = adapterConstructors!!
                return GENERATED
            }

            // A class with neither its own adapter nor any parent adapters falls back to
            // REFLECTIVE.
            return REFLECTIVE
        }

        fun getAdapterKind(klass: Class<*>): Int {
            // Results are cached per class, so later lookups, including recursive ones from
            // computeAdapterKind, skip the reflection.
            val klassKind = adapterKindCache[klass]
            if (klassKind != null) {
                return klassKind
            }
            val type: Int = computeAdapterKind(klass)
            adapterKindCache[klass] = type
            return type
        }

        const val REFLECTIVE = 1

        const val GENERATED = 2

        val adapterKindCache: MutableMap<Class<*>, Int> = HashMap()

        val constructorCache: MutableMap<Class<*>, List<Constructor<out g>>> = HashMap()
}

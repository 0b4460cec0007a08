/*
 * Builds property delegates: a plain not-null delegate, and two based on ObservableProperty that
 * hand property, old value and new value to a TriFunction. observable calls it after each
 * assignment; vetoable calls it before, and a false result keeps the old value.
 */
package unnamed

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

object ObservableDelegates {

    inline fun <T> plainDelegate(): PropertyDelegate<Any?, T> {
        return NotNullDelegate()
    }

    inline fun <T> observable(
        initialValue: T,
        crossinline onChange: TriFunction<KProperty<*>, T, T, Unit>,
    ): PropertyDelegate<Any?, T> {
        // crossinline is required because onChange is called inside an anonymous object, not
        // directly in the inline function's body.
        return object : ObservableProperty<T>(initialValue) {
            override fun afterChange(
                property: KProperty<*>,
                oldValue: T,
                newValue: T,
            ) {
                onChange.invoke(property, oldValue, newValue)
            }
        }
    }

    inline fun <T> vetoable(
        initialValue: T,
        crossinline onChange: TriFunction<KProperty<*>, T, T, Boolean>,
    ): PropertyDelegate<Any?, T> {
        return object : ObservableProperty<T>(initialValue) {
            override fun beforeChange(
                property: KProperty<*>,
                oldValue: T,
                newValue: T,
            ): Boolean {
                return onChange.invoke(property, oldValue, newValue)
            }
        }
    }
}

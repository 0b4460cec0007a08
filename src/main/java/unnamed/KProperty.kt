/*
 * Declares a reflective view of a property: whether it is lateinit or const, and a getter that
 * links back to the property through HasProperty.
 */
package unnamed


import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
interface KProperty<out V> : KCallable<V> {
    @SinceKotlin("1.1")
    val isLateinit: Boolean

    @SinceKotlin("1.1")
    val isConst: Boolean

    val getter: Getter<V>

    interface Getter<out V> : HasProperty<V>, KFunction<V>

    interface HasProperty<out V> {
        val property: KProperty<V>
    }
}

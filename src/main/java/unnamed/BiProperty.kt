package unnamed

import kotlin.jvm.functions.Function2
import kotlin.reflect.KProperty

/**
 * 使用 D、E 两个接收者取值的属性
 */
interface BiProperty<D, E, V> : KProperty<V>, Function2<D, E, V> {

    /**
     * Returns the value of the property for the given receivers.
     * @param d the first receiver.
     * @param e the second receiver.
     * @return the property value.
     */
    operator fun get(d: D, e: E): V

    /**
     * Defines the effective property getter.
     */
    public override val getter: Getter<D, E, V>

    /**
     * Getter of the property.
     *
     * @param D the type of the first receiver
     * @param E the type of the second receiver
     * @param V the type of the property value
     */
    public interface Getter<D, E, V> : KProperty.Getter<V>, Function2<D, E, V>

    /**
     * Counterpart of the delegate lookup for this two-receiver property: returns the object
     * backing the property for receivers d and e.
     */
    @SinceKotlin("1.1")
    public fun getDelegate(d: D, e: E): Any?
}

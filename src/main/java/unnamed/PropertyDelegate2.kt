/*
 * Read-only delegate contract: getValue yields a D for an owner T.
 */
package unnamed

@SinceKotlin("1.4")
public interface PropertyDelegate2<in T, out D> {

    public operator fun getValue(thisRef: T, property: KProperty<*>): D
}

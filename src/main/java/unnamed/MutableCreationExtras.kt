/*
 * A writable CreationExtras that copies a starting map, or another extras' entries, into the
 * inherited extras map, then reads and writes entries by typed key.
 */
package unnamed

class MutableCreationExtras(initialExtras: Map<CreationExtras.Key<*>, Any?>) :
    CreationExtras() {

    init {
        extras.putAll(initialExtras)
    }

    @JvmOverloads
    constructor(initialExtras: CreationExtras = CreationExtras.Empty) : this(initialExtras.extras)

    override operator fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }

    operator fun <T> set(key: Key<T>, t: T) {
        extras[key] = t
    }
}

package unnamed

import java.util.LinkedHashMap

/**
 * Holds extra values, each stored under a [Key].
 */
public abstract class CreationExtras {
    /**
     * Insertion-ordered, so toString lists entries in the order they were added. equals and
     * hashCode compare only this map.
     */
    val extras: MutableMap<Key<*>, Any?> = LinkedHashMap()

    abstract operator fun <T> get(key: Key<T>): T?

    override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras

    override fun hashCode(): Int = extras.hashCode()

    override fun toString(): String = "CreationExtras(extras=$extras)"

    /**
     * Key for the elements of [CreationExtras].
     */
    interface Key<T>

    /**
     * Empty [CreationExtras] without any values.
     */
    object Empty : CreationExtras() {
        /**
         * Returns null for every key, whatever extras holds.
         */
        override fun <T> get(key: Key<T>): T? = null
    }

    companion object {
        /**
         * Creates a new [Key] for values of type [T].
         */
        inline fun <reified T> createKey(): Key<T> = object : Key<T> {}
    }
}

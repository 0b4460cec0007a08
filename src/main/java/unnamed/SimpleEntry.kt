package unnamed

/**
 * A read-only entry of a map.
 */
public class SimpleEntry<K, V>(
    override val key: K,
    override val value: V,
) :
    Map.Entry<K, V>

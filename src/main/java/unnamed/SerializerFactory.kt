package unnamed

import kotlinx.serialization.serializer

/**
 * Because T is reified, serializer<T>() can find the element serializer for the list.
 */
inline fun <reified T> createSerializer(): ListSerializer<T> = ListSerializer(serializer<T>())

/*
 * Builds a kotlinx.serialization List serializer for any reified element type T.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializer

inline fun <reified T> createSerializer(): KSerializer<List<T>> = ListSerializer(serializer<T>())

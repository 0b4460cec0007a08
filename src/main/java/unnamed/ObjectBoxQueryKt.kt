/*
 * Builds an ObjectBox query by letting the caller configure a fresh builder, then building it.
 */
package unnamed

import io.objectbox.Box
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

@Deprecated(
    message = "New code should use query(queryCondition).build() instead.",
)
inline fun <T> Box<T>.query2(block: (QueryBuilder<T>) -> Unit): Query<T> {
    val builder = query()
    block(builder)
    return builder.build()
}

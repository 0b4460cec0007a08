/*
 * Adds string equality and inequality conditions to ObjectBox queries, and both always compare
 * case-sensitively so callers need not pass a StringOrder.
 */
package unnamed

import io.objectbox.Property
import io.objectbox.query.QueryBuilder

fun <T> QueryBuilder<T>.equalTo(property: Property<T>, value: String): QueryBuilder<T> {
    return equal(property, value, QueryBuilder.StringOrder.CASE_SENSITIVE)
}

fun <T> QueryBuilder<T>.notEqualTo(property: Property<T>, value: String): QueryBuilder<T> {
    return notEqual(property, value, QueryBuilder.StringOrder.CASE_SENSITIVE)
}

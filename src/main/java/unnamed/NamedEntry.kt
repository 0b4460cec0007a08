package unnamed

/** An ObjectBox query condition under the name that QueryConditionsKt uses. */
typealias NamedEntry<T> = io.objectbox.query.QueryCondition<T>

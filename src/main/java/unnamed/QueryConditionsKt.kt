package unnamed

/**
 * Infix aliases let conditions read as a and b, or a or b. and maps to intersect, or maps to
 * union.
 */
infix fun <T> NamedEntry<T>.and(queryCondition: NamedEntry<T>): NamedEntry<T> = intersect(queryCondition)

infix fun <T> NamedEntry<T>.or(queryCondition: NamedEntry<T>): NamedEntry<T> = union(queryCondition)

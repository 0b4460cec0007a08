package unnamed

/**
 * Infix aliases let conditions read as a and b, or a or b, through QueryCondition's and and or.
 */
infix fun <T> NamedEntry<T>.and(queryCondition: NamedEntry<T>): NamedEntry<T> = and(queryCondition)

infix fun <T> NamedEntry<T>.or(queryCondition: NamedEntry<T>): NamedEntry<T> = or(queryCondition)

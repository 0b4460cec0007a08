package unnamed

/** Marks a declaration that is part of an SDK's public entry points. */
@MustBeDocumented
annotation class ApiEntry

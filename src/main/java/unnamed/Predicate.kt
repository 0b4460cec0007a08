package unnamed

interface Predicate {
    val name: String
    /**
     * Options default to an empty map. As a suspend function, it must be called from a coroutine.
     */
    suspend fun isSatisfied(options: Map<String, Any> = mapOf()): Boolean
}

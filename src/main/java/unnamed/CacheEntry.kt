package unnamed

/** An event's data kept by NetworkCache until its expiry time (milliseconds). */
data class CacheEntry(val expiresAt: Long, val json: String)

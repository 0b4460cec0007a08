package unnamed

/**
 * Executes the given [action] under this [Lock2] and returns its result.
 */
internal inline fun <T> Lock2.withLock(action: () -> T): T = synchronized(this) {
    // Runs while holding this lock's monitor, which is released even if action throws.
    action()
}

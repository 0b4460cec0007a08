package unnamed

import kotlinx.coroutines.CoroutineScope

class CloseableRegistry {
  @Volatile
  private var cleared = false

  private val lock = Lock2()
  private val keyedCloseables = mutableMapOf<String, AutoCloseable>()
  private val closeables = mutableSetOf<AutoCloseable>()

  constructor(viewModelScope: CoroutineScope, vararg closeables: AutoCloseable) {
    // Stored under this fixed key, so a later putCloseable with the same key closes and replaces
    // it.
    putCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", asViewModelScope(viewModelScope))
    this.closeables.addAll(closeables)
  }

  constructor(viewModelScope: CoroutineScope) {
    putCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", asViewModelScope(viewModelScope))
  }

  constructor(vararg closeables: AutoCloseable) {
    this.closeables.addAll(closeables)
  }

  constructor()

  /**
   * Adds a [Closeable] to be closed when this registry is cleared.
   *
   * If this registry is already cleared then the closeables you add will be immediately
   * closed and will not be attached.
   *
   * @param closeable the [Closeable] which needs to be added
   */
  fun addCloseable(closeable: AutoCloseable) {
    if (cleared) {
      // Already cleared: close it right away instead of keeping it.
      closeQuietly(closeable)
      return
    }
    synchronized(lock) { closeables += closeable }
  }

  /**
   * Sets a [Closeable] that is associated a [key]. If there was a [Closeable] already
   * associated with the key, that previous [Closeable] will be closed.
   *
   * @param key the key string by which the [Closeable] will be retrieved.
   * @param closeable the [Closeable] which needs to be added.
   */
  fun putCloseable(key: String, closeable: AutoCloseable) {
    if (cleared) {
      // Already cleared: close it right away instead of keeping it.
      closeQuietly(closeable)
      return
    }
    // Replacements needs to close the previous value if any.
    val oldCloseable =
      synchronized(lock) { keyedCloseables.put(key, closeable) }
    // Closed outside the lock. oldCloseable is null when the key was new, and closeQuietly ignores
    // null.
    closeQuietly(oldCloseable)
  }

  /**
   * Closes all keyed and unkeyed closeables and marks this registry as cleared.
   */
  @DeprecatedAnnotation2
  fun clear() {
    if (cleared) {
      return // already cleared
    }
    // Set before closing, so later add and put calls close their argument at once instead of
    // storing it.
    cleared = true
    synchronized(lock) {
      // Keyed entries are closed but stay in the map, so getCloseable still returns them, already
      // closed.
      for (closeable in keyedCloseables.values) {
        closeQuietly(closeable)
      }
      for (closeable in closeables) {
        closeQuietly(closeable)
      }
      // Unkeyed entries are dropped after closing so they are not held on to.
      closeables.clear()
    }
  }

  /**
   * Failures are logged, not rethrown, so one failing close does not stop the rest from closing.
   */
  private fun closeQuietly(closeable: AutoCloseable?) {
    if (closeable != null) {
      try {
        close(closeable)
      } catch (e: Exception) {
        ErrorLogger.log(e)
      }
    }
  }

  /**
   * Returns a [Closeable] that has been previously added via [putCloseable] with a
   * corresponding [key], or `null` if no such [Closeable]
   * by that key has been added.
   *
   * @param key the key used to identify the [Closeable].
   */
  fun <T : AutoCloseable?> getCloseable(key: String): T? {
    // The cast is unchecked: asking for the wrong T fails only where the caller uses the value.
    synchronized(lock) {
      @Suppress("UNCHECKED_CAST")
      return keyedCloseables[key] as T?
    }
  }
}

/*
 * getOrPut fills a ThreadLocal lazily. newThread builds a thread that runs a block with optional
 * settings and starts it by default.
 */
package unnamed

@MethodAnnotation4
inline fun <T> ThreadLocal<T>.getOrPut(function: () -> T): T {
    // If the function returns null, that null is stored, and the next call runs the function again
    // because get still returns null.
    return get() ?: function().also { this.set(it) }
}

inline fun newThread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    crossinline block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    if (isDaemon) {
        thread.isDaemon = true
    }
    // The default priority of -1 keeps the inherited priority; only positive values are applied.
    if (priority > 0) {
        thread.priority = priority
    }
    if (name != null) {
        thread.name = name
    }
    if (contextClassLoader != null) {
        thread.contextClassLoader = contextClassLoader
    }
    if (start) {
        thread.start()
    }
    return thread
}

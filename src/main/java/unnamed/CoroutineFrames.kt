/*
 * Builds a synthetic stack frame named COROUTINE_SUFFIX + "." + coroutineName, with method "_" and
 * the file and line of the throwable's top frame; an empty stack trace makes stackTrace[0] throw.
 */
package unnamed

fun createCoroutineFrame(throwable: Throwable, coroutineName: String): StackTraceElement {
    return throwable.buildCoroutineFrame(coroutineName)
}

fun Throwable.buildCoroutineFrame(coroutineName: String): StackTraceElement {
    val stackTraceElement = stackTrace[0]
    return StackTraceElement(
        COROUTINE_SUFFIX + "." + coroutineName,
        "_",
        stackTraceElement.fileName,
        stackTraceElement.lineNumber
    )
}

val COROUTINE_SUFFIX = "_COROUTINE"

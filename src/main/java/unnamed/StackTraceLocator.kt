/*
 * Each method passes a new Exception and one class's simple name to createCoroutineFrame and
 * returns the frame it yields.
 */
package unnamed

class StackTraceLocator {
    fun primaryFrame(): StackTraceElement = createCoroutineFrame(Exception(), adl::class.java.simpleName)

    fun secondaryFrame(): StackTraceElement = createCoroutineFrame(Exception(), bdl::class.java.simpleName)
}

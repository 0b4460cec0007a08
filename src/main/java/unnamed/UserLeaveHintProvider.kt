/*
 * Lets callers register and unregister Runnable listeners for user-leave-hint events.
 */
package unnamed

interface UserLeaveHintProvider {
    fun addOnUserLeaveHintListener(listener: Runnable)

    fun removeOnUserLeaveHintListener(listener: Runnable)
}

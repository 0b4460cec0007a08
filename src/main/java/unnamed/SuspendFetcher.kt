/*
 * A task handle whose value is produced by suspending until fetchValue returns it.
 */
package unnamed

interface SuspendFetcher<T> : TaskHandle {
    suspend fun fetchValue(): T
}

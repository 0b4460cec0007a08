/*
 * Adds a coordinator and two suspending entry points to ActorBase: a producing block and a scoped
 * block that returns a result.
 */
package unnamed

interface ChannelActor<T> : ActorBase {
    val coordinator: ActorCoordinator

    suspend fun produceBlock(
        block: suspend SuspendConsumer<T>.() -> Unit,
    )

    suspend fun <R> runWithScope(block: suspend SuspendFetcher<T>.(Boolean) -> R): R
}

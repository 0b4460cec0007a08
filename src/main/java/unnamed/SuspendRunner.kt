/*
 * Starts a suspend block with BlockingContinuation as its completion, then calls awaitResult on
 * that continuation.
 */
package unnamed

import kotlin.coroutines.startCoroutine

@SinceKotlin("1.3")
fun runSuspend(block: suspend () -> Unit) {
    val blockingContinuation = BlockingContinuation()
    block.startCoroutine(blockingContinuation)
    blockingContinuation.awaitResult()
}

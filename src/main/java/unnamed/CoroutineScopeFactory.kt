/*
 * Builds coroutine scopes: a shared app-wide scope on the default dispatcher, and scopes that each
 * run on their own named single thread.
 */
package unnamed

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * SupervisorJob keeps one failed child from cancelling the other children of this scope.
 */
val appScope = CoroutineScope(Dispatchers.Default+ SupervisorJob()+ ScopeContextElement())

fun createScope(
    debugLabel: String,
    supervisorJob: Job = SupervisorJob()
): CoroutineScope {
    val dispatcher = Executors.newSingleThreadExecutor(NamedThreadFactory(debugLabel)).asCoroutineDispatcher()
    // The executor's thread is closed only when the job completes or is cancelled, so callers must
    // end the job to release it.
    supervisorJob.invokeOnCompletion { dispatcher.close() }
    return CoroutineScope(dispatcher + supervisorJob + ScopeContextElement())
}

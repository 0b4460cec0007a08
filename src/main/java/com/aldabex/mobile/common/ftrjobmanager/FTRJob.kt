/*
 * Runs one configured job in the manager's shared scope. It first checks each dependency that the
 * config lists, then runs the loader, retrying every step with growing delays, and returns the
 * outcome as a Result.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.FtrLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.SuspendLoader

class FTRJob<T>(config: Map<String, Any?>) {

    /**
     * Each property reads the config entry with its own name on every access, so a missing key
     * throws NoSuchElementException only when reached.
     */
    private val tag: String by config
    private val debugTag: String by config
    private val executable: SuspendLoader<T> by config
    private val coroutineScope: CoroutineScope
        get() = FTRJobManager.instance.scope
    private val retryCount: Int by config
    private val dependenciesRequirements: Map<String, JobImpl.DependencyRequirement> by config

    /**
     * Retries until retry reaches retryCount, doubling the wait each time: with retryCount 2 it
     * makes three attempts, sleeping 2 s then 4 s, and then rethrows the last error.
     */
    private suspend fun <T> doWithRetry(retry: Int = 0, backoffDelay: Long = 2, block: suspend () -> T): T {
        return try {
            block()
        } catch (e: Throwable) {
            if (retry >= retryCount) {
                throw e
            } else {
                // lookups fail fast when the config lacks these keys
                tag
                debugTag
                e.toString()
                retryCount
                delay(1_000 * backoffDelay)
                doWithRetry(retry + 1, backoffDelay * 2, block)
            }
        }
    }

    suspend fun async(): Result<T> {
        return withContext(coroutineScope.coroutineContext) {
            return@withContext try {
                for ((_, dep) in FTRJobManager.instance.getDependencies()) {
                    // Dependencies that the config does not list are skipped.
                    val requirement = dependenciesRequirements[dep.name] ?: continue
                    doWithRetry {
                        val satisfied = dep.isSatisfied(requirement.options)
                        // lookups fail fast when the config lacks these keys
                        debugTag
                        requirement.identifier
                        if (!satisfied) throw FTRJobManagerError.UnsatisfiedDependency(dep.name)
                    }
                }
                Result.success(doWithRetry {
                    val loader = executable
                    // lookups fail fast when the config lacks these keys
                    tag
                    debugTag
                    loader.load()
                })
            } catch (e: Throwable) {
                // Dependency and loader failures both end here as a failure Result instead of
                // propagating.
                FtrLogger.reportError("FTRJobManager", "task $debugTag error occurred: $e", e, true)
                Result.failure(e)
            }
        }
    }
}

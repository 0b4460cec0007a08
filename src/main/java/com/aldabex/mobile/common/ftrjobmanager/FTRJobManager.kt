package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.FtrLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.FTRConnectivityDependency
import unnamed.Predicate
import com.google.firebase.annotations.PublicApi

class FTRJobManager {

    /**
     * An object storing all of the dependencies that are currently enabled in this specific [FTRJobManager] instance.
     *
     * Dependencies can be added and removed by using [addDependency] and [removeDependency].
     *
     * This is not the list of *available* dependencies, per se. It is the list of dependencies that are considered
     * enabled and may block execution of any jobs that depend on them.
     */
    private val dependencies: MutableMap<String, Predicate> = mutableMapOf()
    /**
     * SupervisorJob keeps one failed job from cancelling the scope and its other jobs; work runs
     * on the Default dispatcher.
     */
    internal val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Starts false, so every launch skips dependency checks until a caller sets this to true.
     */
    var enabled: Boolean = false

    // The default manager is set with the standard set of depenencies:
    // Connectivity
    // Foreground state
    init {
        // Both defaults are keyed by name, so a later addDependency with the same name replaces
        // them.
        addDependency(FTRConnectivityDependency())
        addDependency(FTRForegroundStateDependency())
    }

    fun cancel() {
        // Only stops coroutines on this manager's own scope; jobs launched on a job-supplied scope
        // keep running.
        scope.cancel()
    }

    /**
     * A full copy of the dependency list currently active in this [FTRJobManager] instance.
     */
    fun getDependencies(): Map<String, Predicate> = dependencies.toMap()

    /**
     * Launch the job asynchronously in fire-and-forget mode! Exceptions, if thrown, are not reported to the caller.
     */
    fun <T> launch(options: JobImpl<T>) {
        launchWithCallbacks(options)
    }

    /**
     * Launch the job asynchronously in fire-and-forget mode, but register an error callback in case the job failed.
     */
    fun <T> launchOnError(options: JobImpl<T>, onError: ((Throwable) -> Unit)?) {
        launchWithCallbacks(options, onFailure = onError)
    }

    /**
     * Launch the job asynchronously in fire-and-forget mode, but register both an error and a success callback.
     */
    fun <T> launchWithCallbacks(
        options: JobImpl<T>,
        onFailure: ((Throwable) -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null
    ) {

        if (enabled) {
            (options.scope ?: scope).launch {
                async(options)
                    .onFailure {
                        onFailure?.invoke(it)
                    }
                    .onSuccess {
                        onSuccess?.invoke(it)
                    }
            }
        } else {
            // Runs the executable directly, without going through the dependency checks
            scope.launch {
                try {
                    val result = options.executable?.load()
                    if (result != null || options.executable != null) {
                        onSuccess?.invoke(result as T)
                    }
                } catch (ex: Throwable) {
                    // The failure is logged before onFailure runs, even when onFailure is null.
                    FtrLogger.reportError(TAG, "task ${options.debugTag} error occurred: $ex", ex, true)

                    onFailure?.invoke(ex)
                }
            }
        }
    }

    /**
     * Execute the provided job, suspending until the job has completed.
     *
     * @param options the options for the job to execute
     * @return [Result.success] if successful, and [Result.failure] if there was a failure.
     */
    suspend fun <T> async(options: JobImpl<T>): Result<T> {
        // Also turns exceptions from building the FTRJob, such as from options.toMap(), into a
        // failure Result instead of throwing.
        return runCatching {
            val job = FTRJob<T>(options.toMap())
            job.async()
        }.getOrElse { return Result.failure(it) }
    }

    /**
     * Add the provided [dependency] to the job manager, keyed by its name.
     *
     * @param dependency dependency to add.
     */
    fun addDependency(dependency: Predicate) {
        // Same name overwrites: the last predicate added under a name wins.
        dependencies[dependency.name] = dependency
    }

    /**
     * Remove the provided [dependency] from the job manager.
     */
    fun removeDependency(dependency: Predicate) {
        // Matches by name only, so any predicate sharing the name removes the registered one.
        dependencies.remove(dependency.name)
    }

    /**
     * The instance is built eagerly, so its init registers the default dependencies.
     */
    companion object {

        const val TAG = "FTRJobManager"

        /**
         * The Job Manager singleton
         */
        @PublicApi
        @JvmStatic
        val instance: FTRJobManager = FTRJobManager()
    }
}

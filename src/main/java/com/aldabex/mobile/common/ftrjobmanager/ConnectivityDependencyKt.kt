package com.aldabex.mobile.common.ftrjobmanager

/**
 * Registers for the default connectivity dependency, with no timeout override.
 */
fun <T> JobImpl.JobBuilderImpl<T>.withDefaultConnectivity() = withConnectivityDependency()

/**
 * Adds a connectivity dependency requirement to the [JobImpl], with an optional **timeout** parameter.
 */
fun <T> JobImpl.JobBuilderImpl<T>.withConnectivityDependency(timeout: Long? = null) =
    apply {
        // A null timeout leaves "timeout" out of the options (the dependency then waits without a limit). Returns the
        // same builder for chaining.
        addDependency(
            JobImpl.DependencyRequirement(
                identifier = "connectivity_dependency",
                options = if (timeout != null) mapOf("timeout" to timeout) else emptyMap())
        )
    }

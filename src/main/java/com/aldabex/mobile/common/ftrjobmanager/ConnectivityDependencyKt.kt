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
        // A null timeout is still stored under "timeout" in the parameters map. Returns the same
        // builder for chaining.
        addDependency(
            JobImpl.DependencyRequirement(
                requirement = "connectivity_dependency",
                parameters = mapOf("timeout" to timeout))
        )
    }

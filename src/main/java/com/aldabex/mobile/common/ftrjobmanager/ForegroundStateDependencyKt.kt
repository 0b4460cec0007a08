package com.aldabex.mobile.common.ftrjobmanager

/**
 * Adds a foreground state dependency requirement to the [JobImpl].
 */
fun JobImpl.JobBuilderImpl<*>.withForegroundStateDependency() =
    apply {
        // Carries no parameters; apply returns the same builder for chaining.
        addDependency(JobImpl.DependencyRequirement("foreground_state_dependency"))
    }

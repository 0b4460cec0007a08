/*
 * Defines the errors for a missing executable and for a named dependency that is undefined or
 * unsatisfied.
 */
package com.aldabex.mobile.common.ftrjobmanager

/**
 * Overriding message makes the fixed or identifier-built text what Throwable.message returns.
 */
sealed class FTRJobManagerError(override val message: String): Throwable() {
    object MissingExecutable : FTRJobManagerError("executable is missing")
    data class UndefinedDependency(val identifier: String): FTRJobManagerError("Dependency $identifier is undefined")
    data class UnsatisfiedDependency(val identifier: String): FTRJobManagerError("Dependency $identifier is unsatisfied")
}

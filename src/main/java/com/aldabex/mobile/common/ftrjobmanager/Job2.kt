/*
 * Declares a job contract with tags and a map view, plus a builder interface whose with-setters
 * return the builder so calls can chain before build produces a Job2.
 */
package com.aldabex.mobile.common.ftrjobmanager

import kotlinx.coroutines.CoroutineScope

/**
 * @exclude
 */
interface Job2 {
  /**
   * Tags are used for identifying a job after its creation.
   */
  val tag: String
  val debugTag: String
  fun toMap(): Map<String, Any>
  interface JobBuilder<T> {
    fun withScope(scope: CoroutineScope): JobBuilder<T>
    fun withTag(tag: String): JobBuilder<T>
    fun build(): Job2
    // Returns nothing, unlike the with-setters, so dependency changes cannot be chained.
    fun addDependency(dependencyRequirement: JobImpl.DependencyRequirement)
    fun withExecutable(executable: () -> T): JobBuilder<T>
    fun withSuspendExecutable(executable: suspend () -> T): JobBuilder<T>
    fun withRetryCount(retryCount: Int): JobBuilder<T>
    fun removeDependency(dependencyRequirement: JobImpl.DependencyRequirement)
  }
}

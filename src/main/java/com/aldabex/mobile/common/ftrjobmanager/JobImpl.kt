/*
 * Builds jobs by collecting a tag, an executable, a scope, retry settings and dependency
 * requirements in JobImpl.JobBuilderImpl, then checking and copying them into a JobImpl in build.
 * Plain and suspend lambdas are both wrapped as SuspendLoader, so every job loads its result
 * through one suspend load call. When the job manager is disabled, build drops the scope, retry
 * errors and dependencies. toMap exposes each constructor value under its property name.
 */
package com.aldabex.mobile.common.ftrjobmanager

import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass
import unnamed.SuspendLoader
import java.util.UUID

/**
 * @exclude
 */
class JobImpl<T> private constructor(
  override val tag: String,
  override val debugTag: String = "",
  val executable: SuspendLoader<T>,
  val scope: CoroutineScope?,
  private val retryCount: Int,
  private val retryErrors: Set<KClass<out Throwable>>,
  private val dependenciesRequirements: Map<String, DependencyRequirement>
) : Job2 {

  /**
   * Values are the held objects themselves, so the loader and both collections appear as objects,
   * not as copies or strings.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "tag" to tag,
    "debugTag" to debugTag,
    "executable" to executable,
    "retryCount" to retryCount,
    "retryErrors" to retryErrors,
    "dependenciesRequirements" to dependenciesRequirements
  )

  class JobBuilderImpl<T> : Job2.JobBuilder<T> {

    // Stays null until withTag sets it or build assigns a random UUID.
    private var tag: String? = null
    private var debugTag: String? = null
    private var executable: SuspendLoader<T>? = null
    private var scope: CoroutineScope? = null
    // Defaults to 1; withRetryCount stores any Int with no range check.
    private var retryCount = 1
    private val retryErrors = mutableSetOf<KClass<out Throwable>>()
    private val dependenciesRequirements = mutableMapOf<String, DependencyRequirement>()

    // Keyed by identifier, so adding a second requirement with the same identifier replaces the
    // first, options included.
    override fun addDependency(dependencyRequirement: DependencyRequirement) {
      dependenciesRequirements[dependencyRequirement.identifier] = dependencyRequirement
    }

    // Matches on identifier only; the passed options are ignored, so any requirement sharing that
    // identifier is removed.
    override fun removeDependency(dependencyRequirement: DependencyRequirement) {
      dependenciesRequirements.remove(dependencyRequirement.identifier)
    }

    // The executable is checked first, so a builder with no executable throws MissingExecutable
    // even when every other value is set.
    override fun build(): JobImpl<T> {
      val executable = this.executable ?: throw FTRJobManagerError.MissingExecutable
      if (tag.isNullOrEmpty()) {
        tag = UUID.randomUUID().toString()
      }
      // A null or empty debugTag becomes empty, so the debugTag!! below cannot fail.
      if (debugTag.isNullOrEmpty()) {
        debugTag = ""
      }

      // Read on each build; when enabled, each dependency identifier must be registered with the
      // manager, else the first unregistered one in map order is thrown as UndefinedDependency.
      if (FTRJobManager.instance.enabled) {
        dependenciesRequirements.forEach { (id, _) ->
          if (FTRJobManager.instance.getDependencies().containsKey(id).not()) throw FTRJobManagerError.UndefinedDependency(id)
        }
        return JobImpl(
          tag!!,
          debugTag!!,
          executable,
          scope,
          retryCount,
          retryErrors,
          dependenciesRequirements
        )
      } else {
        // Keeps only tag, executable and retryCount; debugTag becomes empty, scope null, and retry
        // errors and dependencies empty.
        return JobImpl(
          tag!!,
          "",
          executable,
          null,
          retryCount,
          emptySet(),
          emptyMap()
        )
      }
    }

    override fun withScope(scope: CoroutineScope): Job2.JobBuilder<T> {
      this.scope = scope
      return this
    }

    // Replaces any earlier executable, including one set by withSuspendExecutable; the last call
    // wins.
    override fun withExecutable(executable: () -> T): Job2.JobBuilder<T> {
      this.executable = Function0Executable(executable)
      return this
    }

    override fun withSuspendExecutable(executable: suspend () -> T): Job2.JobBuilder<T> {
      this.executable = Function1Executable(executable)
      return this
    }

    override fun withRetryCount(retryCount: Int): Job2.JobBuilder<T> {
      this.retryCount = retryCount
      return this
    }

    // The given string is never stored as is: nameUUIDFromBytes hashes its bytes in the platform
    // default charset, so the same tag always yields the same UUID string.
    override fun withTag(tag: String): Job2.JobBuilder<T> {
      this.tag = try {
        UUID.nameUUIDFromBytes(tag.toByteArray()).toString()
      } catch (ignore: Throwable) {
        UUID.fromString(tag).toString()
      }
      return this
    }

    companion object {
      private const val KEY_TAG = "tag"
      private const val KEY_DEBUG_TAG = "debugTag"
      private const val KEY_EXECUTABLE = "executable"
      private const val KEY_RETRY_COUNT = "retryCount"
      private const val KEY_RETRY_ERRORS = "retryErrors"
      private const val KEY_DEPENDENCIES = "dependenciesRequirements"
    }

    // Calls the non-suspending lambda inside load, so any blocking work runs on whatever
    // dispatcher the caller of load uses.
    class Function0Executable<T>(
      private val function: () -> T
    ) : SuspendLoader<T> {
      override suspend fun load(): T {
        return function()
      }
    }

    class Function1Executable<T>(
      private val function: suspend () -> T
    ) : SuspendLoader<T> {
      override suspend fun load(): T {
        return function()
      }
    }
  }

  /**
   * Equality covers identifier and options, while the builder keys requirements by identifier
   * alone.
   */
  data class DependencyRequirement constructor(
    val identifier: String,
    val options: Map<String, Any> = emptyMap()
  ) {
  }
}

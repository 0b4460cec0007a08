/*
 * Drives the shared FTRJobManager singleton with a single dependency: a predicate named test_gate
 * that answers with the open field. Jobs are built with no retries, so a blocked job fails on its
 * first try. tearDown turns the manager off and removes the gate, so no test inherits another's
 * state.
 */
package com.aldabex.mobile.common.ftrjobmanager

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.Predicate
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The fraud SDK's job manager: while it is on, a job runs only when the dependencies that it names hold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FTRJobManagerTest {
    private val manager = FTRJobManager.instance
    private var open = false
    private val gate = object : Predicate {
        override val name = "test_gate"
        override suspend fun isSatisfied(options: Map<String, Any>) = open
    }

    @After
    fun tearDown() {
        manager.enabled = false
        manager.removeDependency(gate)
    }

    private fun job(requirement: String, body: () -> Int) = JobImpl.JobBuilderImpl<Int>()
        .apply { addDependency(JobImpl.DependencyRequirement(requirement)) }
        .withRetryCount(0)
        .withExecutable(body)
        .build() as JobImpl<Int>

    @Test
    fun aJobRunsOnlyOnceItsDependencyHolds() = runBlocking {
        manager.enabled = true
        manager.addDependency(gate)
        var runs = 0

        // With the gate closed the job fails with UnsatisfiedDependency and its body never runs,
        // so runs stays 0.
        val blocked = asyncJob(job("test_gate") { ++runs })
        assertTrue(blocked.exceptionOrNull() is FTRJobManagerError.UnsatisfiedDependency)
        assertEquals(0, runs)

        open = true
        // Once the gate opens, the same kind of job runs once, raising runs from 0 to 1, and
        // returns that value.
        assertEquals(1, asyncJob(job("test_gate") { ++runs }).getOrThrow())
    }

    @Test
    fun aJobOnAnUnregisteredDependencyIsRefused() {
        manager.enabled = true
        // The failure comes while the job is built, before it ever reaches the manager.
        assertThrows(FTRJobManagerError.UndefinedDependency::class.java) { job("no_such_dependency") { 1 } }
    }

    @Test
    fun whileOffAJobThatReturnsNullStillReportsSuccess() {
        manager.enabled = false
        val done = CountDownLatch(1)
        val job = JobImpl.JobBuilderImpl<Int?>().withExecutable { null }.build() as JobImpl<Int?>

        manager.launchWithCallbacks(job, onSuccess = { done.countDown() })

        // The latch waits up to 5 seconds for onSuccess; timing out fails the test.
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }
}

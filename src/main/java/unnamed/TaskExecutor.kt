/*
 * Runs the app's background work on three executors, all created when the object is first used: a
 * fixed pool of four threads, one single thread that keeps tasks in the order they were submitted,
 * and a handler on the main looper. The Executor interface, runTask, runNetworkTask, submit and
 * the pool getters all reach the same pool, so at most four pool tasks run at once whichever name
 * a caller uses. enqueue and single reach the ordered thread, and post, postToMainThread, getMain
 * and the handler getters reach the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The app's background work: a pool for tasks, one ordered thread for queued work, and the main
 * thread. Callers reach it under several names (getInstance, io, single, getMainHandler, ...).
 */
object TaskExecutor : Executor {

    /**
     * Four threads at most; further tasks wait in the pool's queue until a thread is free.
     */
    private val pool: ExecutorService = Executors.newFixedThreadPool(4)

    private val serial: ExecutorService = Executors.newSingleThreadExecutor()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Wraps the handler so main-thread work can be passed wherever an Executor is expected.
     */
    private val mainExecutor = Executor { handler.post(it) }

    /**
     * Renamed on the JVM so this property's getter does not collide with the getExecutor()
     * function below.
     */
    @get:JvmName("executorValue")
    val executor: Executor
        get() = pool

    override fun execute(command: Runnable) = pool.execute(command)

    fun submit(task: Runnable): Future<*> = pool.submit(task)

    /** Runs tasks one after another, in the order they came. */
    fun enqueue(task: Runnable) = serial.execute(task)

    fun runTask(task: Runnable) = execute(task)

    fun runNetworkTask(task: Runnable) = execute(task)

    fun post(task: Runnable) = handler.post(task)

    fun postToMainThread(task: Runnable) = handler.post(task)

    fun executor(): Executor = pool

    @JvmStatic
    fun getInstance(): TaskExecutor = this

    @JvmStatic
    fun instance(): TaskExecutor = this

    @JvmStatic
    fun get(): TaskExecutor = this

    @JvmStatic
    fun getDefault(): TaskExecutor = this

    @JvmStatic
    fun getExecutor(): Executor = pool

    @JvmStatic
    fun io(): Executor = pool

    @JvmStatic
    fun ioExecutor(): Executor = pool

    @JvmStatic
    fun network(): Executor = pool

    @JvmStatic
    fun diskExecutor(): Executor = pool

    @JvmStatic
    fun actionExecutor(): Executor = pool

    @JvmStatic
    fun checkExecutor(): Executor = pool

    @JvmStatic
    fun loadExecutor(): Executor = pool

    @JvmStatic
    fun submitExecutor(): Executor = pool

    @JvmStatic
    fun single(): Executor = serial

    @JvmStatic
    fun getMain(): Executor = mainExecutor

    @JvmStatic
    fun getMainHandler(): Handler = handler

    @JvmStatic
    fun mainHandler(): Handler = handler
}

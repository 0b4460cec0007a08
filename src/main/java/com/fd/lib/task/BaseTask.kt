package com.fd.lib.task

/** A unit of background work for TaskExecutor: run() does doTask(), and a failure is printed, not thrown to the pool. */
abstract class BaseTask : Runnable {

    abstract fun doTask()

    override fun run() {
        try {
            doTask()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

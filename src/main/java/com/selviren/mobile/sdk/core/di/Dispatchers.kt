package com.selviren.mobile.sdk.core.di

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers the SDK's components run on: the main thread, background work and IO. */
object Dispatchers {
    fun main(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main

    fun background(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default

    fun io(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}

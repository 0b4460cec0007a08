package com.brimeto.android.player

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.SimpleCache

/** Hands out the app's one video cache. */
@OptIn(UnstableApi::class)
object ContextProvider {
    @JvmStatic
    fun getCache(context: Context): SimpleCache = VideoCacheUtils.getSimpleCache(context.applicationContext)

    @JvmStatic
    fun get(context: Context): SimpleCache = getCache(context)

    @JvmStatic
    fun provide(context: Context): SimpleCache = getCache(context)
}

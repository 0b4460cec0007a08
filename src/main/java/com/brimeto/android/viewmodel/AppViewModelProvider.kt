/*
 * Keeps one process-wide ViewModelStore, so ViewModels fetched here outlive any single activity or
 * fragment and every caller shares the same instance. The provider is built lazily with the
 * application's AndroidViewModelFactory. clear() empties the store, so the next get creates fresh
 * instances.
 */
package com.brimeto.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import unnamed.AppContext

/**
 * 应用级ViewModel提供者（单例）
 */
object AppViewModelProvider {
    
    private val viewModelStore = ViewModelStore()
    
    private val viewModelProvider: ViewModelProvider by lazy {
        // 塞入应用全局的 ViewModelStoreOwner
        val appOwner = AppViewModelStoreOwner()
        // 传入 AndroidViewModelFactory，以支持创建需要 Application 参数的ViewModel
        ViewModelProvider(appOwner, ViewModelProvider.AndroidViewModelFactory.getInstance(AppContext.getApplication()))
    }
    
    /**
     * Its store is the singleton's field, so every lookup through the provider reaches the same
     * instances.
     */
    private class AppViewModelStoreOwner : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore
            get() = this@AppViewModelProvider.viewModelStore
    }

    /**
     * 获取ViewModel
     */
    fun <T : ViewModel> get(clazz: Class<T>): T {
        return viewModelProvider.get(clazz)
    }

    /**
     * 获取DownloadViewModel
     */
    fun getDownloadViewModel(): DownloadViewModel {
        return get(DownloadViewModel::class.java)
    }

    /**
     * 清理资源
     */
    fun clear() {
        viewModelStore.clear()
    }
}

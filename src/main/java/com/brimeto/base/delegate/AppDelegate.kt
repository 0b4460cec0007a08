/*
 * Forwards each application lifecycle callback to every module that AppLifecycleScanner finds. The
 * scan runs in the constructor, which then calls onInit on each module at once. Every callback
 * walks the list in order and calls provideModule() for each provider.
 */
package com.brimeto.base.delegate

import android.app.Application
import android.content.Context
import android.util.Log
import unnamed.AppLifecycleScanner
import unnamed.AppModule
import unnamed.ModuleProvider

/**
 * 将应用生命周期分发给各模块
 */
class AppDelegate(context: Context) : AppModule {
    /**
     * Set only in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mApplication: Application
    var modules: MutableList<ModuleProvider> = arrayListOf()

    init {
        // A null scan result and null entries are both dropped, so the loops never see null; an
        // empty scan makes every callback do nothing.
        modules = AppLifecycleScanner(context).findLifecycles().orEmpty().filterNotNull().toMutableList()
        onInit()
    }

    override fun onInit() {
        for (module in modules) {
            module.provideModule().onInit()
        }
    }

    override fun onAttachBaseContext(base: Context) {
        for (module in modules) {
            module.provideModule().onAttachBaseContext(base)
        }
    }

    override fun onCreate(application: Application) {
        this.mApplication = application
        // All modules run onCreate before any runs onPostCreate, so a post-create step can rely on
        // every module having been created.
        for (module in modules) {
            module.provideModule().onCreate(this.mApplication)
            Log.e("AppDelegate", "${module.provideModule().javaClass.name} onCreate")
        }
        for (module in modules) {
            module.provideModule().onPostCreate(this.mApplication)
        }
    }

    override fun onStartUpFinished(application: Application) {
        for (module in modules) {
            module.provideModule().onStartUpFinished(application)
        }
    }


    override fun onTerminate(application: Application) {
        for (module in modules) {
            module.provideModule().onTerminate(application)
        }
    }


}

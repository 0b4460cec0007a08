package com.fd.mod.orders

import android.app.Application
import android.content.Context
import android.util.Log

import unnamed.AppLifecycle

class OrderAppLifecycle:AppLifecycle {
    override fun attachBaseContext(base: Context) {

    }

    override fun onAppCreate(application: Application) {

    }

    override fun onAppTerminate(application: Application) {

    }

    /**
     * Only logs, at error level; the other lifecycle callbacks do nothing.
     */
    override fun onRegister() {
        Log.e("AppLifecycle","register orderImpl")

    }
}

package com.fd.mod.orders

import android.app.Application
import android.content.Context
import android.util.Log
import com.brimeto.android.reviewpost.ReviewToPostRepository

import unnamed.AppLifecycle

class OrderAppLifecycle:AppLifecycle {
    override fun attachBaseContext(base: Context) {

    }

    override fun onAppCreate(application: Application) {
        // Listens for the reviewed order items, whose review posts the review-to-post guide offers.
        ReviewToPostRepository.register()
    }

    override fun onAppTerminate(application: Application) {

    }

    /**
     * Only logs, at error level.
     */
    override fun onRegister() {
        Log.e("AppLifecycle","register orderImpl")

    }
}

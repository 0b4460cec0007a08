package com.brimeto.android.service

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.util.Log
import com.fd.lib.bridge.e_2
import com.fd.lib.bridge.f_2
import t4.c_2

class AidlInterfaceService : Service() {
    /**
     * One binder instance is created with the service and returned from every bind, so all bound
     * clients share these handlers.
     */
    private val binder: e_2.b_2 = object : e_2.b_2 {
        override fun e(url: String?) {
            // The service itself is passed as the context together with the caller's URL, which
            // may be null.
            f_2.b(u3.a_2::class.java).G(this@AidlInterfaceService, url)
        }

        override fun c(uri: Uri?): Boolean {
            return f_2.b(c4.a_2::class.java).c(uri)
        }

        override fun m(name: String?, arg1: String?, arg2: String?) {
            f_2.b(v3.a_2::class.java).s(this@AidlInterfaceService, name, arg1, arg2)
        }

        override fun k(activityName: String?) {
            // Wraps the activity name as the page URL of an object that reports logPageEventSelf
            // as true; d below builds the same object but passes it to n instead of q.
            com.fd.lib.eventcenter.c_2.e.a().q(object : c_2 {
                override fun logPageEventSelf(): Boolean {
                    return true
                }

                override fun getPageUrl(): String? {
                    return activityName
                }
            })
        }

        override fun d(activityName: String?) {
            com.fd.lib.eventcenter.c_2.e.a().n(object : c_2 {
                override fun logPageEventSelf(): Boolean {
                    return true
                }

                override fun getPageUrl(): String? {
                    return activityName
                }
            })
        }

        override fun B(actionName: String?, extraText: String?, pageUrl: String?) {
            // A null or empty action name returns early, so no event reaches the event center.
            if (actionName.isNullOrEmpty()) {
                return
            }
            // This page object overrides only getPageUrl and leaves logPageEventSelf to the
            // interface's default.
            com.fd.lib.eventcenter.c_2.e.a().j(object : c_2 {
                override fun getPageUrl(): String? {
                    return pageUrl
                }
            }, actionName, extraText)
        }
    }

    /**
     * The intent is ignored, so every client gets the same binder whatever it asks for.
     */
    override fun onBind(arg0: Intent?): IBinder? {
        Log.d(TAG, "onBind")
        return binder
    }

    companion object {
        const val TAG = "AidlInterfaceService"
    }
}

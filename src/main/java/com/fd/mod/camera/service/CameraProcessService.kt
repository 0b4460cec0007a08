/*
 * Runs as a started, unbound service that prepares its process for camera work: onCreate gives
 * CameraUtils the application context, sends every uncaught throwable to crash reporting before
 * exiting with status 1, then initializes Firebase and turns recording on.
 */
package com.fd.mod.camera.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.fd.mod.camera.util.CameraUtils
import kotlin.system.exitProcess
import unnamed.CrashlyticsHolder
import com.google.firebase.FirebaseApp

public class CameraProcessService : Service() {

    public override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned first because CameraUtils.applicationContext is lateinit and any read before
        // this throws.
        CameraUtils.applicationContext = applicationContext
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            reportException(e)
            exitProcess(1)
        }
        initReporting()
    }

    private fun initReporting() {
        try {
            // Failures are printed and swallowed, so the service still starts, only without
            // reporting.
            FirebaseApp.initializeApp(this)
            CrashlyticsHolder.getInstance().setEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun reportException(throwable: Throwable?) {
        try {
            if (throwable == null) {
                return
            }
            CrashlyticsHolder.getInstance().recordException(throwable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public companion object {

        @JvmStatic
        public fun start(context: Context) {
            try {
                context.startService(Intent(context, CameraProcessService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

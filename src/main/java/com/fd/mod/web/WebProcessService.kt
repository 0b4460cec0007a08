/*
 * An Android service that prepares the process it runs in: it marks that process as non-main,
 * gives WebView its own data directory on Android P and later, installs a crash handler that
 * reports to Crashlytics and then exits, and applies language switches sent by broadcast. Callers
 * launch it through start(). onCreate registers the receiver and onDestroy unregisters it.
 */
package com.fd.mod.web

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.brimeto.android.component.ProcessState
import com.brimeto.android.ui.common.BaseProcessActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.system.exitProcess

class WebProcessService: Service() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            try {
                context.startService(Intent(context, WebProcessService::class.java))
            } catch (throwable: Exception) {
                throwable.printStackTrace()
            }
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            when (intent.action) {
                "SWITCH_LANG" -> {
                    // A missing ID extra yields 0, which is still passed to switchLanguage.
                    val id = intent.getIntExtra("ID", 0)
                    BaseProcessActivity.switchLanguage(id)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This service runs in the separate web process, not the main one
        ProcessState.isMainProcess = false
        
        // setDataDirectorySuffix exists only from API 28 and must run before any WebView is
        // created in the process; older versions use the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix("web_process")
        }

        // Replaces the default handler, so an uncaught exception on any thread is recorded and the
        // process then exits with status 1.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            handleCrash(t, e)
        }

        initCrashlytics()

        IntentFilter().apply {
            addAction("SWITCH_LANG")
        }.also {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
            ContextCompat.registerReceiver(this, receiver, it, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Returning null means the service can be started but not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    
    private fun handleCrash(t: Thread?, e: Throwable?) {
        recordException(e)
        exitProcess(1)
    }
    
    private fun initCrashlytics() {
        try {
            FirebaseApp.initializeApp(this)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun recordException(e: Throwable?) {
        // A null throwable records nothing, and handleCrash still exits afterwards.
        if (e == null) return
        try {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

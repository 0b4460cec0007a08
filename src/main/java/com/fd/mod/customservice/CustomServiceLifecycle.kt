/*
 * Wires the customer-service module into app startup: registerServices adds three bridge
 * implementations, onAppCreate sets up the chat UI config, survey data and notification helper and
 * then installs one activity-lifecycle callback, and onPostCreate starts the remote config fetches
 * and the server login check. The callback keeps two pieces of state across all activities. One is
 * the list of live chat screens, which keeps only one in existence at a time. The other is a count
 * of started activities, which tells the chat manager when the app moves between foreground and
 * background.
 */
package com.fd.mod.customservice

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.fd.mod.customservice.chat.tencent.repository.TxChatManager
import com.fd.mod.customservice.chat.tencent.view.TxChatActivity
import com.fd.mod.customservice.config.CustomerConfig
import com.fd.mod.customservice.floatwindow.CsFloatWindow
import com.fd.mod.customservice.floatwindow.FloatWindowImpl
import com.fd.mod.survey.SurveyImpl
import com.fd.zebra.Zebra
import com.brimeto.android.notification.SwipeNotificationManager
import com.tencent.qcloud.tuicore.TUIConfig
import unnamed.BridgeRegistry
import unnamed.CustomerServiceImpl
import unnamed.OrderInfoReporter
import unnamed.ServiceLifecycle

class CustomServiceLifecycle : ServiceLifecycle {

    /**
     * Live TxChatActivity instances in creation order; only the lifecycle callback below adds to
     * or removes from this list.
     */
    private val chatActivities = mutableListOf<TxChatActivity>()

    override fun registerServices() {
        BridgeRegistry.register(FloatWindowImpl::class.java)
        BridgeRegistry.register(CustomerServiceImpl::class.java)
        BridgeRegistry.register(SurveyImpl::class.java)
    }

    override fun attachBaseContext(base: Context) = Unit

    override fun onAppCreate(application: Application) {
        TUIConfig.init(application)
        BridgeRegistry.getInstance(OrderInfoReporter::class.java).loadUserSurveyMakeup()
        Zebra.addPids(121159, 114982, 123559, 123819, 123921)
        SwipeNotificationManager.getInstance(application)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is TxChatActivity) {
                    chatActivities.add(activity)
                    // A second chat screen is finished as soon as it is created, so the first one
                    // stays: with [A, B] the newly created B is finished, its destroy removes it,
                    // and [A] is left.
                    if (chatActivities.size > 1) {
                        chatActivities.last().finish()
                    }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity is TxChatActivity) {
                    chatActivities.remove(activity)
                }
            }

            // Number of started activities, used to tell foreground from background
            private var startedCount = 0

            override fun onActivityStarted(activity: Activity) {
                // The count rises from 0 to 1 only when the app comes to the foreground. Moving
                // between two activities starts the new one before stopping the old, so the count
                // goes 1, 2, 1 and neither branch runs.
                if (++startedCount == 1) {
                    TxChatManager.getInstance().setSurveyFlag(false)
                    TxChatManager.getInstance().checkLoginOnFront(application)
                    TxChatManager.getInstance().notifyStatusChange("Online")
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // Reaching 0 means no activity is started, so the status is switched to PushOnline
                // and the survey flag is set to true.
                if (--startedCount == 0) {
                    TxChatManager.getInstance().setSurveyFlag(true)
                    TxChatManager.getInstance().notifyStatusChange("PushOnline")
                }
            }

            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        })
    }

    override fun onPostCreate(application: Application) {
        CsFloatWindow.fetchConfig()
        CustomerConfig.fetchCustomerEntryConfig()
        CustomerConfig.fetchTxSdkAppIdConfig()
        CustomerConfig.fetchConversationEntryConfig()
        CustomerConfig.fetchQuitConfirmConfig()
        TxChatManager.getInstance().checkNeedLoginByServer()
    }
}

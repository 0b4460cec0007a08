/*
 * Hooks the trade module into app startup. At init it registers CartNavigatorImpl with
 * BridgeRegistry, and when the application is created it registers a tracker that limits how many
 * cart screens stay open.
 */
package com.fd.mod.trade

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import unnamed.BridgeRegistry
import unnamed.CartNavigatorImpl
import unnamed.ModuleLifecycle

class TradeLifecycle : ModuleLifecycle {

    class CartActivityTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Holds live CartActivity instances in the order they were created. An entry is removed
         * only when that activity is destroyed.
         */
        private val activities: ArrayList<Activity> = arrayListOf()
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is CartActivity) {
                activities.add(activity)
                // Example: carts A and B are open and C is created, giving [A, B, C]. Size 3
                // finishes A, the oldest, but A stays in the list until its onActivityDestroyed
                // runs.
                if (activities.size > 2) {
                    activities[0].finish()
                }
            }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is CartActivity) {
                activities.remove(activity)
            }
        }
    }

    override fun onInit() {
        BridgeRegistry.register(CartNavigatorImpl::class.java)
    }

    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
        // A single tracker watches every activity created in the process after this call.
        application.registerActivityLifecycleCallbacks(CartActivityTracker())
    }

    override fun onTerminate(application: Application) {
    }

}

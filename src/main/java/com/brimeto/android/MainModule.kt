/*
 * Exposes process-wide accessors for an AppService, a BoxStore and UserSettings, each obtained
 * through ServiceLocator. The boxStore getter asks BoxStoreHolder.factory on every read, passing
 * the service's store context, so it also triggers the service lookup.
 */
package com.brimeto.android

import com.fd.api.usersettings.UserSettings
import io.objectbox.BoxStore
import unnamed.AnalyticsService2 as AppService
import unnamed.BoxStoreHolder
import unnamed.BridgeRegistry as ServiceLocator

class MainModule {
    companion object {

        /**
         * Volatile makes the write inside the lock visible to the unlocked fast-path read.
         */
        @Volatile
        private var cachedService: AppService? = null
        /**
         * Default lazy mode synchronizes the single first lookup.
         */
        private val userSettingsLazy = lazy { ServiceLocator.getService(UserSettings::class.java) }

        // Looked up once, then cached; double-checked locking on the companion
        val service: AppService
            @JvmStatic
            get() {
                return cachedService ?: synchronized(this) {
                    // This second check inside the lock stops two threads that both saw null from
                    // each looking the service up.
                    cachedService ?: ServiceLocator.getService(AppService::class.java).also {
                        cachedService = it
                    }
                }
            }

        @JvmStatic
        fun getInstance(): AppService = service

        @JvmStatic
        val boxStore: BoxStore
            get() {
                return BoxStoreHolder.factory.getOrCreateStore(service.getStoreContext())
            }

        @JvmStatic
        val userSettings: UserSettings
            get() {
                return userSettingsLazy.value
            }
    }
}

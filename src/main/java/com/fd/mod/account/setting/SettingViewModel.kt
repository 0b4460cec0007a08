/*
 * Loads and saves the user's notification settings through UserSettingsApiService. The latest copy
 * is kept in a companion-level config that outlives any single view model, so every settings
 * screen reads the same state. Both calls are wrapped in viewModelPromise and return the service
 * response after updating that cache.
 */
package com.fd.mod.account.setting

import com.fd.lib.extension.PromiseResult
import com.fd.lib.extension.viewModelPromise
import com.fd.models.customer.NotificationConfigInfo
import com.fd.models.customer.SaveNotificationConfigParam
import com.fd.mod.customservice.chat.tencent.repository.TxChatManager
import com.fd.mod.usersettings.UserSettingsApiService
import com.brimeto.android.di.service.client.ServiceProvider
import unnamed.BaseViewModel

class SettingViewModel : BaseViewModel() {
    @JvmField
    var loading: Boolean = false

    fun requestNotificationConfig(): PromiseResult<NotificationConfigInfo> =
        viewModelPromise {
            ServiceProvider.get(UserSettingsApiService::class.java).requestNotificationConfig().also {
                // A response with no data keeps the previous cache.
                if (it.data != null)
                    config = it.data
            }
        }

    fun saveNotificationConfig(param: SaveNotificationConfigParam) =
        viewModelPromise {
            ServiceProvider.get(UserSettingsApiService::class.java).setNotificationConfig(param).also {
                // Only an explicit true counts, so false or null leaves both the cache and the
                // chat notification types untouched. If nothing was cached, the cache stays null
                // because copy is never called.
                if (it.data == true) {
                    config = config?.copy(
                        messagePermission = param.messagePermission,
                        notificationTypes = param.notificationTypes,
                    )
                    TxChatManager.getInstance().updateNotificationTypes(param.notificationTypes)
                }

            }
        }

    companion object {
        // Last loaded or saved notification config, read by the settings screens
        @JvmStatic
        var config: NotificationConfigInfo? = null
    }
}

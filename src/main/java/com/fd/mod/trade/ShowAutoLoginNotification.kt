/*
 * Shows the activity's auto-login notification on the main dispatcher, suspending the caller until
 * done.
 */
package com.fd.mod.trade

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PayConfirmResultActivity.showAutoLoginNotificationOnMain() {
    withContext(Dispatchers.Main) {
        showAutoLoginNotification()
    }
}

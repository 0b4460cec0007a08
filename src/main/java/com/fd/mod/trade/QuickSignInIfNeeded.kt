/*
 * Runs the activity's quickSignInIfNeeded on the IO dispatcher, suspending the caller until it
 * finishes.
 */
package com.fd.mod.trade

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PayConfirmResultActivity.quickSignInIfNeededOnIo() {
    withContext(Dispatchers.IO) {
        quickSignInIfNeeded()
    }
}

package com.fd.mod.customservice.floatwindow

import unnamed.Router
import android.app.Activity
import com.fd.mod.customservice.AppResources
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LoadingDialog

/**
 * Fetches the encrypted url on the IO dispatcher and, when it is not empty,
 * opens it from [activity]: the customer service page that the server gives.
 */
internal suspend fun CoroutineScope.loadOdysseyUrl(
    loadingDialog: LoadingDialog,
    config: CsFloatConfig,
    activity: Activity,
) {
    try {
        val response = withContext(Dispatchers.IO) {
            val api = ServiceProvider.getService(CsFloatApiService::class.java)
            val resource = api.getOdysseyUrl()
            resource
        }
        // The dialog is dismissed before the status check, so it closes on success, failure and an
        // empty url alike.
        loadingDialog.dismiss()

        if (response.isStatusSuccess) {
            val url = response.data?.url
            // A successful response with a null or empty url returns silently, with no toast.
            if (url.isNullOrEmpty()) {
                return
            }

            Router.build(url).navigate(activity)
        } else {
            Toaster.show(AppResources.StringRes.TryAgainLater)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // An exception from the fetch skips the dismiss above, so it is repeated here.
        loadingDialog.dismiss()
    }

}

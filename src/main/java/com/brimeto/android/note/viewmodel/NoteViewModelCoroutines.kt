/*
 * Runs suspend helpers for NoteViewModel. One saves a downloaded image to the cache and the media
 * store on the IO dispatcher. Another looks up the current place, then parses query parameters. A
 * third requests a promo coupon and then signals completion. Callers pass lambdas that receive the
 * outcome.
 */
package com.brimeto.android.note.viewmodel

import com.fd.mod.location.HomeLocalHelper
import com.fd.mod.location.LocationManagerUtils
import com.fd.mod.location.PlaceManager
import com.fd.mod.person.PersonApiService
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ReceiveCouponSuccessData
import com.brimeto.android.view.Toaster
import unnamed.DownloadViewModelProvider
import unnamed.FileCacheUtils
import unnamed.Resource
import unnamed.fileNameFromUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import java.util.concurrent.CancellationException

/**
 * 保存下载的图片
 * @param url 图片url
 * @param resource 图片文件
 */
private suspend fun NoteViewModel.saveDownloadedImage(url: String, resource: File, onSuccessCallBack: () -> Unit,
                                                      onFailedCallBack: () -> Unit) {
    // Any exception from the copy or from saveMedia goes to onFailedCallBack instead of
    // propagating; onSuccessCallBack runs only after both steps finish.
    try {
        val fileName = fileNameFromUrl(url)
        // Overwrite is true, so downloading the same url again replaces the cached file instead of
        // failing because it already exists.
        resource.copyTo(File(FileCacheUtils.cacheDir(), fileName), true)
        DownloadViewModelProvider.getDownloadViewModel().saveMedia(resource, fileName, "image/*")
        onSuccessCallBack()
    } catch (e: Exception) {
        e.printStackTrace()
        onFailedCallBack()
    }
}

internal suspend fun NoteViewModel.downloadCurrentImageResource(resource: File?, url: String,
                                                                onSuccessCallBack: () -> Unit,
                                                                onFailedCallBack: () -> Unit) {

    // A null resource does nothing, and neither callback is called.
    resource?.let {
        // Both callbacks run on the IO dispatcher, not on the caller's thread.
        withContext(Dispatchers.IO) { saveDownloadedImage(url, resource, onSuccessCallBack, onFailedCallBack) }
    }
}

suspend fun NoteViewModel.fetchLocationAndRequest(activity: FordealBaseActivity) {
        try {
            var place =
                PlaceManager.getCurrentPlace(activity, "note")
            // The fetch runs only when no place was found, fetching is enabled and location
            // permission is granted.
            if (place == null && PlaceManager.isGoogleFetchEnabled() && HomeLocalHelper
                    .hasLocationPermission(activity)) {
                if (LocationManagerUtils.isAnyProviderEnabled(LocationManagerUtils
                        .locationManager)) {
                    // If the fetch takes longer than 3000 ms, place becomes null instead of
                    // throwing.
                    place = withTimeoutOrNull(3000) { PlaceManager.fetchCurrentPlaceList(activity).second }
                }
            }
            // parseQueryParams runs after this pause whether or not a place was found.
            delay(1000)
            parseQueryParams()
        } catch (e: Exception) {
            e.printStackTrace()
            // Cancellation shows no toast; any other exception shows its text through Toaster.
            when (e) {
                is CancellationException -> {
                }
                else -> Toaster.show(e.toString())
            }
        }

}

private suspend fun receivePromoCodeResource(couponId: String) =
       ServiceProvider.getService(PersonApiService::class.java)
            .receiveCoupon("promoCode", couponId)


suspend fun receivePromoCodeAndNotify(onResult: (Resource<ReceiveCouponSuccessData>) -> Unit,
                                      couponId: String, onComplete: () -> Unit) {
   try {
       // Exceptions from the call propagate to the caller, and onResult is skipped.
       val resource = withContext(Dispatchers.IO) { receivePromoCodeResource(couponId) }
       onResult(resource)
   } finally {
       // NonCancellable lets onComplete run even when the coroutine was cancelled, after success
       // or failure alike.
       withContext(NonCancellable) {
           onComplete()
       }
   }

}

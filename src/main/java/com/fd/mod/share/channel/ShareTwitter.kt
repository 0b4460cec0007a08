/*
 * Shares an item to Twitter: it downloads the item's share image to a file, turns that file into a
 * FileProvider content URI and opens a Twitter share composer with the text and image. The share
 * is asynchronous. performShare starts the download on the parent's activity and returns at once,
 * and the task callback later opens the composer or shows an error toast.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.core.content.FileProvider
import com.fd.mod.share.ShareItem
import com.brimeto.android.R
import com.brimeto.android.view.Toaster
import java.io.File
import unnamed.ApiResponse2
import unnamed.AppTrackingUtils
import unnamed.HandlerTask
import unnamed.LoadingDialog
import unnamed.Logger4
import unnamed.StartupTasks
import unnamed.TwitterInitializer
import unnamed.TwitterShareIntent

class ShareTwitter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseChannel(context, attrs, defStyleAttr) {

    init {
        // Runs each time the channel is constructed, so it has happened before performShare can be
        // called.
        TwitterInitializer.initTwitter()
    }

    override fun performShare(shareItem: ShareItem): Boolean {
        // Without a parent activity there is nothing to run the download task on, so the share is
        // reported as not started.
        val activity = this.mParent?.activity ?: return false
        val loading = LoadingDialog(context)
        loading.show()

        activity.startTask(
            StartupTasks.createImageDownloadTask(
                shareItem.shareImage,
                "item_detail_share_image.jpg"
            ).setCallback(object : HandlerTask.Callback<File?>() {
                override fun onStart() {
                    loading.dismiss()
                }

                override fun onSuccess(file: File?) {
                    // A null file means the download gave nothing usable, so the user sees the
                    // generic data error and no composer opens.
                    if (null == file) {
                        Toaster.show(R.string.data_error)
                        return
                    }
                    try {
                        // getUriForFile throws if the file is outside the provider's configured
                        // paths, and the catch below turns that into a toast.
                        val uri: Uri = FileProvider.getUriForFile(
                            context,
                            AppTrackingUtils.FILE_PROVIDER_AUTHORITY,
                            file
                        )
                        TwitterShareIntent.Builder(context)
                            .text(shareItem.shareContent + " \n" + shareItem.shareURL)
                            .image(uri)
                            .show()
                        notifyShareSuccess("twitter")
                    } catch (e: Exception) {
                        Logger4.e("share", "ShareTwitter", e)
                        Toaster.show(R.string.data_error)
                    }
                }

                override fun onResult(e: ApiResponse2) {
                    Toaster.show(e.msg)
                }
            })
        )
        // True means only that the download was started; the outcome arrives later through the
        // callback.
        return true
    }

    override val icon: Int get() {
        return R.drawable.ic_share_twitter
    }

    override val title: String get() {
        return "Twitter"
    }
}

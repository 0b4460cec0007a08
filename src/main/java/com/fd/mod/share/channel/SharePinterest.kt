/*
 * Shares the item's image to Pinterest with a description: the image is downloaded through a task
 * run by the parent activity, then passed as a content URI to the Pinterest package. Without a
 * parent activity it returns false before showing any dialog or starting a download.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.core.content.FileProvider
import com.fd.mod.share.ShareItem
import com.brimeto.android.R
import com.brimeto.android.view.Toaster
import java.io.File
import unnamed.ApiResponse2
import unnamed.AppTrackingUtils
import unnamed.DeviceInfo2
import unnamed.HandlerTask
import unnamed.LoadingDialog
import unnamed.Logger4
import unnamed.StartupTasks

class SharePinterest : BaseChannel {


    constructor(context: Context) : this(context, null)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    override fun performShare(item: ShareItem): Boolean {
        val activity = mParent?.activity ?: return false

        val loadingDialog = LoadingDialog(context)
        loadingDialog.show()
        // Uses the same file name as the Instagram channel, so both downloads target the same
        // name.
        val downloadTask = StartupTasks.createImageDownloadTask(item.shareImage, "item_detail_share_image.jpg")
            .setCallback(object : HandlerTask.Callback<File>() {
                override fun onStart() {
                    loadingDialog.dismiss()
                }

                override fun onSuccess(res: File) {
                    // The install check runs after the download, so a missing app shows a toast
                    // and leaves the fetched file unused.
                    val isInstalled: Boolean = DeviceInfo2.isPackageInstalled("com.pinterest", context)
                    if (!isInstalled) {
                        Toaster.show("Pinterest not found")
                        return
                    }

                    try {
                        val share = Intent(Intent.ACTION_SEND)
                        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        share.type = "image/*"
                        share.setPackage("com.pinterest")
                        // getUriForFile throws IllegalArgumentException for a file outside the
                        // provider's configured paths, and the catch logs it and shows "Error".
                        val uri = FileProvider.getUriForFile(context, AppTrackingUtils.FILE_PROVIDER_AUTHORITY, res)
                        share.putExtra(Intent.EXTRA_STREAM, uri)
                        // The description is the content, a space and a newline, then the URL, so
                        // content "Sale" and URL "u" give "Sale", a space, a line break, then "u".
                        share.putExtra("com.pinterest.EXTRA_DESCRIPTION", item.shareContent + " \n" + item.shareURL)
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        activity?.startActivity(share)

                        // Reached only when starting the activity threw no exception.
                        notifyShareSuccess("pinterest")
                    } catch (e: java.lang.Exception) {
                        Logger4.e("share", "pinterest", e)
                        Toaster.show("Error")
                    }
                }

                // Shows the message carried by the task's ApiResponse2 result.
                override fun onResult(result: ApiResponse2) {
                    Toaster.show(result.msg)
                }
            })
        activity?.startTask(downloadTask)

        return true
    }

    override val icon: Int get() {
        return R.drawable.ic_share_pinterest
    }

    override val title: String get() {
        return "Pinterest"
    }
}

/*
 * Shows a share dialog inside a short-lived host activity. start puts the tag, URL and report URL
 * into extras, and onCreate checks the URL and shows the dialog on first creation only. A fragment
 * result listener closes the activity once the dialog reports it was dismissed.
 */
package com.brimeto.android.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fd.mod.share.ShareData
import com.fd.mod.share.ShareDialogNew
import com.fd.mod.share.ShareItem
import com.brimeto.android.FordealBaseActivity
import com.brimeto.hy.R

class ShareDialogActivity : FordealBaseActivity() {

    private var url: String? = null

    private fun showDialog() {
        val tag = intent.getStringExtra("TAG")
        val reportUrl = intent.getStringExtra("REPORT_URL")
        val title = resources.getString(R.string.more)
        val items = ArrayList<ShareItem>()
        items.add(ShareItem("openWithBrowser", shareURL = url))
        items.add(ShareItem("postWithLink", shareURL = url, title = getString(R.string.post_with_link)))
        ShareItem("refresh", shareURL = url).run {
            // setPackage limits the refresh broadcast to this app's own receivers, and the TAG
            // extra tells a receiver which caller asked.
            onShareItemClick = { sendBroadcast(Intent("SHARE_DIALOG_CLICK_REFRESH").apply { setPackage(packageName);putExtra("TAG", tag) }) }
            items.add(this)
        }
        // The report item is added only when a non-empty report URL was passed.
        if (reportUrl != null && reportUrl.isNotEmpty()) {
            ShareItem("report", shareURL = reportUrl, title = getString(R.string.report)).run {
                items.add(this)
            }
        }
        ShareDialogNew.show(supportFragmentManager, ShareData(title = title, fullTools = items), true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = intent.getStringExtra("URL")
        // Without a URL there is nothing to share, so the activity closes before any dialog is
        // built.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        // After recreation the fragment manager restores the dialog itself, so showing it again
        // would add a second copy.
        if (savedInstanceState == null) {
            showDialog()
        }
        // Close this host activity once the share dialog reports it was dismissed, also after
        // recreation
        supportFragmentManager.setFragmentResultListener("ShareDialogNew", this) { _, result ->
            if (result.getBoolean("on_dismiss")) {
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, tag: String?, url: String?, reportUrl: String?) {
            Intent(context, ShareDialogActivity::class.java).apply {
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or Android rejects the
                // start call.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra("TAG", tag)
                putExtra("URL", url)
                putExtra("REPORT_URL", reportUrl)
            }.let { context.startActivity(it) }
        }
    }
}

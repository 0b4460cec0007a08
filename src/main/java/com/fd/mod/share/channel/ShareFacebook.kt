/*
 * Facebook tile: performShare opens the Facebook share dialog for the item's URL on the host
 * fragment, and a successful post is reported through notifyShareSuccess. The dialog's outcome
 * reaches callbackManager only if the activity result is forwarded to handleActivityResult. The
 * base copy stays on, so copyContent is copied before the dialog opens.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.fd.mod.share.ShareItem
import com.brimeto.android.R
import unnamed.FacebookInitHelper

class ShareFacebook @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseChannel(context, attrs, defStyleAttr) {

    /**
     * Runs before callbackManager is created, because init blocks and property initialisers run in
     * declaration order.
     */
    init {
        FacebookInitHelper.initFacebook()
    }

    val callbackManager = CallbackManager.Factory.create()

    override val title: String
        get() = "Facebook"
    override val icon: Int
        get() = R.drawable.ic_share_facebook

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.handleActivityResult(requestCode, resultCode, data)

        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun performShare(item: ShareItem): Boolean {
        // Without a host, false is returned and nothing is shown.
        return mParent?.fragment?.let {
            val shareDialog = ShareDialog(it)
            // When the dialog cannot show link content, false is returned and the copy toast is
            // skipped.
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                val shareLink = ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(item.shareURL))
                        .build()
                shareDialog.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
                    override fun onSuccess(o: Sharer.Result) {
                        notifyShareSuccess("facebook")
                    }

                    override fun onCancel() {}
                    override fun onError(e: FacebookException) {}
                })

                shareDialog.show(shareLink)
                true
            } else {
                false
            }
        } ?: false
    }
}

/*
 * Abstract base for the tiles of a share sheet. Each tile is a vertical LinearLayout that
 * setupView fills with an icon and a caption, and a click on it runs share. share logs the event,
 * may copy copyContent to the clipboard, passes the item to the subclass's performShare, then
 * dismisses the host. Subclasses supply the default title, the icon and the action. mParent must
 * be set for dismissal and activity launches to happen.
 */
package com.fd.mod.share.channel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.share.ShareItem
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.view.Toaster
import java.net.URLEncoder
import com.blankj.utilcode.util.ClipboardUtils
import unnamed.DensityUtils2
import unnamed.LocalBroadcaster
import unnamed.Logger4

abstract class BaseChannel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Gap above the caption; largeMargin is the gap below it, and iconSize gives both sides of the
     * square icon.
     */
    val smallMargin = DensityUtils2.dp2px(4f)  //4
    val largeMargin = DensityUtils2.dp2px(14f)
    val iconSize = DensityUtils2.dp2px(50f)  //50

    /**
     * Subclasses return false to stop share from copying copyContent and from showing the
     * clipboard toast.
     */
    open fun shouldCopyContent(): Boolean {
        return true
    }

    val titleColor = Color.parseColor("#222222")

    abstract val title: String
    abstract val icon: Int
    var mShareItem: ShareItem? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Does nothing by default; subclasses that launch activities override it to receive the
     * result.
     */
    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    var mParent: Host? = null

    interface Host {
        fun dismiss()
        fun startActivityForResult(intent: Intent, reqCode: Int)
        val fragment: Fragment
        val activity: FordealBaseActivity
    }

    fun share(item: ShareItem) {
        // For channel x and URL a b this gives platform_x_url_a+b; a null URL leaves the part
        // after url_ empty.
        val value = "platform_" + item.channel + "_url_" + URLEncoder.encode(item.shareURL ?: "", "UTF-8")
        EventCenter.getInstance().logEvent(null, "event_share", value)
        // Copies only when the channel allows it and copyContent is non-null and non-empty. The
        // copy happens before performShare, so it stays even when performShare returns false.
        val shouldCopy = shouldCopyContent() && (item.copyContent?.isNotEmpty() ?: false)
        if (shouldCopy) {
            ClipboardUtils.copyText(item.copyContent)
        }
        if (performShare(item) && shouldCopy) {
            Toaster.show(R.string.share_copy_info_clipboard)
        }
        mParent?.dismiss()
    }


    /**
     * @return whether the copied-content toast may be shown
     */
    abstract fun performShare(item: ShareItem): Boolean

    fun setupView(item: ShareItem) {
        mShareItem = item
        val icon = ImageView(context)
        icon.scaleType = ImageView.ScaleType.CENTER_CROP
        val lp = LayoutParams(iconSize, iconSize)
        lp.gravity = Gravity.CENTER_HORIZONTAL

        addView(icon, lp)

        // The icon comes from a non-zero resource id on the item first, then the item's icon URL
        // loaded by Glide, then the channel's own icon.
        if (item.iconRes != 0) {
            icon.setImageResource(item.iconRes)
        } else {
            val str = item.icon
            if (str.isNullOrEmpty()) {
                icon.setImageResource(this.icon)
            } else {
                Glide.with(this).load(item.icon).into(icon)
            }
        }

        val title = TextView(context)
        title.setTextColor(titleColor)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // A null or empty item title falls back to the channel title.
        title.text = if (item.title.isNullOrEmpty()) this.title else item.title
        title.gravity = Gravity.CENTER
        val title_lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        title_lp.topMargin = smallMargin
        title_lp.bottomMargin = largeMargin

        addView(title, title_lp)


        setOnClickListener {
            share(item)
        }
    }

    fun notifyShareSuccess(platform: String) {
        broadcastShareResult(platform, true)
    }


    open val shareContent: String
        get() {

            val sb = StringBuilder()
            sb.append(mShareItem?.shareURL).append('\n')
                    .append(mShareItem?.shareContent)
            val shareStr = sb.toString()

            return shareStr

        }

    /**
     * Sends a local broadcast with action SHARE_SUCCESS carrying the platform and the status;
     * notifyShareSuccess always passes true.
     */
    fun broadcastShareResult(platform: String, status: Boolean) {
        val intent = Intent("SHARE_SUCCESS")
        intent.putExtra("SHARE_PLATFORM", platform)
        intent.putExtra("SHARE_STATUS", status)

        LocalBroadcaster.getInstance().sendBroadcast(intent)
    }

    fun startIntent(intent: Intent): Boolean {
        return startIntentForResult(intent, -1)
    }

    fun startIntentForResult(intent: Intent, reqCode: Int): Boolean {
        try {
            // Replaces any flags already on the intent. If mParent is null nothing is started, yet
            // true is still returned.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mParent?.startActivityForResult(intent, reqCode)
            return true
        } catch (e: Exception) {
            Toaster.show(R.string.share_app_not_found)
            Logger4.e("share", "startActivity", e)
            return false
        }
    }


}

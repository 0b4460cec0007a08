/*
 * Sends a feedback image or text to a phone number through WhatsApp. shareImage sends an
 * ACTION_SEND to WhatsApp's contact picker, with the image as a FileProvider URI and the number as
 * a jid. If building or starting that intent throws, it falls back to openChat. openChat builds a
 * send URI with the phone and optional text and hands it to the app router. Both return at once
 * when the config or its phone is null or empty.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.brimeto.android.model.feedback.FeedbackConfig
import java.io.File

object WhatsAppShare {

    const val WHATSAPP_PACKAGE = "com.whatsapp"
    const val SEND_URI = "whatsapp://send"
    const val PHONE_PARAM = "phone"
    const val TEXT_PARAM = "text"

    fun isInstalled(): Boolean {
        return DeviceInfo2.isPackageInstalled(WHATSAPP_PACKAGE, AppContext.getContext())
    }

    /**
     * 先分享图片，如果分享图片失败，打开聊天界面
     */
    fun shareImage(activity: Activity, config: FeedbackConfig?, path: String?) {
        if (null == config || TextUtils.isEmpty(config.phone)) {
            return
        }

        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.type = "image/*"

            // A null path makes File(path) throw, which lands in the catch and opens the chat
            // instead.
            val fileUri = FileProvider.getUriForFile(
                activity,
                AppTrackingUtils.FILE_PROVIDER_AUTHORITY,
                File(path)
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            shareIntent.component = ComponentName(
                WHATSAPP_PACKAGE,
                "com.whatsapp.contact.picker.ContactPicker"
            )
            // Separators are stripped first, e.g. "12 34-56" becomes "123456", and then the
            // WhatsApp user suffix is added.
            shareIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(config.phone) + "@s.whatsapp.net")
            shareIntent.putExtra(Intent.EXTRA_TEXT, config.text)
            activity.startActivityForResult(shareIntent, 1)
        } catch (e: Exception) {
            e.printStackTrace()
            openChat(activity, config)
        }

    }

    /** Opens a WhatsApp chat with the number (the screenshot contact dialog's); none does nothing. */
    fun openChat(context: Activity, number: String?) {
        openChat(context, FeedbackConfig(phone = number))
    }

    /**
     * 打开 WhatsApp 聊天界面
     */
    fun openChat(activity: Activity, config: FeedbackConfig?) {
        if (null == config || TextUtils.isEmpty(config.phone)) {
            return
        }
        val builder = Uri.parse(SEND_URI).buildUpon()
        builder.appendQueryParameter(PHONE_PARAM, config.phone)
        // txt only ever holds config.text, so the text parameter is added only when that text is
        // non-empty.
        var txt = ""
        if (!TextUtils.isEmpty(config.text)) {
            txt += config.text
        }
        if (!TextUtils.isEmpty(txt)) {
            builder.appendQueryParameter(TEXT_PARAM, txt)
        }
        val router = RouteRegistry.resolvePath(builder.build().toString())
        router.open(activity)
    }
}

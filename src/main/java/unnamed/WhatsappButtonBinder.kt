/*
 * Shows a WhatsApp contact icon when the com.whatsapp package is installed and an entry DTO
 * exists, and hides it otherwise. The image loads with Glide and a shown event is traced. If the
 * template renders with the URL-encoded phone and text, where a missing value becomes an empty
 * string, a click opens that route and traces a click event.
 */
@file:JvmName("WhatsappButtonBinder")

package unnamed

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.fd.mod.trade.model.pay.WhatsappEntryDTO
import com.brimeto.android.FordealBaseActivity

fun bindWhatsapp(
    activity: FordealBaseActivity,
    dto: WhatsappEntryDTO?,
    iv_whatsapp: ImageView
) {
    //如果没有安装wahtsapp apk则不展示图片
    if (DeviceInfo2.isPackageInstalled(
            "com.whatsapp",
            AppContext.getContext()
        ) && dto != null
    ) {
        iv_whatsapp.visibility = View.VISIBLE
        Glide.with(iv_whatsapp)
            .load(dto.img)
            .into(iv_whatsapp)
        activity.addTraceEvent("event_payment_contactus_showed")

        val params = mapOf(
            "phone" to (dto.phone?.encodeUrl() ?: ""),
            "text" to (dto.text?.encodeUrl() ?: "")
        )
        dto.whatsapp_template?.renderTemplate(params)?.let { url ->
            iv_whatsapp.setOnClickListener {
                RouteRegistry.resolvePath(url)
                    .open(activity)
                activity.addTraceEvent("event_payment_contactus_clicked")
            }
        }
    } else {
        iv_whatsapp.visibility = View.GONE
    }
}

/*
 * Shows a bottom dialog with sale service details whose content is HTML text containing links.
 * newInstance puts the SaleServiceInfo into the arguments, and onCreateView reads it back, binds
 * it, and converts the content into spans. Each URLSpan is replaced with a ClickableSpan that
 * records a trace event and navigates through RouteRegistry.
 */
package unnamed

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.model.item.SaleServiceInfo

class ServiceDialog : BaseBottomDialog<ServiceDialogBinding>() {

    companion object {
        fun newInstance(saleServiceInfo: SaleServiceInfo): ServiceDialog {
            val dialog = ServiceDialog()
            val args = Bundle()
            // The key "info" must match the one read in onCreateView.
            args.putParcelable("info", saleServiceInfo)
            dialog.arguments = args
            return dialog
        }


    }

    private fun onCloseClick(it: View) {
        dismissAllowingStateLoss()
    }

    override fun getContentLayoutId(): Int = ItemDetailResources.layout.item_detail_service_dialog

    override fun getTitle(): String {
        return ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dataBinding is set first, because every later line reaches the views through
        // dataBindingChecked.
        dataBinding = ServiceDialogBinding.inflate(inflater, container, false)
        dataBindingChecked.closeView.setOnClickListener(this::onCloseClick)
        val info = arguments?.getParcelable<SaleServiceInfo>("info")
        dataBindingChecked.setInfo(info)
        // HTML collapses plain newlines, so they become <br> to keep the line breaks. A missing
        // info or content renders as empty text.
        val content = info?.getContent()?.replace("\n", "<br>") ?: ""
        val text = HtmlCompat.fromHtml(
            content,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // A mutable copy is needed so spans can be removed and added.
        val spanned = SpannableStringBuilder(text)
        val spans = spanned.getSpans<URLSpan>(0, spanned.length, URLSpan::class.java)
        spans?.forEach { span ->
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // If no activity is found, the click does nothing: it records no trace event
                    // and does not navigate.
                    dataBindingChecked.contentView.findActivity()?.let { activity ->
                        mActivity.addTraceEvent("detail_policy_url_clicked", GsonHolder.gson().toJson(mapOf("id" to info?.id)))
                        RouteRegistry.resolvePath(span.url).navigate(activity)
                    }
                }
                override fun updateDrawState(paint: TextPaint) {
                    // The span keeps the link color but drops the underline.
                    paint.color = paint.linkColor
                    paint.isUnderlineText = false
                }
            }
            // The bounds are read before removeSpan, because a span that has been removed no
            // longer has a position.
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            spanned.removeSpan(span)
            spanned.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        dataBindingChecked.contentView.text = spanned
        // Without LinkMovementMethod, taps never reach the clickable spans.
        dataBindingChecked.contentView.movementMethod = LinkMovementMethod.getInstance()
        return dataBindingChecked.root
    }
}

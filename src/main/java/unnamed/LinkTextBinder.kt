/*
 * Sets possibly null text on the binding's linkText through setRichText. The string that helper
 * passes to its callback is forwarded to listener.onLinkClick.
 */
package unnamed

import com.fd.lib.extension.setRichText

class LinkTextBinder(val listener: LinkListener) {

    interface LinkListener {
        fun onLinkClick(link: String)
    }

    fun bindText(binding: LinkTextBinding, text: String?) = with(binding) {
        linkText.setRichText(text) { listener.onLinkClick(it) }
    }
}

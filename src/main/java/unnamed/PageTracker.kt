/*
 * Keeps a stack of page URLs, the latest entered URL and a customer_trace value, and reports
 * page-leave events to EventCenter. enterPage pushes the URL, makes it current and reads its
 * trace. leavePage pops only when the URL is second from the top. reportPageEvent reports whatever
 * getTopPageUrl returns, which falls back to currentPageUrl once the stack is empty.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.android.FordealBaseActivity
import java.util.Stack

class PageTracker {
    var pageStack = Stack<String>()
    var customerTrace = ""
    var currentPageUrl: String? = ""


    fun extractPageId(url: String?): String? {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        val uri = Uri.parse(url) ?: return null
        if (uri.isOpaque) return null
        val pss = uri.lastPathSegment
        if (TextUtils.isEmpty(pss)) return null
        return if (!TextUtils.isDigitsOnly(pss)) {
            null
        } else pss
    }

    fun getTopPageUrl(): String? {
        return if (pageStack.isEmpty()) {
            currentPageUrl
        } else pageStack.peek()
    }

    fun reportPageEvent(ac: FordealBaseActivity, pageName: String, aid: String?, apar: String?, extend: String?) {
        EventCenter.getInstance().onPageLeave(object : ActivityAware {
            override fun getPageName(): String {
                return pageName
            }

            // The URL is looked up each time getPageUrl is called, so it reflects the stack at
            // that moment rather than when the event object was created.
            override fun getPageUrl(): String? {
                return getTopPageUrl()
            }

            override fun getPageApar(): String? {
                return apar
            }

            override fun logPageEventSelf(): Boolean {
                return false
            }

            override fun getCtime(): Long {
                return ac.getCtime()
            }

            override fun getCustomerTrace(): String {
                return customerTrace
            }

            override fun getExtData(): MutableMap<String, String>? {
                return null
            }
        }, extend)
    }

    fun enterPage(url: String) {
        currentPageUrl = url
        pageStack.push(url)
        parseCustomerTrace(url)
    }

    fun leavePage(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            // Stack.search counts from 1 at the top and returns -1 when the URL is absent. For
            // example, with stack [A, B] and B on top, leavePage("A") gets 2 and pops B, leaving A
            // on top. A URL that is absent or deeper than second is pushed instead.
            val index = pageStack.search(url)
            if (index == 1) {
                return
            } else if (index == 2) {
                pageStack.pop()
            } else {
                pageStack.push(url)
            }
        }
    }

    fun parseCustomerTrace(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            uri?.also {
                // A URL without the parameter resets the trace to empty instead of keeping the
                // previous value.
                val trace = uri.getQueryParameter("customer_trace") ?: ""
                customerTrace = trace
            }
        }
    }

    /**
     * Returns false on an empty stack instead of letting pop throw EmptyStackException.
     */
    fun popPage(): Boolean {
        return if (!pageStack.isEmpty()) {
            pageStack.pop()
            true
        } else {
            false
        }
    }

}

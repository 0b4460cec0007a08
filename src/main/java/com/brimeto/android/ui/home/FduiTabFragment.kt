package com.brimeto.android.ui.home

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.brimeto.android.MainModule
import com.brimeto.android.component.Logger

class FduiTabFragment: FdUIFragment() {
    override fun startInitLoad() {
        // Defers the base initial load to the fragment's lifecycle scope
        lifecycleScope.d {
            super.startInitLoad()
        }

    }

    override fun getFragmentTag(): String? {
        // Tag joins the app scheme and page id, so tabs clash only on equal page ids; it is logged
        // on every call.
        return "${MainModule.Companion.instance.getScheme()}://index_cate/${pageId}".apply { Logger.log("page_log","tagFragment:${this}") }
    }

    override fun addPageParams(params: MutableMap<String, String>) {
        super.addPageParams(params)
        // The params map holds only strings, so numbers like the 3.5 gap are passed as text.
        params["gridColumn"] = "2"
        params["bgColor"] = "#f5f5f5"
        params["gap"] = "3.5"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(pageId: String, logJson: String, pageUrl: String, tabIndex: Int): FduiTabFragment {
            val frg = FduiTabFragment()
            val args = Bundle()
            args.putString("pageId", pageId)
            args.putString("LOG_JSON", logJson)
            args.putString("URL", pageUrl)
            args.putBoolean("showGoTop", true)
            args.putInt("tabIndex", tabIndex)
            frg.arguments = args
            return frg
        }
    }
}

/*
 * Decides whether an http(s) URL falls under a blacklist read from remote config, and shows a tip
 * dialog for it. isBlacklisted reduces the URL to lowercase host plus path and compares it with
 * rules that parseRules has normalized to the same form. getBlacklist reparses the rules only when
 * the raw config string changes. The show and post methods check that the fragment or activity is
 * still usable before showTip runs.
 */
package com.brimeto.hy

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.brimeto.android.dialog.CommonAlertDialogParams
import com.brimeto.android.view.Toaster
import org.json.JSONArray
import unnamed.CommonAlertDialogFragment
import com.google.firebase.annotations.PublicApi
import unnamed.RemoteConfigHelper
import unnamed.TaskExecutor
import java.util.Locale

/**
 * Checks whether a URL is inside a configured WebView blacklist and shows a tip when it is.
 * Rules: RemoteConfig "app.webview.blacklist". Value: JSON array. Item format same as URL without
 * scheme: host + path. Match if the URL equals a rule or starts with rule + '/'.
 */
object WebViewBlacklist {

    private const val TAG_BLACKLIST = "webview_blacklist"

    /**
     * Raw config string that blacklist was last parsed from. It is null until the first lookup, so
     * the first call always parses.
     */
    @Volatile
    private var cachedRaw: String? = null

    @Volatile
    private var blacklist: List<String> = emptyList()

    /**
     * Shows the blacklist tip through the fragment's child fragment manager.
     */
    fun showTipForFragment(fragment: Fragment?) {
        if (fragment == null || !fragment.isAdded) return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        showTip(activity, fragment.childFragmentManager)
    }

    /**
     * Shows the blacklist tip when the activity is a FragmentActivity.
     */
    fun showTipForActivity(activity: Activity?) {
        if (activity == null ||activity.isFinishing ||activity.isDestroyed) return
        // Only a FragmentActivity has a support fragment manager, so any other activity gets no
        // tip.
        val fragmentActivity = activity as? FragmentActivity ?: return
        showTip(fragmentActivity, fragmentActivity.supportFragmentManager)
    }

    /**
     * Returns true when the given URL matches a blacklist entry.
     */
    @PublicApi
    @JvmStatic
    fun isBlacklisted(url: String?): Boolean {
        val key = toHostAndPath(url) ?: return false
        for (rule in getBlacklist()) {
            // Matching is by whole path segments: rule shop.test/cart matches keys shop.test/cart
            // and shop.test/cart/item, but not shop.test/cartoon.
            if (key == rule || key.startsWith("$rule/")) return true
        }
        return false
    }

    @PublicApi
    @JvmStatic
    fun postShowTipForActivity(activity: Activity?){
        // The lambda runs later, so showTipForActivity's liveness checks apply when the task runs,
        // not when it is posted.
        TaskExecutor.getInstance().post { showTipForActivity(activity) }
    }

    @PublicApi
    @JvmStatic
    fun postShowTipForFragment(fragment: Fragment?){
        TaskExecutor.getInstance().post { showTipForFragment(fragment) }
    }

    /**
     * Lowercased host + path of an http(s) URL, without trailing slashes; null for anything else.
     */
    private fun toHostAndPath(url: String?): String? {
        if (url.isNullOrBlank()) return null
        var uri: Uri
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) {
            return null
        }
        val scheme = uri.scheme?.lowercase(Locale.ENGLISH) ?: return null
        if (scheme != "http" && scheme != "https") return null
        // uri.host leaves out port and user info, and uri.path leaves out query and fragment, so
        // none of these affect matching.
        val host = uri.host?.lowercase(Locale.ENGLISH) ?: return null
        if (host.isEmpty()) return null
        val path = (uri.path?.lowercase(Locale.ENGLISH) ?: "").let { raw ->
            var p = raw
            // Keeps a lone '/' that the next line turns into empty: '/a//' gives '/a', and '/'
            // gives ''.
            while (p.length > 1 && p.endsWith("/")) p = p.dropLast(1)
            if (p == "/") "" else p
        }
        return host + path
    }

    private fun normalizeRule(rule: String): String {
        var s = rule.trim().lowercase(Locale.ENGLISH)
        // Strips an http or https prefix so the rule compares with the scheme-less key.
        if (s.startsWith("https://")) s = s.substring(8)
        else if (s.startsWith("http://")) s = s.substring(7)
        val cut = s.indexOfAny(charArrayOf('?', '#'))
        if (cut >= 0) s = s.substring(0, cut)
        // Unlike toHostAndPath, this strips every trailing slash, so a rule made only of slashes
        // becomes empty and parseRules drops it.
        while (s.endsWith("/")) s = s.dropLast(1)
        return s
    }

    private fun parseRules(raw: String): List<String> {
        if (raw.isBlank()) return emptyList()
        return try {
            val arr = JSONArray(raw)
            val list = ArrayList<String>(arr.length())
            for (i in 0 until arr.length()) {
                val item = arr.opt(i) as? String ?: continue
                val rule = normalizeRule(item)
                if (rule.isNotEmpty()) list.add(rule)
            }
            list
        } catch (_: Exception) {
            emptyList()
        }
    }

    private fun getBlacklist(): List<String> {
        val raw = RemoteConfigHelper.getConfigValue("app.webview.blacklist") ?: ""
        val cached = blacklist
        // The config is read on every call, but parsing runs only when the raw string differs from
        // the one last parsed.
        if (raw == cachedRaw) return cached
        val parsed = parseRules(raw)
        cachedRaw = raw
        blacklist = parsed
        return parsed
    }

    private fun showTip(activity: Activity, fm: FragmentManager) {
        try {
            val params =
                CommonAlertDialogParams(
                    activity.getString(R.string.webview_blacklist_tip),
                    activity.getString(R.string.OK),
                    hideRightBtn = true,
                    cancelable = false
                )
            CommonAlertDialogFragment.Companion.show(fm, TAG_BLACKLIST, params)
        } catch (e: Exception) {
            e.printStackTrace()
            // If the dialog can't be shown, the same text falls back to a toast, and a toast
            // failure is ignored.
            try {
                Toaster.show(activity.getString(R.string.webview_blacklist_tip))
            } catch (_: Exception) {
            }
        }
    }

}

/*
 * Shows web pages as a stack of fragments inside one activity and builds a share sheet for the
 * page that is showing. The companion's start methods first decide whether a URL opens here, in an
 * outside viewer or through a route handler. onCreate then reads the "URL" extra and pushes the
 * first fragment. fragmentTags mirrors the visible stack order, and fragmentCounter gives every
 * pushed fragment a unique "web_fragment_N" tag; both are rebuilt from restored fragments after
 * recreation. A fragment calls reportTag, which leads to loadPage; from there the share data goes
 * to showShareSheet directly, through the shareResult observer, or as a default sheet.
 */
package com.brimeto.android.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.share.ShareData
import com.fd.mod.share.ShareItem
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.UiState
import com.brimeto.android.view.Toaster
import com.brimeto.hy.R
import unnamed.BackPressCallback
import unnamed.BindingUtils
import unnamed.ExternalLinkOpener
import unnamed.HostConfig
import unnamed.ItemOriginWebActivityBinding
import unnamed.RouteRegistry
import unnamed.ServiceLocator
import unnamed.ShareDefaults
import unnamed.ShareDialogService
import unnamed.UrlNavigationHandler
import unnamed.dismissWaitingDialog
import unnamed.showWaitingDialog

class OriginItemWebActivity : FordealBaseActivity(), OriginItemWebFragment.OriginItemListener {

    lateinit var viewbinding: ItemOriginWebActivityBinding

    private lateinit var model: OriginItemWebViewModel

    /**
     * Holds the last number used in a fragment tag. It only grows, so a tag is never reused after
     * a pop.
     */
    private var fragmentCounter = 0
    /**
     * Holds the tags of live page fragments, oldest first; the last entry is the visible page.
     */
    private val fragmentTags = mutableListOf<String>()

    private val backPressedCallback = object : BackPressCallback(true) {
        override fun handleOnBackPressed() {
            // With two or more pages, back reveals the previous page. With one page or none, the
            // activity finishes.
            if (fragmentTags.size >= 2) {
                popFragment()
                return
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        model = ViewModelProvider(this)[OriginItemWebViewModel::class.java]
        viewbinding = BindingUtils.bindContentView(this, R.layout.item_origin_web_activity)
        // Uses the key written by start. A missing or empty URL closes the activity before the
        // observer is attached.
        val url = intent?.getStringExtra("URL")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        // After recreation the fragment manager has already restored the fragments, so only the
        // tag list is rebuilt. Pushing the URL again would add a duplicate page.
        if (savedInstanceState == null) {
            onNavigateToUrl(url, null)
        } else {
            restoreFragments()
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        model.shareResult.observe(this) { uiState ->
            try {
                // The waiting dialog opened by loadPage is dismissed for every state, and a
                // failure while dismissing is swallowed.
                dismissWaitingDialog(supportFragmentManager)
            } catch (ignored: Exception) {
            }
            when (uiState) {
                is UiState.Error -> if (!uiState.consumed) {
                    uiState.consumed = true
                    Toaster.showError(uiState.error)
                }
                is UiState.Data -> if (!uiState.consumed) {
                    uiState.consumed = true
                    // Caching the filled data lets later loadPage calls skip the request.
                    model.shareData = ShareDefaults().fillDefaults(uiState.data)
                    showShareSheet(model.shareData, model.feedSourceId ?: "", model.feedSource ?: "")
                }
            }
        }
    }

    private fun restoreFragments() {
        val fragments = supportFragmentManager.fragments
        val oidFragments = fragments.filterIsInstance<OriginItemWebFragment>()
        // Tags are sorted by their numeric suffix, so "web_fragment_10" follows "web_fragment_9",
        // which plain string order would not give.
        val tags = oidFragments.mapNotNull { it.tag }
            .sortedWith { tag1, tag2 ->
                parseTagIndex(tag1).compareTo(parseTagIndex(tag2))
            }
        fragmentTags.clear()
        fragmentTags.addAll(tags)
        // Resuming from the highest suffix keeps new tags from colliding with restored ones. With
        // no fragments it resumes from 0.
        fragmentCounter = tags.maxOfOrNull { parseTagIndex(it) } ?: 0
    }

    override fun onPagePaused(url: String) {
        ExternalLinkOpener.postPageQuery(url)
    }

    override fun onPageResumed(url: String) {
        ExternalLinkOpener.postPageNotice(url)
    }

    override fun canHandleNatively(uri: Uri?): Boolean = ExternalLinkOpener.canHandleUri(uri)

    override fun onEntryRequested(key: String?) {
        ExternalLinkOpener.navigateRoute(this, key)
    }

    override fun onNavigateToUrl(url: String, parentSessionId: String?) {
        // At most three pages are kept, so the oldest is evicted before a push: tags 1,2,3 become
        // 2,3,4. The oldest tag leaves the list even if its remove commit throws.
        if (fragmentTags.size >= 3) {
            val oldest = fragmentTags.removeAt(0)
            val oldFragment = supportFragmentManager.findFragmentByTag(oldest)
            if (oldFragment != null) {
                try {
                    supportFragmentManager.beginTransaction()
                        .remove(oldFragment)
                        .commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The top is read after eviction. It is hidden rather than removed, so its page state
        // survives until it is popped.
        val topTag = fragmentTags.lastOrNull()
        val topFragment = topTag?.let { supportFragmentManager.findFragmentByTag(it) }

        fragmentCounter++
        val newTag = "web_fragment_$fragmentCounter"
        val originTagEntry = intent?.getStringExtra(EXTRA_ORIGIN_TAG_ENTRY)
        val newFragment = OriginItemWebFragment.newInstance(url, originTagEntry, parentSessionId)

        // The four animations are enter and exit for this push, plus pop-enter and pop-exit.
        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        if (topFragment != null) {
            transaction.hide(topFragment)
        }
        transaction.add(R.id.fl_container, newFragment, newTag)
        try {
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // The tag is recorded only after a successful commit, so the list never names a fragment
        // that was not added. A failed commit still used up a counter number.
        fragmentTags.add(newTag)
    }

    /**
     * The tag is later looked up as a fragment tag by the browser and refresh handlers, and the
     * URL becomes the share URL of every sheet item.
     */
    override fun reportTag(tag: String, url: String) {
        model.feedSourceId = tag
        model.feedSource = url
        loadPage()
    }

    override fun onCloseRequested() {
        // Going through the dispatcher makes close behave like back: it pops a page when two or
        // more exist and otherwise finishes.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun logPageEventSelf(): Boolean = true

    private fun loadPage() {
        // Data already fetched or cached is shown again without a new request.
        if (model.shareData != null) {
            showShareSheet(model.shareData, model.feedSourceId ?: "", model.feedSource ?: "")
            return
        }
        val source = intent.getStringExtra(EXTRA_SOURCE)
        val sourceId = intent.getStringExtra(EXTRA_SOURCE_ID)
        val shortCode = intent.getStringExtra(EXTRA_SHORT_CODE)
        // All three extras are needed to fetch share info. Otherwise a default sheet is built from
        // the reported URL.
        if (!source.isNullOrEmpty() && !sourceId.isNullOrEmpty() && !shortCode.isNullOrEmpty()) {
            try {
                showWaitingDialog(supportFragmentManager)
            } catch (ignored: Exception) {
            }
            // The result arrives through the shareResult observer, which shows the sheet.
            model.getFeedShareInfo(source, sourceId, shortCode)
        } else {
            ServiceLocator.getInstance(ShareDialogService::class.java)
                .showShareDialog(supportFragmentManager, buildDefaultShareData(model.feedSource ?: ""), true)
        }
    }

    /**
     * Builds the tool list in a fixed order: copyUrl from config if present, then browser, post
     * with link and refresh, then report from config if present. Each call replaces fullTools.
     */
    private fun showShareSheet(shareData: ShareData?, tag: String, url: String) {
        if (shareData == null) return
        val toolItems = mutableListOf<ShareItem>()
        val configData = shareData.configData
        configData?.get("copyUrl")?.let { toolItems.add(it) }
        val browserItem = ShareItem("openWithBrowser", shareURL = url).apply {
            onShareItemClick = { item -> onBrowserItemClick(tag, item) }
        }
        toolItems.add(browserItem)
        val shareLinkItem = ShareItem("postWithLink", shareURL = url, title = getString(R.string.post_with_link))
        toolItems.add(shareLinkItem)
        val refreshItem = ShareItem("refresh", shareURL = url).apply {
            onShareItemClick = { item -> onRefreshItemClick(tag, item) }
        }
        toolItems.add(refreshItem)
        // The config item is changed in place, so the new channel and title also stay in
        // configData.
        shareData.configData?.get("report")?.apply {
            channel = "report"
            title = getString(R.string.report)
            toolItems.add(this)
        }
        shareData.fullTools = toolItems
        ServiceLocator.getInstance(ShareDialogService::class.java).showShareDialog(supportFragmentManager, shareData, true)
    }

    private fun onBrowserItemClick(tag: String, item: ShareItem) {
        // The tag here is the feedSourceId passed to showShareSheet. If no fragment of this type
        // has that tag, the click does nothing.
        val fragment = supportFragmentManager.findFragmentByTag(tag) as? OriginItemWebFragment
        fragment?.onMenuClicked()
    }

    private fun onRefreshItemClick(tag: String, item: ShareItem) {
        val fragment = supportFragmentManager.findFragmentByTag(tag) as? OriginItemWebFragment
        fragment?.reloadCurrentPage()
    }

    // Opens the share dialog for the already loaded share data, with the service's default options.
    private fun openShareDialog() {
        val data = model.shareData ?: return
        ServiceLocator.getInstance(ShareDialogService::class.java).showShareDialog(supportFragmentManager, data)
    }

    private fun popFragment() {
        // Requires a non-empty list. The back callback calls this only with two or more tags, so a
        // previous tag then exists.
        val currentTag = fragmentTags.removeAt(fragmentTags.lastIndex)
        val previousTag = fragmentTags.lastOrNull()
        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
        supportFragmentManager.findFragmentByTag(currentTag)?.let {
            transaction.remove(it)
        }
        if (previousTag != null) {
            supportFragmentManager.findFragmentByTag(previousTag)?.let {
                transaction.show(it)
            }
        }
        try {
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun parseTagIndex(tag: String): Int {
        // "web_fragment_7" gives 7. "abc" gives 0, because with no '_' the whole string is parsed
        // and fails.
        return tag.substringAfterLast('_').toIntOrNull() ?: 0
    }

    /**
     * Builds a fallback sheet with no config items. Its handlers look up the fragment by
     * model.feedSourceId when clicked, not when built.
     */
    private fun buildDefaultShareData(url: String): ShareData = ShareData().apply {
        fullTools = mutableListOf<ShareItem>().apply {
            add(ShareItem("copyUrl", shareURL = url, copyContent = url))
            add(ShareItem("openWithBrowser", shareURL = url).apply {
                onShareItemClick = { item -> onBrowserItemDefault(item) }
            })
            add(ShareItem("postWithLink", shareURL = url, title = getString(R.string.post_with_link)))
            add(ShareItem("refresh", shareURL = url).apply {
                onShareItemClick = { item -> onRefreshItemDefault(item) }
            })
        }
    }

    private fun onBrowserItemDefault(item: ShareItem) {
        val fragment = supportFragmentManager.findFragmentByTag(model.feedSourceId)
            as? OriginItemWebFragment
        fragment?.onMenuClicked()
    }

    private fun onRefreshItemDefault(item: ShareItem) {
        val fragment = supportFragmentManager.findFragmentByTag(model.feedSourceId)
            as? OriginItemWebFragment
        fragment?.reloadCurrentPage()
    }

    companion object Launcher {
        const val EXTRA_SOURCE = "source"
        const val EXTRA_SOURCE_ID = "sourceId"
        const val EXTRA_SHORT_CODE = "shortCode"
        const val EXTRA_ORIGIN_TAG_ENTRY = "origin_tag_entry"

        /**
         * Created on the first deep-link check that passes the host test, then shared by every
         * later call.
         */
        private val helper: UrlNavigationHandler by lazy { UrlNavigationHandler() }

        /**
         * For example, prefix "p/" and code "x1" give "p/x1". A null or blank part gives null.
         */
        fun buildShortUrl(prefix: String?, shortCode: String?): String? {
            if (prefix.isNullOrBlank() || shortCode.isNullOrBlank()) return null
            return "$prefix$shortCode"
        }

        fun start(
            context: Context,
            url: String,
            reportUrl: String? = null,
            source: String? = null,
            sourceId: String? = null,
            shortCode: String? = null,
            entry: String? = null,
        ) {
            // When the deep-link check handles the URL, this activity is not started.
            if (tryOpenDeepLink(context, url)) return
            val intent = Intent(context, OriginItemWebActivity::class.java).apply {
                putExtra("URL", url)
                putExtra("REPORT_URL", reportUrl)
                putExtra(EXTRA_SOURCE, source)
                putExtra(EXTRA_SOURCE_ID, sourceId)
                putExtra(EXTRA_SHORT_CODE, shortCode)
                putExtra(EXTRA_ORIGIN_TAG_ENTRY, entry)
            }
            // Starting an activity from a non-activity context requires a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun startWithRedirect(
            context: Context,
            clientUrl: String?,
            shortUrlRedirectPrefix: String? = null,
            shortCode: String? = null,
            reportUrl: String? = null,
            source: String? = null,
            sourceId: String? = null,
            scene: String = "note_detail"
        ) {
            // A non-blank clientUrl wins. Otherwise the short URL is built, and if that is null
            // the method returns without opening anything.
            val url = if (clientUrl.isNullOrBlank()) {
                buildShortUrl(shortUrlRedirectPrefix, shortCode) ?: return
            } else {
                clientUrl
            }
            val uri = Uri.parse(url)
            val scheme = uri.scheme?.lowercase()
            // Only http and https open in this activity, tagged with the scene ("note_detail" unless
            // given); other schemes go to the route registry.
            if (scheme == "http" || scheme == "https") {
                start(context, url, reportUrl, source, sourceId, shortCode, scene)
                return
            }
            try {
                // Errors from resolving or navigating the path are printed and swallowed.
                RouteRegistry.resolvePath(url).navigate(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun tryOpenDeepLink(context: Context, url: String): Boolean {
            // Needs an Activity. Any other context returns false, so start opens this activity
            // instead.
            val activity = context as? Activity ?: return false
            val uri = try {
                Uri.parse(url)
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            val scheme = uri.scheme?.lowercase()
            if (scheme != "http" && scheme != "https") return false
            // Hosts on the safari list open in an outside viewer. If that fails, false is returned
            // and the page opens in this activity.
            if (HostConfig.matchesHostSuffix(uri.host, HostConfig.getHostLists().safari)) {
                return startViewIntent(activity, uri)
            }
            if (helper.handleOriginUrl(activity, uri)) return true
            return false
        }

        /**
         * Returns false when starting the view intent throws, for example when no app handles the
         * URI.
         */
        private fun startViewIntent(context: Context, uri: Uri): Boolean {
            return try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }
}

/*
 * Sets up a web page's title bar and status bar from query parameters in its URL, then keeps the
 * title, progress bar and icons current as the page loads. applyNavBar handles the initial url: it
 * hides the back icon, may hide the whole bar, applies status-bar text color, then runs
 * applyUrlStyle, which reads the x_* parameters. Each URL whose x_title set the title is recorded
 * in seenUrls, and later page titles for that URL are ignored so the URL-supplied title wins. The
 * share icon shares the current page URL, and the cart badge reads a stored count.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brimeto.hy.HyResources

class NavBarController(
    val url: String,
    val page: HyPageCallbacks,
    val binding: WebViewBinding,
) {
    /**
     * Holds the URLs whose x_title set the title. updateTitle and updateTitleForUrl skip any title
     * that belongs to one of these URLs.
     */
    val seenUrls = mutableSetOf<String>()

    fun applyNavBar() {
        // The back icon starts hidden. applyUrlStyle shows it again only when x_lefticon is
        // "back".
        binding.ivBack.visibility = View.GONE
        if (!hasNavigationBar()) {
            binding.navBar.visibility = View.GONE
        }
        // Status-bar styling runs even when the bar is hidden, whereas applyUrlStyle returns early
        // in that case.
        applyBlackStatusText(url)
        applyUrlStyle(url)
    }

    private fun hasNavigationBar(): Boolean {
        // The bar shows unless the navigation value is "none", in any letter case. A missing
        // parameter keeps the bar. For example, ?navigation=NONE hides it.
        return !"none".equals(UrlQuerySanitizer(url).getValue("navigation"), ignoreCase = true)
    }

    fun updateProgress(progress: Int?) {
        if (progress != null) {
            binding.progressBar.progress = progress
            // A null progress changes nothing. A value of 98 shows the bar, and 99 or 100 hides
            // it.
            binding.progressBar.visibility = if (progress < 99) View.VISIBLE else View.GONE
        }
    }

    fun updateTitle(title: String?) {
        if (title != null && page.currentUrl() !in seenUrls) {
            binding.tvTitle.text = title
        }
    }

    fun updateTitleForUrl(url: String?, title: String?) {
        // A null url is never added to seenUrls, so for a null url only a null title blocks the
        // update.
        if (url !in seenUrls && title != null) {
            binding.tvTitle.text = title
        }
    }

    private fun applyBlackStatusText(mUrlStr: String?) {
        if (mUrlStr == null) return
        val uri = Uri.parse(mUrlStr) ?: return
        val blackStatusText = uri.getQueryParameter("blackStatusText")
        // Only a non-empty blackStatusText has any effect. "1" gives isBlack true, and any other
        // value gives false. In both cases the statusBarView placeholder is hidden.
        if(!android.text.TextUtils.isEmpty(blackStatusText)){
            val isBlack = "1" == blackStatusText
            binding.statusBarView.visibility = View.GONE
            setStatusBarDark(isBlack)
        }
    }

    private fun setStatusBarDark(isBlack: Boolean) {
        val window = page.requireActivity().window
        SystemBarsHelper.setSystemBarColorsAndAppearance(window)

        SystemBarsHelper.setStatusBarLight(window, isBlack)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//状态栏透明可以绘制背景
    }

    fun applyUrlStyle(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val uri = Uri.parse(url) ?: return
        // getQueryParameter throws on opaque URIs such as mailto:, so those are skipped. Note that
        // hasNavigationBar checks the constructor url, not the url argument.
        if (uri.isOpaque || !hasNavigationBar()) {
            return
        }
        var param = uri.getQueryParameter("x_title")
        if (!TextUtils.isEmpty(param)) {
            // The url is recorded before the title is set, so later page titles for this URL are
            // ignored. The !! cannot fail because the empty check above has already passed.
            seenUrls += url!!
            binding.tvTitle.text = param
        }
        param = uri.getQueryParameter("x_titlecolor")
        if (!TextUtils.isEmpty(param)) {
            // A leading # is added when missing, so x_titlecolor=ff0000 becomes #ff0000.
            param = if (param.startsWith("#")) param else "#$param"
            val color = param.resolveColor(HyResources.color.f_black)
            binding.tvTitle.setTextColor(color)
        }
        param = uri.getQueryParameter("x_background")
        if (!TextUtils.isEmpty(param)) {
            param = if (param.startsWith("#")) param else "#$param"
            val color = param.resolveColor(HyResources.color.bg_white)
            binding.titleBar.setBackgroundColor(color)
        }
        param = uri.getQueryParameter("x_bottomcolor")
        if (!TextUtils.isEmpty(param)) {
            if ("transparent".equals(param, ignoreCase = true)) {
                // "transparent" becomes #00000000, whose alpha is zero.
                param = "00000000"
            }
            param = if (param.startsWith("#")) param else "#$param"
            val color = param.resolveColor(HyResources.color.divider)
            binding.bottomLine.setBackgroundColor(color)
        }
        param = uri.getQueryParameter("x_lefticon")
        if (!TextUtils.isEmpty(param)) {
            // All left icons are hidden first so that only one shows. Any value other than "back"
            // or "home" is treated as an image URL for Glide.
            binding.ivBack.visibility = View.GONE
            binding.ivHome.visibility = View.GONE
            binding.ivLeftIcon.visibility = View.GONE
            when (param) {
                "back" -> {
                    binding.ivBack.visibility = View.VISIBLE
                }
                "home" -> {
                    binding.ivHome.visibility = View.VISIBLE
                }
                else -> {
                    binding.ivLeftIcon.visibility = View.VISIBLE
                    Glide.with(page.context).load(param).into(binding.ivLeftIcon)

                }
            }
        }
        param = uri.getQueryParameter("x_righticon")
        if (!TextUtils.isEmpty(param)) {
            // All right icons and the cart badge are hidden first. "cart", "home" and "share" pick
            // built-in icons, and any other value is loaded as an image.
            binding.ivCart.visibility = View.GONE
            binding.tvCartNum.visibility = View.GONE
            binding.ivRightIcon.visibility = View.GONE
            binding.ivRightHome.visibility = View.GONE
            binding.ivShare.visibility = View.GONE
            when (param) {
                "cart" -> {
                    binding.ivCart.visibility = View.VISIBLE
                    updateCartBadge()
                }
                "home" -> {
                    binding.ivRightHome.visibility = View.VISIBLE
                }
                "share" -> {
                    binding.ivShare.visibility = View.VISIBLE
                    binding.ivShare.bindShareButton()
                }
                else -> {
                    binding.ivRightIcon.visibility = View.VISIBLE
                    Glide.with(page.context).load(param).into(binding.ivRightIcon)
                }
            }
        }
    }

    private fun updateCartBadge() {
        // Does nothing unless the cart icon is showing.
        if (binding.ivCart.visibility != View.VISIBLE) {
            return
        }
        // The cast requires the stored CART_NUM to be an Int; 0 is passed as the default.
        val num = PreferenceStore.get("CART_NUM", 0) as Int
        binding.tvCartNum.apply {
            // The badge appears only for counts above zero. For example, 3 shows "3", while 0
            // hides the badge and resets its text to "0".
            if (num > 0) {
                text = num.toString()
                visibility = View.VISIBLE
            } else {
                text = "0"
                visibility = View.GONE
            }
        }
    }

    private fun ImageView.bindShareButton() {
        setOnClickListener {
           onShareClick()
        }
    }

    private fun onShareClick() {
        // Sends the current page URL as plain text through the system chooser, started from the
        // hosting activity.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, page.currentUrl())
        page.requireActivity().startActivity(Intent.createChooser(intent, null))
    }
}

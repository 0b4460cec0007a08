/*
 * Shows the list of followed shops. It inflates the layout, wires the back button to normal back
 * handling, and adds ShopFollowingFragment to the content container. It also moves the back icon
 * below the status bar, and supplies its page name and a static URL built from the provider's
 * scheme.
 */
package com.brimeto.android.ui.home

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.brimeto.android.R
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.util.ViewUtils
import androidx.databinding.DataBindingUtil

import unnamed.ActivityShopBinding
import unnamed.BoxStoreProvider
import unnamed.Route
import unnamed.ShopFollowingFragment

@Route("shop_following")
class ShopConcernActivity : BaseActivity() {

    override fun getPageStaticUrl(): String {
        val provider = BoxStoreProvider.getService()
        return String.format(
            "%s://shop_following/",
            provider.getScheme()
        )
    }

    override fun getPageName(): String {
        return "shopFollow"
    }

    private lateinit var viewBinding: ActivityShopBinding

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    override fun shouldApplyNavigationBarInsets(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop)
        viewBinding.backButton.setOnClickListener(View.OnClickListener {
            onBackClicked(
                it
            )
        })
        // The fragment is added only when no fragment has the "FollowingFragment" tag, so an
        // existing one is not added twice.
        if (this.supportFragmentManager.findFragmentByTag("FollowingFragment") == null) {
            val fragment =
                ShopFollowingFragment.newInstance(R.string.following_stores)
            this.supportFragmentManager.beginTransaction().add(R.id.content, fragment, "FollowingFragment").commit()
        }
        // requireViewById throws if iv_back is missing from the layout. Setting the top margin to
        // the status bar height keeps the icon out from under the status bar.
        requireViewById<View>(R.id.iv_back).run {
            var layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = ViewUtils.getStatusBarHeight(this@ShopConcernActivity)
            this.layoutParams = layoutParams
        }
    }

}

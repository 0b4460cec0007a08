package com.fd.mod.customservice.chat.tencent.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.fd.mod.customservice.AppResources
import com.brimeto.android.FordealBaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.SystemBarStyle2
import unnamed.enableEdgeToEdgeWithBarStyles

/**
 * Hosts either an order list or one order's goods list in a full-screen container, and closes when
 * the container's background is tapped.
 */
class OrderSelectActivity : FordealBaseActivity() {

    companion object {
        const val ORDER_LIST_TAG = "OrderListDialogFragment"
    }

    /**
     * The status bar and navigation bar styles differ only in their second argument.
     */
    override fun setStatusBar() {
        enableEdgeToEdgeWithBarStyles(
            SystemBarStyle2.create(0, 0),
            SystemBarStyle2.create(0, 0xFF000000.toInt())
        )
    }

    override fun finish() {
        super.finish()
        // The exit animation is set right after super.finish() so it applies to this closing
        // transition; the 0 gives the screen revealed behind no enter animation.
        overridePendingTransition(
            0,
            AppResources.anim.pickerview_slide_out_bottom,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the window fill the screen so the root view covers it and can receive taps around
        // the fragment.
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
        )
        val rootView = LayoutInflater.from(this)
            .inflate(AppResources.layout.activity_empty_container, null)
        setContentView(rootView)
        // A null or empty ORDER_ID selects the order list; a value such as "123" opens
        // GoodsListFragment for "123" instead.
        val orderNo = intent.getStringExtra("ORDER_ID")
        // Fragments are added only on first creation, because after recreation the FragmentManager
        // restores them and adding again would stack duplicates.
        if (savedInstanceState == null) lifecycleScope.launch {
            // 稍作延迟后再添加 fragment
            delay(100)
            // 如果带了orderId参数，一上来直接跳到下一个页面
            if (orderNo.isNullOrEmpty()) {
                supportFragmentManager
                    .beginTransaction().setCustomAnimations(
                        AppResources.anim.pickerview_slide_in_bottom,
                        AppResources.anim.pickerview_slide_out_bottom,
                    )
                    .add(
                        AppResources.Id.fl_container,
                        OrderListFragment(),
                        "OrderListFragment"
                    )
                    .commit()
            } else {
                supportFragmentManager
                    .beginTransaction().setCustomAnimations(
                        AppResources.anim.pickerview_slide_in_bottom,
                        AppResources.anim.pickerview_slide_out_bottom,
                    )
                    .add(
                        AppResources.Id.fl_container,
                        GoodsListFragment.newInstance(orderNo),
                        "GoodsListFragment"
                    )
                    .commit()
            }
        }
        // Taps that reach the root view itself, rather than a child view that handles its own
        // clicks, finish the activity.
        rootView.setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * The view argument is ignored.
     */
    fun onCancelClick(view: View) {
        finish()
    }
}

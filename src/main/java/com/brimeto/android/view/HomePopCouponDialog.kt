/*
 * A dialog fragment made through create, which puts a HomePopCouponInfo into its arguments;
 * onViewCreated reads it back and fills the head image, one text row per coupon, the button and
 * the close icon, applying each colour only when it parses. Every way out goes through dismissPop,
 * which also sets HomePopManager.showing back to false.
 */
package com.brimeto.android.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brimeto.android.R
import com.brimeto.android.model.HomePopCouponInfo
import unnamed.BaseDialogFragment
import unnamed.DialogHomePopCouponBinding
import unnamed.HomePopManager
import unnamed.ImageLoader2
import unnamed.Router
import unnamed.parseColorOrNull

/**
 * The home's coupon pop-up: the coupons of a HomePopCouponInfo over its head and body backgrounds, a button that
 * opens client_url, and a close button unless show_close_btn is 0.
 */
class HomePopCouponDialog : BaseDialogFragment() {

    private var info: HomePopCouponInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
        // Not cancelable, so back and outside taps do nothing; only the button, the close icon or
        // missing data dismiss it, and each path clears HomePopManager.showing.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogHomePopCouponBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing or wrongly typed arguments close the dialog at once instead of showing an empty
        // one.
        val data = arguments?.getSerializable(KEY_INFO) as? HomePopCouponInfo
        if (data == null) {
            dismissPop()
            return
        }
        info = data
        ImageLoader2.loadImage(context, data.bg_img_head, view.requireViewById(R.id.iv_head))
        val body = view.requireViewById<LinearLayout>(R.id.ll_coupons)
        data.body_bg_color.parseColorOrNull()?.let { body.setBackgroundColor(it) }
        data.coupon_list.orEmpty().forEach { coupon ->
            val row = layoutInflater.inflate(R.layout.item_home_pop_coupon, body, false) as TextView
            // A row joins the coupon's discount and advance texts, one per line, leaving out null
            // or empty ones; a coupon with neither gets an empty row.
            row.text = listOfNotNull(coupon.info?.discountText, coupon.info?.advanceText)
                .filter { it.isNotEmpty() }.joinToString("\n")
            data.coupon_text_color.parseColorOrNull()?.let { row.setTextColor(it) }
            body.addView(row)
        }
        val button = view.requireViewById<TextView>(R.id.tv_btn)
        button.text = data.btn_text
        data.btn_text_color.parseColorOrNull()?.let { button.setTextColor(it) }
        button.setOnClickListener {
            Router.openUrl(mActivity, data.client_url)
            dismissPop()
        }
        val close = view.requireViewById<ImageView>(R.id.iv_close)
        // Only an exact 0 hides the close icon; any other value shows it.
        close.visibility = if (data.show_close_btn == 0) View.GONE else View.VISIBLE
        close.setOnClickListener {
            dismissPop()
            mActivity.addTraceEvent("event_index_popview_closed", data.union_sign)
        }
    }

    private fun dismissPop() {
        // Dismissing with state loss allowed lets this run even after the activity has saved its
        // state.
        dismissAllowingStateLoss()
        HomePopManager.showing = false
    }

    companion object {
        const val KEY_INFO = "KEY_INFO"

        @JvmStatic
        fun create(info: HomePopCouponInfo): HomePopCouponDialog = HomePopCouponDialog().apply {
            arguments = Bundle().apply { putSerializable(KEY_INFO, info) }
        }
    }
}

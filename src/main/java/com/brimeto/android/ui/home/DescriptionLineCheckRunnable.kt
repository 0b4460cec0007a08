/*
 * Reads the line count from the binding's text view but sets visibility on the view passed in;
 * DescriptionInflateListener passes that same text view.
 */
package com.brimeto.android.ui.home

import android.view.View
import unnamed.ItemDetailActivityNewUserCouponBinding

/***
 * 文案超过一行时隐藏view
 */
class DescriptionLineCheckRunnable(private val view: View,
                                   private val binding: ItemDetailActivityNewUserCouponBinding): Runnable {
    override fun run() {
        view.visibility = if (binding.tvFollowAndShop.layout.lineCount > 1) View.GONE else View.VISIBLE
    }
}

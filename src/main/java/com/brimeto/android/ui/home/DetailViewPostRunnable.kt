/*
 * When run, calls trackExposure on the item detail binding inside with(fragment), so the call is
 * resolved with the fragment as an extra receiver.
 */
package com.brimeto.android.ui.home

import android.view.View
import unnamed.ItemDetailDataBinding

class DetailViewPostRunnable(
        private val view: View,
        private val fragment: ItemDetailFragment2,
        private val binding: ItemDetailDataBinding
) : Runnable {
    override fun run() {
        with(fragment) { this@DetailViewPostRunnable.binding.trackExposure() }
    }
}

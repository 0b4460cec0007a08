/*
 * Chooses the toggle label string resource, where true gives view_more and false or null gives
 * view_less.
 */
package com.brimeto.android.viewmodel.search

import androidx.arch.core.util.Function
import com.brimeto.android.R

class ViewMoreLabelMapper : Function<Boolean?, Int> {
    override fun apply(input: Boolean?): Int {
        return if (input == true) {
            R.string.view_more
        } else {
            R.string.view_less
        }
    }

}

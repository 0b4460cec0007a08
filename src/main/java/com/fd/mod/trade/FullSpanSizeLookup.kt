/*
 * Gives every position a span of 2, whatever the position.
 */
package com.fd.mod.trade

import androidx.recyclerview.widget.GridLayoutManager

internal class FullSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int = 2
}

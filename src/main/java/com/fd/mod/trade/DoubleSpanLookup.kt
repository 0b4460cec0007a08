/*
 * Makes every grid item span two columns, whatever its position.
 */
package com.fd.mod.trade

import androidx.recyclerview.widget.GridLayoutManager

class DoubleSpanLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 2
    }
}

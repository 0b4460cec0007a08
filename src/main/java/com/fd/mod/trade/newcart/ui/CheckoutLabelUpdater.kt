/*
 * Rewrites the checkout button text once the label's line count is known.
 */
package com.fd.mod.trade.newcart.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.fd.mod.trade.TradeResIds
import kotlin.jvm.internal.Ref

/** Moves the item count onto a second line when the checkout label wraps. */
internal class CheckoutLabelUpdater(private val view: View, private val textView: AppCompatTextView,
                                    private val ref: Ref.ObjectRef<String?>,
                                    private val fragment: CartFragment,
                                    private val count: Int?
) : Runnable {
    override fun run() {
        // A missing layout counts as zero lines, so the text stays as it was; with two or more
        // lines and count 3, the text becomes the checkout string, a line break and (3).
        if ((textView.getLayout()?.getLineCount() ?: 0) > 1) {
            ref.element =
                (fragment.getString(TradeResIds.StringRes.checkout) + "\n(" + count + ")")
        }
        // The button is always set from ref, so when the label does not wrap its current value is
        // written back.
        fragment.binding.checkoutButton.setText(ref.element)
    }
}

/*
 * Holds a checkout notice row and writes the given text into its icon view.
 */
package unnamed

import android.view.View

class NoticeViewHolder(view: View) :
    BindingViewHolder6<CheckoutItemNoticeBinding>(view) {
    fun showNotice(notice: String) {
        binding.icon.text = notice
    }

}

/*
 * Holder that writes one string into the tvText view of its ItemTextBinding.
 */
package unnamed

import android.view.View

class TextItemHolder(view: View) : BindingViewHolder7<ItemTextBinding>(view) {

    fun bindText(text: String) {
        binding.tvText.text = text
    }

}

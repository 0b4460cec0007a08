/*
 * View holder typed with ItemPaySuccessBinding that only passes its view to BindingViewHolder6.
 */
package unnamed

import android.view.View

class SimpleViewHolder : BindingViewHolder6<ItemPaySuccessBinding> {
    constructor(itemView: View) : super(itemView)

}

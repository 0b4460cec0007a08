/*
 * Holder for a title row: setTitle pushes the text into the binding's title variable.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

public class TitleViewHolder2(val binding: ItemRefundTitleBinding) :
        RecyclerView.ViewHolder(binding.root){

    public fun setTitle(title: String) {
        binding.setTitle(title)
    }

}

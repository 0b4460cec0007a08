/*
 * Tells DiffUtil that two TemplateItem entries are the same item when their links match, and
 * unchanged only when they are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback3 : DiffUtil.ItemCallback<TemplateItem>() {
    
    override fun areContentsTheSame(oldItem: TemplateItem, newItem: TemplateItem): Boolean {
        return oldItem == newItem
    }
    
    override fun areItemsTheSame(oldItem: TemplateItem, newItem: TemplateItem): Boolean {
        return oldItem.link == newItem.link
    }
}

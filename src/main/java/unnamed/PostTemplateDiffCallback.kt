package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.brimeto.android.postnote.data.PostTemplate

/** Post templates are the same item when their ids match, unchanged when all their fields match. */
class PostTemplateDiffCallback : DiffUtil.ItemCallback<PostTemplate>() {
    override fun areItemsTheSame(oldItem: PostTemplate, newItem: PostTemplate) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PostTemplate, newItem: PostTemplate) = oldItem == newItem
}

/*
 * Tells DiffUtil that two search items are the same when their user identity ids match, and that
 * their contents match when the objects are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.brimeto.android.model.SearchExtraInfo

class SearchExtraDiffCallback : DiffUtil.ItemCallback<SearchExtraInfo>() {
    override fun areItemsTheSame(oldItem: SearchExtraInfo, newItem: SearchExtraInfo) =
        oldItem.userInfo?.userIdentityId == newItem.userInfo?.userIdentityId

    override fun areContentsTheSame(oldItem: SearchExtraInfo, newItem: SearchExtraInfo): Boolean =
        oldItem == newItem
}

/*
 * Lets DiffUtil match UserInfo rows by userIdentityId and rebind a row only when equals reports a
 * content change.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.brimeto.android.note.model.UserInfo

class UserInfoDiffCallback : DiffUtil.ItemCallback<UserInfo>() {

    override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
        return oldItem.userIdentityId == newItem.userIdentityId
    }

}

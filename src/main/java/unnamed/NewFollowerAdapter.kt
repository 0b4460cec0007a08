/*
 * Shows NewFollower rows in a RecyclerView, with ListAdapter diffing through FollowerDiffCallback.
 * Each holder binds the avatar, nickname, action, time and a follow button whose text and style
 * follow item.following. Row taps and follow taps go to the adapter's nullable callbacks. Each tap
 * disables its view for one second.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.lib.extension.applyFollowButtonStyle
import com.fd.lib.extension.applyFollowingButtonStyle
import com.fd.mod.search.R
import com.brimeto.android.note.model.NewFollower

class NewFollowerAdapter(
    var onUserAvatarClickListener: ((item: NewFollower) -> Unit)? = null,
    var onItemClickListener: ((item: NewFollower) -> Unit)? = null,
    var onFollowClickListener: ((item: NewFollower, position: Int) -> Unit)? = null,
) :
    ListAdapter<NewFollower, NewFollowerAdapter.FollowerViewHolder>(FollowerDiffCallback()) {

    override fun onBindViewHolder(holder: FollowerViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemNewFollowerBinding.inflate(inflater, parent, false)
        // The item listener is copied into the holder when it is created, so later changes to
        // onItemClickListener reach only new holders. The inner holder reads onFollowClickListener
        // from the adapter at tap time.
        return FollowerViewHolder(binding, onItemClickListener)
    }

    inner class FollowerViewHolder(
        val mBinding: ItemNewFollowerBinding,
        var onItemClickListener: ((item: NewFollower) -> Unit)? = null
    ) :
        RecyclerView.ViewHolder(mBinding.root) {

        init {
            mBinding.root.setOnClickListener {
                // Clickable stays false until the posted runnable restores it after 1000 ms, so
                // repeated taps in that window are ignored.
                mBinding.root.isClickable = false
                // Uses the item set by the latest bind. The !! throws if the row is tapped before
                // any item was bound.
                onItemClickListener?.invoke(mBinding.item!!)
                mBinding.root.postDelayed({
                    mBinding.root.isClickable = true
                }, 1000)
            }
        }

        fun bind(item: NewFollower?, position: Int) {
            // A null item leaves the previous binding in place.
            item ?: return
            mBinding.item = item
            // When userInfo is null, the avatar and nickname keep what the recycled view last
            // showed.
            item.userInfo?.let { userInfo ->
                Glide.with(mBinding.root.context)
                    .load(userInfo.avatar)
                    .placeholder(R.drawable.pic_default_avatar)
                    .error(R.drawable.pic_default_avatar)
                    .into(mBinding.ivAvatar)
                mBinding.tvNickname.text = userInfo.nickname
            }
            mBinding.tvAction.text = item.action
            mBinding.tvInteractTime.text = item.interactTime

            if (item.following) {
                mBinding.tvFollow.text = mBinding.root.context.getString(R.string.following)
                mBinding.tvFollow.applyFollowingButtonStyle()
            } else {
                mBinding.tvFollow.text = mBinding.root.context.getString(R.string.follow)
                mBinding.tvFollow.applyFollowButtonStyle()
            }
            // The listener is set again on every bind, and the reported position is read when
            // the button is tapped.
            mBinding.tvFollow.setOnClickListener {
                val currentPosition = bindingAdapterPosition
                // NO_POSITION occurs while the holder is detached from the adapter or its change
                // awaits layout. The tap is then dropped without disabling the button.
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                mBinding.tvFollow.isClickable = false
                // Like the row click, this uses the item stored by bind. The one-second lockout
                // below applies only to the follow button.
                onFollowClickListener?.invoke(mBinding.item!!, currentPosition)
                mBinding.tvFollow.postDelayed({
                    mBinding.tvFollow.isClickable = true
                }, 1000)
            }
        }

    }
}

/*
 * Shows user search results as rows with avatar, nickname, handle, optional post and follower
 * stats, and a follow button. The adapter diffs items with UserInfoDiffCallback. Each holder binds
 * data through the generated item binding and sets views directly. Row clicks use the listener
 * copied into the holder when it was created, while follow clicks read the adapter's current
 * listener when clicked.
 */
package com.brimeto.android.ui.category

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.lib.extension.applyFollowButtonStyle
import com.fd.lib.extension.applyFollowingButtonStyle
import com.fd.mod.search.R
import com.brimeto.android.note.model.UserInfo
import unnamed.UserInfoDiffCallback
import unnamed.ItemSearchResultUserBinding
import unnamed.hide
import unnamed.show

class UserInfoAdapter(var onItemClickListener: ((UserInfo) -> Unit)? = null, var onFollowClickListener: ((UserInfo, Int) -> Unit)? = null) : ListAdapter<UserInfo, UserInfoAdapter.UserInfoViewHolder>(
    UserInfoDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserInfoViewHolder {
        val binding = ItemSearchResultUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The row listener is copied into the holder now, so replacing onItemClickListener later
        // does not affect holders that already exist.
        return UserInfoViewHolder(binding, onItemClickListener)
    }

    override fun onBindViewHolder(holder: UserInfoViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    inner class UserInfoViewHolder(val binding: ItemSearchResultUserBinding, var onItemClickListener: ((UserInfo) -> Unit)? = null) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Clicks are debounced: the row stops being clickable, the listener gets the currently
            // bound item, and the row becomes clickable again after 1000 ms.
            binding.root.setOnClickListener {
                it.isClickable = false
                this.onItemClickListener?.invoke(binding.item)
                it.postDelayed({
                    it.isClickable = true
                }, 1000)


            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(data: UserInfo?, position: Int) {
            // The item is set on the binding even when it is null, but the views below are updated
            // only for a non-null item.
            binding.setItem(data)
            data?.let {
                val context = binding.root.context

                // 加载头像
                Glide.with(binding.root.context).load(it.avatar)
                    .placeholder(R.drawable.pic_default_avatar)
                    .error(R.drawable.pic_default_avatar)
                    .into(binding.ivAvatar)

                // 设置昵称
                binding.tvNickname.text = it.nickname

                // 设置用户名ID
                binding.tvUsername.text = "@${if (!it.username.isNullOrEmpty()) it.username else it.userIdentityId}"

                // 显示/隐藏统计信息 - 只要feedPost或followerCount有值就显示
                val hasFeedPost = !it.feedPost.isNullOrEmpty()
                // The stats row shows when either value is non-empty; each count and the divider
                // between them show only when it has a value, and the divider needs both.
                val hasFollowerCount = !it.followerCount.isNullOrEmpty()
                if (hasFeedPost || hasFollowerCount) {
                    binding.llStats.show()

                    // 设置发帖数量
                    if (!it.feedPost.isNullOrEmpty()) {
                        binding.tvFeedPost.show()
                        binding.tvFeedPost.text = it.feedPost
                    } else {
                        binding.tvFeedPost.hide()
                    }

                    // 设置粉丝数量
                    if (!it.followerCount.isNullOrEmpty()) {
                        binding.tvFollowerCount.show()
                        binding.tvFollowerCount.text = it.followerCount
                    } else {
                        binding.tvFollowerCount.hide()
                    }

                    // 第一个竖线：当feedPost和followerCount都有值时显示
                    if (hasFeedPost && hasFollowerCount) {
                        binding.tvDivider.show()
                    } else {
                        binding.tvDivider.hide()
                    }
                } else {
                    binding.llStats.hide()
                }
                // 设置关注状态
                if (it.followed) {
                    // Followed users get the following text and style; others get the follow text
                    // and style.
                    binding.tvFollow.text = context.getString(R.string.following)
                    binding.tvFollow.applyFollowingButtonStyle()
                } else {
                    binding.tvFollow.text = context.getString(R.string.follow)
                    binding.tvFollow.applyFollowButtonStyle()
                }
                binding.tvFollow.setOnClickListener {
                    it.isClickable = false
                    // The follow listener and the position are both read at click time.
                    val currentPosition = bindingAdapterPosition
                    // A holder with no adapter position skips the listener, but the button still
                    // becomes clickable again after 1000 ms.
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onFollowClickListener?.invoke(binding.item, currentPosition)
                    }
                    it.postDelayed({
                        it.isClickable = true
                    }, 1000)
                }
            }
        }
    }
}

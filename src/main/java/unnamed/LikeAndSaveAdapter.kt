/*
 * Shows like-and-save interaction entries in a RecyclerView, with each row's data-binding item
 * holding its entry. ListAdapter diffs submitted lists with NewLikeDiffCallback, and
 * onBindViewHolder hands each entry to ViewHolder.bind. The holder's click handlers read the entry
 * back from the binding. The three optional callbacks receive the entry on avatar, row and
 * note-image clicks. They are read at click time, so they can be set or replaced after the adapter
 * is created.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.search.R
import com.brimeto.android.note.model.NewLikeAndSave

class LikeAndSaveAdapter(
    var onUserAvatarClickListener: ((NewLikeAndSave) -> Unit)? = null,
    var onItemClickListener: ((NewLikeAndSave) -> Unit)? = null,
    var onNoteImageClickListener: ((NewLikeAndSave) -> Unit)? = null
) :
    ListAdapter<NewLikeAndSave, LikeAndSaveAdapter.ViewHolder>(NewLikeDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem takes the entry from the most recently diffed list, and bind accepts null.
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemNewLikeAndSaveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }


    inner class ViewHolder(val mBinding: ItemNewLikeAndSaveBinding) : RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Both the avatar and the note image use this size in Glide's override, so each is loaded
         * as this square whatever the source size.
         */
        val imageSize = ViewUtils2.dp(46)

        init {
            // each view ignores further clicks for 1000 ms after a click
            mBinding.avatar.apply {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        isClickable = false
                        // The entry comes from the binding that bind sets, so after recycling the
                        // callback gets the row's current entry, not the one from creation.
                        onUserAvatarClickListener?.invoke(mBinding.item!!)
                        postDelayed(object : Runnable {
                            override fun run() {
                                isClickable = true;
                            }
                        }, 1000)
                    }

                })
            }
            mBinding.root.apply {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        isClickable = false
                        onItemClickListener?.invoke(mBinding.item!!)
                        postDelayed(object : Runnable {
                            override fun run() {
                                isClickable = true;
                            }
                        }, 1000)
                    }

                })
            }
            mBinding.noteImage.apply {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        isClickable = false
                        onNoteImageClickListener?.invoke(mBinding.item!!)
                        postDelayed(object : Runnable {
                            override fun run() {
                                isClickable = true;
                            }
                        }, 1000)
                    }

                })
            }
        }

        fun bind(item: NewLikeAndSave?, position: Int) {
            // A null entry leaves the binding and every view as they were.
            val feedType = item ?: return

            mBinding.item = feedType

            // With no userInfo, the avatar shows the default image and the nickname is cleared.
            if (feedType.userInfo == null) {
                // Clearing first cancels any avatar load still running for the recycled row, so it
                // cannot later replace the default image.
                Glide.with(mBinding.root.context).clear(mBinding.avatar)
                mBinding.avatar.setImageResource(R.drawable.pic_default_avatar)
                mBinding.nickname.text = ""
            }
            feedType.userInfo?.let {
                Glide.with(mBinding.root.context)
                    .load(it.avatar)
                    .placeholder(R.drawable.pic_default_avatar)
                    .error(R.drawable.pic_default_avatar)
                    .override(imageSize, imageSize)
                    .into(mBinding.avatar)

                mBinding.nickname.text = it.nickname
            }

            mBinding.action.text = feedType.action



            mBinding.interactTime.text = feedType.interactTime

            // This is hidden on every bind and shown only for non-null content, so a recycled row
            // never keeps the content block of an earlier entry.
            ViewUtils2.hide(mBinding.contentLayout)
            feedType.content?.let {
                ViewUtils2.show(mBinding.contentLayout)

                mBinding.content.text = it
            }

            // A null feedInfo or image makes Glide show the error drawable, which is the default
            // photo.
            Glide.with(itemView.context).load(feedType.feedInfo?.image)
                .placeholder(R.drawable.pic_default_photo)
                .error(R.drawable.pic_default_photo)
                .override(imageSize, imageSize)
                .into(mBinding.noteImage)
        }
    }


}

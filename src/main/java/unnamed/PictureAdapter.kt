/*
 * Shows picked media as thumbnail tiles, followed by one add tile while fewer than maxCount items
 * are held. The add tile sits at index mediaList.size, so the item count, the view type and the
 * add tile's place all follow from the list size. Add-tile clicks check their listener at click
 * time. Item clicks, delete clicks and long clicks are wired only if their listener is set when
 * the row is bound. The first item shows a cover label.
 */
package unnamed

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.media.MediaResources
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.media.mediapicker.lib.utils.MediaUtils

/**
 * The items in result are copied into mediaList at construction, and later calls change only that
 * list.
 */
class PictureAdapter(context: Context, result: List<LocalMedia>) :
    RecyclerView.Adapter<PictureAdapter.MediaViewHolder>() {

    /**
     * 点击事件
     */
    interface OnItemClickListener {
        fun onAddClick()
        fun onItemClick(v: View?, position: Int)
        fun onItemDelete(v: View?, position: Int)
    }

    // The picker reads and sets it as a property; getMaxCount()/setMaxCount() below keep their JVM names.
    @get:JvmName("getMaxCountValue") @set:JvmName("setMaxCountValue")
    var maxCount = 8

    private val inflater: LayoutInflater =
        LayoutInflater.from(context)

    /**
     * 存放选中图片结果
     */
    val mediaList: MutableList<LocalMedia> = ArrayList()

    private var onItemClickListener: OnItemClickListener? = null

    private var onItemLongClickListener: OnItemLongClickListener2? = null

    /**
     * 是否可以添加按钮
     */
    val canAddMore: Boolean
        get() = mediaList.size < maxCount

    init {
        mediaList.addAll(result)
    }

    /**
     * 获取资源数量
     */
    override fun getItemCount(): Int {
        // Example: maxCount 8 with 3 items gives 4 positions, the last being the add tile; with 8
        // items it gives 8 and no add tile.
        return if (mediaList.size < maxCount) mediaList.size + 1 else mediaList.size
    }

    /**
     * 获取资源类型
     */
    override fun getItemViewType(position: Int): Int {
        return if (isAddPosition(position)) TYPE_ADD else TYPE_ITEM
    }

    fun removeItem(position: Int) {
        try {
            // Ignores -1, which RecyclerView reports for a row that has no adapter position, and
            // any index past the end.
            if (position == -1 || mediaList.size <= position) return
            mediaList.removeAt(position)
            notifyItemRemoved(position)
            // A full list had no add tile; it now gets one at the end.
            if (mediaList.size == maxCount - 1) notifyItemInserted(mediaList.size)
            // Rebinds rows from the removed index onward, so their positions and the cover label
            // on the new first item refresh.
            notifyItemRangeChanged(position, mediaList.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取资源数据
     */
    val data: List<LocalMedia>
        get() = mediaList

    /**
     * 最多可选数量
     */
    fun getMaxCount(): Int = maxCount

    /**
     * 是否是添加位置
     */
    private fun isAddPosition(position: Int): Boolean {
        // Only index mediaList.size can be the add tile, and that index exists only while the list
        // is below maxCount.
        return position == mediaList.size
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) {
            ViewUtils3.gone(holder.deleteButton)
            holder.imageView.setImageResource(MediaResources.drawable.ic_add_image)
            holder.imageView.setOnClickListener { v: View ->
                onItemClickListener?.run {
                    onAddClick()
                }
            }
        } else {
            ViewUtils3.visibleView(holder.deleteButton)
            val media = mediaList[position]
            // A content URI is loaded as a Uri unless the media was cropped or compressed;
            // otherwise the path string goes to Glide, with disk caching off.
            val path = media.availablePath.orEmpty()
            com.bumptech.glide.Glide.with(holder.itemView.context)
                .load(if (MediaUtils.isContentUri(path) && !media.isCrop && !media.isCompress) Uri.parse(path) else path)
                .centerCrop()
                .placeholder(MediaResources.color.app_color_f6)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.imageView)
            holder.coverText.visibility = if (position == 0) View.VISIBLE else View.GONE

            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener {
                    // The position is read when the click happens, because removals can shift it
                    // after the row was bound.
                    val adapterPosition = holder.absoluteAdapterPosition
                    onItemClickListener!!.onItemClick(it, adapterPosition)
                }
                holder.deleteButton.setOnClickListener {
                    val adapterPosition = holder.absoluteAdapterPosition
                    onItemClickListener!!.onItemDelete(it, adapterPosition)
                }
            }

            if (onItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener {
                    val adapterPosition = holder.absoluteAdapterPosition
                    onItemLongClickListener!!.onItemLongClick(holder, adapterPosition, it)
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
            }

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MediaViewHolder {
        val view: View = inflater
            .inflate(MediaResources.layout.gv_filter_image, viewGroup, false)
        // Each tile is 24% of the screen width, for example 259 px on a 1080 px screen after
        // integer division.
        view.layoutParams.width = ScreenUtils2.getScreenWidth() * 24 / 100
        return MediaViewHolder(view)
    }

    class MediaViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        var imageView: ImageView = itemView.findViewById<ImageView>(MediaResources.id.fiv)!!
        var coverText: TextView = itemView.findViewById<TextView>(MediaResources.id.tv_cover)!!
        var deleteButton: ImageView = itemView.findViewById<ImageView>(MediaResources.id.iv_close)!!
    }

    /**
     * 移除单个图片
     */
    fun removeItemAt(position: Int) {
        // Unlike removeItem, this sends no change notification, so the caller must refresh the
        // list; a negative position throws.
        if (position < mediaList.size) {
            mediaList.removeAt(position)
        }
    }

    fun removeItemIfValid(realPosition: Int) {
        // Works like removeItemAt but also ignores negative indices; it sends no notification
        // either.
        if (realPosition in mediaList.indices) {
            mediaList.removeAt(realPosition)
        }
    }

    /**
     * 设置选择结果集合
     *
     * @param data 选择后的集合
     */
    fun setMediaList(data: List<LocalMedia>) {
        mediaList.clear()
        mediaList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * 设置长按事件监听器。
     */
    fun setOnItemLongClickListener(l: OnItemLongClickListener2?) {
        onItemLongClickListener = l
    }

    /**
     * 设置点击事件监听器。
     */
    fun setOnItemClickListener(l: OnItemClickListener?) {
        onItemClickListener = l
    }

    /**
     * 最多选多少张图
     *
     * @param maxMum The maximum number of photos
     */
    fun setMaxCount(maxMum: Int) {
        // Sends no notification, so the add tile appears or disappears only on the next refresh.
        maxCount = maxMum
    }

    companion object {
        private const val TAG = "PictureSelector"

        /**
         * 资源类型：添加
         */
        const val TYPE_ADD = 1

        /**
         * 资源类型：图片或视频
         */
        const val TYPE_ITEM = 2
    }
}

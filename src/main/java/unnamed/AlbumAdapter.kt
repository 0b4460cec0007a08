/*
 * Shows picker albums as rows with a cover, a name plus the previewPage value in grey, and a check
 * mark, and keeps one row selected. addAlbums fills the list and indexes each album by bucketId
 * for findAlbumById. How a row looks follows its album's isRefreshing flag. A tap moves that flag,
 * redraws the old and new rows, then hands the album to the listener.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.media.R
import com.fd.mod.media.mediapicker.lib.utils.MediaUtils
import com.brimeto.base.utils.appendWithSpans

class AlbumAdapter : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {

    class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var coverView: ImageView
        var nameView: TextView
        var checkView: ImageView

        init {
            coverView = itemView.findViewById(R.id.ps_iv_first_cover)
            nameView = itemView.findViewById(R.id.ps_tv_album_name)
            checkView = itemView.findViewById(R.id.ps_iv_selected)
        }
    }

    /**
     * Index of the row last tapped. onItemClick clears isRefreshing on the album here before
     * moving the selection; starts at 0.
     */
    var selectedPosition: Int = 0

    private var listener: IndexedDataConsumer<MediaPickerState>? = null

    private val albums = mutableListOf<MediaPickerState>()
    /**
     * Lookup for findAlbumById; a later album with the same bucketId replaces an earlier one.
     */
    private val albumsById = mutableMapOf<Long, MediaPickerState>()

    private val selectedColor = Color.parseColor("#666666")

    fun addAlbums(albums: List<MediaPickerState>) {
        this.albums.addAll(albums)
        // Walks the whole list, so albums added earlier are indexed again along with the new ones.
        this.albums.forEach {
            albumsById[it.bucketId] = it
        }
        // New rows start at the old size: with 5 albums and 3 added, rows 5 to 7 are inserted.
        notifyItemRangeInserted(this.albums.size - albums.size, albums.size)
    }

    fun clearAlbums() {
        albums.clear()
    }

    fun findAlbumById(bucketId: Long): MediaPickerState? {
        return albumsById[bucketId]
    }

    fun getAlbumList(): List<MediaPickerState> {
        // Returns the backing list itself, so later addAlbums calls show through the returned
        // list.
        return albums
    }

    override fun getItemCount(): Int {
        return albums.size
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val album = albums[position]
        // isRefreshing marks the selected album: it drives the row's selected state and the check
        // mark.
        holder.itemView.isSelected = album.isRefreshing
        holder.checkView.visibility = if (album.isRefreshing) View.VISIBLE else View.GONE
        // Name first, then the previewPage value in parentheses in grey, e.g. "Camera (12)".
        holder.nameView.text = SpannableStringBuilder().appendWithSpans(album.albumName)
            .appendWithSpans(" (" + album.previewPage + ")", ForegroundColorSpan(selectedColor))
        // Audio entries get a fixed placeholder instead of a loaded cover image.
        if (MediaUtils.isAudio(album.coverVideoPath)) {
            holder.coverView.setImageResource(R.drawable.ps_audio_placeholder)
        } else {
            GlideImageLoader.get().loadRounded(holder.itemView.context, album.coverImagePath, holder.coverView)
        }
        // The click passes the position captured at this bind, not the holder's current position.
        holder.itemView.setOnClickListener {
            onItemClick(album, position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ps_album_item, parent, false)
        return AlbumViewHolder(view)
    }

    fun setOnItemClickListener(listener: IndexedDataConsumer<MediaPickerState>?) {
        this.listener = listener
    }

    private fun onItemClick(albumItem: MediaPickerState, position: Int, itemView: View) {
        // The range check stops a selectedPosition left over from a longer list from indexing past
        // the end. The old row is still notified.
        if(itemCount > selectedPosition) {
            albums[selectedPosition].isRefreshing = false
        }
        notifyItemChanged(selectedPosition)
        albumItem.isRefreshing = true
        selectedPosition = position
        // Selected 0, tap row 3: album 0 flag off, row 0 rebinds, album 3 flag on,
        // selectedPosition becomes 3, row 3 rebinds, then bindItem(3, album).
        notifyItemChanged(selectedPosition)
        listener?.bindItem(position, albumItem)
    }
}

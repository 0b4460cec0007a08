/*
 * A ListAdapter that diffs tags by commentTagId and builds each chip in code as a single-line
 * TextView. The chip's text colour follows its selected state. The selected tag id is kept apart
 * from the list, and onBindViewHolder compares each tag with it. As a result, a call to
 * setSelected shows only on chips bound after it.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fd.models.coment.Tag
import java.util.Locale

/**
 * The all-reviews sheet's sticky tag strip: one chip a tag, "name(count)" as the tag row shows it,
 * the chip of the selected tag id marked; a tap hands the chip's position to onTagSelected.
 */
class StickyTagAdapter(private val onTagSelected: (Int) -> Unit) :
    ListAdapter<Tag, StickyTagAdapter.TagHolder>(object : DiffUtil.ItemCallback<Tag>() {
        override fun areItemsTheSame(oldItem: Tag, newItem: Tag) = oldItem.commentTagId == newItem.commentTagId
        override fun areContentsTheSame(oldItem: Tag, newItem: Tag) = oldItem == newItem
    }) {

    private var selectedTagId: String? = null

    // Only stores the id and notifies no item, so chips already on screen keep their old mark
    // until they are rebound.
    fun setSelected(tagId: String?) {
        selectedTagId = tagId
    }

    class TagHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        val padding = DensityUtils.dp2px(12f)
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(32f))
            gravity = Gravity.CENTER
            setSingleLine()
            setPaddingRelative(padding, 0, padding, 0)
            // A ColorStateList uses the first state set that matches, and the empty set matches
            // everything. Selected chips therefore take the first colour and all others the
            // second.
            setTextColor(ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(Color.parseColor("#F65D2A"), Color.parseColor("#333333"))
            ))
        }
        return TagHolder(textView).also { holder ->
            textView.setOnClickListener {
                // Reads the position at tap time, not at creation, because the holder is reused
                // for other tags; NO_POSITION, as while the item is being removed, is ignored.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onTagSelected(position)
            }
        }
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val tag = getItem(position)
        // For example, displayName "Size" with count 12 gives "Size(12)"; Locale.ENGLISH keeps the
        // formatting independent of the device locale.
        holder.textView.text = String.format(Locale.ENGLISH, "%s(%s)", tag.displayName, tag.count)
        // A tag with a null id is never marked, even when nothing is selected.
        holder.textView.isSelected = tag.commentTagId != null && tag.commentTagId == selectedTagId
    }
}

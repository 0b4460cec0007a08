/*
 * Shows a refund's history as a list, one data-bound row per history step. The rows are created by
 * the RecyclerView and filled in onBindViewHolder. Each row's info line joins the poster and the
 * formatted time. Each step's photos become Glide-loaded image views in the row's flexbox.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brimeto.android.ui.common.BaseActivity
import com.fd.mod.refund.model.HistoryInfo
import com.google.android.flexbox.FlexboxLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The negotiation history of a refund: one row per step, who posted it and when, with its photos. */
class HistoryAdapter(val activity: BaseActivity, val items: MutableList<HistoryInfo>) :
    RecyclerView.Adapter<HistoryAdapter.HistoryHolder>() {

    /**
     * English locale keeps the digits and the pattern the same on every device language.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    class HistoryHolder(val binding: RefundHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(list: List<HistoryInfo>) {
        // The list passed to the constructor is the one that gets cleared and refilled, and the
        // whole list is redrawn.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HistoryHolder(RefundHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.setRead(true)
        binding.setItem(item)
        // A missing poster or time leaves its part empty. With no poster, the line starts with a
        // space before the time.
        binding.infoText.text = "${item.postBy ?: ""} ${item.time?.let { dateFormat.format(Date(it.time)) } ?: ""}"
        // Rows are recycled, so the photos of the previously bound step are cleared before this
        // step's photos are added.
        binding.imageContainer.removeAllViews()
        item.images?.forEachIndexed { index, url ->
            val imageView = ImageView(activity)
            // Each photo gets the whole photo list together with its own index.
            imageView.onImageClick(item.images, index)
            Glide.with(activity).load(url).into(imageView)
            // Each photo is a fixed 64dp square cell in the flexbox.
            binding.imageContainer.addView(imageView, FlexboxLayout.LayoutParams(64.dpToPx(), 64.dpToPx()))
        }
        binding.executePendingBindings()
    }
}

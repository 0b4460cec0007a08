package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.R

/**
 * The discover list's footer row: a spinner while more shops are to come (section 1), "No more"
 * at the end (section 0); it shows once the list has been scrolled.
 */
class ShopStateViewHolder(
    parent: ViewGroup,
    val binding: LoadMoreBinding = LoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(sectionIndex: Int, isEmptyState: Boolean) {
        binding.root.visibility = if (isEmptyState) View.VISIBLE else View.INVISIBLE
        binding.progressBar.visibility = if (sectionIndex == 1) View.VISIBLE else View.GONE
        binding.textView.visibility = if (sectionIndex == 0) View.VISIBLE else View.GONE
        binding.textView.setText(R.string.no_more)
    }
}

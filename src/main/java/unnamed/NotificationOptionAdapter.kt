/*
 * Shows notification options as rows with a switch, and keeps the codes of switched-on options in
 * a set. setItems replaces that set, and each user toggle updates it. A toggle that changes the
 * set is reported through toggleListener. The last row hides its divider.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.models.customer.NotificationOption

class NotificationOptionAdapter : RecyclerView.Adapter<NotificationOptionAdapter.SwitchViewHolder>() {

    /**
     * Receives the option and its new state only when a user toggle changes enabledTypes; while
     * null, toggles still update the set but nobody is told.
     */
    var toggleListener: ((option: NotificationOption, isOpen: Boolean) -> Unit)? = null

    private val options = mutableListOf<NotificationOption>()
    /**
     * Codes of the options that are on; bind reads it to set each switch's checked state.
     */
    private val enabledTypes = mutableSetOf<Int>()

    inner class SwitchViewHolder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(option: NotificationOption, isLastItem: Boolean) {
            binding.descView.text = option.desc.orEmpty()
            // The previous listener is cleared first, so this assignment reports no toggle.
            binding.switchButton.setOnCheckedChangeListener(null)
            binding.switchButton.isChecked = enabledTypes.contains(option.code)

            if (isLastItem) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }

            binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
                if (enabledTypes.contains(option.code) != isChecked) {
                    if (isChecked) enabledTypes.add(option.code) else enabledTypes.remove(option.code)
                    toggleListener?.invoke(option, isChecked)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchViewHolder {
        val binding = ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SwitchViewHolder(binding)
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int) {
        holder.bind(options[position], position == options.lastIndex)
    }

    fun setItems(newOptions: List<NotificationOption>, enabledTypes: Set<Int>) {
        options.clear()
        options.addAll(newOptions)
        this.enabledTypes.clear()
        this.enabledTypes.addAll(enabledTypes)
        // The adapter copies both collections into its own, so later additions or removals in the
        // caller's collections do not reach it.
        notifyDataSetChanged()
    }
}

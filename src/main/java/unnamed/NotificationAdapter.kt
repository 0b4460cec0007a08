/*
 * Shows notification options as a single-choice list keyed by option code. updateItems replaces
 * the items and the selected code and then redraws every row. A click on an unselected row stores
 * that row's code, refreshes both the old and the new row, and then calls onItemClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.models.customer.NotificationOption

class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

  inner class ViewHolder(val binding : NotificationOptionItemBinding)
  :RecyclerView.ViewHolder(binding.root){

    fun bind(option: NotificationOption, isLastItem : Boolean){
      binding.descText.text = option.desc ?: ""

      // Selection is matched by code, not by position, so it survives a reordering of the items.
      if (option.code == selectedCode){
        binding.selectedIcon.visible()
      }else{
        binding.selectedIcon.gone()
      }

      if (isLastItem){
        binding.divider.gone()
      }else{
        binding.divider.visible()
      }

      binding.root.setOnClickListener {
        // Clicking the row that is already selected does nothing, so onItemClick fires only on a
        // change.
        if (option.code != selectedCode){
          val oldCode = selectedCode
          selectedCode = option.code

          // The old row is found by its code; if no item carries the old code, only the clicked
          // row is refreshed.
          val oldIndex = items.indexOfFirst { it.code == oldCode }
          val index = adapterPosition
          if (oldIndex >= 0){
            notifyItemChanged(oldIndex)
          }
          notifyItemChanged(index)

          onItemClick?.invoke(option)
        }

      }
    }

  }

  /**
   * Holds 0 until updateItems sets the selected code.
   */
  private var selectedCode = 0
  private val items = mutableListOf<NotificationOption>()
  var onItemClick: ((NotificationOption) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

    val binding = NotificationOptionItemBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )

    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(items[position], position == items.lastIndex)
  }


  override fun getItemCount(): Int {
    return items.size
  }

  fun updateItems(options: List<NotificationOption>, selected: Int) {
    this.items.clear()
    this.items.addAll(options)
    selectedCode = selected
    notifyDataSetChanged()
  }


}

/*
 * Holds a PhoneItemBinding for a list row and shows a phone number by writing it into its tvPhone
 * text view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class PhoneViewHolder(private val binding: PhoneItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun getBinding(): PhoneItemBinding {
        return binding
    }

    fun setPhone(phone: String) {
        binding.tvPhone.text = phone
    }
}

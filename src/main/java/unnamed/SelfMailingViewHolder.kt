package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.model.SelfMailing

/** Where the buyer mails the goods back: the title, the receiver's name, phone and address, and a copy button. */
class SelfMailingViewHolder(val provider: ActivityProvider, val binding: SelfMailingBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(mailing: SelfMailing) {
        binding.titleText.text = mailing.title
        binding.nameText.text = mailing.returnName
        binding.phoneText.text = mailing.returnPhone
        binding.addressText.text = mailing.returnAddress
        binding.copyButton.setOnClickListener {
            listOfNotNull(mailing.returnName, mailing.returnPhone, mailing.returnAddress)
                .joinToString("\n").copyToClipboard()
        }
    }
}

package unnamed

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.detail.RefundDetailActivity
import com.fd.mod.refund.model.LogisticParam
import com.fd.mod.refund.model.SelfMailing

/**
 * Where the buyer mails the goods back: the title, the receiver's name, phone and address, and a copy button; then
 * the carrier and tracking number of the parcel sent back, which the refund detail submits (submitLogistic).
 */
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
        // One choice a carrier, the first chosen
        binding.companyGroup.removeAllViews()
        mailing.shippingCompanyList.orEmpty().forEachIndexed { index, company ->
            binding.companyGroup.addView(RadioButton(binding.root.context).apply {
                id = index + 1
                text = company.company ?: company.companyKey
                tag = company.companyKey
            })
        }
        if (binding.companyGroup.childCount > 0) binding.companyGroup.check(1)
        binding.submitButton.setOnClickListener {
            val company = binding.companyGroup.findViewById<RadioButton>(binding.companyGroup.checkedRadioButtonId)?.tag as? String
            (provider.getHostActivity() as? RefundDetailActivity)?.submitLogistic(
                LogisticParam(logisticCompany = company ?: "", logisticNo = binding.logisticNoInput.text.toString().trim())
            )
        }
    }
}

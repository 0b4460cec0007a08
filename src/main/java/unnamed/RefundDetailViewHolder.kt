/*
 * Shows a RefundDetail through a data-bound layout. Both action buttons copy the bound detail's
 * reverseNo via copyToClipboard.
 */
package unnamed

import android.view.View
import com.fd.mod.refund.model.RefundDetail

class RefundDetailViewHolder(mBinding: RefundNoBinding) :
    BaseBindingViewHolder<RefundDetail, RefundNoBinding>(mBinding) {

    val binding = mBinding

    init {
        mBinding.btnActionOne.setOnClickListener { view ->
            copyReverseNo(view)
        }

        mBinding.btnActionTwo.setOnClickListener { view ->
            copyReverseNo(view)
        }
    }

    fun copyReverseNo(view: View) {
        // Does nothing until bind has set a detail, because getDetail is null before then.
        binding.getDetail()?.let {
            it.reverseNo.copyToClipboard()
        }
    }

    /**
     * Setting the detail here is what gives the copy buttons something to copy.
     */
    override fun bind(item: RefundDetail) {
        binding.setDetail(item)
    }

}

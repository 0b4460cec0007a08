/*
 * Shows a fixed list of RefundAssetDetail items in a RecyclerView, inflating one data-bound row
 * per view holder and handing each holder the item at its position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.refund.R
import com.fd.mod.refund.model.RefundAssetDetail
import com.brimeto.android.ui.common.BaseActivity

class RefundAssetDetailAdapter(val activity: BaseActivity, val items: List<RefundAssetDetail>) :
    RecyclerView.Adapter<RefundAssetViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundAssetViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false for attachToRoot leaves adding the row to the RecyclerView itself.
        val binding = DataBindingUtil.inflate<BaseRefundAssetDetailBinding>(inflater, R.layout.item_refund_asset_detail, parent, false)
        return RefundAssetViewHolder(activity, binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RefundAssetViewHolder, position: Int) {
        // The position stays below items.size because getItemCount reports that size.
        holder.bind(items[position])
    }

}

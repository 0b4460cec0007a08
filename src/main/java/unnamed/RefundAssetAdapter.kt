/*
 * A list adapter for RefundAssetDetailDTO rows that starts from an empty list. Every view type
 * gets a RefundAssetDetailViewHolder built from the activity and an item binding inflated without
 * attaching.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.model.RefundAssetDetailDTO
import com.brimeto.android.ui.common.BaseActivity

class RefundAssetAdapter(val ac: BaseActivity) :
    BaseListAdapter<RefundAssetDetailDTO>(ArrayList()) {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder? = RefundAssetDetailViewHolder(
        ac,
        RefundAssetListItemBinding.inflate(inflater, parent, false)
    )
}

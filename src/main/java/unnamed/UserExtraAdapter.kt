/*
 * Shows the extra person header in search results, using a list adapter that compares items
 * through SearchExtraDiffCallback. Every holder gets the same adapter-wide user, statistics and
 * coupon LiveData, along with the lifecycle objects and click callbacks. The list items are never
 * read while binding, so they only decide how many headers appear.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import com.brimeto.android.model.SearchExtraInfo
import com.brimeto.android.model.UserFeedSummaryStatistic
import com.brimeto.android.model.UserPromotedCoupon
import com.brimeto.android.note.model.UserInfo

class UserExtraAdapter(
    val userInfo: LiveData<UserInfo?>,
    val userFeedSummaryStatistic: LiveData<UserFeedSummaryStatistic?>,
    val userPromotedCoupon: LiveData<UserPromotedCoupon?>,
    val lifecycleOwner: LifecycleOwner,
    val lifecycleScope: LifecycleCoroutineScope,
    val onClickItemView: (() -> Unit)? = null,
    val onClickGetCoupon: (() -> Unit)? = null,
) : ListAdapter<SearchExtraInfo, PersonHeaderViewHolder>(SearchExtraDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonHeaderViewHolder {
        // The holder reads the values null-checked; the search's live data are nullable.
        @Suppress("UNCHECKED_CAST")
        return PersonHeaderViewHolder(
            true,
            userInfo = userInfo as LiveData<UserInfo>,
            userFeedSummaryStatistic = userFeedSummaryStatistic as LiveData<UserFeedSummaryStatistic>,
            userPromotedCoupon = userPromotedCoupon as LiveData<UserPromotedCoupon>,
            lifecycleOwner = lifecycleOwner,
            lifecycleScope = lifecycleScope,
            parent = parent,
            onClickItemView = onClickItemView,
            onClickGetCoupon = onClickGetCoupon
        )
    }

    /**
     * Empty because each holder shows the adapter-wide LiveData rather than the item at this
     * position.
     */
    override fun onBindViewHolder(holder: PersonHeaderViewHolder, position: Int) {
    }

}

/*
 * Drives a screen of two rows, a header and a tabbed pager. Each holder is created once, cached,
 * and returned again on later creation calls. The header holder receives the LiveData, the
 * lifecycle objects and every click callback. The pager holder receives the fragment manager.
 * Through the nested-parent interface, the adapter exposes the pager holder's current child list.
 * Binding does nothing, because all inputs go to the holders when they are constructed.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.UserFeedSummaryStatistic
import com.brimeto.android.ui.me.MeHeaderViewHolder
import com.brimeto.android.ui.me.MeProfileTabVpViewHolder
import com.brimeto.android.view.nestedrv.ChildRecyclerView
import com.brimeto.android.view.nestedrv.INestedParentAdapter

class MeAdapter(
    val userFeedSummaryStatistic: LiveData<UserFeedSummaryStatistic>,
    val lifecycleOwner: LifecycleHolder,
    val lifecycleScope: LifecycleCoroutineScope,
    val fm: FragmentManager,
    val onClickMyOrders: () -> Unit,
    val onClickPending: () -> Unit,
    val onClickPreparing: () -> Unit,
    val onClickShipped: () -> Unit,
    val onClickReview: () -> Unit,
    val onClickAfterSale: () -> Unit,
    val onClickHelpCenter: () -> Unit,
    val onClickWalletCoupon: () -> Unit,
    val onClickBusiness: () -> Unit,
    val onClickBanner: (bannerJson: String) -> Unit,
    val onClickProfile: () -> Unit,
    val onClickMore: () -> Unit,
    val onClickShare: () -> Unit,
    val onClickLogin: () -> Unit,
    val onClickEditProfile: () -> Unit,
    val onClickFollowing: () -> Unit,
    val onClickFollowers: () -> Unit,
    val onClickBioLink: (url: String) -> Unit,
    val onClickRatingInfo: (url: String) -> Unit,
    val onLevelIconClickListener: (() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), INestedParentAdapter {
    /**
     * This list fixes the order: header at position 0 and tab pager at 1. Both the item count and
     * the view types come from it.
     */
    private val itemTypes = listOf(TYPE_HEADER, TYPE_PROFILE_TAB)

    /**
     * Null until the header row is first created. After that it is returned for every later header
     * creation.
     */
    var headerHolder: MeHeaderViewHolder? = null
    /**
     * Null until the pager row is created, so getCurrentChildRecyclerView returns null before
     * then.
     */
    var profileTabHolder: MeProfileTabVpViewHolder? = null

    override fun getCurrentChildRecyclerView(): ChildRecyclerView? {
        return profileTabHolder?.getCurrentChildRecyclerView()
    }

    override fun getItemCount(): Int {
        return itemTypes.size
    }

    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    /**
     * Empty because each holder gets all its inputs at construction, so nothing is set per
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                // A cached holder is reused as is, so a second create call returns the same
                // instance and ignores the new parent. A new holder is stored before it is
                // returned.
                headerHolder ?: MeHeaderViewHolder(
                    lifecycleOwner, lifecycleScope, parent, userFeedSummaryStatistic,
                    onClickMyOrders, onClickPending, onClickPreparing, onClickShipped, onClickReview, onClickAfterSale,
                    onClickHelpCenter, onClickWalletCoupon, onClickBusiness, onClickBanner, onClickProfile, onClickMore,
                    onClickShare, onClickLogin, onClickEditProfile, onClickFollowing, onClickFollowers,
                    onClickBioLink, onClickRatingInfo, onLevelIconClickListener
                ).also {
                    headerHolder = it
                }
            }
            TYPE_PROFILE_TAB -> {
                // Same caching as the header: the first pager holder built is kept and returned
                // from then on.
                profileTabHolder ?: MeProfileTabVpViewHolder(lifecycleOwner, lifecycleScope, fm, parent).also {
                    profileTabHolder = it
                }
            }
            else -> {
                // Only reached for a type missing from itemTypes, which getItemViewType never
                // returns.
                EmptyViewHolder(parent)
            }
        }
    }

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_PROFILE_TAB = 2
    }
}

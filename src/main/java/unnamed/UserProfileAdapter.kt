/*
 * Shows a user profile as exactly two rows: a header at position 0 and a tab holder at position 1.
 * Each holder is built at most once and cached in a field. The holders receive the LiveData,
 * lifecycle and click callbacks directly, so onBindViewHolder has nothing to do. The cached
 * childHolder also serves INestedParentAdapter by telling the nested scrolling parent which child
 * RecyclerView is currently resumed.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.brimeto.android.model.UserFeedSummaryStatistic
import com.brimeto.android.model.UserPromotedCoupon
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.ui.me.PersonTabHolder
import com.brimeto.android.view.nestedrv.INestedParentAdapter

class UserProfileAdapter(
    val userInfoLiveData: androidx.lifecycle.LiveData<UserInfo>,
    val statisticLiveData: androidx.lifecycle.LiveData<UserFeedSummaryStatistic>,
    val couponLiveData: androidx.lifecycle.LiveData<UserPromotedCoupon>,
    val lifecycleOwner: LifecycleHolder,
    val lifecycleScope: LifecycleCoroutineScope,
    val fragmentManager: FragmentManager,
    val onClickAvatar: (iconUrl: String) -> Unit,
    val onClickFollow: () -> Unit,
    val onClickUnfollow: () -> Unit,
    val onClickChat: (name: String) -> Unit,
    val onClickGetCoupon: () -> Unit,
    val onClickBioLink: (link: String) -> Unit,
    val onClickRatingInfo: (info: String) -> Unit,
    val onLevelIconClick: (() -> Unit)? = null,
) : RecyclerView.Adapter<ViewHolder>(), INestedParentAdapter {
    var childHolder: PersonTabHolder? = null
    var headerHolder: PersonHeaderViewHolder? = null

    private val viewTypes = listOf(TYPE_HEADER, TYPE_COLLECTION)

    /**
     * Position 0 maps to TYPE_HEADER (1) and position 1 to TYPE_COLLECTION (2); getItemCount keeps
     * positions within these two.
     */
    override fun getItemViewType(position: Int) = viewTypes[position]

    override fun getItemCount() = viewTypes.size

    /**
     * This is null until the collection row has been created.
     */
    override fun getCurrentChildRecyclerView() = childHolder?.findResumedRecyclerView()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        when (viewType) {
            TYPE_HEADER -> {
                // When headerHolder is null, the block builds one and stores it. The value of let
                // is discarded, so a later call returns the same cached instance and the !! below
                // cannot fail.
                headerHolder ?: let {
                    headerHolder = PersonHeaderViewHolder(
                        userInfo = userInfoLiveData,
                        userFeedSummaryStatistic = statisticLiveData,
                        userPromotedCoupon = couponLiveData,
                        lifecycleOwner = lifecycleOwner,
                        lifecycleScope = lifecycleScope,
                        parent = parent,
                        onClickAvatar = onClickAvatar,
                        onClickFollow = onClickFollow,
                        onClickUnfollow = onClickUnfollow,
                        onClickChat = onClickChat,
                        onClickGetCoupon = onClickGetCoupon,
                        onClickBioLink = onClickBioLink,
                        onClickRatingInfo = onClickRatingInfo,
                        onLevelIconClickListener = onLevelIconClick
                    )
                    headerHolder
                }
                return headerHolder!!
            }
            TYPE_COLLECTION -> {
                // Uses the same caching as the header: the tab holder is created on the first
                // request and the same instance is returned afterwards.
                childHolder?: let {
                    childHolder = PersonTabHolder(
                        lifecycleOwner = lifecycleOwner,
                        lifecycleScope = lifecycleScope,
                        fragmentManager = fragmentManager,
                        parent = parent,
                    )
                    childHolder
                }
                return childHolder!!
            }
            else -> {
                // Any other view type gets an EmptyViewHolder.
                return EmptyViewHolder(parent)
            }
        }
    }

    /**
     * There is nothing to bind, because content comes from the LiveData handed to the holders when
     * they are created.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_COLLECTION = 2
    }
}

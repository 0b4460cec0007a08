/*
 * Feeds a RecyclerView of mixed brand-page rows from a shared list of CommonItem, where each
 * item's type picks the row layout and view holder, and its object payload is cast by that holder
 * to the model it expects. onCreateViewHolder maps each type constant to an inflated holder, and
 * each holder's bind reads the item at its position. The polling holder hosts a nested horizontal
 * list with its own adapter and a scroll listener that passes visible brand items to a callback
 * property. Row clicks go through Router with the context cast to Activity, so the adapter must be
 * built with an Activity context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.brimeto.android.R
import com.brimeto.android.model.Banner
import com.brimeto.android.model.BannerInfo
import com.brimeto.android.model.BrandItemData
import com.brimeto.android.model.BrandUpData
import com.brimeto.android.model.BrandUpInfo
import com.brimeto.android.model.CommonItem
import com.brimeto.android.ui.common.BaseActivity
import java.util.Objects

class BrandAdapter(context: Context, list: MutableList<CommonItem>) : BaseDataAdapter<MutableList<CommonItem>>(
    context, list
) {
    /**
     * Called by the polling row's scroll listener with each brand item in the nested list's
     * visible range; when null, nothing is called.
     */
    var onBrandClick: ((BrandItemData) -> Unit)? = null
    var onBrandShown: ((BrandItemData) -> Unit)? = null
    var onBrandExposed: ((BrandItemData) -> Unit)? = null

    /**
     * A null data list counts as zero rows, so the adapter shows nothing until data is set.
     */
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // RecyclerView only asks for positions below getItemCount, so data is non-null here.
        val item: CommonItem = data!![position]
        return item.type
    }

    /**
     * Any type other than the four constants falls back to the base adapter's own holder creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return when (viewType) {
            TYPE_BANNER -> BannerViewHolder(
                Objects.requireNonNull(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_brand_shop_banner, parent, false)
                )
            )
            TYPE_POLLING -> BrandPollingViewHolder(
                Objects.requireNonNull(
                    LayoutInflater.from(
                        context
                    )
                        .inflate(R.layout.item_brand_polling, parent, false)
                )
            )
            TYPE_BRAND -> BrandViewHolder(
                Objects.requireNonNull(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_brand, parent, false)
                )
            )
            TYPE_LOAD_MORE -> LoadMoreViewHolder(
                Objects.requireNonNull(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_load_more, parent, false)
                )
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Scans from the end and removes only the last load-more row, so an earlier one would stay.
     * With an empty list or no load-more row, nothing changes. notifyItemRemoved keeps the
     * RecyclerView in step with the list without a full refresh.
     */
    fun removeLoadMore() {
        if (itemCount > 0) {
            var position = -1
            for (i in data!!.indices.reversed()) {
                if (data!![i].type == TYPE_LOAD_MORE) {
                    position = i
                    break
                }
            }
            if (position >= 0) {
                (data as MutableList).removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    inner class BrandPollingViewHolder(view: View) : BaseViewHolder2(view) {
        var bannerImage: ImageView
        var recyclerView: RecyclerView

        var constraintSet: ConstraintSet
        var layoutManager: LinearLayoutManager

        /**
         * Starts at 1 from init, then takes the nested list's horizontal offset on each
         * scroll-state change.
         */
        var scrollOffset = 0

        /** The row's data as last bound: a rebind with equal data changes nothing. */
        private var boundData: BrandUpData? = null

        /**
         * Compares with equals against the previous bind and, whatever the result, stores the new
         * data as the last bound. Example: on the first bind boundData is null, so it returns
         * false and stores the data. A later bind with equal BrandUpData returns true, so bind
         * stops before it replaces the nested adapter and resets its scroll position.
         */
        private fun isSameData(data: BrandUpData): Boolean = (data == boundData).also { boundData = data }

        override fun bind(position: Int) {
            val item: CommonItem = data!![position]
            val data = item.`object` as BrandUpData
            if (isSameData(data)) {
                return
            }
            val banner = data.top_banner
            val bannerInfo = banner?.info as BannerInfo?
            if (!TextUtils.isEmpty(bannerInfo?.height)) {
                // With height "200" the ratio is "H,375:200", so the height follows the width at
                // 375 to 200. For example, 750px wide gives 400px tall.
                constraintSet.setDimensionRatio(R.id.iv_banner, "H,375:" + bannerInfo?.height)
            }
            val bannerList: List<Banner?>? = data.top_banner?.list
            // A null list gives a null first banner, and the loader is then handed a null image.
            // An empty list makes get(0) throw.
            val firstBanner = bannerList?.get(0)
            ImageLoader2.loadImageWithDefaultPhoto(context, firstBanner?.img, bannerImage)
            val brandUpData = data.brand_up
            // Without brand_up the row shows only the banner, and the nested list keeps whatever
            // adapter it had before.
            if (brandUpData == null) {
                return
            }
            val info = brandUpData?.info as BrandUpInfo?
            val adapter = BrandPollingAdapter(
                Objects.requireNonNull(context),
                Objects.requireNonNull(brandUpData?.list),
                info?.width,
                info?.height
            )
            // A new inner adapter is created for each bind with changed data, so the nested list
            // starts again from its first item.
            recyclerView.adapter = adapter
            // Clearing first stops rebinds from stacking listeners, each of which would hold an
            // older adapter.
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    scrollOffset = recyclerView.computeHorizontalScrollOffset()
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val firstVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition =
                        layoutManager.findLastVisibleItemPosition()
                    // -1 means no item is visible, as with an empty inner list. This guard keeps
                    // the loop from building an invalid range.
                    if (firstVisibleItemPosition != -1
                        && lastVisibleItemPosition != -1
                        && firstVisibleItemPosition <= lastVisibleItemPosition
                    ) {
                        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                            // Indexes the inner adapter's own data, so every item there must be a
                            // BrandItemData or the cast throws.
                            val data: BrandItemData = adapter.getData()[i] as BrandItemData
                            onBrandClick?.invoke(data)
                        }
                    }
                }
            })
            // nudge the list so onScrolled reports the initially visible items
            recyclerView.scrollBy(1, 0)
        }

        init {
            recyclerView = view.findViewById<RecyclerView>(R.id.rv)!!
            bannerImage = view.findViewById<ImageView>(R.id.iv_brand_banner)!!
            constraintSet = ConstraintSet()
            scrollOffset = 1
            recyclerView.setHasFixedSize(true)
            recyclerView.setClipToPadding(false)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            // Gives the nested list 12dp padding on the start side and 20dp at the bottom, with
            // the start side on the right in RTL. The 12dp value also sets the decoration's gap
            // between items.
            val leftPadding = DensityUtils2.dp2px(12f)
            val rightPadding = DensityUtils2.dp2px(20f)
            val isRtl = AppTrackingUtils.isRtl(context)
            if (isRtl) {
                recyclerView.setPadding(0, 0, leftPadding, rightPadding)
            } else {
                recyclerView.setPadding(leftPadding, 0, 0, rightPadding)
            }
            recyclerView.addItemDecoration(PollingItemDecoration(this@BrandAdapter, leftPadding))
            // Clones the row's constraints from its ConstraintLayout so that later ratio edits are
            // made on this copy.
            constraintSet.clone(itemView as ConstraintLayout)
        }

        /**
         * Gives each item a gap of spacing px on its trailing side: the right in LTR and the left
         * in RTL, with zero above and below.
         */
        private inner class PollingItemDecoration(private val adapter: BrandAdapter, private val spacing: Int) :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val isRtl = AppTrackingUtils.isRtl(adapter.context)
                if (isRtl) {
                    outRect[spacing, 0, 0] = 0
                } else {
                    outRect[0, 0, spacing] = 0
                }
            }
        }
    }

    inner class BrandViewHolder(view: View) :
        BaseViewHolder2(view) {
        var titleView: TextView
        var subTitleView: TextView
        var brandImage: ImageView

        override fun bind(position: Int) {
            val item: CommonItem = data!![position]
            val data = item.`object` as BrandItemData
            ImageLoader2.loadImageWithDefaultPhoto(context, data.img, brandImage)
            titleView.text = data.title
            subTitleView.text = data.subTitle
            // Opens the item's client_url and then logs "event_brand_branddown_clicked" with
            // {"item_id": id}. The context must be a BaseActivity, or the second cast throws after
            // Router has already opened the link.
            itemView.setOnClickListener { v ->
                run {
                    val activity = context
                    Router.open(activity as Activity, data.client_url)
                    val jsonObject =
                        JSONObject()
                    jsonObject["item_id"] = data.id
                    (activity as BaseActivity).addTraceEvent(
                        "event_brand_branddown_clicked",
                        JSON.toJSONString(jsonObject)
                    )
                }
            }
        }

        init {
            titleView = view.findViewById<TextView>(R.id.tv_title)!!
            subTitleView = view.findViewById<TextView>(R.id.tv_sub_title)!!
            brandImage = view.findViewById<ImageView>(R.id.iv_brand_img)!!
        }
    }

    /**
     * The item's object must be a Boolean, or the cast in bind throws.
     */
    inner class LoadMoreViewHolder(itemView: View) : BaseViewHolder2(itemView) {
        var messageView: TextView
        var loadingBar: ProgressBar
        override fun bind(position: Int) {
            val item: CommonItem = data!![position]
            val isLoading = item.`object` as Boolean
            // False shows the progress bar and hides the message, and true does the reverse.
            if (!isLoading) {
                loadingBar.visibility = View.VISIBLE
                messageView.visibility = View.GONE
            } else {
                loadingBar.visibility = View.GONE
                messageView.visibility = View.VISIBLE
            }
        }

        init {
            messageView = itemView.findViewById<TextView>(R.id.tv)!!
            loadingBar = itemView.findViewById<ProgressBar>(R.id.pb)!!
        }
    }

    /**
     * Expects a non-null top_banner whose list has at least one entry, and it shows and links only
     * the first entry.
     */
    inner class BannerViewHolder(view: View) : BaseViewHolder2(view) {
        var bannerImage: ImageView
        var constraintSet: ConstraintSet
        override fun bind(position: Int) {
            val item: CommonItem = data!![position]
            val data = item.`object` as BrandUpData
            val banner = data.top_banner!!
            val bannerInfo = banner.info as BannerInfo?
            if (!TextUtils.isEmpty(bannerInfo?.height)) {
                constraintSet.setDimensionRatio(R.id.iv_banner, "H,375:" + bannerInfo?.height)
                // The ratio is applied only when a height is given; otherwise the layout's own
                // constraints stay.
                constraintSet.applyTo(itemView as ConstraintLayout)
            }
            val bannerList = data.top_banner!!.list
            val firstBanner = bannerList[0] as Banner
            ImageLoader2.loadImageWithDefaultPhoto(context, firstBanner.img, bannerImage)
            // The listener is replaced on each bind, so a recycled view opens the banner it
            // currently shows.
            bannerImage.setOnClickListener { v -> onBannerClick(this@BrandAdapter, firstBanner, v) }
        }

        init {
            bannerImage = view.findViewById<ImageView>(R.id.iv_banner)!!
            constraintSet = ConstraintSet()
            constraintSet.clone(itemView as ConstraintLayout)
        }
    }

    /**
     * These constants must match the type values of the CommonItem entries placed in the list.
     * getItemViewType returns them and onCreateViewHolder switches on them.
     */
    companion object {
        const val TYPE_BANNER = 1
        const val TYPE_POLLING = 2
        const val TYPE_BRAND = 3
        const val TYPE_LOAD_MORE = 100
        /**
         * Static helper that reaches the adapter's context through the adapter passed in. That
         * context must be an Activity for the cast to succeed.
         */
        private fun onBannerClick(adapter: BrandAdapter, banner: Banner, view: View) {
            Router.open(adapter.context as Activity, banner.client_url)
        }
    }
}

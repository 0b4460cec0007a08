/*
 * Shows search results from a CommonItem list plus one load-more row that always follows the data.
 * getItemViewType maps positions to types. In "water_fall" layout, items give a type built from
 * their image width and height, and sizeMap keeps those sizes so onCreateViewHolder can build a
 * MyViewHolder whose image keeps that aspect ratio. showLoading and showLoadEnd set the shared
 * loadMoreItem flag and refresh the last row, which LoadMoreHolder reads when it binds. Waterfall
 * sizing applies only to calls made after setLayoutType("water_fall").
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.common.GoodViewHolder;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.view.ItemTagLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class SearchResultAdapter extends BaseRecyclerAdapter<ArrayList<CommonItem>> {
    public static final int TYPE_LOAD_MORE = 1;
    public static final int TYPE_NO_RESULT = 2;
    public static final int TYPE_ITEM = 3;
    SpannableStringBuilder builder = new SpannableStringBuilder();
    OnItemClickListener listener;
    private String layoutType;

    /**
     * Keys are the hash of the "width#height" string and values are the parsed width and height.
     * Entries are added by getItemViewType and never removed, so the map grows with each distinct
     * image size.
     */
    private final Map<Integer, Pair<Integer, Integer>> sizeMap = new HashMap<>();

    /**
     * Its object is read by LoadMoreHolder as a Boolean: true shows the progress bar, false shows
     * the end text.
     */
    private final CommonItem loadMoreItem = new CommonItem(TYPE_LOAD_MORE, false);

    public SearchResultAdapter(Context context, ArrayList<CommonItem> data) {
        super(context, data);
    }

    private boolean isWaterFall() {
        return "water_fall".equals(layoutType);
    }

    /**
     * The load-more row is always the last position, getItemCount() - 1, which equals
     * mData.size().
     */
    public void showLoadEnd() {
        loadMoreItem.object = false;
        notifyItemChanged(getItemCount() - 1);
    }

    public void showLoading() {
        loadMoreItem.object = true;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The +1 is the load-more row, so an empty result list still has one row.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position mData.size(), the extra row, reaches this branch.
        if (position >= mData.size()) {
            return TYPE_LOAD_MORE;
        } else {
            CommonItem commonItem = mData.get(position);
            // Only TYPE_ITEM rows whose object is an ItemInfo get a size-based type; every other
            // row keeps its own type.
            if (isWaterFall() && commonItem.type == TYPE_ITEM) {
                if (commonItem.object instanceof ItemInfo) {
                    ItemInfo item = (ItemInfo) commonItem.object;
                    try {
                        // In waterfall mode every image size gets its own view type so holders keep their aspect ratio
                        int hashCode = (item.image_width + "#" + item.image_height).hashCode();
                        // Example: width "300" and height "400" give the key "300#400".hashCode(),
                        // and later rows of that size reuse the same type and holders. parseInt
                        // runs before put, so a size that is not an integer, or is null, throws
                        // and nothing is stored.
                        sizeMap.put(
                                hashCode,
                                Pair.create(Integer.parseInt(item.image_width), Integer.parseInt(item.image_height))
                        );
                        return hashCode;
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }
                }
            }
            // Reached outside waterfall mode, for rows that are not items, and for items whose
            // sizes failed to parse.
            return commonItem.type;
        }
    }

    public String getLayoutType() {
        return layoutType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starting at 1 keeps the ratio valid when a stored size is zero or negative; for example,
        // width 0 and height 400 become 1:400.
        int itemW = 1;
        int itemH = 1;
        // A size-based type is turned back into TYPE_ITEM once its dimensions are read, so the
        // switch below builds an item holder.
        if(isWaterFall() && sizeMap.containsKey(viewType)) {
            Pair<Integer, Integer> pair = sizeMap.get(viewType);
            itemW = Math.max(itemW, pair.first);
            itemH = Math.max(itemH, pair.second);
            viewType = TYPE_ITEM;
        }
        switch (viewType) {
            case TYPE_ITEM: {
                // The getter casts the row's object to ItemInfo. The click handler forwards it to
                // the listener and returns null as the Kotlin Unit result.
                return new MyViewHolder(
                        parent,
                        position -> (ItemInfo) mData.get(position).object,
                        (itemInfo, holder) -> {
                            if (listener != null) {
                                listener.onItemClick(itemInfo);
                            }
                            return null;
                        },
                        itemW,
                        itemH
                );
            }
            case TYPE_LOAD_MORE: {
                View root = mLayoutInflater.inflate(R.layout.item_load_more, parent, false);
                return new LoadMoreHolder(root);
            }
            case TYPE_NO_RESULT: {
                View root = mLayoutInflater.inflate(R.layout.item_no_result, parent, false);
                return new NoResultHolder(root);
            }
            default:
                // Types not matched here, such as a size hash missing from sizeMap or a layout
                // changed from waterfall, are left to the base adapter.
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class NoResultHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView mTitleTv;

        public NoResultHolder(View itemView) {
            super(itemView);
            // Under a staggered grid this row spans every column instead of sitting in a single
            // column.
            final ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }

        @Override
        public void bind(int position) {
            // The row's object is the query text, shown in quotes; for example, shoes is displayed
            // as "shoes".
            String str = (String)mData.get(position).object;
            mTitleTv.setText("\"" + str + "\"");
        }
    }

    class LoadMoreHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.pb)
        ProgressBar mPb;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            final ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }

        @Override
        public void bind(int position) {
            // Unboxing requires a non-null Boolean in loadMoreItem.object.
            if ((boolean)loadMoreItem.object) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Item row in the search results. In waterfall mode it fixes the image's aspect ratio to the
     * item's image width and height.
     */
    class MyViewHolder extends GoodViewHolder {

        @BindView(R.id.tag_layout)
        ItemTagLayout mTagLayout;
        @BindView(R.id.tv_wish_count)
        TextView mWishCountTv;
        @BindView(R.id.tv_price)
        TextView mPriceTv;
        @BindView(R.id.iv_display)
        ImageView mDisplayIv;

        public MyViewHolder(
                @NotNull ViewGroup parent,
                @NotNull Function1<? super Integer, ? extends ItemInfo> itemGetter,
                @NotNull Function2<? super ItemInfo, ? super GoodViewHolder, Unit> clickHandler,
                int itemW,
                int itemH
        ) {
            super(parent, itemGetter, clickHandler);
            // Sizing applies only in waterfall mode with staggered-grid params; otherwise the
            // image keeps the constraints from its layout.
            final ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (!isWaterFall() || !(lp instanceof StaggeredGridLayoutManager.LayoutParams)) {
                return;
            }
            ViewGroup.LayoutParams cster = mDisplayIv.getLayoutParams();
            if (cster instanceof ConstraintLayout.LayoutParams) {
                final ConstraintLayout.LayoutParams lps = (ConstraintLayout.LayoutParams) cster;
                try {
                    // The "H," prefix makes ConstraintLayout derive height from width. For
                    // example, 300 by 400 gives "H,300:400", so a 150px-wide image is drawn 200px
                    // tall.
                    lps.dimensionRatio = String.format("H,%s:%s", itemW, itemH);
                } finally {
                    // Setting the params again makes the view pick up the changed ratio.
                    mDisplayIv.setLayoutParams(lps);
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ItemInfo item);
    }
}

package com.brimeto.android.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.util.SparseArray;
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

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Feeds a shop's goods list into a RecyclerView, where each CommonItem's type picks a row: a
 * product card, or a load-more, empty, waiting or retry row. When the layout type is "water_fall",
 * product rows get a view type made from the hash of their image width and height, and that size
 * pair is stored so onCreateViewHolder can recover it and give the image the matching aspect
 * ratio. This relies on RecyclerView asking getItemViewType before creating a holder of that type.
 * Product clicks and retry taps reach the optional ShopGoodsListener.
 */
public class ShopGoodsAdapter extends BaseRecyclerAdapter<ArrayList<CommonItem>> {
    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_LOAD_MORE = 3;
    public static final int TYPE_EMPTY = 6;
    public static final int TYPE_WAITING = 7;
    public static final int TYPE_RETRY = 8;

    /**
     * This field is read at click time rather than captured, so it may be set or replaced after
     * holders exist. While it is null, clicks and retries are ignored.
     */
    ShopGoodsListener listener;

    /**
     * Only the exact value "water_fall" turns on per-size view types; null or any other value
     * keeps the plain item types.
     */
    private String layoutType;

    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

    // <hash of "width#height", (width, height)>
    SparseArray<Pair<String, String> > imageSizes = new SparseArray<>();

    public ShopGoodsAdapter(Context context, ArrayList<CommonItem> items) {
        super(context, items);
    }

    private boolean isWaterFall() {
        return "water_fall".equals(layoutType);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        CommonItem commonItem = mData.get(position);
        // in water-fall layout each image aspect ratio gets its own view type
        if (isWaterFall() && commonItem.type == 2) {
            ItemInfo info = (ItemInfo) commonItem.object;
            // Products must carry an ItemInfo here. For example, width "300" and height "400" give
            // "300#400", whose hashCode becomes the view type; the first pair stored for a hash is
            // kept.
            String sizeString = info.image_width + "#" + info.image_height;
            int hash = sizeString.hashCode();
            if (imageSizes.indexOfKey(hash) < 0) {
                imageSizes.put(hash, Pair.create(info.image_width, info.image_height));
            }
            return hash;
        }
        return commonItem.type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These defaults give a 1:1 ratio to products created from the plain TYPE_PRODUCT, that
        // is, outside water-fall layout.
        String imageWidth = "1";
        String imageHeight = "1";
        // A view type found in imageSizes is a size hash. It takes that width and height and is
        // mapped back to TYPE_PRODUCT; for example, the "300#400" hash yields "300" and "400".
        if (imageSizes.indexOfKey(viewType) >= 0) {
            Pair<String, String> size = imageSizes.get(viewType);
            imageWidth = size.first;
            imageHeight = size.second;
            viewType = 2;
        }
        switch (viewType) {
            case TYPE_PRODUCT:
                // The item provider maps an adapter position to that item's ItemInfo. The click
                // handler passes the product to the listener and returns null as Function2's Unit
                // result.
                return new ProductHolder(parent, (it) -> (ItemInfo) ((ArrayList<CommonItem>) mData).get(it).object,
                        (product, holder) -> {
                            if (listener != null) listener.onItemClick(product);
                            return null;
                        }, imageWidth, imageHeight);
            case TYPE_LOAD_MORE:
                return new LoadMoreHolder(mLayoutInflater.inflate(R.layout.item_load_more, parent, false));
            case TYPE_EMPTY:
                return new EmptyHolder(mLayoutInflater.inflate(R.layout.item_placeholder_empty, parent, false));
            case TYPE_WAITING:
                return new WaitingHolder(mLayoutInflater.inflate(R.layout.item_placeholder_waiting, parent, false));
            case TYPE_RETRY:
                return new RetryHolder(mLayoutInflater.inflate(R.layout.item_placeholder_retry, parent, false));
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    class ProductHolder extends GoodViewHolder {

        @BindView(R.id.iv_display)
        ImageView mDisplayIv;

        public ProductHolder(@NotNull ViewGroup parent, @NotNull Function1<? super Integer, ? extends ItemInfo> itemProvider, @NotNull Function2<? super ItemInfo, ? super GoodViewHolder, Unit> viewClickHandler, String imageWidth, String imageHeight) {
            super(parent, itemProvider, viewClickHandler);
            // This cast needs the image's parent to be a ConstraintLayout. "H,300:400" makes the
            // height follow the width in a 300:400 ratio, so the card's height changes with each
            // picture.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mDisplayIv.getLayoutParams();
            layoutParams.dimensionRatio = String.format("H,%s:%s", imageWidth, imageHeight);
            mDisplayIv.setLayoutParams(layoutParams);
        }
    }

    class LoadMoreHolder extends BaseViewHolder {

        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.pb)
        ProgressBar mPb;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            // Inflating with the RecyclerView as parent gives the layout manager's params, so this
            // cast needs a StaggeredGridLayoutManager. Full span stretches the row across every
            // column.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            lp.setFullSpan(true);
        }

        @Override
        public void bind(int position) {
            // The item's object must be a non-null Boolean: true shows the spinner and hides the
            // text, and false does the reverse.
            CommonItem commonItem = mData.get(position);
            if ((Boolean) commonItem.object) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
    }

    class EmptyHolder extends BaseViewHolder {

        @BindView(R.id.tv_empty)
        TextView mEmptyTv;
        @BindView(R.id.tv_action)
        TextView mActionTv;

        public EmptyHolder(View itemView) {
            super(itemView);
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            lp.setFullSpan(true);
        }

        @Override
        public void bind(int position) {

        }
    }

    class WaitingHolder extends BaseViewHolder {

        @BindView(R.id.iv_waiting)
        ImageView mWaitingIv;

        AnimationDrawable animation;

        public WaitingHolder(View itemView) {
            super(itemView);
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            lp.setFullSpan(true);

            // The image's drawable must be an AnimationDrawable. It is started once here, not
            // again on each bind.
            animation = (AnimationDrawable) mWaitingIv.getDrawable();
            animation.start();
        }

        @Override
        public void bind(int position) {

        }
    }

    class RetryHolder extends BaseViewHolder {

        @BindView(R.id.tv_refresh)
        TextView mRefreshTv;

        public RetryHolder(View itemView) {
            super(itemView);
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            lp.setFullSpan(true);

            // Taps on the refresh text ask the listener, if one is set, to retry.
            mRefreshTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onRetry();
                }
            });
        }

        @Override
        public void bind(int position) {

        }
    }


    /**
     * This takes effect on the next getItemViewType call, while holders already created keep the
     * ratio they were built with.
     */
    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public void setListener(ShopGoodsListener listener) {
        this.listener = listener;
    }

    public interface ShopGoodsListener {
        void onRetry();

        void onItemClick(ItemInfo itemInfo);
    }
}

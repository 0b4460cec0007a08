/*
 * Shows one RecyclerView list that mixes shop headers, goods tiles, category tiles, spacers,
 * load-more, empty and may-like rows, all built from one list of CommonItem. Each item's type
 * chooses the holder that onCreateViewHolder builds. Each holder's bind reads mData at its
 * position and casts item.object to the model that type expects. Clicks go through two optional
 * listeners that are read at click time, so they can be set before or after rows are bound.
 * removeItem keeps the list and the RecyclerView in step by reporting the one position it removed.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ShopCategoryInfo;
import com.brimeto.android.model.ShopInfo;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.lib.image.ImageRequestBuilder;

import java.util.ArrayList;

public class FollowingShopAdapter extends BaseRecyclerAdapter<ArrayList<CommonItem>> {
    /**
     * These values must match the type field that callers set on each CommonItem; a type not
     * handled in onCreateViewHolder falls through to the base adapter.
     */
    public static final int TYPE_FOOTER = 1;

    public static final int TYPE_RECOMMEND_HEADER = 2;
    public static final int TYPE_FOLLOW_HEADER = 3;
    public static final int TYPE_GOODS = 4;
    public static final int TYPE_CATEGORY = 103;
    public static final int TYPE_SPACE = 1000;
    public static final int TYPE_LOAD_MORE = 99;
    public static final int TYPE_EMPTY = 100;
    public static final int TYPE_MAY_LIKE = 101;

    boolean showLoadMore;

    public FollowingShopAdapter(Context context, ArrayList<CommonItem> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so this runs only when mData
        // holds items. The item's own type is used directly as the view type.
        return mData.get(position).type;
    }

    private ShopClickListener shopClickListener;
    private CategoryClickListener categoryClickListener;

    public void setOnShopClickListener(ShopClickListener shopClickListener) {
        this.shopClickListener = shopClickListener;
    }

    /**
     * Counts header-like items, meaning recommend headers, follow headers and category tiles,
     * anywhere in the list and not only at its start. For types [2, 4, 4, 103, 1000] it returns 2;
     * a null or empty list gives 0.
     */
    public int countHeaderItems() {
        int count = 0;
        if (mData != null && !(mData.size() == 0)) {
            for (CommonItem commonItem : mData) {
                if (commonItem.type == TYPE_RECOMMEND_HEADER || commonItem.type == TYPE_FOLLOW_HEADER || commonItem.type == TYPE_CATEGORY) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_SPACE:
                view = mLayoutInflater.inflate(R.layout.item_space, parent, false);
                return new SpaceHolder(view);
            // Both header types inflate the same layout. The holders differ only in what they put
            // in the tv_follow_num view.
            case TYPE_RECOMMEND_HEADER:
                view = mLayoutInflater.inflate(R.layout.item_home_shop_header, parent, false);
                return new ShopRecommendHeaderHolder(view);
            case TYPE_FOLLOW_HEADER:
                view = mLayoutInflater.inflate(R.layout.item_home_shop_header, parent, false);
                return new ShopFollowHeaderHolder(view);
            case TYPE_GOODS:
                view = mLayoutInflater.inflate(R.layout.item_shop_image, parent, false);
                return new ShopGoodsHolder(view);
            case TYPE_FOOTER:
                view = mLayoutInflater.inflate(R.layout.item_home_shop_footer, parent, false);
                return new FooterHolder(view);
            case TYPE_LOAD_MORE:
                view = mLayoutInflater.inflate(R.layout.item_load_more, parent, false);
                return new LoadMoreHolder(view);
            case TYPE_EMPTY:
                // each requested empty holder gets its own view
                view = mLayoutInflater.inflate(R.layout.item_empty, parent, false);
                emptyHolder = new EmptyHolder(view);
                return emptyHolder;
            case TYPE_CATEGORY:
                view = mLayoutInflater.inflate(R.layout.item_shop_category, parent, false);
                return new CategoryShop(view);
            case TYPE_MAY_LIKE:
                view = mLayoutInflater.inflate(R.layout.layout_may_like, parent, false);
                return new MayLikeHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    public interface CategoryClickListener {
        void onCategoryClick(String categoryId, String parentId, String name);
    }

    /**
     * Goods tiles call onShopClick with their ItemInfo; both header rows call onUrlClick with the
     * shop's native_url list.
     */
    public interface ShopClickListener {
        void onShopClick(ItemInfo itemInfo);

        void onUrlClick(ArrayList<String> native_url);
    }

    public void setOnCategoryClickListener(CategoryClickListener shopClickListener) {
        this.categoryClickListener = shopClickListener;
    }

    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
    }

    /**
     * Removes the first item equal to itemInfo, since indexOf uses equals, and reports that one
     * position so the RecyclerView can animate it. Returns false for an empty list, a null item or
     * an item not in the list. For example, removing the item at index 2 of five shifts the last
     * two up and calls notifyItemRemoved(2).
     */
    public boolean removeItem(CommonItem itemInfo){
        boolean result = false;
        if (mData.size() != 0 && itemInfo != null) {
            int position = mData.indexOf(itemInfo);
            if(position > -1){
                CommonItem obj = mData.remove(position);
                if (obj != null){
                    notifyItemRemoved(position);
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Category tile. item.object must be a ShopCategoryInfo, or the cast in bind throws.
     */
    class CategoryShop extends BaseViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;

        public CategoryShop(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
            CommonItem item = mData.get(position);
            final ShopCategoryInfo category = (ShopCategoryInfo) item.object;
            ImageLoader.loadImage(mContext,category.icon,image);
            tvCategoryName.setText(category.name);
            // The click listener is replaced on every bind, so a recycled view reports the
            // category it now shows and not an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (categoryClickListener != null) {
                        categoryClickListener.onCategoryClick(category.cate_id, category.pid, category.name);

                    }
                }
            });
        }
    }

    class ShopRecommendHeaderHolder extends BaseViewHolder {
        @BindView(R.id.iv_logo)
        ImageView mLogoIv;
        @BindView(R.id.tv_name)
        TextView mNameTv;
        @BindView(R.id.tv_follow_num)
        TextView mFollowNumTv;
        @BindView(R.id.tv_follow)
        TextView mFollowTv;

        public ShopRecommendHeaderHolder(View view) {
            super(view);
            // The label is the same for every row, so it is set once when the holder is created.
            // This needs mFollowTv to be bound by the time super(view) returns.
            mFollowTv.setText(mContext.getResources().getString(R.string.view_all_shop));
        }

        @Override
        public void bind(int position) {
            CommonItem item = mData.get(position);
            final ShopInfo info = (ShopInfo) item.object;
            ImageLoader.loadImage(mContext, info.logo_path, mLogoIv);
            mNameTv.setText(info.name);
            // Builds the count, a space and the followers string; a follows value of 120, for
            // example, gives "120 " followed by that string.
            mFollowNumTv.setText((info.follows + " " + mContext.getResources().getString(R.string.followers)));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopClickListener != null) {
                        // Header taps go to onUrlClick with the shop's native_url list, not to
                        // onShopClick.
                        shopClickListener.onUrlClick(info.native_url);
                    }
                }
            });
        }
    }

    class ShopFollowHeaderHolder extends BaseViewHolder {
        @BindView(R.id.iv_logo)
        ImageView mLogoIv;
        @BindView(R.id.tv_name)
        TextView mNameTv;
        @BindView(R.id.tv_follow_num)
        TextView mArrivedAt;
        @BindView(R.id.tv_follow)
        TextView mFollowTv;

        public ShopFollowHeaderHolder(View view) {
            super(view);
            mFollowTv.setText(mContext.getResources().getString(R.string.view_all_shop));
        }

        @Override
        public void bind(int position) {

            CommonItem item = mData.get(position);
            final ShopInfo info = (ShopInfo) item.object;
            ImageLoader.loadImage(mContext, info.logo_path, mLogoIv);
            mNameTv.setText(info.name);
            // The follow-num view shows arrived_at here instead of a follower count.
            mArrivedAt.setText(info.arrived_at);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopClickListener != null) {
                        shopClickListener.onUrlClick(info.native_url);
                    }
                }
            });
        }
    }

    class ShopGoodsHolder extends BaseViewHolder {
        @BindView(R.id.iv_goods)
        ImageView mGoodsIv;
        @BindView(R.id.iv_logo)
        ImageView mLogo;
        @BindView(R.id.iv_authentic)
        ImageView mAuthentic;
        @BindView(R.id.tv_discount_tag)
        ImageView mTv_discount_tag;

        private final float density;

        public ShopGoodsHolder(View view) {
            super(view);
            density = mContext.getResources().getDisplayMetrics().density;

        }

        @Override
        public void bind(int position) {

            CommonItem item = mData.get(position);
            final ItemInfo info = (ItemInfo) item.object;
            ImageLoader.loadImage(mContext, info.display_image, mGoodsIv);
            // Each branch sets the visibility of all three overlays. This matters because holders
            // are recycled and would otherwise keep the previous item's overlay. An authentic mark
            // takes priority over the discount tag, and the logo shows only alongside an authentic
            // mark.
            if (!TextUtils.isEmpty(info.authentic)) {
                mTv_discount_tag.setVisibility(View.GONE);
                mAuthentic.setVisibility(View.VISIBLE);
                ImageLoader.loadOverlay(mContext, info.authentic, mAuthentic);
                if (!TextUtils.isEmpty(info.logo)) {
                    ImageLoader.loadOverlay(mContext, info.logo, mLogo);
                    mLogo.setVisibility(View.VISIBLE);

                } else {
                    mLogo.setVisibility(View.GONE);
                }
            }else{
                mAuthentic.setVisibility(View.GONE);
                mLogo.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(info.subscript)){
                    mTv_discount_tag.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams layoutParams = mTv_discount_tag.getLayoutParams();
                    // The tag's size comes from the item in dp and is converted to pixels, so each
                    // subscript image can have its own size; a width of 40 becomes dp2px(40).
                    layoutParams.height = DensityUtil.dp2px(info.subscriptHeight);
                    layoutParams.width =DensityUtil.dp2px(info.subscriptWidth);
                    ImageRequestBuilder.with(mContext).load(info.subscript)
                            .into(mTv_discount_tag);

                } else {
                    mTv_discount_tag.setVisibility(View.GONE);
                }
            }
            // Tapping a tile passes its ItemInfo to onShopClick. The listener is replaced on every
            // bind, so it always points at the current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopClickListener != null) {
                        shopClickListener.onShopClick(info);
                    }

                }
            });
        }
    }

    private EmptyHolder emptyHolder;

    /**
     * The adapter keeps the last created instance of this holder. It always shows the same fixed image and
     * text, whatever the position.
     */
    class EmptyHolder extends BaseViewHolder {
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.tv_empty)
        TextView mTextView;

        public EmptyHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
            mImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_shop_empty));
            mTextView.setText(mContext.getString(R.string.follow_none));

        }
    }

    class SpaceHolder extends BaseViewHolder {
        private RecyclerView.LayoutParams layoutParams;

        public SpaceHolder(View view) {
            super(view);
            // Inflating with the parent and false gives the view RecyclerView layout params, which
            // makes this cast work. The same params object is then reused on every bind.
            layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        }

        @Override
        public void bind(int position) {

            CommonItem item = mData.get(position);
            Object object = item.object;

            // the item's object holds the space height in dp, 6dp by default
            if (object instanceof Integer) {
                // For example, an Integer of 12 gives dp2px(12) pixels; null or any object that is
                // not an Integer takes the else branch.
                layoutParams.height = DensityUtil.dp2px((int)object);
            } else {
                layoutParams.height = DensityUtil.dp2px(6.0F);
            }

            // The params were changed in place, so setting them again makes the view lay out with
            // the new height.
            itemView.setLayoutParams(layoutParams);
        }
    }

    class FooterHolder extends BaseViewHolder {
        public FooterHolder(View view) {
            super(view);
        }

        /**
         * The footer layout has no content that depends on the item, so nothing is bound.
         */
        @Override
        public void bind(int position) {

        }
    }

    class LoadMoreHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.pb)
        ProgressBar mPb;

        public LoadMoreHolder(View view) {
            super(view);
            // This is done once here because the background does not depend on the item.
            view.setBackgroundResource(R.color.bg_transparent);
        }

        @Override
        public void bind(int position) {
            CommonItem item = mData.get(position);

            // item.object must be a Boolean. True shows the progress bar and hides the text, and
            // false does the reverse; null or any other type makes the cast throw.
            if ((boolean) item.object) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
    }

    class MayLikeHolder extends BaseViewHolder {

        @BindView(R.id.tv)
        TextView tv;

        public MayLikeHolder(View view) {
            super(view);
            // The title is fixed, so it is set in the constructor and bind does nothing.
            tv.setText(mContext.getResources().getString(R.string.you_might_like_shop));
        }

        @Override
        public void bind(int position) {
        }
    }
}

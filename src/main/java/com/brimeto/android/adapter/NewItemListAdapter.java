/*
 * Feeds a RecyclerView with a mixed list of CommonItem entries: each entry's type picks the row
 * kind and its object holds the payload, which each holder casts to what it expects. Row clicks,
 * sort changes and retries go to one ItemActionListener, read at event time and skipped while
 * null. The related-category and sort rows are built once in the constructor and handed back
 * whenever those types are requested, which lets selectSort reach the sort tab directly. Product
 * price text is composed in one SpannableStringBuilder shared by all product rows.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.common.GoodViewHolder;
import com.brimeto.android.model.CategoryInfo;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.view.ItemTagLayout;
import com.brimeto.android.view.SortTabView;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class NewItemListAdapter extends BaseRecyclerAdapter<ArrayList<CommonItem>> {


    /**
     * Values of CommonItem.type; getItemViewType returns the type unchanged, so each entry's type
     * must be one of these for onCreateViewHolder to build its holder.
     */
    public static final int TYPE_GOOD = 0;
    public static final int TYPE_LOAD_MORE = 1;

    public static final int TYPE_CATEGORY = 2;
    public static final int TYPE_CATEGORY_FOOTER = 3;
    public static final int TYPE_RELATE = 4;
    public static final int TYPE_SORT = 5;
    public static final int TYPE_EMPTY = 6;
    public static final int TYPE_WAITING = 7;
    public static final int TYPE_RETRY = 8;


    /**
     * Receiver for all row events; may stay null, in which case each callback below does nothing.
     */
    ItemActionListener listener;
    /**
     * Single related-category row, inflated against the RecyclerView without attaching to it and
     * returned for every TYPE_RELATE request.
     */
    RelateHolder relateHolder;
    SortHolder sortHolder;

    //复用
    SpannableStringBuilder priceBuilder = new SpannableStringBuilder();

    /**
     * mLayoutInflater comes from the base class and must already be usable here, since the two
     * shared rows are inflated before any binding.
     */
    public NewItemListAdapter(Context c, ArrayList<CommonItem> l, RecyclerView rv) {
        super(c, l);

        relateHolder = new RelateHolder(mLayoutInflater.inflate(R.layout.item_list_relate_category, rv, false));
        sortHolder = new SortHolder(mLayoutInflater.inflate(R.layout.item_list_sort, rv, false));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size counts every row kind, placeholder and load-more
        // entries included.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Most types inflate a fresh view per holder; TYPE_RELATE and TYPE_SORT return the holders
        // built in the constructor.
        switch (viewType) {
            case TYPE_GOOD:
                // The first function maps an index to its ItemInfo by reading mData at call time,
                // so it reflects the current list; the second forwards a click only when a
                // listener is set and the item has a native_url.
                return new GoodViewHolder(parent, new Function1<Integer, ItemInfo>() {
                    @Override
                    public ItemInfo invoke(Integer integer) {
                        return (ItemInfo) mData.get(integer).object;
                    }
                }, new Function2<ItemInfo, BaseViewHolder, Unit>() {
                    @Override
                    public Unit invoke(ItemInfo itemInfo, BaseViewHolder holder) {
                        if (listener != null && itemInfo.native_url != null) {
                            listener.onItemClick(itemInfo.native_url);
                        }
                        // Function2 must return Unit; this callback has no result to give.
                        return null;
                    }
                });
            case TYPE_LOAD_MORE:
                return new LoadMoreHolder(mLayoutInflater.inflate(R.layout.item_load_more, parent, false));
            case TYPE_CATEGORY:
                return new CategoryHolder(mLayoutInflater.inflate(R.layout.item_item_list_category, parent, false));
            case TYPE_CATEGORY_FOOTER:
                return new CategoryFooterHolder(mLayoutInflater.inflate(R.layout.item_item_list_category_footer, parent, false));
            case TYPE_RELATE:
                return relateHolder;
            case TYPE_SORT:
                return sortHolder;
            case TYPE_EMPTY:
                return new EmptyHolder(mLayoutInflater.inflate(R.layout.item_placeholder_empty, parent, false));
            case TYPE_WAITING:
                return new WaitingHolder(mLayoutInflater.inflate(R.layout.item_placeholder_waiting, parent, false));
            case TYPE_RETRY:
                return new RetryHolder(mLayoutInflater.inflate(R.layout.item_placeholder_retry, parent, false));
            default:
                return null;

        }
    }

    /**
     * Row whose entry object is a Boolean loading flag.
     */
    class LoadMoreHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.pb)
        ProgressBar mPb;

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // Exactly one view is visible: true shows the spinner and hides the text, false the
            // reverse, so a recycled holder never keeps the old state.
            boolean isLoading = (Boolean) mData.get(position).object;
            if (isLoading) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * click
     */
    class CategoryHolder extends BaseViewHolder {
        /**
         * Cell for one CategoryInfo: shows its title and image and reports its cat_id on click.
         */
        @BindView(R.id.iv_img)
        ImageView mImgIv;
        @BindView(R.id.tv_name)
        TextView mNameTv;

        public CategoryHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final CategoryInfo category = (CategoryInfo) mData.get(position).object;
            mNameTv.setText(category.title);
            ImageLoader.loadImage(mContext, category.img, mImgIv);

            // Replaced on every bind and capturing this position's category, so a recycled view
            // reports the item it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCategoryClick(category.cat_id);
                    }
                }
            });
        }
    }

    /**
     * Row whose content comes entirely from its layout; bind has nothing to set.
     */
    class CategoryFooterHolder extends BaseViewHolder {

        public CategoryFooterHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }

    /**
     * click RecyclerView
     */
    class RelateHolder extends BaseViewHolder {
        /**
         * Row holding a horizontal list of related categories; their clicks reach the same
         * onCategoryClick as the category cells.
         */
        @BindView(R.id.rv)
        RecyclerView mRv;

        public RelateHolder(View itemView) {
            super(itemView);
            // Left-to-right layout (reverseLayout false); setHasFixedSize tells the inner list
            // that adapter changes do not alter its own size.
            LinearLayoutManager llm = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            mRv.setHasFixedSize(true);
            mRv.setLayoutManager(llm);
        }

        @Override
        public void bind(int position) {
            ArrayList<CategoryInfo> data = (ArrayList<CategoryInfo>) mData.get(position).object;
            // A new adapter is made on each bind from the entry's list, replacing what the inner
            // list showed before.
            RelateCategoryAdapter adapter = new RelateCategoryAdapter(mContext, data);
            mRv.setAdapter(adapter);
            adapter.setOnCategoryClickListener(new RelateCategoryAdapter.OnCategoryClickListener() {
                @Override
                public void onCategoryClick(CategoryInfo info) {
                    if (listener != null) {
                        listener.onCategoryClick(info.cat_id);
                    }
                }
            });
        }
    }

    /**
     * click
     */
    class SortHolder extends BaseViewHolder {
        /**
         * Its selection state lives in the one SortTabView instance, so bind has nothing to
         * restore.
         */
        @BindView(R.id.sort_tab_view)
        SortTabView mSortView;

        public SortHolder(View itemView) {
            super(itemView);
            // Hooked once at construction; the listener field is read when the sort changes, so a
            // listener set later still receives it.
            mSortView.setInterface(new SortTabView.ViewInterface() {
                @Override
                public void onSortChange(String sortType) {
                    if (listener != null) {
                        listener.onSortChange(sortType);
                    }
                }
            });
        }

        @Override
        public void bind(int position) {
        }
    }

    /**
     * 空占位
     */
    class EmptyHolder extends BaseViewHolder {
        @BindView(R.id.tv_empty)
        TextView mEmptyTv;
        @BindView(R.id.tv_action)
        TextView mActionTv;

        public EmptyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }

    /**
     * 等待的
     */
    class WaitingHolder extends BaseViewHolder {
        /**
         * The image's drawable must be an AnimationDrawable or the constructor fails with
         * ClassCastException.
         */
        @BindView(R.id.iv_waiting)
        ImageView mWaitingIv;

        AnimationDrawable animation;

        public WaitingHolder(View itemView) {
            super(itemView);
            // Started once when the holder is created; bind does not restart it.
            animation = (AnimationDrawable) mWaitingIv.getDrawable();
            animation.start();
        }

        @Override
        public void bind(int position) {
        }
    }

    /**
     * click
     */
    class RetryHolder extends BaseViewHolder {
        /**
         * Tapping the refresh text asks the listener to retry.
         */
        @BindView(R.id.tv_refresh)
        TextView mRefreshTv;

        public RetryHolder(View itemView) {
            super(itemView);
            mRefreshTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRetry();
                    }
                }
            });
        }

        @Override
        public void bind(int position) {
        }
    }


    /**
     * 普通的
     * ItemView click
     */
    class MyViewHolder extends BaseViewHolder {
        /**
         * Product card for one ItemInfo, whose bind resets every view it touches so recycled cards
         * show only the current item.
         */
        @BindView(R.id.tag_layout)
        ItemTagLayout mTagLayout;
        @BindView(R.id.tv_wish_count)
        TextView mWishCountTv;
        @BindView(R.id.tv_price)
        TextView mPriceTv;
        @BindView(R.id.iv_display)
        ImageView mDisplayIv;
        @BindView(R.id.iv_tag)
        ImageView mTagIv;
        @BindView(R.id.tv_discount)
        TextView mDiscountTv;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final ItemInfo item = (ItemInfo) mData.get(position).object;
            mTagLayout.setData(item.display_tags, item.title);

            //region 价格
            priceBuilder.clear();
            // After the shared builder is cleared, the current price is appended and made bold
            // over its whole length.
            priceBuilder.append(item.cur + " " + item.display_discount_price);
            priceBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Only discounted items get a red current price followed by the struck-through grey
            // original price.
            if (item.is_discount) {
                priceBuilder.append("  ");

                priceBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_red)), 0, priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // index marks where the original price begins. Example: cur "USD", discount price
                // "9.90", original "12.00": bold covers 0–8, red 0–10 including the two spaces,
                // strikethrough and grey 10–15.
                int index = priceBuilder.length();
                priceBuilder.append("" + item.display_original_price);
                priceBuilder.setSpan(new StrikethroughSpan(), index, priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_gray_mid)), index, priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mPriceTv.setText(priceBuilder);
            //endregion

            mWishCountTv.setText(item.like_num);

            ImageLoader.loadDisplayImage(mContext, item.display_image, mDisplayIv);

            //region 左上角的标签
            mTagIv.setVisibility(View.GONE);
            // Both badges start hidden so a recycled card shows at most the one chosen by
            // left_type; any value other than 1 or 2 leaves both hidden.
            mDiscountTv.setVisibility(View.GONE);

            switch (item.left_type) {
                case 1:
                    // Type 1 shows the image badge only when discount_img is non-empty.
                    if (!TextUtils.isEmpty(item.discount_img)) {
                        mTagIv.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(mContext, item.discount_img, mTagIv);
                    }
                    break;
                case 2:
                    // Type 2 shows the text badge only for discounted items.
                    if (item.is_discount) {
                        mDiscountTv.setVisibility(View.VISIBLE);

                        BigDecimal one = new BigDecimal("1.00");
                        BigDecimal discount = new BigDecimal(item.discount);
                        BigDecimal value = new BigDecimal("100");
                        // Percent off is (1.00 − discount) × 100; discount 0.75 gives 25.00, shown
                        // as "25% OFF". intValue drops the fraction, so 0.875 gives 12.5 and shows
                        // 12.
                        BigDecimal off = one.subtract(discount).multiply(value);

                        mDiscountTv.setText(off.intValue() + "% OFF");
                    }
                    break;
                default:
                    break;
            }

            //endregion

            //item点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                // Set on every bind so the click carries the native_url of the item now shown.
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(item.native_url);
                    }
                }
            });
        }
    }

    /**
     * Can be called before or after rows exist, since callbacks read this field when the event
     * happens.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Works even before the sort row is on screen, because the sort holder exists from
     * construction.
     */
    public void selectSort(String name) {
        sortHolder.mSortView.onClickSort(name, false);
    }

    /**
     * 所有的里面的点击事件的监听
     */
    public interface ItemActionListener {
        /**
         * Events from the rows: retry from the error row, a category id from a cell or the related
         * list, a sort name from the sort tab, and a product's native_url list.
         */
        void onRetry();

        void onCategoryClick(String catId);

        void onSortChange(String sortName);

        void onItemClick(ArrayList<String> urlTypeList);
    }
}

/*
 * Shows a list of CommonItem entries as rows, with the kind of each row taken from the entry's own
 * type, and always adds one trailing load-more row after the data. getItemCount adds the extra
 * slot and getItemViewType sends that last position to the load-more type. onCreateViewHolder
 * builds a holder for each type, and each holder reads its entry from mData by position when
 * bound. Clicks go to an optional listener, and the loading flag decides whether the trailing row
 * shows a spinner or text.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.common.GoodViewHolder;
import com.brimeto.android.model.CategoryInfo;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.view.ItemTagLayout;

import java.util.ArrayList;

public class LandingPageAdapter extends BaseRecyclerAdapter<ArrayList<CommonItem>> {
    /**
     * getItemViewType returns CommonItem.type unchanged, so entries must use these same numbers to
     * get the matching holder.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_LOAD_MORE = 1;
    public static final int TYPE_CATEGORY = 2;
    public static final int TYPE_FOOTER = 3;

    public interface LandingPageListener {
        void onItemClick(String goodId);

        void onCategoryClick(String catId);
    }

    /**
     * It may be null, so each click path checks it before calling.
     */
    LandingPageListener listener;

    /**
     * It starts true, so the trailing row shows the progress bar until setLoading(false) is called
     * and the row is bound again.
     */
    boolean loading = true;

    // Shared by all item holders; rebuilt on every bind
    SpannableStringBuilder priceBuilder = new SpannableStringBuilder();


    public LandingPageAdapter(Context ctx, ArrayList<CommonItem> list) {
        super(ctx, list);
    }


    @Override
    public int getItemCount() {
        // Example: with five entries there are six rows, where positions 0 to 4 come from mData
        // and position 5 is the load-more row. An empty list still gives one row.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This check comes before mData.get, so the extra last position never indexes past the end
        // of the list.
        if(position == getItemCount() - 1)
            return TYPE_LOAD_MORE;

        CommonItem item = mData.get(position);
        return item.type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                // The first lambda turns a position into the entry's ItemInfo. The second forwards
                // the clicked item's id to the listener if one is set and returns null.
                return new GoodViewHolder(parent, (Integer position) -> (ItemInfo) mData.get(position).object, (result, holder) -> {
                    if(listener != null)
                        listener.onItemClick(result.id);
                    return null;
                });
            case TYPE_LOAD_MORE: {
                View view = mLayoutInflater.inflate(R.layout.item_load_more, parent, false);
                return new LoadMoreHolder(view);
            }
            case TYPE_CATEGORY:{
                View view = mLayoutInflater.inflate(R.layout.item_item_list_category, parent, false);
                return new CategoryHolder(view);
            }
            case TYPE_FOOTER:{
                View view = mLayoutInflater.inflate(R.layout.item_item_list_category_footer, parent, false);
                return new FooterHolder(view);
            }
        }

        // A type value outside the four cases above falls through to the base adapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.tag_layout)
        ItemTagLayout mTagLayout;
        @BindView(R.id.tv_wish_count)
        TextView mWishCountTv;
        @BindView(R.id.tv_price)
        TextView mPriceTv;
        @BindView(R.id.iv_display)
        ImageView mDisplayIv;

        public MyViewHolder(View v) {
            super(v);
        }

        @Override
        public void bind(int pos) {
            ItemInfo item = (ItemInfo) mData.get(pos).object;
            mTagLayout.setData(item.display_tags, item.title);

            // The builder is shared by all rows, so clearing it drops the text and spans left from
            // the last bound row. Without this, prices would pile up.
            priceBuilder.clear();
            priceBuilder.append(item.cur + " " + item.display_discount_price);
            // The bold span is set before any discount text is added, so it covers only the
            // currency and current price.
            priceBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (item.is_discount) {
                priceBuilder.append("  ");
                // Example: cur "USD", current "10", original "15" gives "USD 10  15". The red span
                // covers "USD 10" and the two spaces. Then start is 8, and the strikethrough and
                // gray spans cover only "15".
                priceBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_red)), 0, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The length is taken before the original price is appended, so the next two spans
                // start right where that price begins.
                int start = priceBuilder.length();
                priceBuilder.append("" + item.display_original_price);
                priceBuilder.setSpan(new StrikethroughSpan(), start, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                priceBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_gray_mid)), start, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mPriceTv.setText(priceBuilder);
            mWishCountTv.setText(item.like_num);
            ImageLoader.loadItemImage(mContext, item.display_image, mDisplayIv);

            // A new listener is set on every bind, so a recycled row reports the item it shows now
            // and not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item.id);
                    }
                }
            });

        }

    }

    class CategoryHolder extends BaseViewHolder{
        @BindView(R.id.iv_img)
        ImageView mImgIv;
        @BindView(R.id.tv_name)
        TextView mNameTv;

        public CategoryHolder(View v) {
            super(v);
        }

        @Override
        public void bind(int position) {
            // The cast assumes that entries typed as category hold a CategoryInfo object.
            CategoryInfo category = (CategoryInfo) mData.get(position).object;
            mNameTv.setText(category.title);
            ImageLoader.loadCategoryImage(mContext, category.img, mImgIv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onCategoryClick(category.cat_id);
                    }
                }
            });
        }
    }

    class FooterHolder extends BaseViewHolder{

        public FooterHolder(View v) {
            super(v);
        }

        /**
         * The footer row is a fixed layout with no data to bind.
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

        public LoadMoreHolder(View v) {
            super(v);
        }

        @Override
        public void bind(int position) {
            // The flag is read only when the row is bound, so a change shows only after the
            // trailing row is bound again.
            if (loading) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }

    }

    public void setListener(LandingPageListener listener) {
        this.listener = listener;
    }


    /**
     * It only stores the flag and triggers no refresh here.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}

/*
 * Drives a RecyclerView list whose rows are typed CommonItem entries: each entry's type picks the
 * holder, and its object is cast to the model for that type (ItemInfo, CategoryInfo, ResourceInfo
 * or a Boolean loading flag). onCreateViewHolder builds the holder for each type. Each holder's
 * bind reads mData at its position, fills its views and installs a click handler that reports
 * through the listener set by setOnTabItemClickListener. Goods rows are handed to GoodViewHolder,
 * and category, footer, resource and load-more rows use the inner holders. The price builder and
 * the screen width are adapter fields shared by every holder.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.common.GoodViewHolder;
import com.brimeto.android.model.CategoryInfo;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ResourceInfo;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.ScreenUtil;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.view.ItemTagLayout;

import java.math.BigDecimal;
import java.util.ArrayList;

public class HomeTabAdapter extends BaseRecyclerAdapter<ArrayList<CommonItem>> {
    /**
     * These codes must match the type field stored in each CommonItem, because getItemViewType
     * returns that field unchanged. A value not listed here falls through to the base adapter's
     * onCreateViewHolder.
     */
    public static final int TYPE_GOOD = 0;
    public static final int TYPE_LOAD_MORE = 1;
    public static final int TYPE_CATEGORY = 2;
    public static final int TYPE_FOOTER = 3;
    public static final int TYPE_RESOURCE = 5;
    /**
     * Callbacks for row taps: category rows report their CategoryInfo, while goods and resource
     * rows report a list of URLs.
     */
    public interface OnTabItemClickListener {
        void onCategoryClick(CategoryInfo categoryInfo);
        void onUrlsClick(ArrayList<String> urls);
    }

    /**
     * Null until setOnTabItemClickListener is called; every click path checks it, so taps before
     * that do nothing.
     */
    OnTabItemClickListener listener;
    public HomeTabAdapter(Context context, ArrayList<CommonItem> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // The load-more row is an ordinary entry in mData with type TYPE_LOAD_MORE, so the count
        // is the list size with no extra row added.
        return mData.size();
    }

    /**
     * One builder is reused by every goods row. bind clears it before writing, so binds must not
     * interleave, and the text is rebuilt on each bind.
     */
    SpannableStringBuilder priceText = new SpannableStringBuilder();
    /**
     * Read once when the adapter is created; ResourceHolder uses it as the image width, so a later
     * change in screen width is not picked up.
     */
    final int screenWidth = ScreenUtil.getScreenWidth();

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type;
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LOAD_MORE:
                return new LoadMoreHolder(mLayoutInflater.inflate(R.layout.item_load_more, parent, false));
            case TYPE_CATEGORY:
                return new CategoryHolder(mLayoutInflater.inflate(R.layout.item_item_list_category, parent, false));
            case TYPE_FOOTER:
                return new FooterHolder(mLayoutInflater.inflate(R.layout.item_home_tab_category_footer, parent, false));
            case TYPE_RESOURCE:
                return new ResourceHolder(mLayoutInflater.inflate(R.layout.item_home_resource, parent, false));
            case TYPE_GOOD:
                // The first lambda turns a position into the ItemInfo held by that entry. The
                // second runs on tap and forwards native_url only when it is not null, so a goods
                // item without URLs produces no callback; it returns null as its result.
                return new GoodViewHolder(parent, integer -> (ItemInfo) mData.get(integer).object, (info, holder) -> {
                    if (listener != null) {
                        ArrayList<String> urls = info.native_url;
                        if (urls != null) {
                            listener.onUrlsClick(urls);
                        }
                    }
                    return null;
                });
            // Any other type code is left to BaseRecyclerAdapter.
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }


    class CategoryHolder extends BaseViewHolder {
        @BindView(R.id.iv_img)
        ImageView mImgIv;
        @BindView(R.id.tv_name)
        TextView mNameTv;

        public CategoryHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // The entry's object must be a CategoryInfo; anything else throws ClassCastException
            // here.
            final CategoryInfo category = (CategoryInfo) mData.get(position).object;
            mNameTv.setText(category.title);

            ImageLoader.loadImage(mContext, category.img, mImgIv);
            // The listener is replaced on every bind, so a recycled row reports the category it
            // now shows rather than the one it held before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCategoryClick(category);
                    }
                }
            });

        }
    }

    class FooterHolder extends BaseViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
        }
        @Override
        public void bind(int position) {

        }
    }

    class ResourceHolder extends BaseViewHolder {
        @BindView(R.id.iv_gif)
        ImageView mGifIv;

        public ResourceHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final ResourceInfo resource = (ResourceInfo) mData.get(position).object;
            // A height of zero or less falls back to 100, giving a 375:100 shape.
            int height = resource.height <= 0 ? 100 : resource.height;
            ConstraintLayout.LayoutParams gifParams = (ConstraintLayout.LayoutParams) mGifIv.getLayoutParams();
            // "H,375:h" lets ConstraintLayout derive the view's height from its width, so the
            // image keeps the entry's proportions at any width.
            gifParams.dimensionRatio = "H,375:" + height;
            mGifIv.setLayoutParams(gifParams);
            // With a background string, the row is tinted through ColorUtils.parseColor, with
            // R.color.bg_home passed along. Without one, the background is removed so a recycled
            // row does not keep an older color.
            if (!TextUtils.isEmpty(resource.background)) {
                itemView.setBackgroundColor(ColorUtils.parseColor(resource.background, R.color.bg_home));
            } else {
                itemView.setBackgroundDrawable(null);
            }
            final int width = screenWidth;
            // Scales the 375-wide design height to the screen: with screenWidth 1080 and height
            // 150, 1080 * 150 / 375 = 432 pixels. Integer division drops any fraction.
            height = width * height / 375;
            ImageLoader.loadSizedImage(mContext, resource.img, mGifIv, width, height);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The single URL is wrapped in a new list on each tap; it is added even
                        // when resource.url is null.
                        ArrayList<String> urls = new ArrayList<>();
                        urls.add(resource.url);
                        listener.onUrlsClick(urls);
                    }
                }
            });
        }
    }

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
            // The object must be a Boolean, and a null here throws NullPointerException on
            // unboxing. true shows the spinner and hides the text; false does the reverse.
            boolean loading = (boolean) mData.get(position).object;
            if (loading) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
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

            // Clearing first drops the text left in the shared builder by the previous bind.
            priceText.clear();
            priceText.append(item.cur + " " + item.display_discount_price);
            // Bold covers only the currency and sale price, since EXCLUSIVE_EXCLUSIVE spans do not
            // grow over text appended after them.
            priceText.setSpan(new android.text.style.StyleSpan(Typeface.BOLD), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For cur "USD", sale "9.99" and original "19.99", the result is "USD 9.99  19.99",
            // with "USD 9.99  " in red and "19.99" struck through in gray.
            if (item.is_discount) {
                priceText.append("  ");
                priceText.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_red)), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int start = priceText.length();
                priceText.append("" + item.display_original_price);
                priceText.setSpan(new StrikethroughSpan(), start, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceText.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_gray_mid)), start, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mPriceTv.setText(priceText);
            mWishCountTv.setText(item.like_num);

            ImageLoader.loadGoodsImage(mContext, item.display_image, mDisplayIv);

            // Both badges are hidden first so a reused row does not keep one from its last item.
            // Only left_type 1 or 2 can show one again, and other values show neither.
            mTagIv.setVisibility(View.GONE);
            mDiscountTv.setVisibility(View.GONE);
            switch (item.left_type) {
                case 1:
                    // Type 1 shows the tag image only when discount_img is non-empty.
                    if (!TextUtils.isEmpty(item.discount_img)) {
                        mTagIv.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(mContext, item.discount_img, mTagIv);
                    }
                    break;
                case 2:
                    if (item.is_discount) {
                        mDiscountTv.setVisibility(View.VISIBLE);
                        BigDecimal originalBD = new BigDecimal("1.00");
                        BigDecimal discountBD = new BigDecimal(item.discount);
                        BigDecimal hundredBD = new BigDecimal("100");
                        // Turns a discount factor into a percentage off: a discount of 0.75 gives
                        // (1.00 - 0.75) * 100 = 25.00, shown as "25% OFF". intValue drops any
                        // fraction, so 0.665 gives 33.
                        BigDecimal discountIntBD = originalBD.subtract(discountBD).multiply(hundredBD);
                        mDiscountTv.setText(discountIntBD.intValue() + "% OFF");
                    }
                    break;
            }
            // Unlike the goods callback in onCreateViewHolder, this handler passes native_url on
            // without checking it for null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onUrlsClick(item.native_url);
                    }
                }
            });
        }
    }


    /**
     * Replaces any earlier listener; passing null turns all row clicks into no-ops.
     */
    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        this.listener = listener;
    }
}

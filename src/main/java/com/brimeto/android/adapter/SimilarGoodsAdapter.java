/*
 * Drives a list that mixes a cart summary row, goods cards, a load-more footer, and empty, waiting
 * and retry placeholders. Each CommonItem in mData carries its row type in type and its payload in
 * object. getItemViewType returns that type, onCreateViewHolder picks the matching holder, and
 * each holder's bind casts object to the payload its type expects. Goods clicks and retry clicks
 * go out through one OnGoodsActionListener, which is read at click time.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.brimeto.android.model.CartData;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.TagInfo;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.view.ItemTagLayout;

import java.util.ArrayList;

public class SimilarGoodsAdapter extends BaseRecyclerAdapter<ArrayList<CommonItem>> {

    /**
     * These are the values of CommonItem.type. Nothing handles 4 or 5, so those types reach the
     * default branch and get whatever holder the base adapter builds.
     */
    public static final int VIEW_TYPE_CART = 0;
    public static final int VIEW_TYPE_LAID_DOWN = 1;
    public static final int VIEW_TYPE_GOODS = 2;
    public static final int VIEW_TYPE_LOAD_MORE = 3;
    public static final int VIEW_TYPE_EMPTY = 6;   // 空页
    public static final int VIEW_TYPE_WAITING = 7; // 正在加载
    public static final int VIEW_TYPE_RETRY = 8;   // fail页

    public SimilarGoodsAdapter(Context context, ArrayList<CommonItem> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type is taken straight from the item, so whoever fills mData decides each row's
        // layout.
        CommonItem item = mData.get(position);
        return item.type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_CART:
                return new CartHolder(mLayoutInflater.inflate(R.layout.item_similar_goods_top, parent, false));

            case VIEW_TYPE_LAID_DOWN:
                return new LaidDownHolder(mLayoutInflater.inflate(R.layout.item_laid_down, parent, false));

            case VIEW_TYPE_GOODS:
                // Goods cards use the shared GoodViewHolder, which fetches its ItemInfo by adapter
                // position through the first lambda. That lambda casts object, so a goods row must
                // hold an ItemInfo.
                return new GoodViewHolder(parent,
                        position -> (ItemInfo) mData.get(position).object,
                        (itemInfo, holder) -> {
                            if (listener != null) {
                                listener.onItemClick(itemInfo);
                            }
                            return null;
                        });

            case VIEW_TYPE_LOAD_MORE:
                return new LoadMoreHolder(mLayoutInflater.inflate(R.layout.item_load_more, parent, false));

            case VIEW_TYPE_EMPTY:
                return new EmptyHolder(mLayoutInflater.inflate(R.layout.item_placeholder_empty, parent, false));

            case VIEW_TYPE_WAITING:
                return new WaitingHolder(mLayoutInflater.inflate(R.layout.item_placeholder_waiting, parent, false));

            case VIEW_TYPE_RETRY:
                return new RetryHolder(mLayoutInflater.inflate(R.layout.item_placeholder_retry, parent, false));

            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    class RetryHolder extends BaseViewHolder {
        @BindView(R.id.tv_refresh)
        TextView mRefreshTv;

        public RetryHolder(View v) {
            super(v);
            // mRefreshTv is already bound once super(v) returns, so the click handler can be
            // attached here in the constructor.
            mRefreshTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRetryClick();
                    }
                }
            });
        }

        @Override
        public void bind(int position) {

        }
    }

    class WaitingHolder extends BaseViewHolder {
        @BindView(R.id.iv_waiting)
        ImageView mWaitingIv;

        AnimationDrawable animation;

        public WaitingHolder(View v) {
            super(v);
            // The animation starts once, when the holder is created, not in bind. The cast throws
            // unless iv_waiting shows an AnimationDrawable.
            animation = (AnimationDrawable) mWaitingIv.getDrawable();
            animation.start();
        }

        @Override
        public void bind(int position) {

        }
    }

    class EmptyHolder extends BaseViewHolder {
        @BindView(R.id.tv_empty)
        TextView mEmptyTv;

        @BindView(R.id.tv_action)
        TextView mActionTv;

        public EmptyHolder(View v) {
            super(v);
        }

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
            // object must be a non-null Boolean, because the cast unboxes it and null throws. true
            // shows only the progress bar; false shows only the text.
            boolean isLoading = (boolean) mData.get(position).object;
            if (isLoading) {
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

        public MyViewHolder(View v) {
            super(v);
        }

        @Override
        public void bind(int position) {
            ItemInfo item = (ItemInfo) mData.get(position).object;
            mTagLayout.setData(item.display_tags, item.title);

            // Example: cur USD and discount price 9.99 give "USD 9.99", with the bold span over
            // 0..8.
            priceText.clear();
            priceText.append(item.cur + " " + item.display_discount_price);
            priceText.setSpan(new StyleSpan(Typeface.BOLD), 0, priceText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (item.is_discount) {
                // Traced with original price 19.99: the two spaces make "USD 9.99  " (length 10).
                // Red is set over 0..10 before the original price is appended, and
                // EXCLUSIVE_EXCLUSIVE keeps it from spreading. So "19.99" at 10..15 gets only the
                // strikethrough and the gray color.
                priceText.append("  ");
                priceText.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_red)), 0, priceText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int start = priceText.length();
                priceText.append(item.display_original_price + "");
                priceText.setSpan(new StrikethroughSpan(), start, priceText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceText.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_gray_mid)), start, priceText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mPriceTv.setText(priceText);
            mWishCountTv.setText(item.like_num);
            ImageLoader.loadDisplayImage(mContext, item.display_image, mDisplayIv);
            // The handler is replaced on every bind, so a recycled view reports the item captured
            // for its current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }
    }

    class LaidDownHolder extends BaseViewHolder {

        public LaidDownHolder(View v) {
            super(v);
        }

        @Override
        public void bind(int position) {

        }
    }

    /**
     * One builder is shared by every MyViewHolder of this adapter instead of one per row. Each
     * bind clears and rebuilds it before passing it to setText.
     */
    SpannableStringBuilder priceText = new SpannableStringBuilder();

    class CartHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView mTitleTv;

        @BindView(R.id.tv_price)
        TextView mPriceTv;

        @BindView(R.id.iv_display)
        ImageView mDisplayIv;

        public CartHolder(View v) {
            super(v);
        }

        @Override
        public void bind(int position) {
            // Cart rows expect a CartData in object. With tags "New" and "Sale" the title becomes
            // "New Sale ", each tag followed by a space. With a null or empty tag list, the item
            // title is shown instead.
            CartData cartData = (CartData) mData.get(position).object;
            if (cartData.item.display_tags != null && cartData.item.display_tags.size() != 0) {
                // The text is cleared first because append adds to whatever text a recycled row
                // still holds.
                mTitleTv.setText("");
                for (TagInfo tag : cartData.item.display_tags) {
                    mTitleTv.append(tag.desc + " ");
                }
            } else {
                mTitleTv.setText(cartData.item.title);
            }
            // The currency comes from cartData.item, the amount from cartData itself and the image
            // from item_info, so both item and item_info must be non-null.
            mPriceTv.setText(cartData.item.cur + " " + cartData.display_discount_price);
            ImageLoader.loadItemImage(mContext, cartData.item_info.img, mDisplayIv);
        }
    }


    /**
     * Every holder checks this at click time, so it may be set after holders exist. While it is
     * null, clicks are dropped.
     */
    OnGoodsActionListener listener;

    public void setListener(OnGoodsActionListener listener) {
        this.listener = listener;
    }

    public interface OnGoodsActionListener {
        void onItemClick(ItemInfo info);

        void onRetryClick();
    }
}

/*
 * Shows a strip of fixed-size item cells followed by one "view all" cell. Both cell types share a
 * size derived from the screen width. Item cells show a struck-through original price, a
 * discounted price with currency and a rounded image. A single listener receives item taps and
 * taps on the trailing cell.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.util.ScreenUtil;
import com.brimeto.android.view.RoundImageView;

import java.util.List;

public class ZeroBuyAdapter extends BaseRecyclerAdapter<List<ItemInfo>> {
    private ZeroBuyListener clickListener;

    /**
     * Scales a 96-by-135 design cell to the screen: a 1080-px screen gives 1080*96/375 = 276 wide
     * and 276*135/96 = 388 tall, with integer division truncating each step. Both values are
     * computed once, when the adapter is created.
     */
    private int itemWidth = (ScreenUtil.getScreenWidth() * 96) / 375;
    private int itemHeight = (itemWidth * 135) / 96;

    interface ZeroBuyListener {
        void onItemClick(ItemInfo info);

        void onLoadMoreClick();
    }

    public ZeroBuyAdapter(Context ctx, List<ItemInfo> data) {
        super(ctx, data);
    }

    /**
     * With 5 items there are 6 cells, and position 5 is the trailing cell.
     */
    @Override
    public int getItemCount() {
        // one extra cell for the "view all" entry
        if (mData.size() == 0) {
            return 0;
        } else {
            return mData.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position one past the last item gets type 1.
        if (position == mData.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setClickListener(ZeroBuyListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 0:
                v = mLayoutInflater.inflate(R.layout.item_zero_buy_goods, parent, false);
                // Setting the size on the inflated view gives both cell types the same fixed
                // dimensions.
                v.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
                return new MyViewHolder(v);
            case 1:
                v = mLayoutInflater.inflate(R.layout.item_view_all, parent, false);
                v.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
                return new LoadMoreHolder(v);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    class LoadMoreHolder extends BaseViewHolder {
        @BindView(R.id.iv)
        ImageView mIcon;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            // The icon never varies, so it is set once when the holder is created rather than on
            // each bind.
            mIcon.setImageResource(R.drawable.icon_more_big);
        }

        @Override
        public void bind(int position) {
            // This cell reports onLoadMoreClick and passes no item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onLoadMoreClick();
                    }
                }
            });
        }
    }

    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_display)
        RoundImageView mDisplayIv;

        @BindView(R.id.tv_discount_price)
        TextView mDiscountPriceTv;

        @BindView(R.id.tv_origin_price)
        TextView mOriginPriceTv;

        /**
         * Each holder keeps its own builder and clears it on every bind.
         */
        private SpannableStringBuilder originPriceText = new SpannableStringBuilder();

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final ItemInfo item = mData.get(position);
            originPriceText.clear();
            // Concatenating "" turns the price value into text before it is appended.
            originPriceText.append(item.display_original_price + "");
            // The strikethrough covers the whole original-price text.
            originPriceText.setSpan(new StrikethroughSpan(), 0, originPriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mOriginPriceTv.setText(originPriceText);
            mDiscountPriceTv.setText(item.cur + " " + item.display_discount_price);

            ImageLoader.loadRoundImage(mContext, item.display_image, mDisplayIv);
            // Rebinding replaces the listener, so the tap reports this cell's current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(item);
                    }
                }
            });
        }
    }

}

/*
 * Shows sale items as fixed-size cards plus one trailing "more" tile in a RecyclerView.
 * getItemCount adds the tile only for a non-empty list, and getItemViewType marks the index equal
 * to the list size as type 1. onCreateViewHolder builds either a sale card or the tile at one size
 * scaled from the screen width. Each sale card shows a struck-through original price, the
 * discounted price, a percent-off label computed with BigDecimal and an image. Taps reach the
 * shared listener through onItemClick or onMoreClick.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import java.math.BigDecimal;
import java.util.ArrayList;

public class HomeSaleAdapter extends BaseRecyclerAdapter<ArrayList<ItemInfo>> {
    /**
     * One builder for all holders; bind clears it before use so earlier text never leaks into the
     * next card.
     */
    SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
    /**
     * Computed once per adapter with truncating integer division. A 1080-pixel-wide screen gives
     * 1080*26/75 = 374 pixels, and the height is 374*35/26 = 503.
     */
    int itemWidth = ScreenUtil.getScreenWidth() * 26 / 75;
    int itemHeight = itemWidth * 35 / 26;
    HomeSaleAdapter.ItemClickListener listener;

    public interface ItemClickListener {
        void onMoreClick();

        void onItemClick(ItemInfo infoInfo);
    }

    public HomeSaleAdapter(Context c, ArrayList<ItemInfo> data) {
        super(c, data);
    }

    public void setListener(HomeSaleAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty list returns 0, so the more tile never appears alone. Otherwise the count is
        // one more than the list size.
        if (mData.size() == 0) {
            return 0;
        }
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The index just past the last item is the tile. For a list of 3, position 3 is type 1, so
        // MyViewHolder.bind is never asked for mData.get(3).
        if (position == mData.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View view = mLayoutInflater.inflate(R.layout.item_home_sale, parent,
                        false);
                view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
                return new MyViewHolder(view);
            }
            case 1: {
                View view = mLayoutInflater.inflate(R.layout.item_home_sale_more, parent,
                        false);
                // The tile reuses the card's width and height so it lines up with the cards beside
                // it.
                view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
                return new MoreViewHolder(view);
            }
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    class MoreViewHolder extends BaseViewHolder {
        public MoreViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
            // The tile carries no data; each tap becomes onMoreClick, and nothing happens while
            // the listener is null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick();
                    }
                }
            });
        }
    }

    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_origin_price)
        TextView mOriginPriceTv;
        @BindView(R.id.tv_discount_price)
        TextView mDiscountPriceTv;
        @BindView(R.id.iv_display)
        ImageView mDisplayIv;
        @BindView(R.id.tv_discount)
        TextView mDiscountTv;

        public MyViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
            final ItemInfo item = mData.get(position);

            priceBuilder.clear();
            // Concatenation gives text for any value, null included, and the span below strikes
            // through its full length.
            priceBuilder.append("" + item.display_original_price);
            priceBuilder.setSpan(new StrikethroughSpan(), 0, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mOriginPriceTv.setText(priceBuilder);

            mDiscountPriceTv.setText(item.cur + " " + item.display_discount_price);

            // percent off = (1 - discount) * 100
            BigDecimal one = new BigDecimal("1.00");
            // discount is a fraction of the original price. BigDecimal keeps the subtraction and
            // multiplication exact in decimal.
            BigDecimal rate = new BigDecimal(item.discount);
            BigDecimal percent = new BigDecimal("100");
            rate = one.subtract(rate);
            // A discount of "0.35" gives 1.00 - 0.35 = 0.65, times 100 = 65.00.
            percent = rate.multiply(percent);

            // intValue drops any fraction rather than rounding: 65.00 shows "65% OFF", and a
            // discount of 0.355 gives 64.500, which shows "64% OFF".
            mDiscountTv.setText(percent.intValue() + "% OFF");

            ImageLoader.loadImage(mContext, item.display_image, mDisplayIv);
            // Installed on every bind so a recycled card reports its current item; taps are
            // ignored until setListener is called.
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

}

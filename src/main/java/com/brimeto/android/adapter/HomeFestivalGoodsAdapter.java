/*
 * Shows festival goods as fixed-size cards followed by one trailing "more" tile in a RecyclerView.
 * getItemCount and getItemViewType agree that the position equal to the list size is the extra
 * tile. onCreateViewHolder maps type 0 to a goods card and type 1 to the more tile, and both are
 * given the same size scaled from the screen width. The holders share priceBuilder and the
 * listener; goods taps go to onItemClick and the tile goes to onMoreClick.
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

import java.util.ArrayList;

public class HomeFestivalGoodsAdapter extends BaseRecyclerAdapter<ArrayList<ItemInfo>> {
    /**
     * Shared by all goods holders and cleared at the start of each bind, so a card never shows
     * text from the item bound before it.
     */
    SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
    /**
     * Integer pixels computed once per adapter. On a 1080-pixel screen the width is 1080*130/375 =
     * 374 and the height 374*181/130 = 520, and both tile types use this size.
     */
    int itemWidth = ScreenUtil.getScreenWidth() * 130 / 375;
    int itemHeight = itemWidth * 181 / 130;
    HomeFestivalGoodsAdapter.ItemClickListener listener;

    public interface ItemClickListener {
        void onMoreClick();

        void onItemClick(ItemInfo infoInfo);
    }

    public HomeFestivalGoodsAdapter(Context c, ArrayList<ItemInfo> data) {
        super(c, data);
    }

    public void setListener(HomeFestivalGoodsAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty list returns 0 instead of 1 so that no lone more tile appears. Otherwise there
        // is one extra slot: three items give a count of 4.
        if (mData.size() == 0) {
            return 0;
        }
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the data is the more tile. With three items, position 3 is type
        // 1 and positions 0 to 2 are type 0, so bind never reads mData at that index.
        if (position == mData.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View view = mLayoutInflater.inflate(R.layout.item_home_festival_goods, parent,
                        false);
                view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
                return new MyViewHolder(view);
            }
            case 1: {
                View view = mLayoutInflater.inflate(R.layout.item_home_sale_more, parent,
                        false);
                // The more tile gets the same size as a goods card so the row stays even.
                view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
                return new MoreViewHolder(view);
            }
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Has no bound views; it only turns taps into onMoreClick calls.
     */
    class MoreViewHolder extends BaseViewHolder {
        public MoreViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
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

        public MyViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
            final ItemInfo item = mData.get(position);

            priceBuilder.clear();
            // Concatenation turns the price, even null, into text, and the strikethrough span is
            // then laid over all of it.
            priceBuilder.append("" + item.display_original_price);
            priceBuilder.setSpan(new StrikethroughSpan(), 0, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mOriginPriceTv.setText(priceBuilder);
            mDiscountPriceTv.setText(item.cur + " " + item.display_discount_price);
            ImageLoader.loadImage(mContext, item.display_image, mDisplayIv);
            // The handler is set again on every bind so a recycled card reports the item it now
            // shows. It does nothing until a listener has been set.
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

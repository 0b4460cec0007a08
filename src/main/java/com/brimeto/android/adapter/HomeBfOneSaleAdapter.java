/*
 * Shows a list of ItemInfo entries as fixed-size cards in a RecyclerView, each card showing a
 * title, a discount price and an image. getItemViewType reports type 0 for every position, so
 * onCreateViewHolder always inflates the same card layout at a size scaled from the screen width.
 * MyViewHolder.bind reads the entry from mData and routes taps to the shared listener.
 */
package com.brimeto.android.adapter;

import android.content.Context;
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

public class HomeBfOneSaleAdapter extends BaseRecyclerAdapter<ArrayList<ItemInfo>> {
    /**
     * Worked once per adapter in integer pixels: a 1080-pixel-wide screen gives 1080*116/375 =
     * 334, and the height becomes 334*145/116 = 417.
     */
    int itemWidth = ScreenUtil.getScreenWidth() * 116 / 375;
    int itemHeight = itemWidth * 145 / 116;
    HomeBfOneSaleAdapter.ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(ItemInfo infoInfo);
    }

    public HomeBfOneSaleAdapter(Context c, ArrayList<ItemInfo> data) {
        super(c, data);
    }

    public void setListener(HomeBfOneSaleAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Exactly one card per entry; an empty list yields no rows.
        return mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View view = mLayoutInflater.inflate(R.layout.item_home_one_sale, parent,
                        false);
                view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
                return new MyViewHolder(view);
            }
            default:
                // Types other than 0 are left to the base adapter. Because getItemViewType here
                // returns only 0, this adapter's own positions never reach this branch.
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a single view type, all positions share one pool of recycled holders.
        return 0;
    }

    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView mTitleTv;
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

            mTitleTv.setText(item.title);
            // Concatenation prints a null currency or price as the text "null" rather than
            // failing.
            mDiscountPriceTv.setText(item.cur + " " + item.display_discount_price);
            ImageLoader.loadImage(mContext, item.display_image, mDisplayIv);
            // Rebinding replaces the handler so a recycled card reports its current item. Taps are
            // ignored while no listener is set.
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

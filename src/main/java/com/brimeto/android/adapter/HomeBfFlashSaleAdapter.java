/*
 * Shows flash sale items as fixed-size cards in a RecyclerView and passes taps to one listener.
 * onCreateViewHolder inflates every card at a size derived from the screen width, whatever
 * viewType it is given. MyViewHolder.bind then fills the card from mData at that position. All
 * holders of one adapter share priceBuilder and the listener field, so setListener also takes
 * effect for holders created earlier. LoadMoreHolder sends taps to onMoreClick rather than
 * onItemClick.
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
import com.brimeto.android.model.HomeData;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.util.ScreenUtil;

import java.util.List;

public class HomeBfFlashSaleAdapter extends BaseRecyclerAdapter<List<HomeData.FlashSaleItem>> {
    /**
     * A single builder is reused by every bind call of every holder, and bind clears it first so
     * no text from the previously bound item remains.
     */
    SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
    /**
     * Computed once when the adapter is built, in whole pixels with truncating division. On a
     * 1080-pixel-wide screen this gives 1080*130/375 = 374, and the height becomes 374*181/130 =
     * 520.
     */
    int itemWidth = ScreenUtil.getScreenWidth() * 130 / 375;
    int itemHeight = itemWidth * 181 / 130;
    HomeBfFlashSaleAdapter.ItemClickListener listener;

    public interface ItemClickListener {
        void onMoreClick();
        void onItemClick(HomeData.FlashSaleItem item);
    }

    public HomeBfFlashSaleAdapter(Context c, List<HomeData.FlashSaleItem> data) {
        super(c, data);
    }

    public void setListener(HomeBfFlashSaleAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // There is one card per element and no extra tile, so an empty list shows nothing.
        return mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_home_bf_flash_sale, parent,
                false);
        // Replacing the inflated layout params gives every card the same fixed width and height,
        // independent of the parent's size.
        view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
        return new MyViewHolder(view);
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
        @BindView(R.id.iv_logo)
        ImageView mLogo;
        @BindView(R.id.iv_authentic)
        ImageView mAuthentic;

        public MyViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
            final HomeData.FlashSaleItem item = mData.get(position);
            priceBuilder.clear();
            // String concatenation turns any value, null included, into text. The strikethrough
            // span then covers that whole text, from 0 to its length.
            priceBuilder.append("" + item.displayOriginalPrice);
            priceBuilder.setSpan(new StrikethroughSpan(), 0, priceBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mOriginPriceTv.setText(priceBuilder);
            mDiscountPriceTv.setText(item.cur + " " + item.displayDiscountPrice);
            // INVISIBLE hides the discount price but, unlike GONE, keeps its space in the card
            // layout, even though its text was just set.
            mDiscountPriceTv.setVisibility(View.INVISIBLE);

            ImageLoader.loadImage(mContext, item.img, mDisplayIv);
            ImageLoader.loadIcon(mContext, item.authentic, mAuthentic);
            ImageLoader.loadIcon(mContext, item.logo, mLogo);
            // A fresh click handler on each bind makes a recycled view report the item it shows
            // now. The null check makes taps do nothing until setListener has been called.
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

    class LoadMoreHolder extends BaseViewHolder {
        @BindView(R.id.iv)
        ImageView mIcon;

        public LoadMoreHolder(View view) {
            super(view);
            // This needs mIcon to be filled by the time super returns; otherwise this line throws
            // a NullPointerException.
            mIcon.setImageResource(R.drawable.icon_more_big);
        }

        @Override
        public void bind(int position) {
            // Every tap on this tile goes to onMoreClick, so position is not used.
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
}

/*
 * Shows a list of wished items followed by one footer row, which displays either a progress bar or
 * a text view. Item rows draw the title, a formatted price line and an image, and pass the tapped
 * item to the registered listener. The loading flag and the price builder are adapter fields that
 * all holders read during bind.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.WishInfo;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;

public class WishListAdapterOld extends BaseRecyclerAdapter<ArrayList<WishInfo>> {
    /**
     * Read only when the footer is bound, so a change shows after the footer row is rebound.
     */
    boolean loading;
    WishListAdapterOld.ItemClickListener clickListener;
    /**
     * One builder shared by every item holder; bind clears it before building each row's price.
     */
    SpannableStringBuilder priceText = new SpannableStringBuilder();

    public WishListAdapterOld(Context ctx, ArrayList<WishInfo> list) {
        super(ctx,list);
    }

    public void setClickListener(WishListAdapterOld.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }



    /**
     * With 3 wishes this returns 4, and position 3 is the footer; an empty list shows no footer at
     * all.
     */
    @Override
    public int getItemCount() {
        // one extra row for the load-more footer
        if(mData.size()==0){
            return 0;
        }else {
            return mData.size() + 1;
        }
    }

    /**
     * Type 1 is used only for the position just past the data, which is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if(position==mData.size()){
            return 1;
        }else {
            return 0;
        }
    }

    /**
     * Makes no notify call, so the caller must refresh the footer row itself for the new state to
     * show.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * The view types 0 and 1 from getItemViewType select the layout and the holder class here.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 0:
                v = mLayoutInflater.inflate(R.layout.item_wishlist_goods, parent, false);
                return new MyViewHolder(v);
            case 1:
                v = mLayoutInflater.inflate(R.layout.item_load_more, parent, false);
                return new LoadMoreHolder(v);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    public interface ItemClickListener {
        void onItemClick(ItemInfo info);
    }

    class MyViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_display)
        ImageView mDisplayIv;

        @BindView(R.id.tv_price)
        TextView mPriceTv;

        @BindView(R.id.tv_title)
        TextView mTitleTv;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // The row reads the nested item inside each wish entry, not the wish itself.
            final ItemInfo item = mData.get(position).item;
            mTitleTv.setText(item.title);
            priceText.clear();
            // A discount of 0.75 gives (1.00 - 0.75) * 100 = 25, shown as "25% OFF "; intValue
            // drops any fractional percent.
            if (item.is_discount) {
                BigDecimal all = new BigDecimal("1.00");
                BigDecimal dis = new BigDecimal(item.discount);
                BigDecimal hund = new BigDecimal("100");
                BigDecimal off = all.subtract(dis).multiply(hund);
                priceText.append(off.intValue() + "% OFF ");
                // Start of the original-price segment, so the three spans below cover only that
                // text and leave the percent label unstyled.
                int si = priceText.length();
                priceText.append(item.cur + " " + item.display_original_price+" ");
                priceText.setSpan(new StrikethroughSpan(), si, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceText.setSpan(new RelativeSizeSpan(0.8f), si, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceText.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.f_gray_mid)), si, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            // The discounted price is added whether or not the item is discounted, so it is always
            // the last part of the line.
            priceText.append(item.cur + " " + item.display_discount_price);
            mPriceTv.setText(priceText);
            ImageLoader.loadImage(mContext, item.display_image, mDisplayIv);
            // The listener is set again on each bind, so a recycled row reports the item it
            // currently shows.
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

    class LoadMoreHolder extends BaseViewHolder {
        @BindView(R.id.pb)
        ProgressBar mPb;
        @BindView(R.id.tv)
        TextView mTv;

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // Exactly one of the two footer views is visible at a time.
            if (loading) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }

        }
    }
}

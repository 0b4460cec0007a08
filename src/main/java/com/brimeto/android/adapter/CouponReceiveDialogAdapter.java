/*
 * Shows a list of coupons in a RecyclerView for a receive dialog, one row per coupon and a single
 * view type. The base adapter supplies mData and the layout inflater. onCreateViewHolder inflates
 * the coupon row and wraps it in ItemHolder, whose bind reads the coupon at its position and fills
 * the amount, title, description and time texts.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.CouponInfo;

import java.util.ArrayList;

public class CouponReceiveDialogAdapter extends BaseRecyclerAdapter<ArrayList<CouponInfo>> {

    public static final int VIEW_TYPE_ITEM = 0;

    public CouponReceiveDialogAdapter(Context context, ArrayList<CouponInfo> arrayList) {
        super(context, arrayList);
    }

    public interface CouponReceiveListener {
        void onCouponReceive(CouponInfo couponInfo);
    }

    CouponReceiveListener listener;

    public void setListener(CouponReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One row per coupon; an empty list gives no rows.
        return mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = mLayoutInflater.inflate(R.layout.item_coupon_receive_dialog,
                    parent, false);
            ItemHolder holder = new ItemHolder(view);
            return holder;
        }

        // Other view types fall back to the base adapter, but getItemViewType below always returns
        // VIEW_TYPE_ITEM.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    class ItemHolder extends BaseViewHolder {
        @BindView(R.id.tv_amount)
        TextView  mAmountTv;
        @BindView(R.id.tv_title)
        TextView  mTitleTv;
        @BindView(R.id.tv_desc)
        TextView  mDescTv;
        @BindView(R.id.tv_time)
        TextView  mTimev;


        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {

            final CouponInfo info = mData.get(position);

            // Amount and currency are joined with one space, e.g. amount 10 and currency USD show
            // "10 USD".
            mAmountTv.setText(info.current_amount + " " + info.current_cur);
            mTitleTv.setText(info.cate_text);
            // Uniform auto-size shrinks a long category text to fit the view instead of clipping
            // it.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(mTitleTv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            mDescTv.setText(info.use_text);
            // Start and end are joined by a hyphen with no spaces around it.
            mTimev.setText(info.start_time_with_tz + "-" + info.end_time_with_tz);
        }


    }


}

/*
 * Shows a coupon picker list in which each row is either a category heading or a coupon, chosen by
 * the type field of its CommonItem. The current choice lives in a CouponSelectionViewModel scoped
 * to the given fragment rather than in the adapter, so other code using that fragment's view model
 * reads the same selection. Tapping an available coupon toggles the selection and rebinds every
 * row, so only the chosen coupon shows the checked icon.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.ui.trade.model.CouponInfo;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.viewmodel.cart.CouponSelectionViewModel;

import java.util.ArrayList;

public class PaymentCouponAdapter extends BaseRecyclerAdapter<ArrayList<CommonItem>> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_CATEGORY = 1;
    /**
     * Holds selectedCoupon, which ItemHolder compares by reference; null means no coupon is
     * chosen.
     */
    CouponSelectionViewModel couponViewModel;

    public PaymentCouponAdapter(BaseActivity context, Fragment fragment, ArrayList<CommonItem> data) {
        super(context, data);
        // ViewModelProviders.of(fragment) returns the fragment-scoped instance, so an adapter
        // created again for the same fragment sees the earlier selection.
        couponViewModel = ViewModelProviders.of(fragment).get(CouponSelectionViewModel.class);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row types come straight from CommonItem.type; values other than TYPE_ITEM and
        // TYPE_CATEGORY are left to the base adapter.
        return mData.get(position).type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new ItemHolder(mLayoutInflater.inflate(R.layout.item_coupon_list, parent, false));
            case TYPE_CATEGORY:
                return new CategoryHolder(mLayoutInflater.inflate(R.layout.item_payment_coupon_category,
                        parent, false));
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    class CategoryHolder extends BaseViewHolder {
        @BindView(R.id.tv_category)
        TextView mCategoryTv;

        public CategoryHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // The object of a category item is expected to be its heading String; any other type
            // raises ClassCastException here.
            String category = (String) mData.get(position).object;
            mCategoryTv.setText(category);
        }
    }

    class ItemHolder extends BaseViewHolder {
        @BindView(R.id.tv_amount)
        TextView mAmountTv;
        @BindView(R.id.tv_cur)
        TextView mCurTv;
        @BindView(R.id.tv_title)
        TextView mTitleTv;
        @BindView(R.id.tv_desc)
        TextView mDescTv;
        @BindView(R.id.tv_time)
        TextView mTimev;
        @BindView(R.id.v_start)
        View mStartView;
        @BindView(R.id.tv_use)
        TextView mUseIv;
        @BindView(R.id.iv_check)
        ImageView mCheckIv;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            CommonItem r = mData.get(position);
            final CouponInfo couponInfo = (CouponInfo) r.object;
            mAmountTv.setText(couponInfo.current_amount);
            mCurTv.setText(couponInfo.current_cur);
            mTitleTv.setText(couponInfo.cate_text);
            mDescTv.setText(couponInfo.use_text);
            // Shows the start and end times joined by a single hyphen with no spaces.
            mTimev.setText(couponInfo.start_time_with_tz + "-" + couponInfo.end_time_with_tz);
            mUseIv.setVisibility(View.GONE);
            // Only is_available == 1 makes a coupon selectable; any other value grays the marker,
            // hides the check icon and installs a no-op listener, so a handler left from an
            // earlier bind of this recycled view does nothing.
            if (couponInfo.is_available == 1) {
                mStartView.setBackgroundResource(R.color.bg_coupon_yellow);
                mCheckIv.setVisibility(View.VISIBLE);
                if (couponViewModel.selectedCoupon == couponInfo) {
                    mCheckIv.setImageResource(R.drawable.ic_payment_checked);
                } else {
                    mCheckIv.setImageResource(R.drawable.ic_payment_uncheck);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle works by reference: with nothing chosen, tapping coupon A
                        // selects A, tapping A again clears the selection to null, and tapping B
                        // while A is chosen selects B. notifyDataSetChanged then rebinds all rows,
                        // so A's icon goes back to unchecked.
                        if (couponViewModel.selectedCoupon == couponInfo) {
                            couponViewModel.selectedCoupon = null;
                        } else {
                            couponViewModel.selectedCoupon = couponInfo;
                        }
                        PaymentCouponAdapter.this.notifyDataSetChanged();
                    }
                });
            } else {
                mStartView.setBackgroundResource(R.color.bg_coupon_gray);
                mCheckIv.setVisibility(View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }
}

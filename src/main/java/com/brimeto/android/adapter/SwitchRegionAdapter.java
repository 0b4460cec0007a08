/*
 * Lists regions, each with an icon loaded by ImageLoader, a name and a check mark on the entry
 * held in selectedRegion. Selection is set by region string or by object, and both redraw every
 * row. A tap on an unchecked row only reports the region to the listener. The adapter leaves
 * selectedRegion unchanged, so the caller must set it to move the check.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.RegionInfo;
import com.brimeto.android.util.ImageLoader;

import java.util.ArrayList;

public class SwitchRegionAdapter extends BaseRecyclerAdapter<ArrayList<RegionInfo>> {
    OnRegionSelectedListener listener;

    RegionInfo selectedRegion;

    public SwitchRegionAdapter(Context mContext, ArrayList<RegionInfo> mData) {
        super(mContext, mData);
    }
    public void setListener(OnRegionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_switch_region;
    }

    @Override
    public BaseViewHolder getViewHolder(View itemView) {
        return new MyViewHolder(itemView);
    }

    /**
     * Matches on the region field, first hit wins, so each entry needs a non-null region. An
     * unknown name leaves the previous selection in place but still refreshes the list.
     */
    public void selectRegionByName(String region) {
        for (RegionInfo regionInfo: mData) {
            if (regionInfo.region.equals(region)) {
                selectedRegion = regionInfo;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument clears the check from every row after the redraw.
     */
    public void setSelectedRegion(RegionInfo selectedRegion) {
        this.selectedRegion = selectedRegion;
        notifyDataSetChanged();
    }

    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_region)
        ImageView mRegionIv;
        @BindView(R.id.tv_region)
        TextView mRegionTv;
        @BindView(R.id.iv_check)
        ImageView mCheckIv;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final RegionInfo region = mData.get(position);
            mRegionTv.setText(region.name);
            // The icon load is started on every bind, so a recycled row is given the image of its
            // new region.
            ImageLoader.loadIconImage(mContext, region.imgUrl, mRegionIv);
            // Reference comparison: only the very instance stored in selectedRegion is checked.
            if (region == selectedRegion) {
                mCheckIv.setImageResource(R.drawable.ic_cart_checked);
            } else {
                mCheckIv.setImageResource(R.drawable.ic_cart_uncheck);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps on the checked row are ignored, as are all taps while no
                    // listener is registered.
                    if (listener != null && region != selectedRegion) {
                        listener.onRegionSelected(region);
                    }
                }

            });
        }
    }

    public interface OnRegionSelectedListener {
        void onRegionSelected(RegionInfo region);
    }
}

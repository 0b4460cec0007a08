/*
 * Lists SkuImageInfo entries, one row each, showing its description text and the image loaded from
 * its url. getLayoutResId and getViewHolder give the base adapter one layout and one holder type
 * for every row.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.SkuImageInfo;
import com.brimeto.android.util.ImageLoader;

import java.util.ArrayList;

public class SkuImageAdapter extends BaseRecyclerAdapter<ArrayList<SkuImageInfo>> {
    public SkuImageAdapter(Context context, ArrayList<SkuImageInfo> data) {
        super(context, data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_sku_image;
    }

    @Override
    public BaseViewHolder getViewHolder(View v) {
        return new MyViewHolder(v);
    }

    class MyViewHolder extends BaseViewHolder {

        @BindView(R.id.iv)
        ImageView mIv;

        @BindView(R.id.tv_desc)
        TextView mDescTv;

        public MyViewHolder(View v) {
            super(v);
        }

        @Override
        public void bind(int position) {
            // The position indexes straight into mData, and the text and the image come from the
            // same entry.
            SkuImageInfo data = mData.get(position);
            mDescTv.setText(data.desc);
            ImageLoader.loadImage(mContext, data.url, mIv);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}

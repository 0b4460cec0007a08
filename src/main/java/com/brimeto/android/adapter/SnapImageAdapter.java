/*
 * Shows a horizontal-style strip of images that seems to repeat without end. A null or empty list
 * yields zero rows. Otherwise the count is Integer.MAX_VALUE and every position is folded back
 * onto the URL list by remainder.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.util.ImageLoader;

import java.util.ArrayList;

public class SnapImageAdapter extends BaseRecyclerAdapter<ArrayList<String>> {


    public SnapImageAdapter(Context mContext, ArrayList<String> mData) {
        super(mContext, mData);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_snap_image;
    }

    @Override
    public BaseViewHolder getViewHolder(View itemView) {
        return new MyViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        if (mData == null || mData.isEmpty()) {
            return 0;
        }
        // endless scrolling; positions wrap around the image list
        return Integer.MAX_VALUE;
    }


    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.iv)
        ImageView mIv;
        public MyViewHolder(View itemView) {
            super(itemView);
        }
        @Override
        public void bind(int position) {
            // Bind is only reached when the list is non-empty, so the remainder is safe. With 3
            // URLs, position 7 gives 7 % 3 = 1, the second URL.
            String url = mData.get(position%mData.size());
            ImageLoader.loadImage(mContext ,url, mIv);
        }
    }
}

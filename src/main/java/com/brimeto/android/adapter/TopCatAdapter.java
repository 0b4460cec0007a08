/*
 * Shows category tiles, each with a title and an icon loaded through ImageLoader, using
 * R.layout.item_item_list_top_cat. The adapter keeps no selection. A tap passes the tile's cat_id
 * string to the listener if one has been set.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.CategoryInfo;
import com.brimeto.android.util.ImageLoader;

import java.util.ArrayList;

public class TopCatAdapter extends BaseRecyclerAdapter<ArrayList<CategoryInfo>> {
    OnCategorySelectedListener listener;

    public TopCatAdapter(Context mContext, ArrayList<CategoryInfo> mData) {
        super(mContext, mData);
    }
    public void setListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list simply shows no tiles.
        return mData.size();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_item_list_top_cat;
    }

    @Override
    public BaseViewHolder getViewHolder(View itemView) {
        return new CategoryHolder(itemView);
    }

    class CategoryHolder extends BaseViewHolder {
        @BindView(R.id.iv_img)
        ImageView mImgIv;
        @BindView(R.id.tv_name)
        TextView mNameTv;

        public CategoryHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final CategoryInfo category = mData.get(position);
            mNameTv.setText(category.title);
            ImageLoader.loadIconImage(mContext, category.img, mImgIv);
            // A new click listener replaces the old one on every bind, so a recycled tile reports
            // the category it currently shows, captured in the final local.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, taps on tiles are dropped.
                    if (listener != null) {
                        listener.onCategorySelected(category.cat_id);
                    }
                }
            });
        }
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(String catId);
    }
}

/*
 * Backs an image gallery that can be scrolled endlessly: the adapter reports Integer.MAX_VALUE
 * items, and each holder maps its position back onto the real URL list with a modulo. Only the
 * first image carries an overlay, either an authentic badge with an optional logo or, when no
 * authentic image is set, a discount corner tag sized from dp values. The setters only store state
 * that bind reads, so their values show on the next bind of a row. Clicks report the wrapped
 * index, not the raw adapter position.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.DiscountTagInfo;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.lib.image.ImageRequestBuilder;

import java.util.ArrayList;

public class DetailImageAdapter extends BaseRecyclerAdapter<ArrayList<String>> {

    public interface ImageClickListener {
        void onItemClick(int position);
    }

    ImageClickListener listener;

    private String logoUrl;
    private String authenticImageUrl;

    public void setAuthenticImageUrl(String authenticImageUrl) {
        this.authenticImageUrl = authenticImageUrl;
    }

    public String getAuthenticImageUrl() {
        return  authenticImageUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public DetailImageAdapter(Context context, ArrayList<String> arrayList) {
        super(context, arrayList);
    }

    private DiscountTagInfo discountTagInfo;

    public void setDiscountTagInfo(DiscountTagInfo discountTagInfo){
        this.discountTagInfo = discountTagInfo;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }

    // Effectively endless so the gallery can loop; positions wrap around in bind
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_detail_image;
    }

    @Override
    public BaseViewHolder getViewHolder(View rootView) {
        return new MyViewHolder(rootView);
    }

    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_authentic)
        ImageView mIvAuthentic;
        @BindView(R.id.iv_logo)
        ImageView mIvLogo;
        @BindView(R.id.iv)
        ImageView mIv;
        @BindView(R.id.tv_discount_tag)
        ImageView mTv_discount_tag;
        private final float density =
                mContext.getResources().getDisplayMetrics().density;

        public MyViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void bind(final int position) {
            // With no URLs the modulo below would divide by zero, so bind returns early and leaves
            // the views as they were.
            if (mData.isEmpty()) {
                return;
            }

            // E.g. with 3 URLs, position 7 gives index 1, so positions 0, 3, 6, … all show the
            // first image.
            final int index = position % mData.size();
            String url = mData.get(index);

            ImageLoader.loadImage(mContext, url, mIv);

            // Every branch below sets the visibility of each overlay it touches, so a recycled
            // holder never keeps an overlay from an earlier position.
            if (index == 0) {
                // The authentic badge takes precedence and always hides the discount tag.
                if(!TextUtils.isEmpty(authenticImageUrl)){
                    mTv_discount_tag.setVisibility(View.GONE);
                    mIvAuthentic.setVisibility(View.VISIBLE);

                    ImageLoader.loadIcon(mContext, authenticImageUrl, mIvAuthentic);
                    // The logo is shown only together with the authentic badge.
                    if(!TextUtils.isEmpty(logoUrl)){
                        ImageLoader.loadIcon(mContext, logoUrl, mIvLogo);
                        mIvLogo.setVisibility(View.VISIBLE);
                    }else{
                        mIvLogo.setVisibility(View.GONE);
                    }
                }else{
                    mIvAuthentic.setVisibility(View.GONE);
                    mIvLogo.setVisibility(View.GONE);

                    // Each link is checked before subscript is read; missing tag info, a missing
                    // corner tag or an empty subscript hides the tag.
                    if(discountTagInfo != null && discountTagInfo.left_corner_tag != null &&
                            !TextUtils.isEmpty(discountTagInfo.left_corner_tag.subscript)){
                        mTv_discount_tag.setVisibility(View.VISIBLE);
                        // The tag size comes from dp values in the tag info, converted to pixels
                        // and written into the view's existing layout params.
                        ViewGroup.LayoutParams layoutParams = mTv_discount_tag.getLayoutParams();
                        layoutParams.height = DensityUtil.dpToPx(discountTagInfo.left_corner_tag.subscriptHeight);
                        layoutParams.width = DensityUtil.dpToPx(discountTagInfo.left_corner_tag.subscriptWidth);
                        ImageRequestBuilder.with(mContext)
                                .load(discountTagInfo.left_corner_tag.subscript)
                                .into(mTv_discount_tag);
                    }else{
                        mTv_discount_tag.setVisibility(View.GONE);
                    }
                }
            }else{
                // Images after the first never show any overlay.
                mIvAuthentic.setVisibility(View.GONE);
                mIvLogo.setVisibility(View.GONE);
                mTv_discount_tag.setVisibility(View.GONE);
            }

            // A fresh click handler replaces the old one on every bind, so it reports this
            // binding's index. The listener is read at click time, so one set after binding still
            // receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemClick(index);
                    }
                }
            });
        }
    }
}

/*
 * Builds one marquee row per order for a MarqueeFactory by inflating a fixed layout and filling a
 * status line, a body line and a rounded product image. Orders flagged showRebate use the rebate
 * title and body. All others use the logistic fields, and the part of the logistic title after a
 * colon is drawn larger.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.brimeto.android.R;
import com.brimeto.android.ui.trade.model.order.IndexOrder;
import com.brimeto.android.util.DensityUtils;

public class ComplexViewMF extends MarqueeFactory<ConstraintLayout, IndexOrder> {

    private LayoutInflater inflater;
    /**
     * One builder is shared by every generated row and cleared before each use.
     */
    SpannableStringBuilder builder = new SpannableStringBuilder();


    public ComplexViewMF(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ConstraintLayout generateMarqueeItemView(IndexOrder data) {
        // Inflated with no parent, so the layout params on the layout's root are not applied
        // during inflation.
        ConstraintLayout mView = (ConstraintLayout) inflater.inflate(R.layout.item_home_order_marquee, null);
        TextView tv_status = (TextView) mView.findViewById(R.id.tv_status);
        TextView tv_info = (TextView) mView.findViewById(R.id.tv_info);
        ImageView iv_goods = (ImageView) mView.findViewById(R.id.iv_goods);

        if (data.showRebate) {
            tv_status.setText(data.rebateTitle);
            tv_info.setText(data.rebateBody);
        } else {
            // Only the first two parts are used. "Shipped:Today" shows "Shipped:" at normal size
            // and "Today" at 14dp, and any text after a second colon is dropped. A title with no
            // colon is shown as it is.
            String[] titleList = data.logisticTitle.split(":");
            if (titleList.length > 1) {
                builder.clear();
                builder.append(titleList[0]);
                builder.append(":");
                int len = builder.length();
                builder.append(titleList[1]);
                builder.setSpan(new AbsoluteSizeSpan(14, true), len, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_status.setText(builder);
            } else {
                tv_status.setText(data.logisticTitle);

            }
            tv_info.setText(data.logisticBody);
        }
        // The image is cropped to the view's shape first and its corners are rounded after that,
        // by 4dp converted to pixels, so the rounding applies to the cropped image.
        Glide.with(mContext).load(data.image)
                .transform(new CenterCrop() , new RoundedCorners(DensityUtils.dp2px(4f)))
                .into(iv_goods);

        return mView;
    }
}

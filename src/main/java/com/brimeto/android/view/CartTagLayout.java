/*
 * Lays out text tags in a RelativeLayout in at most two rows, each no wider than the screen width
 * minus 130dp. setData inflates one tag view per TagInfo, or a single title view when there are
 * none, and setup chains the tags with relative rules that point at each previous tag's id. Tags
 * that would start a third row are not added.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimeto.android.R;
import com.brimeto.android.model.TagInfo;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.ScreenUtil;

import java.util.ArrayList;

public class CartTagLayout extends RelativeLayout {
    private int mWidth = ScreenUtil.getScreenWidth() - DensityUtil.dp(130);

    public CartTagLayout(Context context) {
        this(context, null);
    }

    public CartTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(ArrayList<TagInfo> data, String title) {
        if (data == null || data.size() == 0) {
            removeAllViews();
            TextView v = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_cart_title, this, false);
            v.setId(View.generateViewId());
            v.setText(title);
            addView(v);
            return;
        }
        ArrayList<TextView> list = new ArrayList<>();
        for (TagInfo tagInfo : data) {
            TextView v = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_cart_tag, this, false);
            // The generated id lets the next tag's END_OF and BELOW rules refer to this one.
            v.setId(View.generateViewId());
            v.setText(tagInfo.desc);
            list.add(v);
        }

        setup(list);
    }

    /**
     * Expects views holding RelativeLayout params, which inflating with this layout as parent
     * provides; usedWidth tracks how much of the current row is filled.
     */
    public void setup(ArrayList<TextView> data) {
        removeAllViews();
        int maxWidth = mWidth;
        int horizontalMargin = DensityUtil.dp(10);
        int verticalMargin = DensityUtil.dp(5);
        int count = data.size();
        int usedWidth = 0;
        int lineCount = 0;
        for (int i = 0; i < count; ++i) {
            TextView v = data.get(i);
            v.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED));
            int tagWidth = v.getMeasuredWidth();
            LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
            if (i == 0) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.setMarginStart(horizontalMargin);
                usedWidth += horizontalMargin;
            } else {
                View preViewUseIdToInitLayout = data.get(i - 1);
                // A tag stays on the row if the 5dp gap plus its width still fits; e.g. with
                // maxWidth 800 and margins of 10 and 5 pixels, a 300px first tag leaves usedWidth
                // 310, a 400px tag then fits (715), and a 200px tag would need 920, so it wraps
                // and usedWidth restarts at 10 + 200 = 210.
                if (usedWidth + verticalMargin + tagWidth <= maxWidth) {
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, preViewUseIdToInitLayout.getId());
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, preViewUseIdToInitLayout.getId());
                    layoutParams.addRule(RelativeLayout.END_OF, preViewUseIdToInitLayout.getId());
                    layoutParams.setMarginStart(verticalMargin);
                    usedWidth += verticalMargin;
                } else {
                    // at most two lines of tags
                    if (++lineCount > 1) {
                        // Breaking leaves this tag and every later one unadded.
                        break;
                    }
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    // BELOW the previous tag puts the new row under the last tag of the row above.
                    layoutParams.addRule(RelativeLayout.BELOW, preViewUseIdToInitLayout.getId());
                    layoutParams.setMargins(0, verticalMargin, 0, 0);
                    layoutParams.setMarginStart(horizontalMargin);
                    usedWidth = horizontalMargin;
                }
            }
            addView(v);
            usedWidth += tagWidth;
        }
    }
}

/*
 * Shows one row of tag labels inside a RelativeLayout, or only a title when there are no tags.
 * setData inflates one TextView per tag and passes them to setup, which measures each label,
 * chains it after the previous one with relative rules, and stops once the next label would go
 * past mWidth. setStartMargin affects only later setup calls.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.text.TextUtils;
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

public class ItemTagLayout extends RelativeLayout {


    private int firstStartMargin = DensityUtil.dp2px(8.0F);
    private int mWidth = (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(24.0F)) / 2;//屏幕的宽度减去左右16的padding再减去中间的8的padding，再除以两半

    public ItemTagLayout(Context context) {
        this(context, null);
    }

    public ItemTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(ArrayList<TagInfo> tags, String title) {
        if (tags == null || tags.size() == 0) {
            //处理只有一个title的情况
            removeAllViews();
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_goods_title, this, false);
            textView.setId(View.generateViewId());
            textView.setText(title);
            addView(textView);
            return;
        }

        ArrayList<TextView> list = new ArrayList<>();
        for (TagInfo info : tags) {
            // Inflating against this parent without attaching gives the view RelativeLayout
            // parameters, which setup casts and adds rules to; the generated id lets the next tag
            // be placed after this one.
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_goods_tag, this, false);
            view.setId(View.generateViewId());
            view.setText(info.desc);
            list.add(view);
        }
        setup(list);
    }

    public void setStartMargin(int margin) {
        this.firstStartMargin = margin;
    }

    public void setup(ArrayList<TextView> list) {
        removeAllViews();
        int width = mWidth;
        int space = DensityUtil.dp2px(4.0F);//在标签中间预留出4的间距
        int currentWidth = 0;
        for (int i = 0, len = list.size(); i < len; i++) {
            TextView textView = list.get(i);
            textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int temp = textView.getMeasuredWidth();
            LayoutParams params = (LayoutParams) textView.getLayoutParams();
            if (i == 0) {
                //第一条，布局至最左侧
                params.addRule(ALIGN_PARENT_START);
                params.addRule(ALIGN_PARENT_TOP);
                params.setMarginStart(firstStartMargin);
                currentWidth = firstStartMargin;
                //处理宽度溢出
                if (currentWidth + firstStartMargin + temp > width) {
                    // E.g. width 300, margin 16 and a 280-wide label: 16 + 16 + 280 exceeds 300,
                    // so the label is fixed at 268 and ellipsized; currentWidth still grows by the
                    // measured 280, so every later tag fails the width check.
                    params.width = width - firstStartMargin * 2;
                    textView.setSingleLine();
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                }
            } else {
                int id = list.get(i - 1).getId();
                int wid = currentWidth + space + temp;
                // E.g. 200 already used, a gap of 8 and a 100-wide label give 308, which is over
                // 300, so this tag and all later ones are left out.
                if (wid > width) {
                    //超出可用宽度，不再添加后续标签
                    return;
                }
                // Aligning top and bottom to the previous tag keeps all labels on one row.
                params.addRule(ALIGN_TOP, id);
                params.addRule(ALIGN_BOTTOM, id);
                params.addRule(END_OF, id);
                params.setMarginStart(space);
                currentWidth += space;
            }
            addView(textView);
            currentWidth += temp;
        }
    }
}

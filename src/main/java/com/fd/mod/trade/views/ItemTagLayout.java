/*
 * Builds one row of tag labels, or a plain title when there are no tags. setData inflates a label
 * for each TagInfo and hands the labels to setup. setup chains them with RelativeLayout rules,
 * each after the previous one, inside a fixed width of maxLineWidth. A label that does not fit
 * ends the row, so later tags are dropped rather than wrapped. startMargin, if set before setup,
 * indents the first label.
 */
package com.fd.mod.trade.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.mod.trade.TradeResIds;
import com.brimeto.android.model.TagInfo;

import java.util.ArrayList;

import unnamed.DensityUtils;
import unnamed.DeviceInfo;

public class ItemTagLayout extends RelativeLayout {
    public int startMargin = DensityUtils.dpToPx(8.0F);
    /**
     * Half of what remains after 24 dp is subtracted from DeviceInfo.getLegacyDimenC(); computed
     * once when the view is created.
     */
    public int maxLineWidth = (DeviceInfo.getLegacyDimenC() - DensityUtils.dpToPx(24.0F)) / 2;

    public ItemTagLayout(Context context) {
        this(context, null);
    }

    public ItemTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(ArrayList<TagInfo> mTagList, String getTitleV1) {
        // A null or empty list replaces all children with a single title view showing getTitleV1.
        if (mTagList == null || mTagList.size() == 0) {

            removeAllViews();
            TextView tvTitle = (TextView) LayoutInflater.from(getContext()).inflate(TradeResIds.LayoutRes.item_goods_title, this, false);
            tvTitle.setId(View.generateViewId());
            tvTitle.setText(getTitleV1);
            addView(tvTitle);
        } else {
            ArrayList<TextView> list = new ArrayList<>();
            for (TagInfo tagInfo : mTagList) {
                //noinspection ConstantConditions
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(TradeResIds.LayoutRes.item_goods_tag, this, false);
                // A unique id is needed because each following label's rules refer to the previous
                // label by id.
                view.setId(View.generateViewId());
                view.setText(tagInfo.desc);
                list.add(view);
            }
            setup(list);
        }
    }

    public void setStartMargin(int startMargin) {
        this.startMargin = startMargin;
    }

    /**
     * The labels must have been inflated with this view as parent so that their layout params are
     * RelativeLayout ones; the cast below relies on it.
     */
    public void setup(ArrayList<TextView> list) {
        removeAllViews();

        int w = maxLineWidth;
        int endMargin = startMargin;
        int hMargin = DensityUtils.dpToPx(4.0F);

        int currentLineWidth = 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TextView textView = list.get(i);
            textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            int tvWidth = textView.getMeasuredWidth();
            LayoutParams params = (LayoutParams) textView.getLayoutParams();

            int offset;
            if (i == 0) {
                params.addRule(ALIGN_PARENT_START);
                params.addRule(ALIGN_PARENT_TOP);

                params.setMarginStart(endMargin);
                offset = endMargin;

                // The first label may be narrowed: with startMargin 8 and a 300 px row, a 320 px
                // label is set to 284 px wide and ellipsized on a single line.
                if ((endMargin * 2 + tvWidth) > w) {
                    // 只剩一个很小的空间，这里开始显示省略
                    params.width = w - endMargin * 2;
                    textView.setSingleLine();
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                }
            } else {
                int previousId = list.get(i - 1).getId();
                // Example: row 300, startMargin 8, labels 100, 150, 50. After the first label the
                // line is 108. The second gives 108+4+150=262 and is added. The third gives 316
                // and stops the loop.
                if (currentLineWidth + hMargin + tvWidth > w) {
                    // 超出范围
                    break;
                }

                params.addRule(ALIGN_TOP, previousId);
                params.addRule(ALIGN_BOTTOM, previousId);
                params.addRule(END_OF, previousId);

                params.setMarginStart(hMargin);
                offset = hMargin;
            }

            addView(textView);
            // Adds the margin and the measured width, not any narrowed width.
            currentLineWidth += offset + tvWidth;
        }
    }
}

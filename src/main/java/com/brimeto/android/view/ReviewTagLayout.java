/*
 * Builds a wrapping row of selectable review tag chips from a list of Tag objects and reports
 * which chip the user taps. Either setData overload clears the layout and inflates one TextView
 * per tag in list order, marking the chip that matches the given tag or id as selected. onClick
 * then leaves exactly one chip selected. It passes that chip's child position, which equals the
 * tag's index in the list last given to setData, to the registered listener.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.fd.models.coment.Tag;
import com.google.android.flexbox.AlignContent;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import java.util.List;
import java.util.Locale;

import unnamed.ColorResolver;
import unnamed.DensityUtils2;

public class ReviewTagLayout extends FlexboxLayout implements View.OnClickListener{

    /**
     * Horizontal padding applied to both the start and the end of every chip.
     */
    private final int start = DensityUtils2.dpToPx(10.0F);
    /**
     * Fixed chip height; chip width wraps its text but never drops below minWidth.
     */
    private final int height = DensityUtils2.dpToPx(32.0F);
    private final int minWidth = DensityUtils2.dpToPx(58.0F);

    public ReviewTagLayout(Context context) {
        this(context, null);
    }

    public ReviewTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviewTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFlexDirection(FlexDirection.ROW);
        setFlexWrap(FlexWrap.WRAP);
        setJustifyContent(JustifyContent.FLEX_START);
        setAlignContent(AlignContent.FLEX_START);
        setAlignItems(AlignItems.FLEX_START);

        // Dividers go only between chips, not before the first or after the last, and the divider
        // drawable supplies the gap.
        setShowDivider(SHOW_DIVIDER_MIDDLE);

        setDividerDrawable(ColorResolver.getDrawable(ItemDetailResources.drawable.shape_divider_8dp));
    }

    public void setData(List<Tag> data, Tag selectedTag) {
        // Cleared first, so a null or empty list leaves the layout empty instead of keeping the
        // previous chips.
        removeAllViews();

        if (data == null || data.size() == 0) {
            return;
        }

        LayoutInflater mInflater = LayoutInflater.from(getContext());

        for (int i = 0; i < data.size(); i++) {
            final Tag o = data.get(i);
            // Inflated without a parent, so the layout params are given explicitly in addView
            // below.
            TextView textView = (TextView) mInflater.inflate(ItemDetailResources.layout.item_review_tag, null);

            // Shows name and count, e.g. displayName "Fit" and count 12 become "Fit(12)";
            // Locale.ENGLISH keeps the formatting the same on every device locale.
            textView.setText(String.format(Locale.ENGLISH, "%s(%s)", o.displayName, o.count));
            textView.setSingleLine();
            textView.setMinWidth(minWidth);
            textView.setPaddingRelative(start, 0,start, 0);

            // What counts as a match is decided by Tag.equals.
            if(o.equals(selectedTag)){
                textView.setSelected(true);
            }

            textView.setOnClickListener(this);
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        }
    }



    private OnSelectTagListener listener;

    @Override
    public void onClick(View v) {

        // Tapping the chip that is already selected does nothing and does not notify the listener.
        if (v.isSelected()){
            return;
        }

        int index = -1;
        // Walks every child so that the tapped chip becomes the only selected one and its position
        // is recorded.
        for (int i = 0; i < getChildCount(); i++) {
            if(getChildAt(i) == v){
                getChildAt(i).setSelected(true);
                index = i;
            }else{
                getChildAt(i).setSelected(false);
            }
        }

        // index stays -1 only when v is not a child of this layout, and then no callback is made.
        if (listener != null && index >= 0){
            listener.onSelectTag(index);
        }
    }

    public void setOnSelectTagListener(OnSelectTagListener listener){
        this.listener = listener;
    }

    public interface OnSelectTagListener{
        void onSelectTag(int position);
    }

    /**
     * Works like the Tag overload, but a chip is selected when its comment tag id equals tagId;
     * tags with a null id are never selected.
     */
    public void setData(List<Tag> data, String tagId) {
        removeAllViews();

        if (data == null || data.size() == 0) {
            return;
        }

        LayoutInflater mInflater = LayoutInflater.from(getContext());

        for (int i = 0; i < data.size(); i++) {
            final Tag o = data.get(i);
            TextView textView = (TextView) mInflater.inflate(ItemDetailResources.layout.item_review_tag, null);

            textView.setText(String.format(Locale.ENGLISH, "%s(%s)", o.displayName, o.count));
            textView.setSingleLine();
            textView.setMinWidth(minWidth);
            textView.setPaddingRelative(start, 0,start, 0);

            if (o.getCommentTagId() != null && o.getCommentTagId().equals(tagId)){
                textView.setSelected(true);
            }

            textView.setOnClickListener(this);
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        }

    }
}

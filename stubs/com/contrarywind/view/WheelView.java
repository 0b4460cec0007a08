// A small replacement for the wheelview library (com.contrarywind:wheelview), which no registry serves.
// The wheel is the platform's NumberPicker: it scrolls, flings and wraps; this class feeds it the
// adapter's items as text (with the label after each) and reports the position the user stops at.
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    /** How the line around the selected item is drawn (NumberPicker draws its own divider). */
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private String label;
    private int dividerColor;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut;
    private int textXOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(newVal);
            }
        });
        refresh(0);
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        refresh(getCurrentItem());
    }

    public final WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public final int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The selected position; 0 for an empty wheel. */
    public final int getCurrentItem() {
        return getItemsCount() == 0 ? 0 : getValue();
    }

    /** Selects a position without telling the listener; out-of-range positions are clamped. */
    public final void setCurrentItem(int currentItem) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        setValue(Math.max(0, Math.min(count - 1, currentItem)));
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    /** Text size in sp, as the library takes it. */
    @Override
    public final void setTextSize(float size) {
        if (size > 0 && Build.VERSION.SDK_INT >= 29) {
            super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics()));
        }
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Text shown after every item (e.g. a unit). */
    public void setLabel(String label) {
        this.label = label;
        refresh(getCurrentItem());
    }

    public void isCenterLabel(boolean isCenterLabel) {
        // NumberPicker draws the label with each item; there is no separate centre label.
    }

    public void setTextColorCenter(int color) {
        if (color != 0 && Build.VERSION.SDK_INT >= 29) {
            setTextColor(color);
        }
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setDividerType(DividerType type) {
        if (type != null) {
            this.dividerType = type;
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            this.lineSpacingMultiplier = multiplier;
        }
    }

    public void setTextXOffset(int offset) {
        this.textXOffset = offset;
        if (offset != 0) {
            setTranslationX(offset);
        }
    }

    /** Rebuilds the wheel's text from the adapter, keeping (clamped) the given position. */
    private void refresh(int keep) {
        int count = getItemsCount();
        // The displayed values must never be shorter than the range while the range changes.
        setDisplayedValues(null);
        if (count == 0) {
            setMinValue(0);
            setMaxValue(0);
            setDisplayedValues(new String[]{""});
            setEnabled(false);
            return;
        }
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            String text = item == null ? "" : String.valueOf(item);
            texts[i] = label == null || label.isEmpty() ? text : text + label;
        }
        setMinValue(0);
        setMaxValue(count - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(cyclic);
        setEnabled(true);
        setValue(Math.max(0, Math.min(count - 1, keep)));
    }
}

// A small replacement for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Up to three option wheels (ids options1, options2, options3 in the builder's layout). With
 * setNPicker each wheel shows its own list; a null list hides its wheel. returnData() reports the
 * selected positions to the builder's OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OptionsPickerBuilder builder;
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.isDialog, builder.outSideColor, builder.bgColor);
        this.builder = builder;
        View content;
        if (builder.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer, false);
            for (int i = 0; i < 3; i++) {
                int id = context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName());
                View v = id == 0 ? null : content.findViewById(id);
                if (!(v instanceof WheelView)) {
                    throw new IllegalStateException("the options picker layout needs a WheelView with the id options" + (i + 1));
                }
                wheels[i] = (WheelView) v;
            }
        } else {
            content = defaultLayout();
        }
        contentContainer.addView(content);
        for (int i = 0; i < 3; i++) {
            WheelView wheel = wheels[i];
            wheel.setCyclic(builder.cyclic[i]);
            wheel.setTextSize(builder.contentTextSize);
            wheel.setDividerColor(builder.dividerColor);
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
    }

    /** Three wheels in a row under a confirm button. */
    private View defaultLayout() {
        // The layout built here has only an OK button above the wheels, whereas the library's
        // default layout also has a cancel button and a title bar.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        column.addView(confirm, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        column.addView(row);
        return column;
    }

    /** Independent lists, one per wheel; a null list hides that wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            if (lists[i] == null) {
                wheels[i].setAdapter(null);
                wheels[i].setVisibility(View.GONE);
            } else {
                wheels[i].setAdapter(new ListWheelAdapter(lists[i]));
                wheels[i].setVisibility(View.VISIBLE);
                wheels[i].setCurrentItem(builder.selectOptions[i]);
            }
        }
    }

    /** Reports the selected positions (0 for a hidden wheel) to the select listener. */
    public void returnData() {
        // The view argument is always null in this stub, whereas the library passes the view that
        // was last clicked.
        if (builder.selectListener != null) {
            builder.selectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem(), null);
        }
    }

    private static final class ListWheelAdapter implements WheelAdapter<Object> {
        private final List<?> items;

        ListWheelAdapter(List<?> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public Object getItem(int index) {
            return index >= 0 && index < items.size() ? items.get(index) : "";
        }

        @Override
        public int indexOf(Object o) {
            return items.indexOf(o);
        }
    }
}

/*
 * A BasePickerView whose content is inflated from PickerViewBinding into the base's content
 * container, with a TimePicker set up entirely from a FordealPickerBuilder. The builder holds the
 * wheel types, labels, colours, first date and range, and the constructor reads them when the
 * picker is built.
 */
package com.brimeto.android.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Date;

import unnamed.PickerViewBinding;

/**
 * The app's date picker: picker_view_fordeal's wheels, driven by a {@link TimePicker}. Done tells the
 * builder's listener the picked date and closes the picker; close only closes it.
 */
public class ForDealPickerView extends BasePickerView {
    private final PickerViewBinding binding;
    private final TimePicker timePicker;

    ForDealPickerView(FordealPickerBuilder builder) {
        super(builder.context, builder.isDialog, 0x60000000, Color.WHITE);
        binding = PickerViewBinding.inflate(LayoutInflater.from(context), contentContainer, true);
        // A zero titleBgColor, the builder's default, keeps the layout's own background.
        if (builder.titleBgColor != 0) {
            binding.getRoot().setBackgroundColor(builder.titleBgColor);
        }
        // The builder always holds six labels, one per wheel in year-to-second order, because
        // setLabel replaces the whole array, so these indexes stay in range.
        String[] labels = builder.labels;
        timePicker = new TimePicker.Builder(binding.timepicker)
                .setType(builder.type)
                .setLabel(labels[0], labels[1], labels[2], labels[3], labels[4], labels[5])
                .setDividerColor(builder.dividerColor)
                .setTextColorCenter(0xFF222222)
                .setTextColorOut(0xFF999999)
                .setDate(builder.date)
                .setRangDate(builder.startDate, builder.endDate)
                .build();
        binding.tvClose.setOnClickListener(v -> dismiss());
        binding.tvDone.setOnClickListener(v -> {
            Date date = timePicker.returnData();
            // A null date or a null listener skips the callback, but done still dismisses the
            // picker.
            if (date != null && builder.listener != null) {
                builder.listener.onTimeSelect(date, v);
            }
            dismiss();
        });
        binding.tvBottomTips.setVisibility(View.GONE);
    }
}

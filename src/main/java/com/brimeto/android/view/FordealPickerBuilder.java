package com.brimeto.android.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Builds a {@link ForDealPickerView}: which wheels show, their labels and range, the first date and whether it is a dialog. */
public class FordealPickerBuilder {
    final Context context;
    final OnTimeSelectListener listener;
    boolean[] type = {true, true, true, false, false, false};
    String[] labels = {"", "", "", "", "", ""};
    int dividerColor;
    int titleBgColor;
    Calendar date;
    Calendar startDate;
    Calendar endDate;
    boolean isDialog;

    public FordealPickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Year, month, day, hour, minute, second: which wheels show. */
    public FordealPickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public FordealPickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public FordealPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /** The date shown first. */
    public FordealPickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public FordealPickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    /** The first and last dates that can be picked. */
    public FordealPickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public FordealPickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public ForDealPickerView build() {
        return new ForDealPickerView(this);
    }
}

// A small replacement for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the date a time picker holds when it is confirmed; v is the view that confirmed it, or null. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

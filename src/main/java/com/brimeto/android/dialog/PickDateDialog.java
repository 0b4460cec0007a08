/*
 * A fragment dialog at the bottom of the screen with a TimePicker that enables the first three of
 * its six fields. The range runs from the start of 1900 to the current moment, and the picker
 * opens at the start of 1995. onCreate sets the DialogFromBottom style, and onActivityCreated
 * sizes the window and builds the picker on the fragment's view. done passes the picked Date to
 * DateSelectListener.
 */
package com.brimeto.android.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.view.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class PickDateDialog extends BaseDialogFragment {
    private DateSelectListener dateSelectListener;

    TimePicker timePicker;

    public void setDateSelectListener(DateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    @OnClick(R.id.tv_close)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.tv_done)
    public void done() {
        // Dismisses first and then reads the picker. A null result closes the dialog without
        // notifying anyone, and a missing listener is skipped.
        dismiss();

        Date returnData = timePicker.returnData();
        if (returnData == null) {
            return;
        }

        if (dateSelectListener != null) {
            dateSelectListener.onDateSelected(returnData);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_pick_date;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//这里可以设置dialog的宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//这里可以设置dialog的高度
        window.setAttributes(lp);

        // Calendar months are zero-based, so set(1995, 0, 1) means 1 January; set(y, m, d) leaves
        // the time of day at its current value.
        Calendar defaultCalendar = Calendar.getInstance();
        defaultCalendar.set(1995, 0, 1);

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(1900, 0, 1);

        // The range ends at the current instant.
        Calendar endCalendar = Calendar.getInstance();

        // Built here because it needs getView(); done() uses timePicker, so it depends on this
        // step having run.
        timePicker = new TimePicker.Builder(getView())
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(defaultCalendar)
                .setRangDate(startCalendar, endCalendar)
                .build();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogFromBottom);
    }

    public interface DateSelectListener {
        void onDateSelected(Date date);
    }
}

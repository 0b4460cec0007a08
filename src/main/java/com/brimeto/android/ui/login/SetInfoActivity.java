/*
 * Collects a gender and a birth date from the user and saves them through PhoneApi before opening
 * MainActivity. The select methods and the date picker's callback update gender and
 * birthTimestamp, then call updateSaveState, which enables Save only when both are set. onCreate
 * builds the bottom-sheet picker once and showBirthDialog only reopens it. save checks both values
 * again and sends them. It keeps the button disabled behind a waiting dialog until the request
 * finishes.
 */
package com.brimeto.android.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.h0;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.EventBus;
import com.brimeto.android.dialog.WaitingDialog;
import com.brimeto.android.trace.PhoneApi;
import com.brimeto.android.ui.MainActivity;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.view.ForDealPickerView;
import com.brimeto.android.view.FordealPickerBuilder;
import com.brimeto.android.view.Toaster;

import d.b.a.f.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 填写个人信息（性别、生日）
 */
public class SetInfoActivity extends BaseActivity {

    @BindView(R.id.tv_male)
    TextView mMaleTv;
    @BindView(R.id.tv_female)
    TextView mFemaleTv;
    @BindView(R.id.tv_birth)
    TextView mBirthTv;
    @BindView(R.id.tv_save)
    TextView mSaveTv;

    /**
     * Gender codes sent with the save request. 0 means nothing chosen yet, and both
     * updateSaveState and save treat it as unset.
     */
    private static final int GENDER_MALE = 1;
    private static final int GENDER_FEMALE = 2;
    private static final int GENDER_UNSET = 0;
    int gender = GENDER_UNSET;
    /**
     * Birth date in whole seconds, not milliseconds; 0 stands for no date picked.
     */
    long birthTimestamp;
    private ForDealPickerView pickerView;

    private void updateSaveState() {
        boolean enableSave = false;
        if (gender > 0 && birthTimestamp != 0) {
            enableSave = true;
        }
        mSaveTv.setEnabled(enableSave);
    }

    private void initBirthPicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at zero, so month 0 is January; this is the date shown when the
        // picker first opens.
        selectedDate.set(1995,0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        // getInstance returns the current moment, so the end of the range keeps future birth dates
        // out.
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pickerView = new FordealPickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Divides by 1000 to turn milliseconds into seconds, e.g. 86,400,000 ms becomes
                // 86,400.
                birthTimestamp = date.getTime() / 1000;
                Locale locale = getResources().getConfiguration().locale;
                // Falls back to the default locale when the configuration reports none.
                if (locale == null) {
                    locale = Locale.getDefault();
                }
                // MMMM gives the full month name in that locale and dd a two-digit day.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy", locale);
                String dateStr = simpleDateFormat.format(date);
                mBirthTv.setText(dateStr);
                updateSaveState();
            }
        })
                .setType(new boolean[]{true,true,true, false,false, false})
                .setLabel("","","","","","")
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate)
                .setTitleBgColor(Color.WHITE)
                .setRangDate(startDate,endDate)
                .isDialog(true)
                .build();
        // When getDialog returns null, none of the bottom-sheet styling below is applied.
        Dialog dialog = pickerView.getDialog();
        if (dialog != null) {

            // Stretches the picker container to full width and anchors it to the bottom with no
            // side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Sizes the dialog window to match the container: full width, content height,
                // anchored at the bottom.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);

            }
        }

    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(@h0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_info);
        initBirthPicker();
    }

    @OnClick(R.id.tv_save)
    public void save() {
        if (gender == GENDER_UNSET) {
            Toaster.show(R.string.Please_Select);
            return;
        }
        if (birthTimestamp == 0) {
            Toaster.show(R.string.Please_Select);
            return;
        }
        // Disabled before the request so repeated taps cannot start a second save while one is
        // pending; onFinish turns it back on.
        mSaveTv.setEnabled(false);
        WaitingDialog waitingDialog=new WaitingDialog(mActivity);
        waitingDialog.show();
        // The timestamp is sent as a decimal string of seconds, e.g. 86400 becomes "86400".
        startTask(PhoneApi.saveInfo(gender, String.valueOf(birthTimestamp)).setCallback(new ApiCallbacks.ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Intent intentNext = new Intent(mActivity, MainActivity.class);
                startActivity(intentNext);
                // Posts an intent with action GET_VERIFY_PHONE on the app's EventBus. This
                // activity is not finished here.
                EventBus.getInstance().post(new Intent("GET_VERIFY_PHONE"));
            }

            @Override
            public void onError(ApiError error) {
                Toaster.show(error.message);
            }

            @Override
            public void onFinish() {
                // Restores the Save button and closes the waiting dialog opened before the
                // request.
                mSaveTv.setEnabled(true);
                waitingDialog.dismiss();
            }
        }));
    }

    @OnClick(R.id.tv_female)
    public void selectFemale() {
        // 2 equals GENDER_FEMALE. The checked icon moves to the female option and the male option
        // is shown unchecked.
        gender = 2;
        mMaleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gender_uncheck, 0, 0, 0);
        mFemaleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gender_checked, 0, 0, 0);
        updateSaveState();
    }

    @OnClick(R.id.tv_male)
    public void selectMale() {
        gender = 1;
        mMaleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gender_checked, 0, 0, 0);
        mFemaleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gender_uncheck, 0, 0, 0);
        updateSaveState();
    }

    @OnClick(R.id.tv_birth)
    public void showBirthDialog() {
        // Reuses the picker built in onCreate; it is still null if initBirthPicker has not run.
        pickerView.show();
    }
}

package com.brimeto.android.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

/**
 * A dialog whose ButterKnife views and clicks are bound as soon as its content is set, so that the
 * subclasses can use them right after setContentView.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }
}

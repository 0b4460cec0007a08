/*
 * Binds ReplaceCartItemDialog's content text and OK button fields and its OK and cancel click
 * handlers under a source view, and undoes this on unbind.
 */
package com.brimeto.android.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ReplaceCartItemDialog_ViewBinding implements Unbinder {
    private ReplaceCartItemDialog target;

    private View viewOk;
    private View viewCancel;

    @UiThread
    public ReplaceCartItemDialog_ViewBinding(final ReplaceCartItemDialog target, View source) {
        this.target = target;

        View view;
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
        // tv_ok is both the mOkTv field and the clickOk target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mOkTv' and method 'clickOk'");
        target.mOkTv = Utils.castView(view, R.id.tv_ok, "field 'mOkTv'", TextView.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOk();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
    }

    /**
     * A second call throws. The fields are nulled and the listeners removed, so the views no
     * longer reference the dialog.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReplaceCartItemDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentTv = null;
        target.mOkTv = null;

        viewOk.setOnClickListener(null);
        viewOk = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}

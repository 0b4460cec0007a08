/*
 * Connects PickDateDialog's close and done buttons to its close() and done() methods and removes
 * them on unbind. Only click handlers are bound; the dialog has no bound fields.
 */
package com.brimeto.android.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class PickDateDialog_ViewBinding implements Unbinder {
    private PickDateDialog target;

    private View viewClose;
    private View viewDone;

    /**
     * Both ids must exist under source, and each gets a debouncing listener.
     */
    @UiThread
    public PickDateDialog_ViewBinding(final PickDateDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'close'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "method 'done'");
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.done();
            }
        });
    }

    /**
     * A second call throws. Afterwards the buttons hold no listener that references the dialog.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
    }
}

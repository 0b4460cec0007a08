/*
 * Connects CommentSuccessActivity's grid field to the rv view under a root view, and routes clicks
 * on the complete button to done(). unbind() clears the field and the listener and may run only
 * once per binding.
 */
package com.brimeto.android.ui.comment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class CommentSuccessActivity_ViewBinding implements Unbinder {
    private CommentSuccessActivity target;

    private View doneView;

    @UiThread
    public CommentSuccessActivity_ViewBinding(CommentSuccessActivity target) {
        // The window's decor view is the root, so rv and tv_complete must both be present in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentSuccessActivity_ViewBinding(final CommentSuccessActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // A required lookup, so a layout without tv_complete fails here; the debouncing listener
        // then drops rapid repeat taps.
        doneView = Utils.findRequiredView(source, R.id.tv_complete, "method 'done'");
        doneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.done();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentSuccessActivity target = this.target;
        // target is nulled right after this check, so a second unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        doneView.setOnClickListener(null);
        doneView = null;
    }
}

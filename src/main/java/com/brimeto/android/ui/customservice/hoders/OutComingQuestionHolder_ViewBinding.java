/*
 * Fills and clears the view fields of an OutComingQuestionHolder. The constructor finds the
 * question icon, the type label and the bubble by id in the item view, and unbind sets all three
 * back to null.
 */
package com.brimeto.android.ui.customservice.hoders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class OutComingQuestionHolder_ViewBinding implements Unbinder {
    private OutComingQuestionHolder target;

    @UiThread
    public OutComingQuestionHolder_ViewBinding(OutComingQuestionHolder target, View source) {
        this.target = target;

        target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        // The bubble is looked up as a plain View with no type check, which matches the holder's
        // View-typed field.
        target.bubble = Utils.findRequiredView(source, R.id.bubble, "field 'bubble'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OutComingQuestionHolder target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQuestion = null;
        target.tvTypeName = null;
        target.bubble = null;
    }
}

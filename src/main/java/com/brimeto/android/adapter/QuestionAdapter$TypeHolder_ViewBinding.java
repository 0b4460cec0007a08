/*
 * Fills a question type row holder's icon, name and check mark fields from the row view by id, and
 * clears them on unbind. A second unbind throws because the holder reference is already null.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class QuestionAdapter$TypeHolder_ViewBinding implements Unbinder {
    private QuestionAdapter.TypeHolder target;

    @UiThread
    public QuestionAdapter$TypeHolder_ViewBinding(QuestionAdapter.TypeHolder typeHolder, View view) {
        // The holder is stored first so that unbind can reach it later.
        this.target = typeHolder;
        typeHolder.icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'icon'", ImageView.class);
        typeHolder.typeName = Utils.findRequiredViewAsType(view, R.id.type_name, "field 'typeName'", TextView.class);
        typeHolder.check = Utils.findRequiredViewAsType(view, R.id.iv_question_type_check, "field 'check'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAdapter.TypeHolder typeHolder = this.target;
        // A null target marks the bindings as already cleared, so only the first unbind succeeds.
        if (typeHolder != null) {
            this.target = null;
            typeHolder.icon = null;
            typeHolder.typeName = null;
            typeHolder.check = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

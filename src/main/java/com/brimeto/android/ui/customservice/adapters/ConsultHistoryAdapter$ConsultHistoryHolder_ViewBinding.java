/*
 * Fills the five TextView fields of a consult-history row holder from its item view and clears
 * them again on unbind. Each lookup also checks the view's type, so a layout that puts another
 * widget under one of these ids fails when the holder is bound rather than later.
 */
package com.brimeto.android.ui.customservice.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ConsultHistoryAdapter$ConsultHistoryHolder_ViewBinding implements Unbinder {
    private ConsultHistoryAdapter.ConsultHistoryHolder target;

    @UiThread
    public ConsultHistoryAdapter$ConsultHistoryHolder_ViewBinding(ConsultHistoryAdapter.ConsultHistoryHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // found is not a TextView.
        target.tvCaseId = Utils.findRequiredViewAsType(source, R.id.tv_case_id, "field 'tvCaseId'", TextView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultHistoryAdapter.ConsultHistoryHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeated unbind throw instead of running
        // twice.
        this.target = null;

        target.tvCaseId = null;
        target.tvTypeName = null;
        target.tvMsg = null;
        target.tvTime = null;
        target.tvUnread = null;
    }
}

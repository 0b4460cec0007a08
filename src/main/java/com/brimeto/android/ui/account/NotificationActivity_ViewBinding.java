/*
 * Binds a NotificationActivity by filling its tip group, notification list and empty view fields,
 * and routes debounced taps on the open-notification text and the back icon to openNotification
 * and back. The binder keeps those two clicked views so unbind can detach their listeners. unbind
 * nulls target first, which makes a second call throw.
 */
package com.brimeto.android.ui.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.EmptyView;

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;
    private View viewTvOpenNotification;
    private View viewIvBack;

    /**
     * Looks up views under the window's decor view, so call it only after the activity's content
     * view is set.
     */
    @UiThread
    public NotificationActivity_ViewBinding(NotificationActivity notificationActivity) {
        this(notificationActivity, notificationActivity.getWindow().getDecorView());
    }

    @UiThread
    public NotificationActivity_ViewBinding(final NotificationActivity notificationActivity, View view) {
        this.target = notificationActivity;
        // groupTip is a ConstraintLayout Group, which controls the visibility of the views it
        // references rather than drawing anything itself.
        notificationActivity.groupTip = Utils.findRequiredViewAsType(view, R.id.group_tip, "field 'groupTip'", Group.class);
        notificationActivity.rvNotification = Utils.findRequiredViewAsType(view, R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
        notificationActivity.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        // tv_open_notification gets no activity field, only a click handler, so this binder is the
        // only place that stores it.
        View tvOpenNotification = Utils.findRequiredView(view, R.id.tv_open_notification, "method 'openNotification'");
        this.viewTvOpenNotification = tvOpenNotification;
        tvOpenNotification.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                notificationActivity.openNotification();
            }
        });
        View ivBack = Utils.findRequiredView(view, R.id.iv_back, "method 'back'");
        this.viewIvBack = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                notificationActivity.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationActivity notificationActivity = this.target;
        if (notificationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        notificationActivity.groupTip = null;
        notificationActivity.rvNotification = null;
        notificationActivity.emptyView = null;
        // Clearing each listener drops the anonymous object that captured notificationActivity.
        this.viewTvOpenNotification.setOnClickListener(null);
        this.viewTvOpenNotification = null;
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
    }
}

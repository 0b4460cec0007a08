/*
 * Binds a notification row's image, title, subtitle and unread text views into the holder's
 * fields, then nulls them on unbind. The constructor is marked for the UI thread. Unbind clears
 * the stored target before the fields, so calling it a second time throws instead of clearing
 * twice.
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

public class NotificationAdapter$NotificationHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.NotificationHolder target;

  @UiThread
  public NotificationAdapter$NotificationHolder_ViewBinding(
      NotificationAdapter.NotificationHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not the requested type, and
    // the quoted field name goes into that error message.
    target.ivNotifyImg = Utils.findRequiredViewAsType(source, R.id.iv_notify_img, "field 'ivNotifyImg'", ImageView.class);
    target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
    target.tvNotifySubTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_sub_title, "field 'tvNotifySubTitle'", TextView.class);
    target.mUnRead = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'mUnRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.NotificationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotifyImg = null;
    target.tvNotifyTitle = null;
    target.tvNotifySubTitle = null;
    target.mUnRead = null;
  }
}

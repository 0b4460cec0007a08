/*
 * Connects BeenMemberDialog's intro text and two buttons. tv_shopping calls shopping and iv_close
 * calls close. Each required view is looked up under source, and each clickable view is kept so
 * unbind can detach its listener. unbind clears mIntroTv and both listeners, and it throws on a
 * second call.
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

public class BeenMemberDialog_ViewBinding implements Unbinder {
  private BeenMemberDialog target;

  private View view2131428532;

  private View view2131427817;

  @UiThread
  public BeenMemberDialog_ViewBinding(final BeenMemberDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_intro is missing or is not a TextView, so a layout mismatch shows up at bind
    // time.
    target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mIntroTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping, "method 'shopping'");
    view2131428532 = view;
    // Debounced so a double tap does not open MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopping();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view2131427817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled after the binding drops its own reference.
    BeenMemberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroTv = null;

    // Listeners are removed before the view references are cleared, so the views stop holding the
    // fragment.
    view2131428532.setOnClickListener(null);
    view2131428532 = null;
    view2131427817.setOnClickListener(null);
    view2131427817 = null;
  }
}

/*
 * Binds the message text and the OK button of BalanceShortDialog and routes OK taps to its ok
 * method. The one-argument constructor searches the target window's decor view. The two-argument
 * form takes any root view. unbind clears the bound field and the listener, and it throws if
 * called twice.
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

public class BalanceShortDialog_ViewBinding implements Unbinder {
  private BalanceShortDialog target;

  private View view2131428426;

  @UiThread
  public BalanceShortDialog_ViewBinding(BalanceShortDialog target) {
    // The decor view is the top of the window's view tree, so any id in the dialog's content can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceShortDialog_ViewBinding(final BalanceShortDialog target, View source) {
    this.target = target;

    View view;
    // Besides the lookup, this checks that the view is a TextView and throws if the id or the type
    // does not match.
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'ok'");
    view2131428426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable for clearing its field after this.target is set to
    // null.
    BalanceShortDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgTv = null;

    view2131428426.setOnClickListener(null);
    view2131428426 = null;
  }
}

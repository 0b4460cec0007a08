/*
 * Assigns IntroDialog's content text view to mContentTv and routes taps on the ok view to clickOk
 * through a debounced listener. unbind clears the field and detaches the listener, and it can run
 * only once.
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

public class IntroDialog_ViewBinding implements Unbinder {
  private IntroDialog target;

  /**
   * Only the ok view is held, because it carries the listener that unbind must remove.
   */
  private View okView;

  @UiThread
  public IntroDialog_ViewBinding(final IntroDialog target, View source) {
    this.target = target;

    View view;
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    // No field is bound for tv_ok, so the view is used only for its click. findRequiredView fails
    // if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any later unbind hit the check above.
    this.target = null;

    target.mContentTv = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}

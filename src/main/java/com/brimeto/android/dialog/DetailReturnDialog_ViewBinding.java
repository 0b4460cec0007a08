/*
 * Looks up the five views of the return dialog by id, casts each one to its field type and assigns
 * it to the dialog. Taps on the confirm view go to confirm through a debounced listener. unbind
 * nulls those fields, detaches the listener and throws if called twice.
 */
package com.brimeto.android.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class DetailReturnDialog_ViewBinding implements Unbinder {
  private DetailReturnDialog target;

  /**
   * Only the confirm view is kept, because it carries the listener that unbind must remove. The
   * other views are reached through the dialog's fields.
   */
  private View confirmView;

  @UiThread
  public DetailReturnDialog_ViewBinding(final DetailReturnDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. A layout mismatch
    // therefore shows up when the dialog is first bound, not later as a null field.
    target.mFreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_shipping_instruction, "field 'mFreeTitle'", TextView.class);
    target.mFreeContent = Utils.findRequiredViewAsType(source, R.id.tv_instruction_content, "field 'mFreeContent'", TextView.class);
    target.mReturnTitle = Utils.findRequiredViewAsType(source, R.id.tv_return_title, "field 'mReturnTitle'", TextView.class);
    target.mReturnContent = Utils.findRequiredViewAsType(source, R.id.ll_return_content, "field 'mReturnContent'", LinearLayout.class);
    // Group is a ConstraintLayout helper, and the visibility the dialog sets on it applies to
    // every view it references.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.return_group, "field 'mGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the dialog's fields can still be cleared after this.target is nulled.
    DetailReturnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFreeTitle = null;
    target.mFreeContent = null;
    target.mReturnTitle = null;
    target.mReturnContent = null;
    target.mGroup = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

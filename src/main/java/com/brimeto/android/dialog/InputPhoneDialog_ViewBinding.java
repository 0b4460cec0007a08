/*
 * Binds the four views of the phone input dialog into its fields and attaches debounced click
 * listeners. The area code label and the arrow both open the region picker through selectArea, and
 * the confirm label calls confirm. The three clickable views are kept so unbind can remove their
 * listeners after nulling the dialog's fields. A second unbind throws.
 */
package com.brimeto.android.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class InputPhoneDialog_ViewBinding implements Unbinder {
  private InputPhoneDialog target;

  /**
   * Kept together with confirmView and arrowView so that unbind can detach each listener. et and
   * tvWrongTip need no entry because they have no click handler.
   */
  private View areaCodeView;

  private View confirmView;

  private View arrowView;

  @UiThread
  public InputPhoneDialog_ViewBinding(final InputPhoneDialog target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    // One lookup serves both the field and the click handler, so the error for a missing view
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'selectArea'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    target.tvWrongTip = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tvWrongTip'", TextView.class);
    // arrow has only a click binding and no field in the dialog, so it is reachable only through
    // arrowView.
    view = Utils.findRequiredView(source, R.id.arrow, "method 'selectArea'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The dialog's fields are nulled before the listeners are removed, so after unbind the dialog
    // no longer refers to the old views.
    InputPhoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.tvAreaCode = null;
    target.tvConfirm = null;
    target.tvWrongTip = null;

    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}

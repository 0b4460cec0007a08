/*
 * Connects the EnrichInfoActivity screen to its layout. The constructor looks up the male, female,
 * birth, confirm and back views. It stores four of them in the activity's fields and routes each
 * click to the matching activity method through a debouncing listener. Every view given a listener
 * is also kept in this object's own fields, so unbind can detach it later. Binding runs on the UI
 * thread after the layout is set. unbind may run only once, and afterwards the activity's view
 * fields are null.
 */
package com.brimeto.android.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class EnrichInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind reads it as its already-cleared flag.
   */
  private EnrichInfoActivity target;

  private View maleView;

  private View femaleView;

  private View birthView;

  private View confirmView;

  /**
   * The back view has no activity field, so this reference exists only to let unbind remove its
   * listener.
   */
  private View backView;

  @UiThread
  public EnrichInfoActivity_ViewBinding(EnrichInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrichInfoActivity_ViewBinding(final EnrichInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView checks the widget type. A layout
    // that drops or retypes tv_male therefore fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'mMaleTv' and method 'selectMale'");
    target.mMaleTv = Utils.castView(view, R.id.tv_male, "field 'mMaleTv'", TextView.class);
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMale();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'mFemaleTv' and method 'selectFemale'");
    target.mFemaleTv = Utils.castView(view, R.id.tv_female, "field 'mFemaleTv'", TextView.class);
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFemale();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'mBirthTv' and method 'showBirthDialog'");
    target.mBirthTv = Utils.castView(view, R.id.tv_birth, "field 'mBirthTv'", TextView.class);
    birthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBirthDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTv' and method 'confirm'");
    target.mConfirmTv = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrichInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMaleTv = null;
    target.mFemaleTv = null;
    target.mBirthTv = null;
    target.mConfirmTv = null;

    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    birthView.setOnClickListener(null);
    birthView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

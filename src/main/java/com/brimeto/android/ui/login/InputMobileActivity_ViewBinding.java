/*
 * Binds InputMobileActivity to its layout. Eight views are assigned to activity fields. Three tap
 * targets, next, skip and the region area, get debouncing listeners that call next, skip and
 * selectRegion. The region tap target is v_region, which has no activity field, so only this class
 * holds it, for use in unbind. Every lookup is required, so a missing id or a wrong widget type
 * stops construction with an exception.
 */
package com.brimeto.android.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class InputMobileActivity_ViewBinding implements Unbinder {
  private InputMobileActivity target;

  private View nextView;

  private View skipView;

  /**
   * Held only for unbind; selectRegion is triggered from v_region, not from the region text view.
   */
  private View regionView;

  @UiThread
  public InputMobileActivity_ViewBinding(InputMobileActivity target) {
    // The search root is the decor view, so this must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputMobileActivity_ViewBinding(final InputMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mRegionTv = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mRegionTv'", TextView.class);
    target.mCallingCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_calling_code, "field 'mCallingCodeTv'", TextView.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileEt'", EditText.class);
    // The same view serves as both the mNextTv field and the source of next() clicks, so one
    // lookup feeds both.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNextTv' and method 'next'");
    target.mNextTv = Utils.castView(view, R.id.tv_next, "field 'mNextTv'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mSkipTv' and method 'skip'");
    target.mSkipTv = Utils.castView(view, R.id.tv_skip, "field 'mSkipTv'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteIv'", ImageView.class);
    // m2Tv and mBoxCl are looked up and typed but receive no listener.
    target.m2Tv = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'm2Tv'", TextView.class);
    target.mBoxCl = Utils.findRequiredViewAsType(source, R.id.cl_box, "field 'mBoxCl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.v_region, "method 'selectRegion'");
    regionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputMobileActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegionTv = null;
    target.mCallingCodeTv = null;
    target.mMobileEt = null;
    target.mNextTv = null;
    target.mSkipTv = null;
    target.mDeleteIv = null;
    target.m2Tv = null;
    target.mBoxCl = null;

    // Listeners are detached after the activity fields are cleared, using the references kept
    // here.
    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    regionView.setOnClickListener(null);
    regionView = null;
  }
}

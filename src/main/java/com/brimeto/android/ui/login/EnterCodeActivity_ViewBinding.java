/*
 * Wires EnterCodeActivity to its views. The mobile text, code input and delete icon are only
 * looked up and typed. Send, skip, verify and back also get debouncing click listeners that call
 * sendCode, skip, verify and back on the activity. Each view given a listener is also stored here,
 * because unbind nulls the activity's fields first and then needs these references to detach the
 * listeners. Construction and unbinding belong on the UI thread, and unbind works once.
 */
package com.brimeto.android.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class EnterCodeActivity_ViewBinding implements Unbinder {
  private EnterCodeActivity target;

  private View sendView;

  private View skipView;

  private View verifyView;

  private View backView;

  @UiThread
  public EnterCodeActivity_ViewBinding(EnterCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterCodeActivity_ViewBinding(final EnterCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one step for views that need no
    // click handling.
    target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobileTv'", TextView.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mSendTv' and method 'sendCode'");
    target.mSendTv = Utils.castView(view, R.id.tv_send, "field 'mSendTv'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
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
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'mVerifyTv' and method 'verify'");
    target.mVerifyTv = Utils.castView(view, R.id.tv_verify, "field 'mVerifyTv'", TextView.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verify();
      }
    });
    // mDeleteIv gets no listener here, so taps on it are not routed by this class.
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteIv'", ImageView.class);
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
    EnterCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind call hit the exception above.
    this.target = null;

    target.mMobileTv = null;
    target.mCodeEt = null;
    target.mSendTv = null;
    target.mSkipTv = null;
    target.mVerifyTv = null;
    target.mDeleteIv = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    sendView.setOnClickListener(null);
    sendView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Fills the question dialog's grid and confirm-button fields and routes confirm and tip taps to
 * confirm() and toQuestion(). Taps on individual types are not wired here; the adapter listener
 * set by the dialog handles them. unbind nulls the fields and views and removes the click
 * listeners, and it throws if called a second time.
 */
package com.brimeto.android.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SelectQuestionDialog_ViewBinding implements Unbinder {
  private SelectQuestionDialog target;

  private View confirmView;

  private View itemTipView;

  @UiThread
  public SelectQuestionDialog_ViewBinding(final SelectQuestionDialog target, View source) {
    this.target = target;

    target.rvQuestionType = Utils.c(source, R.id.rv_question_type, "field 'rvQuestionType'", RecyclerView.class);
    // A single lookup both fills tvConfirm and receives the confirm click listener.
    View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.a(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_tip, "method 'toQuestion'");
    itemTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local reference keeps the dialog reachable so its fields can be nulled after this.target
    // is cleared.
    SelectQuestionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionType = null;
    target.tvConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    itemTipView.setOnClickListener(null);
    itemTipView = null;
  }
}

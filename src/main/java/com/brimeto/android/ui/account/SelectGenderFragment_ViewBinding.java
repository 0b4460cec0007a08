/*
 * Connects SelectGenderFragment to a given view root. It sets the fragment's skip text and man and
 * woman card fields, and attaches debouncing click listeners that call skip, selectMan and
 * selectWoman. It keeps each clickable view so unbind can detach the listeners and clear the
 * fields.
 */
package com.brimeto.android.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SelectGenderFragment_ViewBinding implements Unbinder {
  private SelectGenderFragment target;

  private View viewSkip;

  private View viewMan;

  private View viewWoman;

  @UiThread
  public SelectGenderFragment_ViewBinding(final SelectGenderFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and it fails with an exception if
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mSkipTv' and method 'skip'");
    target.mSkipTv = Utils.castView(view, R.id.tv_skip, "field 'mSkipTv'", TextView.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_man, "field 'mManView' and method 'selectMan'");
    // The card is kept as a plain View, so no cast check is needed.
    target.mManView = view;
    viewMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_woman, "field 'mWomanView' and method 'selectWoman'");
    target.mWomanView = view;
    viewWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectWoman();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGenderFragment target = this.target;
    // Only the first unbind call succeeds, and later calls throw because the target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkipTv = null;
    target.mManView = null;
    target.mWomanView = null;

    // Listeners are detached so the views stop referring to the fragment after unbinding.
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewMan.setOnClickListener(null);
    viewMan = null;
    viewWoman.setOnClickListener(null);
    viewWoman = null;
  }
}

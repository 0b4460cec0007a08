/*
 * Connects SelectGenderActivity to its views: the skip text, the man card and the woman card. Each
 * is stored in a field on the activity and also gets a debouncing click listener that calls skip,
 * selectMan or selectWoman. The views are also kept here so that unbind can detach the listeners,
 * after which the binding refuses further use.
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

public class SelectGenderActivity_ViewBinding implements Unbinder {
  private SelectGenderActivity target;

  private View viewSkip;

  private View viewMan;

  private View viewWoman;

  @UiThread
  public SelectGenderActivity_ViewBinding(SelectGenderActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGenderActivity_ViewBinding(final SelectGenderActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the field and the click target, so a missing id fails here with
    // a message that names both.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mSkipTv' and method 'skip'");
    // castView checks that the found view is really a TextView and throws if not.
    target.mSkipTv = Utils.castView(view, R.id.tv_skip, "field 'mSkipTv'", TextView.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_man, "field 'mManView' and method 'selectMan'");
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
    SelectGenderActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkipTv = null;
    target.mManView = null;
    target.mWomanView = null;

    // The listeners are removed before the references are dropped, so no lambda still points at
    // the activity.
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewMan.setOnClickListener(null);
    viewMan = null;
    viewWoman.setOnClickListener(null);
    viewWoman = null;
  }
}

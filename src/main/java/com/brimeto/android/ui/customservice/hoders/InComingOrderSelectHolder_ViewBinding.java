/*
 * Connects the incoming order holder's textView to the messageText view in its item view and nulls
 * it on unbind. Construction throws if that id is missing or is not a TextView, and calling unbind
 * a second time throws because target is already cleared.
 */
package com.brimeto.android.ui.customservice.hoders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class InComingOrderSelectHolder_ViewBinding implements Unbinder {
  private InComingOrderSelectHolder target;

  @UiThread
  public InComingOrderSelectHolder_ViewBinding(InComingOrderSelectHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InComingOrderSelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}

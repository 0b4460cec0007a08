/*
 * Puts the three views of a question-type grid cell (icon, name and check mark) into its holder
 * and releases all three on unbind. The holder's bind relies on these fields being set first.
 */
package com.brimeto.android.ui.customservice.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class QuestionTypeAdapter$QuestionHolder$TypeAdapter$TypeHolder_ViewBinding implements Unbinder {
  private QuestionTypeAdapter.QuestionHolder.TypeAdapter.TypeHolder target;

  @UiThread
  public QuestionTypeAdapter$QuestionHolder$TypeAdapter$TypeHolder_ViewBinding(
      QuestionTypeAdapter.QuestionHolder.TypeAdapter.TypeHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view there
    // has another type. A layout missing any of the three views therefore fails when the holder is
    // created rather than later in bind.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.iv_question_type_check, "field 'check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTypeAdapter.QuestionHolder.TypeAdapter.TypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.icon = null;
    target.typeName = null;
    target.check = null;
  }
}

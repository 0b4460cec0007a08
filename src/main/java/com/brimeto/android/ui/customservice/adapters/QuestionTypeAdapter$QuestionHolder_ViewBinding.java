/*
 * Gives the question-selection row holder its nested RecyclerView, which bind later fills with a
 * three-column grid of types, and drops the reference again on unbind.
 */
package com.brimeto.android.ui.customservice.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class QuestionTypeAdapter$QuestionHolder_ViewBinding implements Unbinder {
  private QuestionTypeAdapter.QuestionHolder target;

  @UiThread
  public QuestionTypeAdapter$QuestionHolder_ViewBinding(QuestionTypeAdapter.QuestionHolder target,
      View source) {
    this.target = target;

    // Throws with the field name if the row layout has no view with this id or the view there is
    // not a RecyclerView.
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.rv_question_type, "field 'recyclerViewType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTypeAdapter.QuestionHolder target = this.target;
    // Only the first unbind succeeds; repeated calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewType = null;
  }
}

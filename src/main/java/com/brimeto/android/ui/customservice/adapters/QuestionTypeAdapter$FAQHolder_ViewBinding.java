/*
 * Binds the FAQ row holder's question text view by finding it in the row view, and clears that
 * reference again on unbind.
 */
package com.brimeto.android.ui.customservice.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class QuestionTypeAdapter$FAQHolder_ViewBinding implements Unbinder {
  private QuestionTypeAdapter.FAQHolder target;

  @UiThread
  public QuestionTypeAdapter$FAQHolder_ViewBinding(QuestionTypeAdapter.FAQHolder target,
      View source) {
    this.target = target;

    // Throws an exception that names the field if source has no view with this id, or if the view
    // there is not a TextView.
    target.question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'question'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTypeAdapter.FAQHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
  }
}

/*
 * Attaches the load-more footer holder's text to R.id.tv and its progress bar to R.id.pb when
 * built. Unbind clears both so the footer views can be released.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class TransactionRecordAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
   private TransactionRecordAdapter.LoadMoreHolder target;

   @UiThread
   public TransactionRecordAdapter$LoadMoreHolder_ViewBinding(TransactionRecordAdapter.LoadMoreHolder target, View source) {
      this.target = target;
      target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
      // The lookup checks the type, so R.id.pb must be a ProgressBar in the footer layout, or
      // construction throws.
      target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      TransactionRecordAdapter.LoadMoreHolder target = this.target;
      if(target == null) {
         // Thrown when unbind runs a second time, because the first call already emptied target.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mTv = null;
         target.mPb = null;
      }
   }
}

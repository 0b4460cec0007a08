/*
 * Hooks the transaction row holder's four text fields to R.id.tv_amount, R.id.tv_title,
 * R.id.tv_time and R.id.tv_status when the holder is built. Unbind clears all four and the stored
 * target.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class TransactionRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
   private TransactionRecordAdapter.MyViewHolder target;

   @UiThread
   public TransactionRecordAdapter$MyViewHolder_ViewBinding(TransactionRecordAdapter.MyViewHolder target, View source) {
      this.target = target;
      // Each of the four lookups throws if its id is missing from the row layout or is not a
      // TextView, so every id must exist there.
      target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmountTv'", TextView.class);
      target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
      target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
      target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusTv'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      TransactionRecordAdapter.MyViewHolder target = this.target;
      if(target == null) {
         // Reached on a repeated unbind. The target field was nulled first, so the second call
         // cannot clear twice.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mAmountTv = null;
         target.mTitleTv = null;
         target.mTimeTv = null;
         target.mStatusTv = null;
      }
   }
}

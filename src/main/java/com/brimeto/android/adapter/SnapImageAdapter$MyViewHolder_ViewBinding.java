/*
 * Puts the holder's image field on the R.id.iv view of a row when constructed, and sets it back to
 * null on unbind so the holder no longer references that view.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SnapImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
   private SnapImageAdapter.MyViewHolder target;

   @UiThread
   public SnapImageAdapter$MyViewHolder_ViewBinding(SnapImageAdapter.MyViewHolder target, View source) {
      this.target = target;
      target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      SnapImageAdapter.MyViewHolder target = this.target;
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mIv = null;
      }
   }
}

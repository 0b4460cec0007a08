/*
 * Points the host-row holder's text field at R.id.tv_host and its check icon at R.id.iv_check on
 * construction, then nulls both on unbind so the holder drops its view references.
 */
package com.brimeto.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SwitchHostAdapter$MyViewHolder_ViewBinding implements Unbinder {
   private SwitchHostAdapter.MyViewHolder target;

   @UiThread
   public SwitchHostAdapter$MyViewHolder_ViewBinding(SwitchHostAdapter.MyViewHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the row layout lacks this id or the view there is not of
      // the requested type.
      target.mHostTv = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'mHostTv'", TextView.class);
      target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mCheckIv'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      SwitchHostAdapter.MyViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mHostTv = null;
         target.mCheckIv = null;
      }
   }
}

/*
 * Attaches the region-row holder's flag image, name text and check icon to R.id.iv_region,
 * R.id.tv_region and R.id.iv_check when built. Unbind clears all three together with the stored
 * target.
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

public class SwitchRegionAdapter$MyViewHolder_ViewBinding implements Unbinder {
   private SwitchRegionAdapter.MyViewHolder target;

   @UiThread
   public SwitchRegionAdapter$MyViewHolder_ViewBinding(SwitchRegionAdapter.MyViewHolder target, View source) {
      this.target = target;
      // Every lookup here throws if the layout lacks the id or holds a view of another type, so
      // the row layout must contain all three.
      target.mRegionIv = Utils.findRequiredViewAsType(source, R.id.iv_region, "field 'mRegionIv'", ImageView.class);
      target.mRegionTv = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mRegionTv'", TextView.class);
      target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mCheckIv'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      SwitchRegionAdapter.MyViewHolder target = this.target;
      // Calling unbind twice throws, because target was cleared by the first call.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mRegionIv = null;
         target.mRegionTv = null;
         target.mCheckIv = null;
      }
   }
}

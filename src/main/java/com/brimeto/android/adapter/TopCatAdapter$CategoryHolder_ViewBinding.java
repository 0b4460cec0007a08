/*
 * Connects the category holder's icon to R.id.iv_img and its title to R.id.tv_name when created.
 * Unbind empties both and forgets the holder.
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

public class TopCatAdapter$CategoryHolder_ViewBinding implements Unbinder {
   private TopCatAdapter.CategoryHolder target;

   @UiThread
   public TopCatAdapter$CategoryHolder_ViewBinding(TopCatAdapter.CategoryHolder target, View source) {
      this.target = target;
      // Throws at bind time if the tile layout has no R.id.tv_name TextView, so layout and holder
      // must stay in step.
      target.mImgIv = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImgIv'", ImageView.class);
      target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      TopCatAdapter.CategoryHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mImgIv = null;
         target.mNameTv = null;
      }
   }
}

/*
 * Points the language-row holder's label at R.id.tv_lang and its check icon at R.id.iv_check when
 * built, and releases both on unbind so the row views are no longer held.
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

public class SwitchLangAdapter$MyViewHolder_ViewBinding implements Unbinder {
   private SwitchLangAdapter.MyViewHolder target;

   @UiThread
   public SwitchLangAdapter$MyViewHolder_ViewBinding(SwitchLangAdapter.MyViewHolder target, View source) {
      this.target = target;
      // Each lookup throws if the id is absent from the row layout or names a view of the wrong
      // class.
      target.mLangTv = Utils.findRequiredViewAsType(source, R.id.tv_lang, "field 'mLangTv'", TextView.class);
      target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mCheckIv'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      SwitchLangAdapter.MyViewHolder target = this.target;
      // A repeated unbind sees target already cleared and throws instead of silently passing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mLangTv = null;
         target.mCheckIv = null;
      }
   }
}

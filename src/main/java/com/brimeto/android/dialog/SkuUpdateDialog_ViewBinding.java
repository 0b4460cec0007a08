/*
 * Butter Knife binder for the SKU update dialog. The constructor looks up each required view under
 * the given root and stores it in the dialog's fields. Five of those views get debounced click
 * listeners that call the dialog's handlers. unbind() reverses all of this once: it clears the
 * fields, detaches every listener and drops its own references.
 */
package com.brimeto.android.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SkuUpdateDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog being bound. It is set to null by unbind(), which is how a second unbind()
   * call is detected.
   */
  private SkuUpdateDialog target;

  /**
   * The five clickable views are kept here only so that unbind() can remove their listeners later.
   */
  private View addView;

  private View skuView;

  private View confirmView;

  private View subView;

  private View closeView;

  @UiThread
  public SkuUpdateDialog_ViewBinding(SkuUpdateDialog target, View source) {
    this.target = target;

    // If the layout has no view with this id, the required lookup throws, and the quoted
    // description names the field in the error.
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainerLayout'", LinearLayout.class);
    target.mLlDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'mLlDesc'", LinearLayout.class);
    View view;
    // This view is both a field and a click target. It is found once, then cast for the field, and
    // the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'add'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sku, "field 'mSkuIv' and method 'openBigSkuImage'");
    target.mSkuIv = Utils.castView(view, R.id.iv_sku, "field 'mSkuIv'", ImageView.class);
    skuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to ImageView before it is handed to openBigSkuImage, so the
        // handler receives the sku image itself.
        target.openBigSkuImage(Utils.castParam(p0, "doClick", 0, "openBigSkuImage", 0, ImageView.class));
      }
    });
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mTvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_sku_desc1, "field 'mTvDesc1'", TextView.class);
    target.mTvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_sku_desc2, "field 'mTvDesc2'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mSelectedTv = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'mSelectedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTv' and method 'confirm'");
    target.mConfirmTv = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNumTv'", TextView.class);
    // The subtract and close views have click handlers but no fields, so subView and closeView are
    // their only references.
    view = Utils.findRequiredView(source, R.id.iv_sub, "method 'subtract'");
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subtract();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing. Any later unbind()
    // then throws.
    SkuUpdateDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mContainerLayout = null;
    target.mLlDesc = null;
    target.mIvAdd = null;
    target.mSkuIv = null;
    target.mPriceTv = null;
    target.mTvDesc1 = null;
    target.mTvDesc2 = null;
    target.mTvStock = null;
    target.mSelectedTv = null;
    target.mConfirmTv = null;
    target.mNumTv = null;

    // Removing the listeners stops these views from keeping anonymous listeners that refer back to
    // the dialog.
    addView.setOnClickListener(null);
    addView = null;
    skuView.setOnClickListener(null);
    skuView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    subView.setOnClickListener(null);
    subView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

/*
 * Fills the goods dialog's list and check-all icon fields from the inflated view, and routes taps
 * on check-all, cancel and confirm to checkAll, close and select. The constructor must run after
 * the view exists, because every lookup reads from source. unbind nulls the dialog's fields and
 * the stored views and removes their click listeners, so this binder and the dialog no longer hold
 * the views. A second call to unbind throws.
 */
package com.brimeto.android.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class SelectGoodsDialog_ViewBinding implements Unbinder {
  private SelectGoodsDialog target;

  private View checkAllView;

  private View cancelView;

  private View selectView;

  @UiThread
  public SelectGoodsDialog_ViewBinding(final SelectGoodsDialog target, View source) {
    this.target = target;

    target.rvGoods = Utils.c(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    // A single lookup serves two purposes: the view is stored in target.check and it also receives
    // the checkAll click listener.
    View view = Utils.findRequiredView(source, R.id.iv_check_all, "field 'check' and method 'checkAll'");
    target.check = Utils.a(view, R.id.iv_check_all, "field 'check'", ImageView.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'close'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_select, "method 'select'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local reference so the dialog's fields can still be nulled after this.target is
    // cleared.
    SelectGoodsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's view fields are nulled here, so any use of rvGoods or check after unbind will
    // hit null.
    target.rvGoods = null;
    target.check = null;

    checkAllView.setOnClickListener(null);
    checkAllView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}

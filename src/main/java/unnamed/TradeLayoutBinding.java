/*
 * Maps seven view ids to slots 1 to 7 of an eight-slot bindings array, with the root
 * ConstraintLayout in slot 0, and hands the views to the superclass. The layout has no variables:
 * setVariable returns true for any id, and executeBindings only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TradeLayoutBinding extends ActivitySelectPayBankBinding {
   @MaybeNull
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @MaybeNull
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   public final ConstraintLayout mRootView;
   /**
    * Starts at -1, and invalidateAll in the constructor then sets it to 1. hasPendingBindings
    * stays true until executeBindings resets it to 0.
    */
   public long mDirtyFlags = -1L;

   // view ids mapped to their binding indexes
   static {
      sViewsWithIds.put(com.fd.mod.trade.R.id.tv_title, 1);
      sViewsWithIds.put(com.fd.mod.trade.R.id.divider, 2);
      sViewsWithIds.put(com.fd.mod.trade.R.id.iv_back, 3);
      sViewsWithIds.put(com.fd.mod.trade.R.id.tv_price_tip, 4);
      sViewsWithIds.put(com.fd.mod.trade.R.id.icon, 5);
      sViewsWithIds.put(com.fd.mod.trade.R.id.tv_select_tip, 6);
      sViewsWithIds.put(com.fd.mod.trade.R.id.rv, 7);
   }

   public TradeLayoutBinding(@MaybeNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
      // 8 is the root slot plus the seven mapped ids.
      this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
   }

   public TradeLayoutBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
      // Arguments follow the view names alphabetically (divider, icon, iv_back, rv, tv_price_tip,
      // tv_select_tip, tv_title), so the slots run 2, 5, 3, 7, 4, 6, 1. rv at slot 7 must be a
      // RecyclerView.
      super(component, root, 0, (View)bindings[2], (ImageView)bindings[5], (ImageView)bindings[3], (RecyclerView)bindings[7], (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[1]);
      this.mRootView = (ConstraintLayout)bindings[0];
      this.mRootView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @MaybeNull Object variable) {
      return true;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}

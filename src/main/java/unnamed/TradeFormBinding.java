/*
 * Binds a form layout that has no variables. sViewsWithIds gives 16 view ids slots 1 to 16 of a
 * 17-slot bindings array, slot 0 is the root ConstraintLayout, and the constructor passes the
 * slots on to the superclass. executeBindings only clears the dirty flag, so nothing is ever
 * written to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TradeFormBinding extends DialogCheckoutInputIdBinding {
   @MaybeNull
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @MaybeNull
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   public final ConstraintLayout mRootView;
   /**
    * Starts at -1 so a binding counts as pending until executeBindings first clears it;
    * invalidateAll in the constructor sets it to 1.
    */
   public long mDirtyFlags = -1L;

   // view ids mapped to their binding indexes
   static {
      // Slot numbers must stay in step with the casts in the array constructor; for example,
      // first_name_input at 5 is cast to AppCompatEditText there.
      sViewsWithIds.put(com.fd.mod.trade.R.id.bg, 1);
      sViewsWithIds.put(com.fd.mod.trade.R.id.tv_title, 2);
      sViewsWithIds.put(com.fd.mod.trade.R.id.iv_cancel, 3);
      sViewsWithIds.put(com.fd.mod.trade.R.id.tv_first_name, 4);
      sViewsWithIds.put(com.fd.mod.trade.R.id.first_name_input, 5);
      sViewsWithIds.put(com.fd.mod.trade.R.id.first_name_divider, 6);
      sViewsWithIds.put(com.fd.mod.trade.R.id.first_name_error, 7);
      sViewsWithIds.put(com.fd.mod.trade.R.id.tv_last_name, 8);
      sViewsWithIds.put(com.fd.mod.trade.R.id.last_name_input, 9);
      sViewsWithIds.put(com.fd.mod.trade.R.id.last_name_divider, 10);
      sViewsWithIds.put(com.fd.mod.trade.R.id.last_name_error, 11);
      sViewsWithIds.put(com.fd.mod.trade.R.id.tv_id, 12);
      sViewsWithIds.put(com.fd.mod.trade.R.id.id_input, 13);
      sViewsWithIds.put(com.fd.mod.trade.R.id.id_divider, 14);
      sViewsWithIds.put(com.fd.mod.trade.R.id.id_error, 15);
      sViewsWithIds.put(com.fd.mod.trade.R.id.tv_confirm, 16);
   }

   public TradeFormBinding(@MaybeNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
      // 17 is the root slot plus the 16 mapped ids.
      this(component, root, ViewDataBinding.mapBindings(component, root, 17, sIncludes, sViewsWithIds));
   }

   public TradeFormBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
      // Arguments follow the view names alphabetically (bg, first_name_divider, first_name_error,
      // first_name_input and so on) rather than slot order, which is why slots 1, 6, 7 and 5 come
      // first.
      super(component, root, 0, (View)bindings[1], (View)bindings[6], (TextView)bindings[7], (AppCompatEditText)bindings[5], (View)bindings[14], (TextView)bindings[15], (AppCompatEditText)bindings[13], (ImageView)bindings[3], (View)bindings[10], (TextView)bindings[11], (AppCompatEditText)bindings[9], (TextView)bindings[16], (TextView)bindings[4], (TextView)bindings[12], (TextView)bindings[8], (TextView)bindings[2]);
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
      // Returns true for any id without storing anything.
      return true;
   }

   @Override
   public void executeBindings() {
      // Only resets the flag, which makes hasPendingBindings return false afterwards.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}

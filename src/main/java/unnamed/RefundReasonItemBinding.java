/*
 * Binds one refund reason row: the ReasonDetail's description and selected state go to the title
 * and icon, and a tap on the row is sent to the ReasonClickHandler. Setters OR a bit into
 * dirtyFlags and request a rebind. executeBindings snapshots and clears those bits under the lock,
 * then updates only the views the bits cover. The constructor ends with invalidateAll, so the
 * first pass applies everything, including the click listener.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.model.ReasonDetail;

public class RefundReasonItemBinding extends ItemDialogSubReasonBinding implements ClickCallbackListener.ClickHandler {
   @Nullable2
   public static final ViewDataBinding.IncludedLayouts sIncludes   = null;
   /**
    * Gives the line view slot 3 in the array that mapBindings fills.
    */
   @Nullable2
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   public final ConstraintLayout rootLayout;
   @Nullable2
   public final View.OnClickListener clickListener;
   /**
    * Bit 1 is subReason, bit 2 reasonDetail and bit 4 a full invalidation; read and written under
    * synchronized(this).
    */
   public long dirtyFlags;

   static {
      sViewsWithIds.put(com.fd.mod.refund.R.id.line, 3);
   }

   public RefundReasonItemBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   public RefundReasonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots: 0 root layout, 1 icon, 2 title, 3 line.
      super(bindingComponent, root, 0, (ImageView)bindings[1], (View)bindings[3], (TextView)bindings[2]);
      this.dirtyFlags = -1L;
      this.icon.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.title.setTag((Object)null);
      setRootTag(root);
      this.clickListener = new ClickCallbackListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable2 Object variable) {
      if(BR.subReason == variableId) {
         this.setSubReason((ReasonClickHandler)variable);
         return true;
      } else if(BR.reasonDetail == variableId) {
         this.setReasonDetail((ReasonDetail)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setSubReason(@Nullable2 ReasonClickHandler subReason) {
      this.subReason = subReason;
      synchronized(this) {
         // No view reads subReason in executeBindings, because onClick fetches it at tap time.
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.subReason);
      super.requestRebind();
   }

   @Override
   public void setReasonDetail(@Nullable2 ReasonDetail reasonDetail) {
      this.reasonDetail = reasonDetail;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR.reasonDetail);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void onClick(int sourceId, View callbackArg_0) {
      // Both fields are read at tap time; with no handler the tap is ignored, and a null detail is
      // passed on as is.
      ReasonClickHandler androidSubReason = this.subReason;
      ReasonDetail androidReasonDetail = this.reasonDetail;
      if(androidSubReason != null) {
         androidSubReason.onReasonClick(androidReasonDetail);
      }

   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      ReasonDetail androidReasonDetail = this.reasonDetail;
      boolean androidReasonDetailSelected = false;
      String androidReasonDetailDesc = null;
      // Mask 6 selects bit 2 or bit 4: after setReasonDetail the flags are 2, so the icon and
      // title refresh but the listener is not set again.
      long dispalyEnd = dirtyFlags & 6L;
      // With no detail, the icon is deselected and the title text is cleared.
      if(dispalyEnd != 0L && androidReasonDetail != null) {
         androidReasonDetailSelected = androidReasonDetail.getSelected();
         androidReasonDetailDesc = androidReasonDetail.getDesc();
      }

      if(dispalyEnd != 0L) {
         this.icon.setSelected(androidReasonDetailSelected);
         TextViewBindingAdapter.setText(this.title, androidReasonDetailDesc);
      }

      if((dirtyFlags & 4L) != 0L) {
         this.rootLayout.setOnClickListener(this.clickListener);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, yet bit 4 alone still refreshes every view because both masks
         // include it.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }
}

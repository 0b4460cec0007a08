/*
 * Data binding for a dialog layout. It sets a checkbox from the view model's skip flag LiveData,
 * builds click events for two texts from that flag, and writes the user's checkbox changes back.
 * Setters record a change as a bit in mDirtyFlags under the object's lock and then request a
 * rebind. executeBindings takes and clears the bits, then updates only the views those bits cover.
 * Bit 1 marks the view model, bit 2 the click listener, and bit 4 a full refresh.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;

public class ItemDetailBinding5 extends DialogWhatsAppTipBinding {
   @Nullable2
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable2
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // Writes the checkbox state back into the view model.
   public InverseBindingListener checkedListener = new InverseBindingListener() {
      @Override
      public void onChange() {
         // Runs when the checkbox state changes. With no view model bound, the change is dropped.
         boolean checked = ItemDetailBinding5.this.checkBox.isChecked();
         ItemDetailActivityViewModel model = ItemDetailBinding5.this.mViewModel;
         if (model != null) {
            model.getSkipWhatsappTip().setValue(checked);
            synchronized(ItemDetailBinding5.this) {
               // Setting bit 1 and rebinding copies the model value back into the checkbox and
               // rebuilds both click events from it.
               ItemDetailBinding5.this.mDirtyFlags |= 1L;
            }

            ItemDetailBinding5.this.requestRebind();
         }
      }
   };
   @NonNull
   public final ConstraintLayout mboundView0;
   /**
    * Starts with every bit set; the constructor's invalidateAll narrows it to 4.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(ItemDetailResources.id.title, 4);
      sViewsWithIds.put(ItemDetailResources.id.content, 5);
      sViewsWithIds.put(ItemDetailResources.id.divider, 6);
      sViewsWithIds.put(ItemDetailResources.id.divider_v, 7);
   }

   public ItemDetailBinding5(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
      // Eight slots cover the highest index used below, which is 7.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   public ItemDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatCheckBox)bindings[1], (TextView)bindings[5], (View)bindings[6], (View)bindings[7], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
      this.checkBox.setTag(null);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.actionText.setTag(null);
      this.closeText.setTag(null);
      this.setRootTag(root);
      // Sets bit 4 so the first executeBindings fills every view and installs the checkbox
      // listener.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces the bits rather than ORing them in, because bit 4 alone already selects every
         // branch of executeBindings.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The superclass is given zero observable fields, so no field change is ever handled here.
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and clearing the bits in one locked step means a change made during the pass
         // sets fresh bits for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ItemDetailActivityViewModel viewModel = this.mViewModel;
      android.view.View.OnClickListener clickListener = this.mClickListener;
      // Mask 5 covers bits 1 and 4. Example: after only setClickListener the flags are 2, so this
      // is 0, the events stay null and the checkbox is left alone.
      long viewModelDirty = dirtyFlags & 5L;
      boolean paused = false;
      AnalyticsEvent2 actionEvent;
      AnalyticsEvent2 closeEvent;
      if (viewModelDirty != 0L) {
         if (viewModel != null) {
            // Boolean.TRUE.equals treats a null LiveData value as false.
            paused = Boolean.TRUE.equals(viewModel.getSkipWhatsappTip().getValue());
         } else {
            paused = false;
         }

         closeEvent = ItemDetailUtils.contactUsPopClickEvent(false, paused);
         actionEvent = ItemDetailUtils.contactUsPopClickEvent(true, paused);
      } else {
         closeEvent = null;
         actionEvent = null;
      }

      // Mask 6 covers bits 2 and 4, so a listener change on its own reaches only the two
      // setOnClickListener calls.
      long listenerDirty = dirtyFlags & 6L;
      if (viewModelDirty != 0L) {
         CompoundBindings.setChecked(this.checkBox, paused);
         BindingAdapters.bindClickDot(this.actionText, actionEvent);
         BindingAdapters.bindClickDot(this.closeText, closeEvent);
      }

      if ((dirtyFlags & 4L) != 0L) {
         // The listener is installed only on a full refresh, not on every rebind.
         CompoundBindings.setCheckedListener(this.checkBox, null, this.checkedListener);
      }

      if (listenerDirty != 0L) {
         this.actionText.setOnClickListener(clickListener);
         this.closeText.setOnClickListener(clickListener);
      }
   }

   @Override
   public void setClickListener(@Nullable2 android.view.View.OnClickListener clickListener) {
      // The field is set before the bit, so the next executeBindings reads the new listener.
      this.mClickListener = clickListener;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR.clickListener);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable2 Object variable) {
      // Returns true only for the two ids it handles; a value of the wrong type makes the cast
      // throw.
      if (BR.viewModel == variableId) {
         this.setViewModel((ItemDetailActivityViewModel)variable);
         return true;
      } else if (BR.clickListener == variableId) {
         this.setClickListener((android.view.View.OnClickListener)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setViewModel(@Nullable2 ItemDetailActivityViewModel viewModel) {
      // Bit 1 on its own updates the checkbox and the click events, but not the click listeners.
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }
}

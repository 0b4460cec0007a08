/*
 * Binds a review-level layout that contains the item_all_review_level layout as a nested binding
 * and gives one container a fixed gradient background. The constructor maps views into an
 * eight-slot array through includedLayouts and viewIdMap, hands the slots to the superclass, links
 * the nested binding and invalidates. dirtyFlags, guarded by the object's lock, drives
 * executeBindings. Bit 0x2, set by invalidateAll, paints the background; bit 0x1 is set when the
 * nested binding reports a change. Rebinds, invalidation, pending checks and the lifecycle owner
 * are all forwarded to the nested binding too.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.view.ReviewTagLayout;

public class ReviewLevelTagBinding extends AbstractReviewLevelTagBinding {

  /*
   * Field definitions.
   */

  @Nullable2
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable2
  public static final SparseIntArray viewIdMap;

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags;

  /*
   * Initializers.
   */

  static {

    includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    // The include sits under the view at index 0 and is stored in slot 2, which the constructor
    // casts to ItemAllReviewLevelBinding.
    includedLayouts.setIncludes(0, new String[] {
      "item_all_review_level"
    }, new int[] {
      2
    }, new int[] {
      ItemDetailResources.LayoutRes.item_all_review_level
    });


    viewIdMap = new SparseIntArray();
    // Ids map to slots 3 to 7; slots 0 and 1, read by the constructor as rootLayout and
    // levelContainer, are not listed here.
    viewIdMap.put(ItemDetailResources.IdRes.tv_worth_buying_percent, 3);
    viewIdMap.put(ItemDetailResources.IdRes.rv_tag_percent, 4);
    viewIdMap.put(ItemDetailResources.IdRes.tag_layout, 5);
    viewIdMap.put(ItemDetailResources.IdRes.cl_expand, 6);
    viewIdMap.put(ItemDetailResources.IdRes.iv_arrow, 7);
  }

  public ReviewLevelTagBinding(
    @Nullable2 DataBindingComponent component, @NonNull View rootView
  ) {
    this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 8,
      includedLayouts, viewIdMap));
  }

  /*
   * Binding constructor.
   */

  public ReviewLevelTagBinding(DataBindingComponent component, View rootView, Object[] fields) {
    // The 1 reserves one observed local field, and onFieldChange treats local id 0 as the nested
    // binding.
    super(component, rootView, 1, (ConstraintLayout)fields[6], (ImageView)fields[7],
      (ItemAllReviewLevelBinding)fields[2], (RecyclerView)fields[4], (ReviewTagLayout)fields[5],
      (ConstraintLayout)fields[1], (TextView)fields[3]);

    // -1 marks every bit dirty until invalidateAll narrows it to 0x2.
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)fields[0];
    this.rootLayout.setTag(null);
    // Makes the nested binding defer its rebinds to this binding.
    setContainedBinding(this.itemAllReviewLevelBinding);
    this.levelContainer.setTag(null);

    setRootTag(rootView);
    invalidateAll();
  }

  /*
   * Binding overrides.
   */

  // executes pending bindings
  @Override
  public void executeBindings() {
    long flags = 0L;
    synchronized(this) {

      // Copying and clearing under the lock means a change arriving during the work sets fresh
      // bits for the next pass instead of being lost.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }


    // Only 0x2 paints the background; a pass with flags 0x1 gives 0x1 & 0x2 = 0 and skips it.
    if((flags & 0x2L) != 0L) {
      String color;
      String borderColor;
      int borderWidth;

      color = "#fafafa";
      borderColor = "#fafafa";
      borderWidth = 6;

      // One colour is used for both fill and border, with border width 6, built from the root
      // view's Context.
      ViewBindingAdapter.setBackground(this.levelContainer,
        GradientFactory.createGradient(getRoot().getContext(), color, borderColor, borderWidth).toDrawable());
    }

    // Runs on every pass whatever the flags, so the nested binding's pending changes are applied
    // here.
    executeBindingsOn(this.itemAllReviewLevelBinding);
  }

  // marks all bindings dirty and requests a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x2; the nested binding is invalidated separately just below.
      this.dirtyFlags = 2L;
    }

    this.itemAllReviewLevelBinding.invalidateAll();
    requestRebind();
  }

  // reports whether this or the included binding has pending bindings
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags != 0L) {
        return true;
      }
    }
    if(this.itemAllReviewLevelBinding.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is observed; any other id reports no change.
    if(localFieldId != 0)
      return false;
    return this.onChangeReviewLevel((ItemAllReviewLevelBinding)object, fieldId);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable2 Object value) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable2 LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.itemAllReviewLevelBinding.setLifecycleOwner(lifecycleOwner);
  }

  /*
   * Helpers.
   */

  public final boolean onChangeReviewLevel(ItemAllReviewLevelBinding reviewLevel, int fieldId) {
    // Only BR._all sets 0x1 and returns true; every other field id is ignored.
    if(fieldId == BR._all) {
      synchronized(this) {

        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}

/*
 * Data binding for a layout that includes three cell_detail_shop_recommend cells and shows the
 * first three entries of an item list in them. The static includes table attaches the three cells
 * to binding slots 1 to 3 under the root in slot 0, and the constructor registers them as
 * contained bindings. Dirty bits track changes: 0x1, 0x2 and 0x4 for each child, 0x8 for the list
 * and 0x10 for invalidateAll. executeBindings copies and clears the bits under the lock, pushes
 * list items to the children when 0x8 or 0x10 is set, and then runs each child's bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.ItemInfo;

import java.util.List;

public class ShopRecommendBinding2 extends ShopItemModel {

  @Nullable2
  public static final ViewDataBinding.IncludedLayouts includes;
  @Nullable2
  public static final SparseIntArray viewsWithIds;

  static {
    // 4 is the number of binding slots, and index 0, the root, carries the three included layouts.
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(
        0,
        new String[]{"cell_detail_shop_recommend", "cell_detail_shop_recommend", "cell_detail_shop_recommend"},
        new int[]{1, 2, 3},
        new int[]{ItemDetailResources.layout.cell_detail_shop_recommend,
            ItemDetailResources.layout.cell_detail_shop_recommend,
            ItemDetailResources.layout.cell_detail_shop_recommend});
    viewsWithIds = null;
  }
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Starts at -1, all bits set, and the constructor's invalidateAll then resets it to 0x10.
   */
  public long mDirtyFlags = -1L;

  public ShopRecommendBinding2(@Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  public ShopRecommendBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 3 matches the three observed children, which onFieldChange handles
    // as ids 0 to 2.
    super(bindingComponent, root, 3,
        (CellDetailShopRecommendBinding) bindings[1],
        (CellDetailShopRecommendBinding) bindings[2],
        (CellDetailShopRecommendBinding) bindings[3]);
    // Marks each child as contained by this binding, so each child is bound from this binding's
    // executeBindings.
    setContainedBinding(firstItem);
    setContainedBinding(secondItem);
    setContainedBinding(thirdItem);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable2 Object variable) {
    boolean variableSet = true;
    if (BR.itemInfoList == variableId) {
      setItemInfoList((List<ItemInfo>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable2 androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each child gets the same owner as this binding, so anything it observes follows the same
    // lifecycle.
    firstItem.setLifecycleOwner(lifecycleOwner);
    secondItem.setLifecycleOwner(lifecycleOwner);
    thirdItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setItemInfoList(@Nullable2 List<ItemInfo> ItemInfoList) {
    itemInfoList = ItemInfoList;
    synchronized (this) {
      // 0x8 marks the list as changed. Property observers are notified before the rebind is
      // requested.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.itemInfoList);
    super.requestRebind();
  }

  public final boolean onChangeItem2(CellDetailShopRecommendBinding ItemCellDetailShopRecommend,
      int fieldId) {
    // Only a whole-object change, BR._all, sets this child's dirty bit and is reported as handled.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeItem1(CellDetailShopRecommendBinding ItemCellDetailShopRecommend,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeItem0(CellDetailShopRecommendBinding ItemCellDetailShopRecommend,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Each child is checked after this binding's own flags, so pending work in any child keeps the
    // whole binding pending.
    if (firstItem.hasPendingBindings()) {
      return true;
    }
    if (secondItem.hasPendingBindings()) {
      return true;
    }
    if (thirdItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment replaces any earlier bits with the full-invalidation bit before each
      // child is invalidated.
      mDirtyFlags = 0x10L;
    }
    firstItem.invalidateAll();
    secondItem.invalidateAll();
    thirdItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any id outside 0 to 2 reports no change.
    switch (localFieldId) {
      case 0:
        return onChangeItem0((CellDetailShopRecommendBinding) object, fieldId);
      case 1:
        return onChangeItem1((CellDetailShopRecommendBinding) object, fieldId);
      case 2:
        return onChangeItem2((CellDetailShopRecommendBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are read and cleared in one locked step, so changes made while binding set fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemInfo ItemItemInfoList1 = null;
    ItemInfo ItemItemInfoList2 = null;
    ItemInfo ItemItemInfoList0 = null;
    List<ItemInfo> ItemInfoList = itemInfoList;

    // 0x18 covers the list bit 0x8 and the invalidate bit 0x10. After setItemInfoList the flags
    // are 0x8, and 0x8 & 0x18 is nonzero, so the children get new items. A child-only change such
    // as 0x2 leaves their items as they are.
    if ((dirtyFlags & 0x18L) != 0) {
      if (ItemInfoList != null) {
        // getFromList returns null for an index out of range, so with a two-item list the third
        // cell gets null.
        ItemItemInfoList1 = ViewDataBinding.getFromList(ItemInfoList, 2);
        ItemItemInfoList2 = ViewDataBinding.getFromList(ItemInfoList, 0);
        ItemItemInfoList0 = ViewDataBinding.getFromList(ItemInfoList, 1);
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // The first cell gets index 0, the second index 1 and the third index 2. A null list gives
      // all three cells null.
      firstItem.setItemInfo(ItemItemInfoList2);
      secondItem.setItemInfo(ItemItemInfoList0);
      thirdItem.setItemInfo(ItemItemInfoList1);
    }
    // The children are bound on every pass, whichever bits were set, so their own pending changes
    // are applied here.
    ViewDataBinding.executeBindingsOn(firstItem);
    ViewDataBinding.executeBindingsOn(secondItem);
    ViewDataBinding.executeBindingsOn(thirdItem);
  }
}

/*
 * Binds an item-detail layout on top of ItemDetailSecKillBinding. The public constructor collects
 * five views with mapBindings, using sViewsWithIds for slots 2 to 4, and the second constructor
 * hands them to the superclass and keeps the root layout. Setting itemDetailInfo marks a dirty bit
 * and requests a rebind; executeBindings then reads the item's activity info and pushes its image
 * to the image view and its client URL to the root layout.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.model.item.DetailActInfo;
import com.brimeto.android.view.CountdownTimeView;
import com.fd.mod.itemdetail.ItemDetailResources;

public class ItemDetailFestivalBinding extends ItemDetailSecKillBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array built by mapBindings; slots 0 and 1, the root
     * layout and the image view, are not listed here.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ItemDetailResources.Ids.line_festival, 2);
        sViewsWithIds.put(ItemDetailResources.Ids.festival_countdown_view, 3);
        sViewsWithIds.put(ItemDetailResources.Ids.v_festival, 4);
    }

    /**
     * Bit set of pending changes; after construction it is read and written only inside
     * synchronized(this) blocks.
     */
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;


    public ItemDetailFestivalBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the view array, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemDetailFestivalBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (ImageView) objArr[1], (CountdownTimeView) objArr[3], (View) objArr[2], (View) objArr[4]);
        // Every bit is set here, and invalidateAll below then narrows the flags to 4.
        mDirtyFlags = -1;
        // setTag(null) leaves these views untagged once mapBindings has located them.
        imageView.setTag(null);
        rootLayout = (ConstraintLayout) objArr[0];
        rootLayout.setTag(null);
        // setRootTag records this binding on the root view so it can later be retrieved from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 requests a full rebind and bit 1 marks itemDetailInfo as changed. executeBindings() acts
            // when either is set.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the flags left by the constructor, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass was given localFieldCount 0, so
        // field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        if (BR.itemDetailInfo == variableId) {
            setItemDetailInfo((ItemDetailInfo) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            // Unknown ids return false so the caller knows the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable2 View.OnClickListener clickListener) {
        // Only stores the listener; no dirty bit is set and no rebind is requested, and
        // executeBindings does not read it.
        this.mClickListener = clickListener;
    }

    @Override
    public void setItemDetailInfo(@Nullable2 ItemDetailInfo ItemDetailInfo) {
        this.mItemDetailInfo = ItemDetailInfo;
        synchronized (this) {
            // Bit 1 is ORed in so a pending full rebind on bit 4 is kept.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemDetailInfo);
        // requestRebind schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs after this point
            // marks a fresh change and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemDetailInfo itemDetailInfo = this.mItemDetailInfo;
        String itemActivityInfoImg = null;
        String folkActivityInfoClientUrl = null;
        DetailActInfo itemActivityInfo = null;
        // Mask 5 covers bits 1 and 4. Right after construction the flags are 4, and 4 & 5 = 4, so
        // binding runs even while itemDetailInfo is still null.
        if ((dirtyFlags & 5) != 0) {
            if (itemDetailInfo != null) {
                itemActivityInfo = itemDetailInfo.itemActivityInfo;
            }
            // A null itemDetailInfo or itemActivityInfo leaves both strings null, and those nulls
            // are still passed on below.
            if (itemActivityInfo != null) {
                itemActivityInfoImg = itemActivityInfo.img();
                folkActivityInfoClientUrl = itemActivityInfo.getClientUrl();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // Only the image URL is supplied; every other bindImage option is passed as null.
            BindingAdapters.bindImage(imageView, itemActivityInfoImg, null, null, null, null, null, null, null, null, null, null, null, null);
            BindingAdapters.bindClientUrl(rootLayout, folkActivityInfoClientUrl, null);
        }
    }
}

/*
 * Binds a fold/expand row: an expanded state held in StateLiveData drives the title text, the icon
 * drawable and the arrow's visibility, and a click listener is set on the root. Setters record
 * change bits in mDirtyFlags under the instance lock and request a rebind. The expanded LiveData
 * is also registered in observable slot 0, so its updates arrive through onFieldChange and mark
 * the same bit. executeBindings takes and clears the bits, then updates only the views whose
 * inputs changed: 0x1 expanded, 0x2 listener, 0x4 full rebind.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;

public class ItemDetailFoldBinding3 extends ItemDetailFoldBindingBase {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ll_fold is found by its id and stored in slot 4 of the five-slot bindings array. Slots 0
        // to 3 hold the root and the views passed to the base class.
        sViewsWithIds.put(ItemDetailResources.id.ll_fold, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // 0x1: expanded changed, 0x2: click listener changed, 0x4: full rebind
    public long mDirtyFlags = -1L;
    public ItemDetailFoldBinding3(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemDetailFoldBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the expanded
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1] 
            , (android.widget.ImageView) bindings[3] 
            , (android.widget.LinearLayout) bindings[4] 
            , (android.widget.TextView) bindings[2] 
            );
        this.arrowView.setTag(null);
        this.iconView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-rebind bit is enough: executeBindings treats 0x4 as
                // covering the expanded-driven views (mask 0x5) and the listener (mask 0x6).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        boolean variableSet = true;
        if (BR.expanded == variableId) {
            setExpanded((StateLiveData<java.lang.Boolean>) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable2 android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable2 StateLiveData<Boolean> Expanded) {
        // Registering in slot 0 makes later value changes of this LiveData reach onFieldChange
        // with localFieldId 0.
        updateLiveDataRegistration(0, Expanded);
        this.expandedState = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onExpandedChanged((StateLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onExpandedChanged(StateLiveData<Boolean> ExpandedState, int fieldId) {
        // Only a change reported for BR._all marks the expanded bit and returns true; other field
        // ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> expandedState = this.expandedState;
        java.lang.Boolean expandedValue = null;
        boolean ExpandedStateSafeUnboxExpandedState = false;
        java.lang.String titleViewAndroidStringViewMoreTitleViewAndroidStringViewLess = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.graphics.drawable.Drawable iconViewAndroidDrawableIconFoldDownIconViewAndroidDrawableIconFoldUp = null;

        // Mask 0x5 reads the state when it changed or on a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no LiveData set, expandedValue stays null. safeUnbox below then yields
                // false, so the row shows the view_less text and the icon_fold_up drawable.
                if (expandedState != null) {
                    // read expandedState.value
                    expandedValue = expandedState.getValue();
                }


                // read safeUnbox(expandedState.value)
                ExpandedStateSafeUnboxExpandedState = androidx.databinding.ViewDataBinding.safeUnbox(expandedValue);
            // A true value picks the view_more string and the icon_fold_down drawable; false picks
            // view_less and icon_fold_up.
            if((dirtyFlags & 0x5L) != 0) {
                if(ExpandedStateSafeUnboxExpandedState) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read expanded ? view_more : view_less
                titleViewAndroidStringViewMoreTitleViewAndroidStringViewLess = ExpandedStateSafeUnboxExpandedState ? titleView.getResources().getString(ItemDetailResources.string.view_more) : titleView.getResources().getString(ItemDetailResources.string.view_less);
                // read expanded ? icon_fold_down : icon_fold_up
                iconViewAndroidDrawableIconFoldDownIconViewAndroidDrawableIconFoldUp = ExpandedStateSafeUnboxExpandedState ? DrawableUtils.getDrawable(iconView.getContext(), ItemDetailResources.drawable.icon_fold_down) : DrawableUtils.getDrawable(iconView.getContext(), ItemDetailResources.drawable.icon_fold_up);
        }
        android.view.View.OnClickListener clickListener1 = clickListener;


        if ((dirtyFlags & 0x5L) != 0) {


            // The arrow's visibility takes the raw Boolean rather than the unboxed one, so a null
            // value goes to bindVisibleGone unchanged.
            BindingAdapters.bindVisibleGone(this.arrowView, expandedValue);
            // The fold icon is applied as the view's background rather than as an image source.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, iconViewAndroidDrawableIconFoldDownIconViewAndroidDrawableIconFoldUp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringViewMoreTitleViewAndroidStringViewLess);
        }
        if ((dirtyFlags & 0x4L) != 0) {


            // bindFullSpan runs only on a full rebind, since its argument is the constant true and
            // never needs refreshing.
            BindingAdapters.bindFullSpan(this.root, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 reapplies the listener after setClickListener or a full rebind. Setting
            // only the listener (flags 0x2) skips the expanded-driven views entirely.
            this.root.setOnClickListener(clickListener1);
        }
    }
}

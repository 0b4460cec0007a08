/*
 * Shows a SearchCat's title in chainText and records what changed in mDirtyFlags. setSearchCat
 * sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the flags under lock,
 * then pushes the title when either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.category.SearchCat;

public class SearchCatBindingImpl extends SearchChainItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0x1: searchCat changed, bit 0x2: everything invalidated
    public long mDirtyFlags = -1L;

    public SearchCatBindingImpl(@Nullable  DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // Two slots are needed: bindings[0] is the FrameLayout root and bindings[1] is the
        // TextView. With sViewsWithIds null, no id table is used to find them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds ));
    }
    public SearchCatBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
              , (FrameLayout) bindings[0]
              , (TextView) bindings[1]
              );
        // Both views' tags are cleared before setRootTag puts this binding on the root's tag.
        this.chainContainer.setTag(null);
        this.chainText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.searchCat is accepted; any other id returns false, meaning the variable does not
        // belong to this layout.
        if (BR.searchCat == variableId) {
            setSearchCat((SearchCat) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSearchCat(@Nullable SearchCat searchCat) {
        this.searchCat = searchCat;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit, so on a fresh binding the flags become 0x3 after
            // this call.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the property change before the rebind that applies it is
        // scheduled.
        notifyPropertyChanged(BR.searchCat);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchCat searchCat = this.searchCat;
        java.lang.String searchCatTitle = null;

        // Mask 0x3 covers both bits, so a new searchCat and a full invalidation both recompute the
        // title. A null searchCat leaves the title null, and chainText receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (searchCat != null) {
                    searchCatTitle = searchCat.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chainText, searchCatTitle);
        }
    }
}

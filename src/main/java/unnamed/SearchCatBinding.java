/*
 * Data binding for a layout whose text view shows a SearchCat title. setCat, reached directly or
 * through setVariable, sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and
 * clears those bits under the object lock, then writes the title when either bit is set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brimeto.android.model.category.SearchCat;

public class SearchCatBinding extends BaseSearchCatBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before invalidateAll
     * first runs.
     */
    public long mDirtyFlags = -1L;

    public SearchCatBinding(DataBindingComponent component, @NonNull View view,
    @NonNull Object[] bindings) {
        super(component, view, 0
        , (FrameLayout)bindings[0]
        , (TextView)bindings[1]
        );
        // Clears the layout tags used to locate these views now that they are held as fields.
        frameLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        boolean variableSet = true;
            // Any id other than BR.cat yields false, telling the caller this layout has no such
            // variable.
            if (BR.cat == variableId) {
                setCat((SearchCat) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCat(@Nullable2 SearchCat cat) {
        this.cat = cat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cat);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops the cat bit. That bit is not needed,
                // since the 0x3 mask in executeBindings covers 0x2 as well.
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
        java.lang.String catTitle = null;
        com.brimeto.android.model.category.SearchCat cat = this.cat;

        // After invalidateAll the flags are 0x2, so 0x2 & 0x3 is nonzero. A null cat then leaves
        // catTitle null and clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (cat != null) {
                    catTitle = cat.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, catTitle);
        }
    }

    public SearchCatBinding(@Nullable2 DataBindingComponent component, @NonNull View view) {
        // Maps two views into slots 0 and 1, with no included layouts or extra id lookups.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }
    /* flag mapping
        flag 0 (0x1L): cat
        flag 1 (0x2L): null
    flag mapping end*/
}

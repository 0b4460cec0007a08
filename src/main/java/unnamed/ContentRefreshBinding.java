/*
 * Binds a layout whose root is a ConstraintLayout holding a refresh layout, a RecyclerView and an
 * empty view. It resolves those views once and passes them to the superclass constructor. It has
 * no bindable variables or observed fields, so its dirty flags only record whether the first pass
 * has run. The constructor calls invalidateAll, which sets the single flag and requests a rebind,
 * and executeBindings just clears that flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.wallet.WalletResources;

public class ContentRefreshBinding extends YepBalanceBinding {
    
    @Nullable2 public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, so the three
     * id-mapped views take slots 1 to 3.
     */
    @Nullable2 public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(WalletResources.IdResources.refresh_layout, 1);
        sViewsWithIds.put(WalletResources.IdResources.content_view, 2);
        sViewsWithIds.put(WalletResources.IdResources.empty_view, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ContentRefreshBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the size of the bindings array: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ContentRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared because nothing in this layout watches observable
        // data.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (com.brimeto.android.view.EmptyView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses; it stands for a full refresh.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables to apply, a pass only clears the flags, so hasPendingBindings
            // reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

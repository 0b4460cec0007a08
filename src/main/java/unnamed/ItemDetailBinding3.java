/*
 * Data binding for the size chart screen that embeds a price-cell layout as a child binding. A
 * 7-slot array maps the root (slot 0), the scroll view (slot 1), the included price-cell binding
 * (slot 2) and four views from viewsById (slots 3 to 6). The child binding is tracked as local
 * field 0: its changes set dirty bit 0x1, and invalidateAll sets bit 0x2. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to the child as well as
 * acting on this binding.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.R;

public class ItemDetailBinding3 extends ActivitySizeChartBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable2
    public static final SparseIntArray viewsById;

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The layout at slot 1, the scroll view, includes detail_price_cell_size_chart, and that
        // layout's binding is stored in slot 2.
        includes.setIncludes(1
                , new String[]{"detail_price_cell_size_chart"}
                , new int[]{2}
                , new int[]{R.layout.detail_price_cell_size_chart});
        viewsById = new SparseIntArray();
        viewsById.put(R.id.tv_title, 3);
        viewsById.put(R.id.divider_title, 4);
        viewsById.put(R.id.iv_back, 5);
        viewsById.put(R.id.empty_view, 6);
    }
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ScrollView scrollView;

    public long dirtyFlags = -1L;

    public ItemDetailBinding3(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slots 0 to 6: the root, the scroll view, the included binding and the
        // four ids mapped below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsById));
    }

    public ItemDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the included price-cell binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1, (DetailPriceCellSizeChartBinding) bindings[2]
                , (android.view.View) bindings[4]
                , (com.brimeto.lib.view.EmptyView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // Registers the included binding, held by the base class as content, as a child of this
        // binding.
        setContainedBinding(this.content);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit, kept apart from bit 0x1, which child changes
                // use.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so both bindings rebind together.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable2 LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child observes the same lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, so its change notifications are routed
                // here.
                return onDetailCellChanged((DetailPriceCellSizeChartBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onDetailCellChanged(DetailPriceCellSizeChartBinding SizeChart, int fieldId) {
        switch (fieldId) {
            // Only this field id marks bit 0x1 and returns true; any other field id is ignored.
            case OpCodes.CODE_0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Clears this binding's flags, then runs the child's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(content);
    }
}

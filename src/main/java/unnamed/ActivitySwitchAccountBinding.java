/*
 * Binds the switch-account screen. mapBindings walks the inflated view once and fills a six-slot
 * array, from which the constructor takes the root, the included title bar binding and four views
 * found by id. The title bar is a contained binding, so invalidation, the lifecycle owner, pending
 * checks and execution are passed on to it after this class handles its own dirty bits.
 * invalidateAll sets the title bit and schedules a rebind. executeBindings then writes the
 * localized title and runs the title bar's own bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.view.EmptyView;
import com.fd.mod.login.LoginResources;

/**
 * Binding of layout activity_switch_account (the login mapper names it): the included title bar, which shows
 * "switch account", and the views of the page found by id.
 */
public class ActivitySwitchAccountBinding extends SwitchAccountBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable2
    public static final SparseIntArray VIEW_IDS;

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bitmask of pending work, read and written under synchronized(this); the starting value -1 is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags;

    static {
        // 6 slots: 0 is the root, 1 the included layout_title_common, 2 to 5 the views of VIEW_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The include sits directly under slot 0 and its binding fills slot 1; the name, slot and
        // layout arrays must stay aligned by index.
        INCLUDES.setIncludes(0, new String[]{"layout_title_common"}, new int[]{1}, new int[]{com.fd.mod.login.R.layout.layout_title_common});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.fd.mod.login.R.id.rv, 2);
        VIEW_IDS.put(com.fd.mod.login.R.id.empty_view, 3);
        VIEW_IDS.put(com.fd.mod.login.R.id.ll_container, 4);
        VIEW_IDS.put(com.fd.mod.login.R.id.tv_title, 5);
    }

    public ActivitySwitchAccountBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    private ActivitySwitchAccountBinding(DataBindingComponent bindingComponent, View view, Object[] obj) {
        // The casts follow the slot numbers set in the static block, so renumbering a slot there
        // without changing the index here throws ClassCastException; localFieldCount 1 reserves
        // the observed field 0 that onFieldChange checks.
        super(bindingComponent, view, 1, (RecyclerView) obj[2], (EmptyView) obj[3], (LinearLayout) obj[4],
                (TitleCommonBinding) obj[1], (TextView) obj[5]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) obj[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag below then
        // records this binding on the view.
        this.rootLayout.setTag(null);
        // Makes the title bar a child of this binding before invalidateAll runs, so its first
        // rebind is part of this one.
        setContainedBinding(toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object obj) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable2 LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are clear, so pending work can come only from the title bar.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 requests the title text; bit 1 marks a change of the title binding.
            this.dirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                // Marks bit 1; executeBindings tests only bit 2, so this change alone sets no
                // title.
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means bits set by a change that arrives mid-pass
            // survive for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2L) != 0) {
            // Example: after invalidateAll the copy is 2, 2 & 2 is non-zero, and the title gets
            // the switch_account string from the root's resources.
            this.toolbar.setTitle(getRoot().getResources().getString(com.fd.mod.login.R.string.switch_account));
        }
        // Runs after setTitle so that the title bar applies the new text in this same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}

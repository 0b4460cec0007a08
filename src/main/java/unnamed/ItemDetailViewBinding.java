/*
 * Concrete data binding for the item detail layout. The public constructor maps the root's views
 * into a five-slot array using sViewsWithIds. The array constructor then hands four of those views
 * to ItemDetailViewBindingBase and keeps slot 0 as rootLayout. It accepts no variables and
 * observes no fields, so dirtyFlags only records whether a rebind is pending: invalidateAll sets
 * it to 1 and requests a rebind, and executeBindings clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.itemdetail.ItemDetailResources;

public class ItemDetailViewBinding extends ItemDetailViewBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The four ids fill array slots 1 to 4 of the five passed to mapBindings; slot 0 is not
        // listed here and is read as rootLayout.
        sViewsWithIds.put(ItemDetailResources.id.iv_thumbnail, 1);
        sViewsWithIds.put(ItemDetailResources.id.tv_message, 2);
        sViewsWithIds.put(ItemDetailResources.id.tv_action, 3);
        sViewsWithIds.put(ItemDetailResources.id.iv_arrow, 4);
    }

    public ItemDetailViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));

    }

    public ItemDetailViewBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The base class receives objects[4], objects[1], objects[3] and objects[2] in that order,
        // so its parameter order decides which view goes where; for example, iv_arrow in slot 4 is
        // passed first.
        super(bindingComponent, root, 0
                , (ImageView) objects[4]
                , (ImageView) objects[1]
                , (TextView) objects[3]
                , (TextView) objects[2]);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);

        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every variable id and value and ignores it.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so any field change is reported as not affecting the
        // bindings.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the dirty flag is reset; no view is updated.
            dirtyFlags = 0;
        }
    }
}

/*
 * Collects seven views of layout_cs_float_view with mapBindings. The root sits in slot 0, and
 * slots 1 to 6 go to the parent constructor, which keeps them. A single dirty bit is the whole
 * state: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brimeto.android.R;

/** The binding that layout layout_cs_float_view builds: its views by id, nothing bound by expression. */
public class LayoutCsFloatViewBinding extends CsFloatViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot in the bindings array, and the parent constructor's arguments
        // below follow these slot numbers.
        sViewsWithIds.put(R.id.panel, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_hide, 4);
        sViewsWithIds.put(R.id.notice_container, 5);
        sViewsWithIds.put(R.id.tv_notice, 6);
    }

    private long dirtyFlags = -1L;

    public LayoutCsFloatViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LayoutCsFloatViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects, so a layout view of another type in
        // that slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding once its layout tag has been cleared, so
        // DataBindingUtil.getBinding(root) can find the binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the rebind that the constructor's invalidateAll scheduled has run.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

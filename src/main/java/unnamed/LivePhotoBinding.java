/*
 * Concrete binding for a live-photo layout with a player view, a preview cover image and a flag
 * container. The constructor resolves those views by id into array slots and hands them to
 * LivePhotoBaseBinding. The layout declares no variables, so the dirty flag only records whether a
 * pass is pending: invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.fd.mod.media.mediapicker.lib.photoview.PhotoView;

public class LivePhotoBinding extends LivePhotoBaseBinding {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are array slots for mapBindings. Slot 0 is the root, and these ids fill slots 1 to
        // 3.
        sViewsWithIds.put(com.fd.mod.media.MediaResources.id.player_view, 1);
        sViewsWithIds.put(com.fd.mod.media.MediaResources.id.iv_preview_cover, 2);
        sViewsWithIds.put(com.fd.mod.media.MediaResources.id.cl_live_photo_flag, 3);
    }

    public LivePhotoBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, one root plus three ids. It must grow with any id added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LivePhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: flag container in slot 3,
        // cover in 2, root in 0, player in 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (PhotoView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (PlayerView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Reports every id as set, though nothing is stored.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}

/*
 * Binds a settings screen layout that has no data variables: the constructor maps 15 view slots
 * from the root, hands them to CustomServiceBindingBase, and wraps slots 3, 4 and 5 in
 * ItemChatSettingSwitchRowBinding. The only state is the dirtyFlags word, guarded by the instance
 * lock. The constructor ends with invalidateAll, which marks it dirty and requests a rebind, and
 * executeBindings later only clears it, so no view is ever written from here.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.customservice.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

public class CustomServiceBlacklistBinding extends CustomServiceBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sIncludes = null;
        // Maps resource ids to slots 3 to 14 of the bindings array; slots 0 to 2 are not listed,
        // so they are not found through this id table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.Id.pin_row, 3);
        sViewsWithIds.put(AppResources.Id.mute_row, 4);
        sViewsWithIds.put(AppResources.Id.blacklist_row, 5);
        sViewsWithIds.put(AppResources.Id.title_bar, 6);
        sViewsWithIds.put(AppResources.Id.iv_back, 7);
        sViewsWithIds.put(AppResources.Id.tv_title, 8);
        sViewsWithIds.put(AppResources.Id.header_card, 9);
        sViewsWithIds.put(AppResources.Id.iv_avatar, 10);
        sViewsWithIds.put(AppResources.Id.tv_nickname, 11);
        sViewsWithIds.put(AppResources.Id.tv_follow, 12);
        sViewsWithIds.put(AppResources.Id.blacklist_section_gap, 13);
        sViewsWithIds.put(AppResources.Id.tv_clear_history, 14);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;


    public CustomServiceBlacklistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array length, one past the highest slot, 14, used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public CustomServiceBlacklistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 5 are null-checked before wrapping, so a missing switch row gives a null row
        // binding instead of a failed bind; the other slots are cast as they are.
        super(bindingComponent, root, 0
                , (bindings[5] != null ? ItemChatSettingSwitchRowBinding.bind((View) bindings[5]) : null), (LinearLayout) bindings[2], (View) bindings[13]
                , (ConstraintLayout) bindings[9], (ShapeableImageView) bindings[10], (ImageView) bindings[7]
                , (bindings[4] != null ? ItemChatSettingSwitchRowBinding.bind((View) bindings[4]) : null), (bindings[3] != null ? ItemChatSettingSwitchRowBinding.bind((View) bindings[3]) : null)
                , (ConstraintLayout) bindings[6], (TextView) bindings[14], (TextView) bindings[12]
                , (TextView) bindings[11], (TextView) bindings[8]
        );
        // -1L sets every bit; invalidateAll at the end of the constructor narrows it to 1.
        this.dirtyFlags = -1L;
        this.settingsContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and it stands for rebinding everything.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on data, so executing only clears the flag, after which
            // hasPendingBindings returns false.
            dirtyFlags = 0;
        }
    }
}

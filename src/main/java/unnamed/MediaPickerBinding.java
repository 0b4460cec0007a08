/*
 * Data-binding class for the media picker layout, with no variables or bound expressions. It
 * exposes fourteen views: the title bar, folder name, tab layout, pager and selected-media preview
 * among them. The two-argument constructor has mapBindings fill a fifteen-slot array, with the
 * root at index 0 and the ids of sViewsWithIds at 1 to 14. The main constructor casts each slot to
 * its widget type and passes them to the base class. Rebinding only clears dirtyFlags, so
 * hasPendingBindings stays true from construction until the first executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fd.mod.media.R;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.Nullable;

public class MediaPickerBinding extends BaseMediaPickerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // The value stored for each id is its slot in bindings. The size passed to mapBindings,
        // 15, is one more than the highest index because slot 0 holds the root.
        sViewsWithIds.put(R.id.ps_title_bar, 1);
        sViewsWithIds.put(R.id.ps_status_bar, 2);
        sViewsWithIds.put(R.id.ps_iv_left_back, 3);
        sViewsWithIds.put(R.id.ll_folder_name, 4);
        sViewsWithIds.put(R.id.ps_tv_title, 5);
        sViewsWithIds.put(R.id.ps_iv_arrow, 6);
        sViewsWithIds.put(R.id.media_tab_layout, 7);
        sViewsWithIds.put(R.id.ll_manage_select_media, 8);
        sViewsWithIds.put(R.id.btn_manage, 9);
        sViewsWithIds.put(R.id.vp, 10);
        sViewsWithIds.put(R.id.cl_selected_preview, 11);
        sViewsWithIds.put(R.id.rv_preview, 12);
        sViewsWithIds.put(R.id.tv_selected_count, 13);
        sViewsWithIds.put(R.id.tv_next, 14);
    }

    public MediaPickerBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor expects, not in index order. For
        // example, btn_manage from slot 9 comes first, and ps_status_bar from slot 2 is passed as
        // a plain View.
        super(dataBindingComponent, root, 0
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[11]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[8]
                , (TabLayout) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (View) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (ViewPager) bindings[10]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        // Any variable id is accepted and ignored.
        return true;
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public MediaPickerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 15, includes, sViewsWithIds));
    }

}

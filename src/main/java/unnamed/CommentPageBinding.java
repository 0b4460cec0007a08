/*
 * Binds the comment page layout: the static table gives 15 view ids each a slot in the array that
 * mapBindings fills, and the array constructor casts every slot to its view type and passes the
 * views to the base binding, with the root ConstraintLayout in slot 0. No variables or observed
 * fields are bound, so the dirty flag is the only state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.common.view.TitleToolBar;
import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.StatusBar;
import com.google.android.material.imageview.ShapeableImageView;

public class CommentPageBinding extends BaseLayoutBinding {
    @MaybeNull
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @MaybeNull
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts at -1, so the binding counts as dirty even before the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        // Each value is the slot that mapBindings writes the view with that id into; the
        // constructor reads the same slots, so both must change together.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_top, 1);
        viewsWithIds.put(R.id.status_bar, 2);
        viewsWithIds.put(R.id.title_tool_bar, 3);
        viewsWithIds.put(R.id.refresh_layout, 4);
        viewsWithIds.put(R.id.refresh_header_view, 5);
        viewsWithIds.put(R.id.content_view, 6);
        viewsWithIds.put(R.id.empty_view, 7);
        viewsWithIds.put(R.id.cl_et_input, 8);
        viewsWithIds.put(R.id.et_input, 9);
        viewsWithIds.put(R.id.iv_input_pic, 10);
        viewsWithIds.put(R.id.btn_sent, 11);
        viewsWithIds.put(R.id.ll_comment_pic, 12);
        viewsWithIds.put(R.id.iv_comment_pic, 13);
        viewsWithIds.put(R.id.iv_delete_input_pic, 14);
        viewsWithIds.put(R.id.ll_input_emoji, 15);
    }

    public CommentPageBinding(@MaybeNull DataBindingComponent component, @NonNull View view) {
        // 16 is the array length: slot 0 for the root plus the 15 ids above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, includes, viewsWithIds));
    }

    public CommentPageBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The base constructor takes views in its own order, not slot order: slot 11 goes first
        // and slot 1 third.
        super(component, view, 0, (ImageView) objArr[11], (ConstraintLayout) objArr[8], (ConstraintLayout) objArr[1], (RecyclerView) objArr[6], (EmptyView) objArr[7], (EmojiEditText) objArr[9], (ShapeableImageView) objArr[13], (ImageView) objArr[14], (ImageView) objArr[10], (ConstraintLayout) objArr[12], (LinearLayout) objArr[15], (RefreshHeaderView) objArr[5], (RefreshLayout) objArr[4], (StatusBar) objArr[2], (TitleToolBar) objArr[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Runs after all fields are set, and replaces the initial -1 with 1 before requesting a
        // rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @MaybeNull Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the dirty bit before requestRebind runs, so hasPendingBindings reports pending work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears all flags, and hasPendingBindings returns false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete data binding for the refund dialog layout, with no data expressions. mapBindings fills
 * a 9-slot array, with the root at slot 0 and the ids from sViewsWithIds after it. The second
 * constructor passes those views to RefundCancelBinding in that parent's order, not in slot order.
 * The text and model variables are only stored, and executeBindings writes nothing to the views
 * but clears the dirty flags.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.refund.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


public class RefundDialogBinding extends RefundCancelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide the bindings indexes below, e.g. btn_cancel at 8 is the first
        // view handed to the parent.
        sViewsWithIds.put(R.id.view_empty, 1);
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.tv_sub_desc, 6);
        sViewsWithIds.put(R.id.btn_no, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
    }

    public RefundDialogBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 9 covers the root plus the eight ids registered above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    public RefundDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (View) bindings[1]
        );
        // clRoot is slot 0, the root itself. Its tag is cleared before setRootTag attaches this
        // binding.
        clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object var) {
        // Dispatches on BR2 ids. Any other id returns false, telling the caller that this layout
        // has no such variable.
        if (BR2.text == variable) {
            setText((String) var);
        } else if (BR2.model == variable) {
            setModel((ReasonDialogFragment) var);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setModel(@Nullable ReasonDialogFragment model) {
        // Stores the model without flagging anything dirty or requesting a rebind, so the views
        // don't change.
        this.mModel = model;
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit a full invalidate sets. A fresh instance holds -1 until the
            // constructor calls this method.
            mDirtyFlags = 0x4L;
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
            mDirtyFlags = 0L;
        }
    }
}

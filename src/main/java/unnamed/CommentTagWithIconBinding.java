/*
 * Binds a CommentTagWithIcon to a ConstraintLayout root and a TextView: setters and invalidateAll
 * mark bits in mDirtyFlags and request a rebind, and executeBindings later takes and clears those
 * bits and, if any are set, writes the tag's name, text color and background color to the views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brimeto.android.model.comment.CommentTagWithIcon;

public class CommentTagWithIconBinding extends ViewDataBindingBase2 {
    @Nullable2
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable2
    public static final SparseIntArray SPARSE_INCLUDES = null;

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a new tag, bit 2 a full invalidation; executeBindings reacts to either through
     * mask 3, and -1 only lasts until the constructor's invalidateAll.
     */
    public long mDirtyFlags;

    public CommentTagWithIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,(TextView) bindings[1]);
        mDirtyFlags = -1;
        ConstraintLayout objRoot=(ConstraintLayout) bindings[0];
        this.rootLayout=objRoot;
        objRoot.setTag(null);
        tvTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        if (BR.tagWithIcon == variableId) {
            setTagWithIcon((CommentTagWithIcon) variable);
            return true;
        }
        // Any other variable id is left unhandled and reports false.
        return false;
    }

    @Override
    public void setTagWithIcon(@Nullable2 CommentTagWithIcon CommentTagWithIcon) {
        this.tagWithIcon = CommentTagWithIcon;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.tagWithIcon);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Overwrites all flags with 2 instead of OR-ing, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are taken and cleared under the lock, so a setter that runs during binding
            // sets them again and triggers a later pass rather than being lost.
            this.mDirtyFlags = 0;
        }
        CommentTagWithIcon item = this.tagWithIcon;
        String tagName = null;
        String tagColor = null;
        String tagBackColor = null;
        // After setTagWithIcon flags hold 1 and 1 & 3 = 1; after invalidateAll they hold 2 and 2 &
        // 3 = 2; both bind, while 0 binds nothing.
        if ((dirtyFlags & 3) != 0) {
            // With a null tag all three strings stay null and are still written to the views
            // below.
            if (item != null) {
                tagBackColor = item.getTagBackColor();
                tagColor = item.getTagColor();
                tagName = item.getTagName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.bindBackgroundColor(this.rootLayout, 4, tagBackColor);
            TextViewBindingAdapter.setText(this.tvTag, tagName);
            tvTag.setTextColor(ColorParser.parseColor(tagColor));
        }
    }

    public CommentTagWithIconBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_INCLUDES));
    }
}

package unnamed;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

public class GuidelineTextBinding extends BaseGuidelineTextBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The guideline id maps to binding slot 2, the slot the constructor casts to Guideline.
        sViewsWithIds.put(R.id.gl, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final TextView mTitle;
    // dirty flags: 0x1 title, 0x2 click listener, 0x4 rebind everything
    public long mDirtyFlags = -1;

    public GuidelineTextBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of binding slots: root at 0, title at 1, guideline at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public GuidelineTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[2]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // Tags set for data binding's view lookup are cleared once the views are captured.
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of OR-ing into them. 0x4 alone is enough because executeBindings()
            // treats it as covering every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so no change is ever handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        // The feedback page's list sets the add-photo row's count as data and its click binder as binder.
        if (BR.title == variableId || BR.data == variableId) {
            setTitle((String) variable);
        } else if (BR.clickListener == variableId || BR.binder == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            // Unknown ids are reported as not set instead of throwing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable2 String Title) {
        this.mTitleText = Title;
        synchronized (this) {
            // Flags change under the same lock executeBindings() uses to take and reset them, so a change made
            // during an update is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable2 View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset in one locked step. Changes arriving after this point set new
        // bits for the next call.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Title = this.mTitleText;
        android.view.View.OnClickListener ClickListener = this.mClickListener;

        // 0x6 means click listener or full rebind, and 0x5 below means title or full rebind. For
        // example, after only setTitle the flags are 0x1, so the listener is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mRoot.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.mTitle, Title);
        }
    }
}

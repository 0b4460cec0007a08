/*
 * Binds one String, mToastText, to the TextView with id toast_text. setToastText raises dirty bit
 * 0x1 and schedules a rebind, while invalidateAll raises bit 0x2. executeBindings takes and clears
 * the flags under the lock and sets the text when either bit is up. setVariable accepts no
 * variable id, so the text can only be set through setToastText.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/** Data binding for layout_correct_toast, the refund pages' success toast: toastText is its message. */
public class LayoutCorrectToastBinding extends ViewDataBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // toast_text goes to slot 1 of the array that mapBindings fills, and slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.toast_text, 1);
    }

    @NonNull
    public final TextView toastTextView;

    @Nullable
    private String mToastText;

    private long mDirtyFlags = -1L;

    public LayoutCorrectToastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutCorrectToastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toastTextView = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public String getToastText() {
        return mToastText;
    }

    public void setToastText(@Nullable String toastText) {
        this.mToastText = toastText;
        synchronized (this) {
            // Worked example: after construction the flags are 0x2. setToastText("Done") makes
            // them 0x3, and the next executeBindings sees 0x3 & 0x3 != 0 and shows "Done".
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null text shows as empty, because TextView.setText treats null as empty text.
            toastTextView.setText(mToastText);
        }
    }
}

/*
 * Binds the shared title bar. The views come from data binding's mapBindings, using the ids in
 * sViewsWithIds. setTitle stores the title, marks it dirty and asks for a rebind, and
 * executeBindings then writes the stored title into tvTitle on the next pass. Two dirty bits are
 * kept, one for the title and one for a full invalidation, and either bit makes the next pass
 * rewrite the text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Data binding for layout_title_common, the pages' title bar: a back button (ivBack, also read as
 * backView) and the title text, bound to the title variable.
 */
public class TitleCommonBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @Nullable
    private String mTitle;

    private long mDirtyFlags = -1L;

    public TitleCommonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleCommonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass writes the title (null at first) even
        // if setTitle is never called.
        invalidateAll();
    }

    @NonNull
    public static TitleCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_title_common, root, attachToRoot);
    }

    @NonNull
    public static TitleCommonBinding bind(@NonNull View view) {
        return new TitleCommonBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public ImageView getBackView() {
        return ivBack;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 0x1 marks the title. The lock keeps this update consistent with executeBindings,
            // which reads and clears the flags under the same monitor.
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
            // The flags are cleared under the lock before any view is touched. A setTitle that
            // arrives during the pass therefore sets its bit again and triggers another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            tvTitle.setText(mTitle);
        }
    }
}

/*
 * A data binding for a label and an edit field. The public constructor runs mapBindings, which
 * collects the layout's views into an array ordered by sViewsWithIds. The private constructor
 * picks the views out of that array. A dirty-flag word records whether a rebind is pending. There
 * are no variables, so executeBindings only clears the flag, and bind reuses any binding already
 * attached to the view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout layout_material_input: its views by id.
 */
public class MaterialInputBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.label_view, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
    }

    @NonNull
    public final TextView labelView;

    @NonNull
    public final EditText editText;

    /**
     * Starts at -1, all bits set, so a fresh binding counts as pending; invalidateAll then sets it
     * to 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public MaterialInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MaterialInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.labelView = (TextView) bindings[1];
        this.editText = (EditText) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, after its previous tag was cleared, so bind can find
        // the binding again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the flag takes this object's lock, so hasPendingBindings sees
        // the latest value.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static MaterialInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so the layout's root is what gets bound. The view is added to
        // root only when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.layout_material_input, root, false);
        MaterialInputBinding binding = bind(view);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static MaterialInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static MaterialInputBinding bind(@NonNull View view) {
        // getBinding returns the binding that setRootTag stored, so binding the same view twice
        // reuses one instance.
        MaterialInputBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new MaterialInputBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}

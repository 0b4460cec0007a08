/*
 * Gives typed access to the tip row of item_wall_nearby_tip without data binding's generated
 * mapping. The constructor finds the layout and the text by id and tags the root with the binding;
 * bind reads that tag back, so one view keeps one binding. The layout has no variables, so the
 * overrides report nothing pending and accept no variable.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_wall_nearby_tip: its views are found by id; inflate and bind build it directly. */
public class TipItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout tipLayout;

    @NonNull
    public final android.widget.TextView tipText;

    public TipItemBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.tipLayout = root.findViewById(com.brimeto.android.R.id.tip_layout);
        this.tipText = root.findViewById(com.brimeto.android.R.id.tip_text);
        // Registers this binding on the root view. Without it, DataBindingUtil.getBinding in bind
        // would find nothing, and every call would build a new binding.
        setRootTag(root);
    }

    @NonNull
    public static TipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added only after binding, so the binding wraps the tip view
        // rather than the parent.
        View view = inflater.inflate(com.brimeto.android.R.layout.item_wall_nearby_tip, parent, false);
        TipItemBinding binding = bind(view);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return binding;
    }

    @NonNull
    public static TipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on the view, else a new one. */
    @NonNull
    public static TipItemBinding bind(@NonNull View view) {
        TipItemBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new TipItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Extends ViewDataBinding directly. The constructor resolves nine views and tags the root, and the
 * binding is otherwise inert, with no expressions, variables or observed fields. Both inflate
 * overloads and bind go through the data binding runtime with the default component. That runtime,
 * not this class, constructs the instance registered for fragment_switch_location_default.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_switch_location_default: its views are found by id. */
public class FragmentSwitchLocationDefaultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView locationTip;

    @NonNull
    public final android.widget.TextView savedTitle;

    @NonNull
    public final android.widget.TextView suggestedTitle;

    @NonNull
    public final android.widget.TextView enableLocationButton;

    @NonNull
    public final android.widget.ImageView refreshButton;

    @NonNull
    public final android.view.View currentLocationLayout;

    @NonNull
    public final android.widget.TextView currentAddress;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout suggestedContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout savedContainer;


    public FragmentSwitchLocationDefaultBinding(@Nullable Object component, @NonNull View root) {
        // Zero local observable fields are registered, which is why onFieldChange below can simply
        // return false.
        super(component, root, 0);
        // Every id comes from the same fully qualified R class, so the nine lookups share one
        // resource package.
        this.locationTip = root.findViewById(com.brimeto.android.R.id.location_tip);
        this.savedTitle = root.findViewById(com.brimeto.android.R.id.saved_title);
        this.suggestedTitle = root.findViewById(com.brimeto.android.R.id.suggested_title);
        this.enableLocationButton = root.findViewById(com.brimeto.android.R.id.enable_location_button);
        this.refreshButton = root.findViewById(com.brimeto.android.R.id.refresh_button);
        this.currentLocationLayout = root.findViewById(com.brimeto.android.R.id.current_location_layout);
        this.currentAddress = root.findViewById(com.brimeto.android.R.id.current_address);
        this.suggestedContainer = root.findViewById(com.brimeto.android.R.id.suggested_container);
        this.savedContainer = root.findViewById(com.brimeto.android.R.id.saved_container);
        // Tagging the root lets DataBindingUtil.getBinding and later bind calls find this binding
        // from the view.
        setRootTag(root);
    }

    @NonNull
    public static FragmentSwitchLocationDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates the layout and has the mapper build the binding for this layout
        // id; parent and attachToParent go to the inflater unchanged.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.fragment_switch_location_default, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSwitchLocationDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and its layout_ attributes are not turned
        // into params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSwitchLocationDefaultBinding bind(@NonNull View view) {
        // ViewDataBinding.bind returns a general binding for the layout id, hence the cast, which
        // throws ClassCastException if the mapper builds another class for that layout.
        return (FragmentSwitchLocationDefaultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.fragment_switch_location_default);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds no work.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Data binding for one row of a notification option list, holding its description text, selected
 * icon and divider. It bypasses the mapper. inflate inflates the layout detached, binds it and
 * only then attaches it if asked. bind reuses any binding already tagged on the view, since
 * setRootTag stores this binding on the root, and otherwise constructs one. No variables, observed
 * fields or binding work exist, so the lifecycle overrides do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout notification_option_item: its views are found by id; inflate and bind build it directly. */
public class NotificationOptionItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView descText;

    @NonNull
    public final android.widget.ImageView selectedIcon;

    @NonNull
    public final android.view.View divider;

    /**
     * The component is typed as Object and passed through to the superclass together with zero
     * observed fields. setRootTag is what lets bind find this same instance again from the view.
     */
    public NotificationOptionItemBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.descText = root.findViewById(com.brimeto.android.R.id.desc_text);
        this.selectedIcon = root.findViewById(com.brimeto.android.R.id.selected_icon);
        this.divider = root.findViewById(com.brimeto.android.R.id.divider);
        setRootTag(root);
    }

    /**
     * The view is always inflated with attach false, so it is the row root. The binding is created
     * before addView, and a null parent skips attaching even when attachToParent is true.
     */
    @NonNull
    public static NotificationOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.brimeto.android.R.layout.notification_option_item, parent, false);
        NotificationOptionItemBinding binding = bind(view);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return binding;
    }

    @NonNull
    public static NotificationOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on the view, else a new one. */
    @NonNull
    public static NotificationOptionItemBinding bind(@NonNull View view) {
        NotificationOptionItemBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new NotificationOptionItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Unlike the other bindings here, this does not call requestRebind, so invalidating schedules
     * nothing.
     */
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

/*
 * Holds the views of the activity_push_notifications layout: a back button, a title and a list.
 * The inflate overloads and bind create it through the data binding library for the layout id. The
 * constructor finds each view by id once and tags the root. No variables or observed fields exist,
 * so the binding hooks all do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_push_notifications: its views are found by id. */
public class ActivityPushNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    /**
     * Ids resolve from the com.brimeto.android resources. A missing id leaves that field null, and
     * a view of the wrong kind throws ClassCastException.
     */
    public ActivityPushNotificationsBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.backButton = root.findViewById(com.brimeto.android.R.id.back_button);
        this.title = root.findViewById(com.brimeto.android.R.id.title);
        this.recyclerView = root.findViewById(com.brimeto.android.R.id.recycler_view);
        // Tagging the root lets the library return this same binding for the view later.
        setRootTag(root);
    }

    @NonNull
    public static ActivityPushNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the inflated view is added to parent; parent also
        // supplies its layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_push_notifications, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPushNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout parameters are not applied and the view is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPushNotificationsBinding bind(@NonNull View view) {
        // The cast holds only if the library maps this layout id to this class.
        return (ActivityPushNotificationsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_push_notifications);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No expressions are bound, so nothing is ever pending.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

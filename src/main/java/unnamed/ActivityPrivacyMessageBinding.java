/*
 * Holds the views of the activity_privacy_message layout: a back button, a title and a list. Both
 * inflate overloads and bind create it through the data binding library for the layout id. The
 * constructor then finds each view by id and tags the root. The binding declares no variables and
 * observes nothing, so its hooks have no effect.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_privacy_message: its views are found by id. */
public class ActivityPrivacyMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    /**
     * Ids resolve from the com.brimeto.android resources. A missing id yields a null field, and a
     * view of the wrong kind throws ClassCastException here.
     */
    public ActivityPrivacyMessageBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.backButton = root.findViewById(com.brimeto.android.R.id.back_button);
        this.title = root.findViewById(com.brimeto.android.R.id.title);
        this.recyclerView = root.findViewById(com.brimeto.android.R.id.recycler_view);
        // Storing this binding as the root's tag lets a later bind on the same view find it.
        setRootTag(root);
    }

    @NonNull
    public static ActivityPrivacyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent alone decides whether the inflated view is added to parent. parent still
        // shapes its layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_privacy_message, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrivacyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the view detached, with its XML layout parameters unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyMessageBinding bind(@NonNull View view) {
        // The cast relies on the library mapping this layout id to this class.
        return (ActivityPrivacyMessageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_privacy_message);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No bound expressions exist, so nothing is ever pending.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

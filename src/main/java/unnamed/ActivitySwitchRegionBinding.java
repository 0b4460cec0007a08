/*
 * Holds the switch-region screen's back and clear icons, title, search field, two lists and
 * loading view, which the constructor looks up by id. bind reuses or creates the binding through
 * ViewDataBinding.bind with the default component. Nothing is bound from data, so the rebinding
 * hooks are empty and report no pending work.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_switch_region (SwitchRegionActivity): its views are found by id. */
public class ActivitySwitchRegionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.EditText etSearch;

    @NonNull
    public final android.widget.ImageView ivClear;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRegion;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTitle;

    @NonNull
    public final com.brimeto.lib.view.EmptyView loadingView;


    public ActivitySwitchRegionBinding(@Nullable Object component, @NonNull View root) {
        // Zero local fields, so no observable is registered and onFieldChange is never given work.
        super(component, root, 0);
        this.ivBack = root.findViewById(com.fd.mod.usersettings.R.id.iv_back);
        this.tvTitle = root.findViewById(com.fd.mod.usersettings.R.id.tv_title);
        this.etSearch = root.findViewById(com.fd.mod.usersettings.R.id.et_search);
        this.ivClear = root.findViewById(com.fd.mod.usersettings.R.id.iv_clear);
        this.rvRegion = root.findViewById(com.fd.mod.usersettings.R.id.rv_region);
        this.rvTitle = root.findViewById(com.fd.mod.usersettings.R.id.rv_title);
        // Each lookup returns null if the layout has no view with that id, even though the fields
        // are marked @NonNull.
        this.loadingView = root.findViewById(com.fd.mod.usersettings.R.id.loading_view);
        // Tags the root with this binding so that a later bind on the same view finds it.
        setRootTag(root);
    }

    @NonNull
    public static ActivitySwitchRegionBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from activity_switch_region; another
        // layout yields another binding type and a ClassCastException.
        return (ActivitySwitchRegionBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.fd.mod.usersettings.R.layout.activity_switch_region);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // False in every case, since executeBindings has nothing to apply.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted; callers get false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Looks up the splash gender page's skip view and two gender views under the root by id and keeps
 * no dirty state. invalidateAll and executeBindings do nothing, and hasPendingBindings always
 * answers false. Creation through inflate or bind goes through the data binding library's lookup
 * for page_splash_select_gender, and the result is treated as this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of page_splash_select_gender: its views are found by id. */
public class PageSplashSelectGenderBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View skipView;

    @NonNull
    public final android.view.View genderTwoView;

    @NonNull
    public final android.view.View genderOneView;


    public PageSplashSelectGenderBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.skipView = root.findViewById(com.brimeto.android.R.id.skip_view);
        // The gender two view is looked up before the gender one view. The order of the lookups
        // changes nothing, since each search starts from the root.
        this.genderTwoView = root.findViewById(com.brimeto.android.R.id.gender_two_view);
        this.genderOneView = root.findViewById(com.brimeto.android.R.id.gender_one_view);
        setRootTag(root);
    }

    @NonNull
    public static PageSplashSelectGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Leaves inflation, attaching to parent and building the binding to the library, keyed by
        // this layout id.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.page_splash_select_gender, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageSplashSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageSplashSelectGenderBinding bind(@NonNull View view) {
        // Casts whatever the library binds for this layout id; another class there throws
        // ClassCastException.
        return (PageSplashSelectGenderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.page_splash_select_gender);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No fields or variables are tracked, so no rebind is ever pending.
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

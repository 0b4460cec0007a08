/*
 * Looks up a person page's tab strip and view pager by id at construction and exposes them as
 * final fields. inflate and bind go through ViewDataBinding with the default component and
 * item_person_tab_vp, so data binding picks the binding class, which is then cast here. The class
 * keeps no dirty state, so invalidateAll and executeBindings do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_person_tab_vp: its views are found by id. */
public class ItemPersonTabVpBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;


    public ItemPersonTabVpBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // The generic findViewById takes its type from the field, so a view of another type fails
        // here with ClassCastException, and a missing id leaves the field null.
        this.tabLayout = root.findViewById(com.brimeto.android.R.id.tab_layout);
        this.viewPager = root.findViewById(com.brimeto.android.R.id.view_pager);
        setRootTag(root);
    }

    @NonNull
    public static ItemPersonTabVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.item_person_tab_vp, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonTabVpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the view detached, with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonTabVpBinding bind(@NonNull View view) {
        return (ItemPersonTabVpBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.item_person_tab_vp);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever marked dirty, so this always returns false.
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

/*
 * Holds the search bar, loading view, pager, app bar and tab strip of layout
 * fragment_sara_home_parent, each resolved by id when the binding is built. inflate and bind
 * delegate to ViewDataBinding with the default component, so the library builds this binding from
 * the layout id and the constructor tags the root with it. The layout binds no variables and
 * observes no fields, so executeBindings, invalidateAll and the other hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_sara_home_parent: its views are found by id. */
public class FragmentSaraHomeParentBinding extends ViewDataBinding {
    @NonNull
    public final com.brimeto.android.view.component.SearchBar searchBar;

    @NonNull
    public final com.brimeto.lib.view.EmptyView loadingView;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final com.brimeto.android.view.SmartTabLayout tabLayout;


    public FragmentSaraHomeParentBinding(@Nullable Object component, @NonNull View root) {
        // Zero local fields, so there is nothing for onFieldChange to observe.
        super(component, root, 0);
        this.searchBar = root.findViewById(com.brimeto.android.R.id.search_bar);
        this.loadingView = root.findViewById(com.brimeto.android.R.id.loading_view);
        this.viewPager = root.findViewById(com.brimeto.android.R.id.view_pager);
        this.appBarLayout = root.findViewById(com.brimeto.android.R.id.app_bar_layout);
        this.tabLayout = root.findViewById(com.brimeto.android.R.id.tab_layout);
        // Tags the root so that a later DataBindingUtil.getBinding on it returns this instance.
        setRootTag(root);
    }

    @NonNull
    public static FragmentSaraHomeParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.fragment_sara_home_parent, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSaraHomeParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaraHomeParentBinding bind(@NonNull View view) {
        return (FragmentSaraHomeParentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.fragment_sara_home_parent);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has no work to run.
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

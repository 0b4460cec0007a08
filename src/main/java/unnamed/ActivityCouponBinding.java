/*
 * Binds activity_coupon from the usersettings module's resources, finding five views by id in the
 * constructor. Only bind is offered, so callers inflate the layout elsewhere and pass its root in.
 * The layout has no variables, so the rebind hooks do nothing.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_coupon (the coupon page): its views are found by id. */
public class ActivityCouponBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.TextView detailButton;

    @NonNull
    public final com.brimeto.android.view.SmartTabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @NonNull
    public final com.brimeto.lib.view.EmptyView loadingView;

    public ActivityCouponBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // The ids come from the usersettings R class, and findViewById yields null for any id the
        // inflated layout lacks.
        this.backButton = root.findViewById(com.fd.mod.usersettings.R.id.back_button);
        this.detailButton = root.findViewById(com.fd.mod.usersettings.R.id.detail_button);
        this.tabLayout = root.findViewById(com.fd.mod.usersettings.R.id.tab_layout);
        this.viewPager = root.findViewById(com.fd.mod.usersettings.R.id.view_pager);
        this.loadingView = root.findViewById(com.fd.mod.usersettings.R.id.loading_view);
        // Attaches this binding to the root for later lookups by the library.
        setRootTag(root);
    }

    @NonNull
    public static ActivityCouponBinding bind(@NonNull View view) {
        // Uses the default component. The view must be an activity_coupon root, because the result
        // is cast to this class.
        return (ActivityCouponBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.fd.mod.usersettings.R.layout.activity_coupon);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No variables or expressions exist, so nothing is ever pending.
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

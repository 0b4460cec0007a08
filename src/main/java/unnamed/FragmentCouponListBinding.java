/*
 * Builds the fragment_coupon_list binding by handing component and root straight to
 * CouponListBinding. inflate passes the layout id and DataBindingUtil's default component to
 * ViewDataBinding.inflateInternal. That returns the binding made for the layout, attached to
 * parent only when attachToParent is true.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The usersettings mapper's class for fragment_coupon_list: the list page's binding. */
public class FragmentCouponListBinding extends CouponListBinding {
    public FragmentCouponListBinding(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }

    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.fd.mod.usersettings.R.layout.fragment_coupon_list, parent, attachToParent,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}

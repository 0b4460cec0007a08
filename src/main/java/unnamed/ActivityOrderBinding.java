/*
 * Declares the order page's binding type: back button, title, a tab strip and an RTL-aware pager.
 * It also provides the static factories that callers use to obtain one. The fields are filled only
 * through the constructor, which a concrete subclass calls after it has found the views. The
 * factories hand layout inflation or binding to the data-binding library, which builds the
 * concrete instance for activity_order. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.view.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract binding for activity_order
 */
public abstract class ActivityOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RtlViewPager viewPager;


    /**
     * Views come in already resolved from the subclass, in the order ivBack, tvTitle, tabLayout,
     * viewPager; this class performs no lookups of its own.
     */
    public ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvTitle, TabLayout tabLayout, RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns whatever binding the library builds for activity_order; the generic type states
        // that this is an ActivityOrderBinding.
        return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, com.fd.mod.orders.R.layout.activity_order, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach leave the caller to place the returned root.
        return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, com.fd.mod.orders.R.layout.activity_order, null, false, component);
    }

    public static ActivityOrderBinding bind(@NonNull View view) {
        // The view must be the root of an activity_order layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's own bind(component, view, layoutId) and casts its result to this
        // type.
        return (ActivityOrderBinding) bind(component, view, com.fd.mod.orders.R.layout.activity_order);
    }
}

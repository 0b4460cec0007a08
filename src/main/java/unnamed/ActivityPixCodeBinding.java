/*
 * Data-binding holder for the activity_pix_code layout. It keeps typed, non-null references to
 * fourteen of the layout's views and offers static factories that either inflate that layout or
 * bind to a view that is already inflated. Every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with the layout id from TradeResIds. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The class is abstract, so the object those
 * calls return is a subclass instance that the data-binding library builds for this layout, cast
 * to this type.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.fd.mod.trade.TradeResIds;
import com.brimeto.lib.view.EmptyView;

public abstract class ActivityPixCodeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each view field is final and is set once by the constructor; which view of the layout lands
     * in which field is decided by the subclass that calls this constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    public ActivityPixCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout,
            EmptyView emptyView,
            ImageView imageView1,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            LinearLayout contentLayout,
            NestedScrollView scrollView,
            TextView textView1,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            TextView textView6
    ) {
        // The base constructor receives the binding component, the root view and the count of
        // observed local fields; the fourteen views are then stored exactly as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    /**
     * Binds an existing view, passing DataBindingUtil.getDefaultComponent() as the component.
     */
    public static ActivityPixCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPixCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding to create for the given view, and
        // the result is cast to this type.
        return (ActivityPixCodeBinding) androidx.databinding.ViewDataBinding.bind(component, view, TradeResIds.LayoutRes.activity_pix_code);
    }

    @NonNull
    public static ActivityPixCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and attachToRoot
        // false, so the returned root is not attached anywhere and the caller must add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPixCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component; root supplies layout
        // parameters and receives the inflated view only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPixCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload below; both hand the activity_pix_code
        // id to inflateInternal and cast the result.
        return (ActivityPixCodeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.trade.TradeResIds.LayoutRes.activity_pix_code, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPixCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false for attachment means the inflated root gets no layout
        // parameters from a parent and stays detached.
        return (ActivityPixCodeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.trade.TradeResIds.LayoutRes.activity_pix_code, null, false, component);
    }

}

/*
 * Keeps the views of the address guide step header, from the two progress bars and step labels to
 * the country text. Two static inflate methods and one bind method create or attach the binding,
 * all with the default data binding component.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;

/**
 * The views of AddressStepBinding2's layout, in the order its constructor hands them on.
 */
public abstract class BaseBinding5 extends ViewDataBinding {
    /**
     * This is a plain View, so only its size, position and background matter.
     */
    @NonNull
    public final View box;

    @NonNull
    public final ConstraintLayout stepLayout;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final ImageView ivDone;

    /**
     * pbStep1 and pbStep2 share a type, as do tvStep1 and tvStep2. The constructor's order alone
     * keeps step one and step two apart.
     */
    @NonNull
    public final ProgressBar pbStep1;

    @NonNull
    public final ProgressBar pbStep2;

    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvStep2;

    @NonNull
    public final AppCompatTextView tvCountry;

    /**
     * The order of the parameters must match the fields. Any two of the same type can be swapped
     * without a compile error.
     */
    protected BaseBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            View box,
            ConstraintLayout stepLayout,
            ImageView backView,
            ImageView ivDone,
            ProgressBar pbStep1,
            ProgressBar pbStep2,
            TextView tvStep1,
            TextView tvStep2,
            AppCompatTextView tvCountry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.box = box;
        this.stepLayout = stepLayout;
        this.backView = backView;
        this.ivDone = ivDone;
        this.pbStep1 = pbStep1;
        this.pbStep2 = pbStep2;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvCountry = tvCountry;
    }

    @NonNull
    public static BaseBinding5 inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a view that nothing holds yet. The caller
        // adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so any component set there applies to
        // bindings made here.
        return ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.layout_address_guide_step_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseBinding5 bind(@NonNull View view) {
        // The view must be the root of this layout for the cast to BaseBinding5 to hold.
        return (BaseBinding5) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.mod.address.R.layout.layout_address_guide_step_view);
    }
}

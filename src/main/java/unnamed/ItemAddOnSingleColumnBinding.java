/*
 * Abstract data binding for a single-column add-on list item: it keeps the layout's views as final
 * fields plus two bindable variables, an ItemInfo and a click listener. The static inflate and
 * bind methods create the binding for the item_add_on_single_column layout through
 * ViewDataBinding, filling in the default component from DataBindingDefaults when none is passed.
 * Concrete subclasses supply the two setters; the getters here just return whatever the fields
 * hold.
 */
package unnamed;


import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.search.R;
import com.brimeto.android.model.ItemInfo;
import com.google.android.flexbox.FlexboxLayout;

/**
 * 加购列表单列
 *
 */
public abstract class ItemAddOnSingleColumnBinding extends ViewDataBinding {
    /**
     * Each view field is assigned exactly once, from the constructor arguments, and cannot be
     * reassigned.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final FlexboxLayout tagLayout;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final ImageView imageStart;
    @NonNull
    public final ImageView imageEnd;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textPrice;
    /**
     * Bindable variables stay null until a subclass setter stores a value, so getItemInfo and
     * getClickListener can return null.
     */
    @Bindable
    public ItemInfo mItemInfo;
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * localFieldCount is handed to ViewDataBinding to size its tracking of observable fields; the
     * views are passed in already found, in the order of the parameters.
     */
    public ItemAddOnSingleColumnBinding(Object _bindingComponent, View _root, int localFieldCount,
                                        ConstraintLayout rootLayout, View divider,
                                        FlexboxLayout tagLayout, Guideline guidelineStart,
                                        Guideline guidelineEnd,
                                        ImageView imageStart, ImageView imageEnd, TextView textTitle,
                                        TextView textSubtitle, TextView textPrice) {
        super(_bindingComponent, _root, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.tagLayout = tagLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textPrice = textPrice;
    }

    @NonNull
    public static ItemAddOnSingleColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAddOnSingleColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // Inflates item_add_on_single_column into root, attaching it only if attachToRoot is true;
        // the cast succeeds only when the layout's generated binding is this class or a subclass.
        return (ItemAddOnSingleColumnBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_add_on_single_column, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAddOnSingleColumnBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload below with the default component.
        return inflate(inflater, DataBindingDefaults.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAddOnSingleColumnBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Passes a null parent and false for attaching, so the view is created detached and no
        // parent layout params are applied.
        return (ItemAddOnSingleColumnBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_add_on_single_column, null, false, component);
    }

    public static ItemAddOnSingleColumnBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default component.
        return bind(view, DataBindingDefaults.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddOnSingleColumnBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // Binds an already-inflated view, which must come from item_add_on_single_column for the
        // cast to hold.
        return (ItemAddOnSingleColumnBinding) ViewDataBinding.bind(component, view, R.layout.item_add_on_single_column);
    }

    @Nullable
    public ItemInfo getItemInfo() {
        return mItemInfo;
    }

    /**
     * Subclasses decide how the stored item reaches the views.
     */
    public abstract void setItemInfo(@Nullable ItemInfo itemInfo);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Subclasses decide how the listener is attached to the views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}

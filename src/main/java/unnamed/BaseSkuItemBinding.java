/*
 * Abstract data binding for the item_detail_moq_dimen layout that holds three text views, one
 * image view and two bindable variables, a string array and a SkuValue. The static inflate and
 * bind helpers build an instance through ViewDataBinding and cast the result to this type. Each
 * overload that takes no component passes BindingDefaults.getDefaultComponent() to the overload
 * that does. A concrete subclass supplies the two setters, and the getters read the fields
 * directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.SkuValue;

public abstract class BaseSkuItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView unitView;
    @NonNull
    public final ImageView iconView;


    @BindableProperty
    public String[] selectedValues;

    @BindableProperty
    public SkuValue selectedSku;

    public BaseSkuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView titleView, TextView valueView, TextView unitView, ImageView iconView
    ) {
        // The four views are stored only after the base constructor has run.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.iconView = iconView;
    }

    public abstract void setSelectedValues(@Nullable2 String[] selectedValues);

    @Nullable2
    public String[] getSelectedValues() {
        return selectedValues;
    }

    public abstract void setSelectedSku(@Nullable2 SkuValue selectedSku);

    @Nullable2
    public SkuValue getSelectedSku() {
        return selectedSku;
    }

    @NonNull
    public static BaseSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, BindingDefaults.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseSkuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object _bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (BaseSkuItemBinding) ViewDataBinding.inflateInternal(inflater, ItemDetailResources.layout.item_detail_moq_dimen, null, false, _bindingComponent);
    }

    @NonNull
    public static BaseSkuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingDefaults.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseSkuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object _bindingComponent) {
        // Passing a root lets the layout params be computed from it, and attachToRoot decides
        // whether the view is also added to that root.
        return (BaseSkuItemBinding) ViewDataBinding.inflateInternal(inflater, ItemDetailResources.layout.item_detail_moq_dimen, root, attachToRoot, _bindingComponent);
    }

    public static BaseSkuItemBinding bind(@NonNull View view) {
        return bind(view, BindingDefaults.getDefaultComponent());
    }

    @Deprecated
    public static BaseSkuItemBinding bind(@NonNull View view, @Nullable2 Object _bindingComponent) {
        // Binds an already inflated view, which must come from the same layout id so the cast to
        // this type holds.
        return (BaseSkuItemBinding) ViewDataBinding.bind(_bindingComponent, view, ItemDetailResources.layout.item_detail_moq_dimen);
    }

}

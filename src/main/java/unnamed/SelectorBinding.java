/*
 * Abstract data-binding base for a layout with a root view, two image views and two text views. It
 * exposes these views as final fields, plus one bindable model field. Every static inflate and
 * bind overload ends in the library's inflateInternal or bind with the same layout resource.
 * Overloads that take no component pass the default binding component. The casts assume the
 * library returns an instance of this type for that layout.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;

import android.view.View;

import androidx.annotation.NonNull;

import com.brimeto.android.model.QualityItemInfo;

public abstract class SelectorBinding extends androidx.databinding.ViewDataBinding {

    public SelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,View root, android.widget.ImageView imageStart, android.widget.ImageView imageEnd, android.widget.TextView titleView, android.widget.TextView subtitleView) {
        // The views arrive already resolved by the caller; the superclass receives only the
        // component, the root and the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
   }
    @NonNull
    public static SelectorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the new view is detached and gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable2 android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable2 android.view.ViewGroup root, boolean attachToRoot, @Nullable2 Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (SelectorBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.ItemDetailResources.LayoutResources.layout_quality_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static SelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable2 Object bindingComponent) {
        return (SelectorBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.ItemDetailResources.LayoutResources.layout_quality_item, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static SelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectorBinding bind(@NonNull View view, @Nullable2 Object bindingComponent) {
        return (SelectorBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.fd.mod.itemdetail.ItemDetailResources.LayoutResources.layout_quality_item);
    }
    @NonNull
    public final View root;
    @NonNull
    public final android.widget.ImageView imageStart;
    @NonNull
    public final android.widget.ImageView imageEnd;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @Bindable
    public QualityItemInfo qualityItemInfo;
    public abstract void setQualityItemInfo(@Nullable2 QualityItemInfo data);
    @Nullable2
    public QualityItemInfo getQualityItemInfo() {
       return qualityItemInfo;
    }
}

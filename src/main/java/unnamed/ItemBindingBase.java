/*
 * Abstract base that keeps the icon, selection mark, calling code and region name views of
 * item_select_calling_code in final fields, supplied by the subclass constructor. The factories go
 * through ViewDataBinding with the default component, so the concrete class they return depends on
 * the layout id.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;

/**
 * The views of CountryCodeItemBinding's layout, in the order its constructor hands them on.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvCallingCode;

    @NonNull
    public final TextView tvRegionName;

    protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivIcon,
            ImageView ivSelected,
            TextView tvCallingCode,
            TextView tvRegionName) {
        // Java requires the super call first; after it, the four views are stored exactly as
        // passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivSelected = ivSelected;
        this.tvCallingCode = tvCallingCode;
        this.tvRegionName = tvRegionName;
    }

    @NonNull
    public static ItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout comes from the address module's resources, not this module's.
        return ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.item_select_calling_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBindingBase bind(@NonNull View view) {
        // The cast holds only when the view was inflated from item_select_calling_code and its
        // binding extends this base.
        return (ItemBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.mod.address.R.layout.item_select_calling_code);
    }
}

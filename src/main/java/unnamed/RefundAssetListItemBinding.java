/*
 * Data binding for one refund asset list row: nine views fixed at construction and one bindable
 * RefundAssetDetailDTO variable. getAsset returns mAsset, while setAsset is abstract, so how a new
 * asset reaches the views is left to the concrete subclass. Each static inflate or bind overload
 * without a component argument supplies DataBindingUtil's default component and delegates to the
 * matching overload that takes one. Those overloads use layout_asset_list_item and cast the
 * result.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.R;
import com.fd.mod.refund.model.RefundAssetDetailDTO;

public abstract class RefundAssetListItemBinding extends ViewDataBinding  {
    
    
    // views
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView hintView;
    
    // variables
    @Bindable
    public RefundAssetDetailDTO mAsset;
    
    
    /**
     * Each view is assigned once here and the fields are final, so the row's views stay the same
     * for the binding's lifetime.
     */
    public RefundAssetListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,  View topDivider
        ,  View bottomDivider
        ,  LinearLayout container
        ,  TextView titleView
        ,  TextView subtitleView
        ,  TextView valueView
        ,  TextView amountView
        ,  TextView statusView
        ,  TextView hintView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.amountView = amountView;
        this.statusView = statusView;
        this.hintView = hintView;
    }
    /**
     * May receive null, for example when a row is cleared for reuse; the concrete implementation
     * decides what the views show then.
     */
    public abstract void setAsset(@Nullable RefundAssetDetailDTO Asset);
    @Nullable
    public RefundAssetDetailDTO getAsset() {
        // Returns whatever was last stored in mAsset, which is null until an asset has been set.
        return mAsset;
    }
    
    @NonNull
    public static RefundAssetListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates a detached row with no parent, so the caller must add it to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefundAssetListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // For list rows, pass the parent with attachToRoot false so the row gets correct layout
        // params and the adapter stays in charge of adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RefundAssetListItemBinding bind(@NonNull View view) {
        // Use on a view already inflated from layout_asset_list_item, for example an existing row
        // whose binding was not kept.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RefundAssetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Root is null and attachToRoot is false, matching the single-argument inflate above.
        return (RefundAssetListItemBinding)inflateInternal(inflater, R.layout.layout_asset_list_item, null, false, component);
    }
    @Deprecated
    @NonNull
    public static RefundAssetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides which binding class inflateInternal returns, which is
        // what makes the cast valid.
        return (RefundAssetListItemBinding)inflateInternal(inflater, R.layout.layout_asset_list_item, root, attachToRoot, component);
    }
    @Deprecated
    public static RefundAssetListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Here the component comes before the view and this row's layout id, the reverse of this
        // class's own bind.
        return (RefundAssetListItemBinding)bind(component, view, R.layout.layout_asset_list_item);
    }
}

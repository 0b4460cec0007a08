/*
 * Abstract data binding for the item_search_chain layout, exposing its FrameLayout and TextView
 * and one bindable SearchCat. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component pass BindingComponents.getDefault(). The concrete subclass returned by those
 * calls supplies setSearchCat.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.search.R;
import com.brimeto.android.model.category.SearchCat;

public abstract class SearchChainItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout chainContainer;

    @NonNull
    public final TextView chainText;

    @Bindable
    public SearchCat searchCat;

    public SearchChainItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout chainContainer, TextView chainText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chainContainer = chainContainer;
        this.chainText = chainText;
    }

    /**
     * getSearchCat reads only the searchCat field, so an implementation must store the value there
     * for the getter to return it.
     */
    public abstract void setSearchCat(@Nullable SearchCat searchCat);

    @Nullable
    public SearchCat getSearchCat() {
        return searchCat;
    }

    @NonNull
    public static SearchChainItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the last inflate overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, BindingComponents.getDefault());
    }

    @NonNull
    public static SearchChainItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingComponents.getDefault());
    }

    @NonNull
    @Deprecated
    public static SearchChainItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // A binding of any other type for this layout would make the cast throw
        // ClassCastException.
        return (SearchChainItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_chain, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SearchChainItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (SearchChainItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_chain, null, false, bindingComponent);
    }

    public static SearchChainItemBinding bind(@NonNull View view) {
        return bind(view, BindingComponents.getDefault());
    }

    @Deprecated
    public static SearchChainItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds an already inflated view against item_search_chain instead of inflating a new one.
        return (SearchChainItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_search_chain);
    }
}

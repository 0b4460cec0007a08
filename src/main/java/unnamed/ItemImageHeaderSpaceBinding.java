/*
 * Data binding for a header space: a ConstraintLayout root that contains a status bar view. It
 * declares no variables, so setVariable rejects every id, and executeBindings, invalidateAll and
 * the dirty check all do nothing. The static inflate and bind overloads supply the default binding
 * component and the item_image_header_space layout to ViewDataBinding.
 */
package unnamed;


import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.view.StatusBar;

public class ItemImageHeaderSpaceBinding extends ViewDataBinding {

    @NonNull
    public final StatusBar statusBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemImageHeaderSpaceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, StatusBar statusBar, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.rootLayout = rootLayout;
    }

    /**
     * The mapper's constructor: the root is the space, the status bar found by id.
     */
    public ItemImageHeaderSpaceBinding(@Nullable2 Object _bindingComponent, @NonNull View _root) {
        // Arguments follow the field constructor's order: the status bar found by id first, then
        // the root cast to ConstraintLayout. The cast throws ClassCastException if the layout root
        // is any other type.
        this(_bindingComponent, _root, 0, _root.findViewById(com.fd.mod.itemdetail.R.id.status_bar), (ConstraintLayout) _root);
        // Clears any plain tag on the root, then setRootTag associates this binding with the view.
        _root.setTag(null);
        setRootTag(_root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Returning false for every id tells the caller that this layout takes no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since there is nothing to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ItemImageHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImageHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup root, boolean attachToRoot) {
        // Passes the parent and the attach flag through unchanged, together with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemImageHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        return (ItemImageHeaderSpaceBinding) ViewDataBinding.inflateInternal(inflater,
            ItemDetailResources.layout.item_image_header_space, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemImageHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 Object component) {
        return (ItemImageHeaderSpaceBinding) ViewDataBinding.inflateInternal(inflater,
            ItemDetailResources.layout.item_image_header_space, null, false, component);
    }

    public static ItemImageHeaderSpaceBinding bind(@NonNull View view) {
        // Binds an already inflated item_image_header_space view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemImageHeaderSpaceBinding bind(@NonNull View view, @Nullable2 Object component) {
        return (ItemImageHeaderSpaceBinding) ViewDataBinding.bind(component, view, ItemDetailResources.layout.item_image_header_space);
    }
}

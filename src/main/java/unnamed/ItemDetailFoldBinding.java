/*
 * Declares the data-binding class for a foldable item detail section holding an arrow image, a
 * content LinearLayout and a title, with two bindable Boolean variables for the folded and
 * expanded states. Getters return the fields, setters are abstract, and the static factories
 * inflate or bind the fold layout through ViewDataBinding.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ItemDetailFoldBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleView;

    /**
     * A boxed Boolean rather than a boolean, so it is null until written and getFolded can return
     * null; callers must check before unboxing.
     */
    @Bindable
    public Boolean mFolded;

    /**
     * Kept apart from mFolded; nothing here ties the two together, so they can hold any
     * combination, null included.
     */
    @Bindable
    public Boolean mExpanded;

    public ItemDetailFoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView arrowView,
                                 LinearLayout contentLayout,
                                 TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    /**
     * Abstract, so writes to mFolded happen in the implementing class.
     */
    public abstract void setFolded(@Nullable2 Boolean folded);

    @Nullable2
    public Boolean getFolded() {
        return mFolded;
    }

    public abstract void setExpanded(@Nullable2 Boolean expanded);

    @Nullable2
    public Boolean getExpanded() {
        return mExpanded;
    }

    @NonNull
    public static ItemDetailFoldBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, no parent, no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailFoldBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailFoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        return (ItemDetailFoldBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.item_detail_fold, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemDetailFoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object component) {
        // Casts the result to this class, so the layout id must be the fold layout used
        // throughout.
        return (ItemDetailFoldBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.item_detail_fold, parent, attachToParent, component);
    }

    public static ItemDetailFoldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailFoldBinding bind(@NonNull View view, @Nullable2 Object component) {
        // Binds an existing view that must be the root of that same layout.
        return (ItemDetailFoldBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.fd.mod.itemdetail.R.layout.item_detail_fold);
    }
}

/*
 * Abstract binding for the item-detail module's dialog_detail_return layout. It exposes the root
 * ConstraintLayout, a guideline, a RecyclerView and a title TextView. bind, inflate and
 * inflateWithParent fill in DataBindingUtil's default component and defer to the deprecated
 * variants. Those variants call ViewDataBinding.bind or inflateInternal with this layout ID and
 * cast the returned binding; the runtime picks the concrete subclass from that ID.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.ItemDetailResources;

public abstract class DialogDetailReturnBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * watches. Each view argument is stored as given, in the same order as the parameters.
     */
    public DialogDetailReturnBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, Guideline guideline, RecyclerView recyclerView
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * The view must be the root of an inflated dialog_detail_return layout.
     */
    public static DialogDetailReturnBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDetailReturnBinding bindWithComponent(@NonNull View view,
                                                              @Nullable2 Object component) {
        return (DialogDetailReturnBinding) ViewDataBinding.bind(component, view,
                                                      ItemDetailResources.layout.dialog_detail_return);
    }

    @NonNull
    public static DialogDetailReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * parent supplies layout params for the root, and attachToRoot decides whether the root is
     * also added to parent; a null parent cannot be attached to.
     */
    @NonNull
    public static DialogDetailReturnBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                              @Nullable2 ViewGroup parent, boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, parent, attachToRoot,
                                                    DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDetailReturnBinding inflateWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToRoot,
            @Nullable2 Object component) {
        return (DialogDetailReturnBinding) ViewDataBinding.inflateInternal(inflater,
                                                                     ItemDetailResources.layout.dialog_detail_return,
                                                                     parent, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogDetailReturnBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // No parent and no attachment, so the layout params declared on the root in XML stay
        // unresolved until the caller adds the view to a container.
        return (DialogDetailReturnBinding) ViewDataBinding.inflateInternal(inflater,
                                                                     ItemDetailResources.layout.dialog_detail_return,
                                                                     null, false, component);
    }

}

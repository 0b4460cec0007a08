/*
 * Declares an abstract data binding base with thirteen view fields, set once by the protected
 * constructor, and two bindable variables whose setters subclasses implement. inflate goes through
 * DataBindingUtil, which picks the concrete subclass registered for fragment_snap_image and
 * returns it as this type. The fields are assigned in parameter order, so a subclass must pass its
 * views in exactly that order. For example, two TextViews passed in swapped positions would
 * compile but wire the wrong views.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.DragEndTipLayout;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;
import androidx.databinding.Bindable;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ItemDetailLayoutBinding's layout, in the order its constructor hands them on.
 */
public abstract class FragmentSnapImageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout groupTabLayout;

    @NonNull
    public final ConstraintLayout cartButton;

    @NonNull
    public final DragEndTipLayout dragLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final RecyclerView thumbList;

    @NonNull
    public final Space statusBarSpace;

    @NonNull
    public final View tip;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView addToCartButton;

    @NonNull
    public final ImageView tabIndicator;

    protected FragmentSnapImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout groupTabLayout,
            ConstraintLayout cartButton,
            DragEndTipLayout dragLayout,
            ImageView closeButton,
            RecyclerView imageList,
            RecyclerView thumbList,
            Space statusBarSpace,
            View tip,
            TextView titleText,
            TextView positionText,
            TextView hintText,
            TextView addToCartButton,
            ImageView tabIndicator) {
        // The superclass gets the component, root and local field count first; the views are then
        // stored as given, without checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupTabLayout = groupTabLayout;
        this.cartButton = cartButton;
        this.dragLayout = dragLayout;
        this.closeButton = closeButton;
        this.imageList = imageList;
        this.thumbList = thumbList;
        this.statusBarSpace = statusBarSpace;
        this.tip = tip;
        this.titleText = titleText;
        this.positionText = positionText;
        this.hintText = hintText;
        this.addToCartButton = addToCartButton;
        this.tabIndicator = tabIndicator;
    }

    @Bindable
    protected ItemDetailActivityViewModel mModel;

    /**
     * Same pattern as mModel, for a SettingsViewModel; it is also null until assigned.
     */
    @Bindable
    protected SettingsViewModel mItemState;

    /**
     * Abstract, so the concrete binding that inflate returns supplies what setting the model does.
     */
    public abstract void setModel(ItemDetailActivityViewModel value);

    public abstract void setItemState(SettingsViewModel value);

    @NonNull
    public static FragmentSnapImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate looks up the binding class for this layout id, so the result's
        // runtime type is that subclass; root and attachToRoot are passed through unchanged.
        return DataBindingUtil.inflate(inflater, com.fd.mod.itemdetail.R.layout.fragment_snap_image, root, attachToRoot);
    }
}

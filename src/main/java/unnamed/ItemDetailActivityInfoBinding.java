/*
 * Abstract data binding for the item_detail_activity_info1 layout. It holds four child views and
 * two bindable values, a click listener and an item detail, which concrete subclasses store
 * through the abstract setters. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and the ones without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The result is cast to this class, so the layout must
 * produce a subclass of it.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.view.CountdownTimeView;
import com.fd.mod.itemdetail.ItemDetailResources;

public abstract class ItemDetailActivityInfoBinding extends ViewDataBinding {
    @NonNull
    public final View firstDivider;
    @NonNull
    public final ImageView imageView;
    /**
     * Null until setClickListener stores a value, and getClickListener returns it as is.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * Null until setItemDetail stores a value, and getItemDetail returns it unchanged.
     */
    @Bindable
    protected ItemDetailInfo itemDetail;
    @NonNull
    public final CountdownTimeView countdownView;
    @NonNull
    public final View secondDivider;

    /**
     * obj, view and i go unchanged to the ViewDataBinding constructor as its binding component,
     * root view and local field count. The four views are kept only for direct access.
     */
    public ItemDetailActivityInfoBinding(Object obj, View view, int i, ImageView imageView, CountdownTimeView countdownView, View firstDivider, View secondDivider) {
        super(obj, view, i);
        this.imageView = imageView;
        this.countdownView = countdownView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    public abstract void setClickListener(@MaybeNull View.OnClickListener onClickListener);

    public abstract void setItemDetail(@MaybeNull ItemDetailInfo itemDetailInfo);

    /**
     * When z is true, the inflated layout is attached to viewGroup, and obj becomes the binding
     * component.
     */
    @Deprecated
    @NonNull
    public static ItemDetailActivityInfoBinding inflateWithParentAndObject(@NonNull LayoutInflater layoutInflater, @MaybeNull ViewGroup viewGroup, boolean z, @MaybeNull Object obj) {
        return (ItemDetailActivityInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, ItemDetailResources.LayoutRes.item_detail_activity_info1, viewGroup, z, obj);
    }

    @NonNull
    public static ItemDetailActivityInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses DataBindingUtil.getDefaultComponent() as the component object, with no parent and no attachment.
        return inflateWithObject(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailActivityInfoBinding inflateWithObject(@NonNull LayoutInflater layoutInflater, @MaybeNull Object obj) {
        // No parent is given, so the layout stays detached, and obj is used as the binding
        // component.
        return (ItemDetailActivityInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, ItemDetailResources.LayoutRes.item_detail_activity_info1, null, false, obj);
    }

    @NonNull
    public static ItemDetailActivityInfoBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @MaybeNull ViewGroup viewGroup, boolean z) {
        // Supplies DataBindingUtil.getDefaultComponent() as the component, then defers to inflateWithParentAndObject.
        return inflateWithParentAndObject(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an already inflated item_detail_activity_info1 layout, and the
     * default component is used.
     */
    public static ItemDetailActivityInfoBinding bind(@NonNull View view) {
        return bindWithObject(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailActivityInfoBinding bindWithObject(@NonNull View view, @MaybeNull Object obj) {
        // Binds the existing view hierarchy instead of inflating a new one.
        return (ItemDetailActivityInfoBinding) ViewDataBinding.bind(obj, view, ItemDetailResources.LayoutRes.item_detail_activity_info1);
    }

    @MaybeNull
    public ItemDetailInfo getItemDetail() {
        return this.itemDetail;
    }

    @MaybeNull
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }
}

/*
 * Data-binding class for layout_similar_recommend_dialog. Each static factory either inflates that
 * layout or binds an existing view of it, passing a binding component that defaults to
 * DataBindingUtil.getDefaultComponent(). The binding it returns exposes the five dialog views as
 * final fields, each set once in the constructor.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;

/**
 * Binding for layout_similar_recommend_dialog: its title, price and action texts, its image and close button.
 */
public abstract class ItemDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAction;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvPrice;

    /**
     * Argument order interleaves the types: text, image, image, text, text. These map to
     * btnAction, btnClose, ivImage, tvTitle, tvPrice.
     */
    public ItemDialogBaseBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, TextView textView3) {
        // Passes the binding component, the root view and i (ViewDataBinding's local-field count)
        // to the superclass before any view field is assigned.
        super(obj, view, i);
        this.btnAction = textView;
        this.btnClose = imageView;
        this.ivImage = imageView2;
        this.tvTitle = textView2;
        this.tvPrice = textView3;
    }

    @NonNull
    public static ItemDialogBaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, using the component from DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDialogBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attachToParent false returns the root detached, and the inflater
        // applies no parent layout params to it.
        return (ItemDialogBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, ItemDetailResources.layout.layout_similar_recommend_dialog, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ItemDialogBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true and viewGroup is non-null, the inflated root is added to viewGroup. With
        // z false, the parent only supplies layout params.
        return (ItemDialogBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, ItemDetailResources.layout.layout_similar_recommend_dialog, viewGroup, z, obj);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one, and uses the default
     * component.
     */
    public static ItemDialogBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDialogBaseBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id is passed along with the view, and the cast relies on the view having been
        // inflated from layout_similar_recommend_dialog.
        return (ItemDialogBaseBinding) ViewDataBinding.bind(obj, view, ItemDetailResources.layout.layout_similar_recommend_dialog);
    }

    @NonNull
    public static ItemDialogBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same as the four-argument form, with the component from DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}

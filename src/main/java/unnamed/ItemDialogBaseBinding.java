package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;

/**
 * Binding for layout_similar_recommend_dialog, holding its three text views and two image views.
 */
public abstract class ItemDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Argument order interleaves the types: text, image, image, text, text. These map to
     * firstText, firstImage, secondImage, secondText, thirdText.
     */
    public ItemDialogBaseBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.firstText = textView;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    @NonNull
    public static ItemDialogBaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, using the component from DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDialogBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @v6d Object obj) {
        // With a null parent and false, the root is never attached; the caller must add it.
        return (ItemDialogBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, ItemDetailResources.layout.layout_similar_recommend_dialog, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ItemDialogBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @v6d ViewGroup viewGroup, boolean z, @v6d Object obj) {
        // When z is true, the inflated root is attached to viewGroup.
        return (ItemDialogBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, ItemDetailResources.layout.layout_similar_recommend_dialog, viewGroup, z, obj);
    }

    public static ItemDialogBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDialogBaseBinding bind(@NonNull View view, @v6d Object obj) {
        return (ItemDialogBaseBinding) ViewDataBinding.bind(obj, view, ItemDetailResources.layout.layout_similar_recommend_dialog);
    }

    @NonNull
    public static ItemDialogBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @v6d ViewGroup viewGroup, boolean z) {
        // Same as the four-argument form, with the component from DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}

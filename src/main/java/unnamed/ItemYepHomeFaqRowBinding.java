/*
 * Binds the FAQ row layout from R.layout, exposing its icon and text views. The bind and inflate
 * overloads either take a binding component or fetch the default from BindingComponents, then call
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

public abstract class ItemYepHomeFaqRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView faqIcon;

    @NonNull
    public final TextView faqText;

    /**
     * Arguments must be the icon and then the text of this layout, in that order.
     */
    public ItemYepHomeFaqRowBinding(Object obj, View view, int i11, ImageView imageView, TextView textView) {
        super(obj, view, i11);
        this.faqIcon = imageView;
        this.faqText = textView;
    }

    public static ItemYepHomeFaqRowBinding bind(@NonNull View view) {
        return bind(view, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    public static ItemYepHomeFaqRowBinding bind(@NonNull View view, @Nullable2 Object obj) {
        // The cast requires the view to be the root of item_yep_home_faq_row.
        return (ItemYepHomeFaqRowBinding) ViewDataBinding.bind(obj, view, R.layout.item_yep_home_faq_row);
    }

    @NonNull
    public static ItemYepHomeFaqRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemYepHomeFaqRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z11, @Nullable2 Object obj) {
        return (ItemYepHomeFaqRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_yep_home_faq_row, viewGroup, z11, obj);
    }

    @NonNull
    public static ItemYepHomeFaqRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z11) {
        // z11 selects attaching to viewGroup, which must then be non-null.
        return inflate(layoutInflater, viewGroup, z11, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemYepHomeFaqRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 Object obj) {
        // Inflates without a parent, so the root's layout attributes are ignored until the caller
        // adds it somewhere.
        return (ItemYepHomeFaqRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_yep_home_faq_row, null, false, obj);
    }
}

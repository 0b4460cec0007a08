/*
 * Abstract holder of the three TextView buttons in the long-press dialog layout. inflate and bind
 * obtain a concrete subclass through ViewDataBinding with layout id
 * cart_sku_long_click_dialog_layout and cast it back to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout cart_sku_long_click_dialog_layout: its views by id, for the screens and holders that use it.
 */
public abstract class CartSkuLongClickBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnPrimary;

    @NonNull
    public final TextView btnSecondary;

    @NonNull
    public final TextView btnTertiary;

    /**
     * All three parameters are TextViews, so a subclass must keep the primary, secondary, tertiary
     * order itself, because the compiler cannot catch a swap.
     */
    protected CartSkuLongClickBinding(Object bindingComponent, View root, int localFieldCount, TextView btnPrimary, TextView btnSecondary, TextView btnTertiary) {
        super(bindingComponent, root, localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.btnTertiary = btnTertiary;
    }

    @NonNull
    public static CartSkuLongClickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartSkuLongClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, attachToRoot has no effect; the null last argument picks the default
        // component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cart_sku_long_click_dialog_layout, root, attachToRoot, null);
    }

    public static CartSkuLongClickBinding bind(@NonNull View view) {
        return (CartSkuLongClickBinding) ViewDataBinding.bind(null, view, R.layout.cart_sku_long_click_dialog_layout);
    }

}

/*
 * Abstract base for the SKU dialog's thumbnail header binding. A subclass looks up the eight views
 * and passes them to the constructor, which stores them as final fields. The subclass also
 * implements the three setters for the bindable variables: the view model, the click handler and
 * the enabled flag. These are held in the protected @Bindable fields, for the subclass's binding
 * code to read.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.dialog.SkuDialogViewModel;

/**
 * The base of sku_dialog_header_thumb's binding (SkuDialogBinding): the SKU dialog's header with the
 * selected SKU's picture, the "show big" button, the notices, the item id, the SKU label, the
 * original price and the title, from SkuDialogViewModel.
 */
public abstract class SkuDialogHeaderThumbBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage1;

    @NonNull
    public final ImageView showBigImage;

    @NonNull
    public final ImageView headerImage3;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final TextView labelText;

    /**
     * Written by setViewModel in the subclass and read by its binding code. It is null until a
     * view model is set.
     */
    @Bindable
    protected SkuDialogViewModel viewModel;

    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * Defaults to false until setEnabled is called.
     */
    @Bindable
    protected boolean enabled;

    protected SkuDialogHeaderThumbBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView headerImage1, ImageView showBigImage, ImageView headerImage3, TextView titleText,
            TextView subtitleText, TextView priceText, TextView stockText, TextView labelText) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks for
        // change callbacks.
        super(bindingComponent, root, localFieldCount);
        this.headerImage1 = headerImage1;
        this.showBigImage = showBigImage;
        this.headerImage3 = headerImage3;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.stockText = stockText;
        this.labelText = labelText;
    }

    /**
     * Left to the subclass, which is expected to store the value and request a rebind so the
     * header shows the new view model.
     */
    public abstract void setViewModel(@Nullable SkuDialogViewModel viewModel);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setEnabled(boolean enabled);
}

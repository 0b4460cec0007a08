package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of CountryCodeItemBinding's layout, in the order its constructor hands them on.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvCallingCode;

    @NonNull
    public final TextView tvTitle;

    protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivFlag,
            ImageView ivSelected,
            TextView tvCallingCode,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlag = ivFlag;
        this.ivSelected = ivSelected;
        this.tvCallingCode = tvCallingCode;
        this.tvTitle = tvTitle;
    }
}

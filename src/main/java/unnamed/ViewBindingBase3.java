package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ItemDetailBinding4's layout, in the order its constructor hands them on.
 */
public abstract class ViewBindingBase3 extends ViewDataBinding {
    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivFold;

    @NonNull
    public final LinearLayout llFold;

    @NonNull
    public final TextView tv;

    protected ViewBindingBase3(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBg,
            ImageView ivFold,
            LinearLayout llFold,
            TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.ivFold = ivFold;
        this.llFold = llFold;
        this.tv = tv;
    }
}

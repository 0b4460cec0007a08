/*
 * Holds an image view and a text view that a subclass constructor looks up and passes in, on top
 * of ViewDataBinding's own state.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of PackageIntroBinding's layout, in the order its constructor hands them on.
 */
public abstract class ItemCheckoutMultiplePackageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPackageIntro;

    @NonNull
    public final TextView tvPackage;

    /**
     * Passes the component, root and local field count straight to ViewDataBinding before storing
     * the two views.
     */
    protected ItemCheckoutMultiplePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPackageIntro,
            TextView tvPackage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPackageIntro = ivPackageIntro;
        this.tvPackage = tvPackage;
    }
}

/*
 * View-binding holder for the item_wall_flex_common_banner layout, whose root is a
 * ConstraintLayout that holds an ImageView with the id iv. The inflate methods inflate without
 * attaching, add the view to the parent when asked, and pass it to bind. bind looks up the child
 * and builds the holder; when the child is missing, it ends in Preconditions3.fail with the id's
 * resource name.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.lib.common.CommonResources;

public final class ItemWallFlexCommonBannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    public ItemWallFlexCommonBannerBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWallFlexCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWallFlexCommonBannerBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for layout parameters, and attaching
        // is done below only on request; with attachToParent true and a null parent, addView
        // throws NullPointerException.
        View root = inflater.inflate(CommonResources.layout.item_wall_flex_common_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWallFlexCommonBannerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives the lookup a single exit: finding the view returns from inside
        // it, and falling out of it reaches the failure code below.
        missingId:
        {
            id = CommonResources.id.iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                // Casting rootView to ConstraintLayout throws ClassCastException for any other
                // root type.
                return new ItemWallFlexCommonBannerBinding((ConstraintLayout) rootView, imageView);
            }
        }
        // The missing id is turned into its resource name for the failure message.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // null is returned only if Preconditions3.fail returns normally.
        return null;
    }
}

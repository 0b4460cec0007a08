/*
 * View-binding holder for the item_wall_top_spacer layout, whose root view is the only reference
 * it keeps. The inflate methods inflate the layout without attaching, add it to the parent when
 * asked, and wrap it through bind.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fd.lib.common.CommonResources;

public final class ItemWallTopSpacerBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public ItemWallTopSpacerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWallTopSpacerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWallTopSpacerBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters even though attachToRoot is false; addView below
        // attaches only on request, and a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(CommonResources.layout.item_wall_top_spacer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWallTopSpacerBinding bind(@NonNull View rootView) {

        // A null root is passed to Preconditions3.fail with the message rootView, and null is
        // returned only if that call returns normally.
        if (rootView == null) {
            Preconditions3.fail("rootView");
            return null;
        }

        return new ItemWallTopSpacerBinding(rootView);
    }
}

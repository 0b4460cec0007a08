/*
 * Wraps the LinearLayout root of layout item_wall_flex_index_cate_son_cate_top. The binding holds
 * no child views, so bind only casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout item_wall_flex_index_cate_son_cate_top: the views that its users read, found by id. */
public final class FlexIndexBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public FlexIndexBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to parent only when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(com.fd.lib.common.R.layout.item_wall_flex_index_cate_son_cate_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexIndexBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new FlexIndexBinding((LinearLayout) rootView);
    }
}

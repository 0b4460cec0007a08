/*
 * View binding for the item_category_end layout: it finds an ImageView and a TextView inside a
 * ConstraintLayout root and keeps them in final fields. inflate creates the views and hands the
 * root to bind, which fails when either child is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.search.SearchResources;

public final class ItemCategoryEndBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView nameText;

    public ItemCategoryEndBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView ivImg,
                                  @NonNull TextView tvName) {
        this.rootView = rootView;
        this.thumbnail = ivImg;
        this.nameText = tvName;
    }

    @NonNull
    public static ItemCategoryEndBinding bind(@NonNull View rootView) {

        // id is reassigned before each lookup, so on failure it names the child that was not
        // found. For example, a present image with a missing name reports tv_name.
        int id = SearchResources.ViewIds.iv_img;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thumbnail != null) {

            id = SearchResources.ViewIds.tv_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                // The root is cast, so this layout's root must be a ConstraintLayout.
                return new ItemCategoryEndBinding((ConstraintLayout) rootView, thumbnail, nameText);
            }
        }
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only after Failures.fail, for a missing child.
        return null;
    }

    @NonNull
    public static ItemCategoryEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryEndBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself (true would return the
        // parent), while still using parent for layout params. Attaching is then done by hand, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(SearchResources.LayoutRes.item_category_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

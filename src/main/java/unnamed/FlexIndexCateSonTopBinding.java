/*
 * View binding for a layout whose root is a ConstraintLayout holding an ImageView and a TextView.
 * inflate builds the layout and optionally attaches it. bind then looks up both children by id and
 * returns them with the root, or reports the first id it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.lib.common.CommonResources;

/**
 * 
 * View binding for item_wall_flex_index_cate_son_cate_top_inner.xml. 
 * 
 */
public final class FlexIndexCateSonTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    public FlexIndexCateSonTopBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconView, @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FlexIndexCateSonTopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FlexIndexCateSonTopBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view separately, so the returned root is
        // the inflated view and not the parent. When attachToParent is true, parent must be
        // non-null.
        View root = layoutInflater.inflate(CommonResources.layout.item_wall_flex_index_cate_son_cate_top_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexIndexCateSonTopBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets either failed lookup drop through to the shared error path with
        // id still holding the missing resource. For example, a null title lookup leaves id set to
        // the title's id.
        missingId: {
            id = CommonResources.id.iv;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = CommonResources.id.tv;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {

                    return new FlexIndexCateSonTopBinding((ConstraintLayout) rootView, iconView,
                            titleView);
                }
            }
            break missingId;
        }
        // The missing id's resource name goes into the failure message.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if the failure call returns instead of throwing.
        return null;
    }
}

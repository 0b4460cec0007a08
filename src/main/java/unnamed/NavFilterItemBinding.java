/*
 * View binding for a search-result nav filter tab that holds its root, icon and name views. The
 * constructor is private, so inflate is the only way to build one. It inflates item_nav_filter
 * unattached, adds it to the parent when asked, and looks up both child views by id once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/**
 * View binding of a nav filter tab of the search result page (item_nav_filter: icon and name), as NavFilterAdapter
 * binds it.
 */
public final class NavFilterItemBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final ImageView ivIcon;
    @NonNull public final TextView tvName;

    private NavFilterItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ivIcon = rootView.findViewById(R.id.iv_icon);
        tvName = rootView.findViewById(R.id.tv_name);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NavFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false keeps its layout parameters without attaching.
        // The later addView then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_nav_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NavFilterItemBinding(root);
    }
}

/*
 * Wraps the home top layout. bind looks up the search bar and two banner images by id on an
 * existing root and hands them to the private constructor. Both inflate overloads build the view
 * tree and then call bind. getRoot returns the same root that was bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/** View binding of layout item_yep_home_top: its root and the views its code reads, found by id. */
public final class EntryBannerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View searchBar;

    @NonNull
    public final ImageView firstBannerImage;

    @NonNull
    public final ImageView secondBannerImage;

    private EntryBannerBinding(@NonNull View rootView, @NonNull View searchBar, @NonNull ImageView firstBannerImage, @NonNull ImageView secondBannerImage) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.firstBannerImage = firstBannerImage;
        this.secondBannerImage = secondBannerImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EntryBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EntryBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach off so that parent only lends its layout params. When
        // attachToParent is true the view is added afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_yep_home_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EntryBannerBinding bind(@NonNull View rootView) {
        // The lookups follow the constructor's argument order: search bar, first banner, second
        // banner. An id missing from the layout yields null rather than an exception.
        return new EntryBannerBinding(rootView, rootView.findViewById(R.id.search_bar), rootView.findViewById(R.id.first_banner_image), rootView.findViewById(R.id.second_banner_image));
    }
}

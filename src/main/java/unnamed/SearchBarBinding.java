/*
 * View binding for the merge layout search_bar. inflate merges the layout's children straight into
 * parent, and bind then makes that parent the root and looks up each required view under it. find
 * throws as soon as any id is missing, so a binding is only built when all seven views exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimeto.android.R;
import com.brimeto.android.view.MarqueeView;

/** View binding of layout search_bar (a merge layout that SearchBar inflates into itself). */
public final class SearchBarBinding implements ViewBinding {
    /**
     * A merge layout has no root of its own, so the root here is the ViewGroup that the children
     * were merged into.
     */
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final View searchBarContainer;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View searchHintArea;
    @NonNull
    public final MarqueeView keywordFlipper;
    @NonNull
    public final ImageView imageSearchButton;
    @NonNull
    public final ImageView categoryButton;
    @NonNull
    public final TextView searchButton;

    private SearchBarBinding(@NonNull ViewGroup rootView, @NonNull View searchBarContainer, @NonNull ImageView iconImage,
            @NonNull View searchHintArea, @NonNull MarqueeView keywordFlipper, @NonNull ImageView imageSearchButton,
            @NonNull ImageView categoryButton, @NonNull TextView searchButton) {
        this.rootView = rootView;
        this.searchBarContainer = searchBarContainer;
        this.iconImage = iconImage;
        this.searchHintArea = searchHintArea;
        this.keywordFlipper = keywordFlipper;
        this.imageSearchButton = imageSearchButton;
        this.categoryButton = categoryButton;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument form attaches to parent, which a merge layout needs. LayoutInflater
        // rejects a merge root that has no parent to attach to.
        inflater.inflate(R.layout.search_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // rootView must be a ViewGroup, namely the one the layout was merged into, or this cast
        // throws.
        return new SearchBarBinding((ViewGroup) rootView,
                find(rootView, R.id.search_bar_container),
                find(rootView, R.id.icon_image),
                find(rootView, R.id.search_hint_area),
                find(rootView, R.id.keyword_flipper),
                find(rootView, R.id.image_search_button),
                find(rootView, R.id.category_button),
                find(rootView, R.id.search_button));
    }

    /**
     * T is inferred from the constructor parameter that receives the view, so a view of another
     * type fails with a cast error at that call.
     */
    private static <T extends View> T find(View rootView, int id) {
        // findChildViewById searches below rootView, not rootView itself.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message names the missing id's resource, which points at the layout that lacks
            // it.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}

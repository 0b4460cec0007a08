/*
 * Wraps the root of layout activity_search and looks up its back arrow, search image and search
 * button once, in the constructor, so callers reach them as fields. Each inflate path builds the
 * view tree and hands its root to bind, which wraps it in a new binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.search.R;

/** Binding of layout activity_search: the views that its callers use, found by id. */
public class ActivitySearchBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final ImageView imageSearch;

    @NonNull
    public final TextView searchButton;

    public ActivitySearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.backArrow = (ImageView) root.findViewById(R.id.back_arrow);
        this.imageSearch = (ImageView) root.findViewById(R.id.image_search);
        this.searchButton = (TextView) root.findViewById(R.id.search_button);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View root) {
        // No binding component is given, and each call builds a new binding over the views it is
        // handed.
        return new ActivitySearchBinding(null, root);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params from it; attaching waits
        // for the next step.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

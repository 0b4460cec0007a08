/*
 * Binds activity_category by hand: the superclass takes the root, and the constructor finds the
 * back view by id without any registry lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.search.R;

/** Binding of layout activity_category: the views that its callers use, found by id. */
public class ActivityCategoryBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView back;

    public ActivityCategoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Null if the layout has no view with id back.
        this.back = (ImageView) root.findViewById(R.id.back);
    }

    @NonNull
    public static ActivityCategoryBinding bind(@NonNull View root) {
        // Builds a new binding on each call, with no DataBindingComponent.
        return new ActivityCategoryBinding(null, root);
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the layout without attaching it and adds the view separately when asked. An
        // attached inflate would return the parent, so this order makes bind always receive the
        // layout's own root.
        View root = inflater.inflate(R.layout.activity_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Finds the back button of the activity_products layout once and keeps it. inflate builds the view
 * tree and, when asked, adds it to the parent before wrapping it. bind wraps a view that already
 * exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.R;

/** Binding of layout activity_products: the views its users read, found by id. */
public class ActivityProductsBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView backButton;

    public ActivityProductsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // If back_button is absent from the tree, the field is null.
        this.backButton = root.findViewById(R.id.back_button);
    }

    @NonNull
    public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout parameters from parent without
        // adding it yet.
        View root = inflater.inflate(R.layout.activity_products, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return new ActivityProductsBinding(null, root);
    }

    @NonNull
    public static ActivityProductsBinding bind(@NonNull View root) {
        // Builds a new binding on each call, with a null binding component.
        return new ActivityProductsBinding(null, root);
    }
}

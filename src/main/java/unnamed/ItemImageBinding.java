/*
 * View binding, not data binding, for layout item_image. inflate inflates the layout, attaches it
 * to the parent when asked and finds the image by id. The result is the root plus that one image,
 * with no variables or rebinding.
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

/** View binding of layout item_image (one full-width image of a list): its root and the image. */
public final class ItemImageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView image;

    private ItemImageBinding(@NonNull View rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies the layout params. The root is attached by hand just after, so
        // with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The image is looked up once, at inflation, and kept for the binding's life.
        return new ItemImageBinding(root, root.findViewById(R.id.image));
    }
}

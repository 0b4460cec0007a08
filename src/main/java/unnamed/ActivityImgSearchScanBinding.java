/*
 * Keeps the three views of layout activity_img_search_scan, found by id in its constructor. bind
 * makes a new binding around any view, without a component, and inflate builds the tree and hands
 * it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.search.R;

/** Binding of layout activity_img_search_scan: the views that its callers use, found by id. */
public class ActivityImgSearchScanBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivScanLine;

    @NonNull
    public final ImageView ivClose;

    public ActivityImgSearchScanBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each cast needs the view with that id to be an ImageView.
        this.ivImage = (ImageView) root.findViewById(R.id.iv_image);
        this.ivScanLine = (ImageView) root.findViewById(R.id.iv_scan_line);
        this.ivClose = (ImageView) root.findViewById(R.id.iv_close);
    }

    @NonNull
    public static ActivityImgSearchScanBinding bind(@NonNull View root) {
        // Makes a new binding on every call, with no check for one already on the view.
        return new ActivityImgSearchScanBinding(null, root);
    }

    @NonNull
    public static ActivityImgSearchScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImgSearchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root; the next step adds it, and that needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_img_search_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

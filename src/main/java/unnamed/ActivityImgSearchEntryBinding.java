/*
 * Finds the six views of layout activity_img_search_entry by id in its constructor and keeps them
 * in final fields. bind wraps any view in a new binding, with no component and no mapper. inflate
 * builds the view tree and then passes it to bind. Everything else a binding does comes from
 * LayoutOnlyBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.search.R;

/** Binding of layout activity_img_search_entry: the views that its callers use, found by id. */
public class ActivityImgSearchEntryBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView topBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout tipsLayout;

    @NonNull
    public final LinearLayout tipsContainer;

    @NonNull
    public final ImageView cameraButton;

    @NonNull
    public final ImageView photoButton;

    public ActivityImgSearchEntryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are looked up after super has run. Each cast throws ClassCastException if the id
        // belongs to another view type.
        super(bindingComponent, root);
        this.topBar = (TextView) root.findViewById(R.id.top_bar);
        this.backButton = (ImageView) root.findViewById(R.id.back_button);
        this.tipsLayout = (LinearLayout) root.findViewById(R.id.tips_layout);
        this.tipsContainer = (LinearLayout) root.findViewById(R.id.tips_container);
        this.cameraButton = (ImageView) root.findViewById(R.id.camera_button);
        this.photoButton = (ImageView) root.findViewById(R.id.photo_button);
    }

    @NonNull
    public static ActivityImgSearchEntryBinding bind(@NonNull View root) {
        // There is no tag check, so every call makes a new binding, even for a view that is
        // already bound.
        return new ActivityImgSearchEntryBinding(null, root);
    }

    @NonNull
    public static ActivityImgSearchEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImgSearchEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root gets layout params for it, but attaching is left to the
        // next step; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_img_search_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root comes back bound whether or not it was attached.
        return bind(root);
    }
}

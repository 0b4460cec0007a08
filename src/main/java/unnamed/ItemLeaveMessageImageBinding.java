/*
 * Gives callers the two ImageViews of an item_leave_message_image view, looked up by id once in
 * the constructor. inflate and bind both build a new binding with a null component over the root,
 * and neither reuses one made earlier for the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;

/** Binding of layout item_leave_message_image: the views its users read, found by id. */
public class ItemLeaveMessageImageBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView deleteView;

    public ItemLeaveMessageImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.imageView = root.findViewById(R.id.image_view);
        this.deleteView = root.findViewById(R.id.delete_view);
    }

    @NonNull
    public static ItemLeaveMessageImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so parent can still supply layout params, then added by
        // hand. This means parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_leave_message_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemLeaveMessageImageBinding(null, root);
    }

    @NonNull
    public static ItemLeaveMessageImageBinding bind(@NonNull View root) {
        return new ItemLeaveMessageImageBinding(null, root);
    }
}

/*
 * Wraps item_bottom_coner's background view, found by id at construction, and exposes one
 * variable, gray, that recolours that view at once. No rebind pass is involved. inflate and bind
 * both build a new binding with no binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;

/** Binding of layout item_bottom_coner: the views its users read, found by id, and its variables. */
public class ItemBottomCornerBinding extends LayoutOnlyBinding {

    @NonNull
    public final View backgroundView;

    @Nullable
    private Boolean mGray;

    public ItemBottomCornerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.backgroundView = root.findViewById(R.id.background_view);
    }

    public void setGray(@Nullable Boolean v) {
        mGray = v;
        // Boolean.TRUE.equals counts null as false. Example: setGray(null) and setGray(false) both
        // paint white, and only setGray(true) paints the grey 0xFFF5F5F5.
        backgroundView.setBackgroundColor(Boolean.TRUE.equals(v) ? 0xFFF5F5F5 : 0xFFFFFFFF);
    }

    @Nullable
    public Boolean getGray() {
        // Returns the last value passed to setGray, null included. It is not read back from the
        // view.
        return mGray;
    }

    @NonNull
    public static ItemBottomCornerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root the parent's layout params; the add below is
        // the only attach.
        View root = inflater.inflate(R.layout.item_bottom_coner, parent, false);
        // When this is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemBottomCornerBinding(null, root);
    }

    @NonNull
    public static ItemBottomCornerBinding bind(@NonNull View root) {
        // Always builds a new binding, so gray starts as null and the background keeps its layout
        // colour until setGray is called.
        return new ItemBottomCornerBinding(null, root);
    }
}

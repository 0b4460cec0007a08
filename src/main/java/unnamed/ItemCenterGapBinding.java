/*
 * Holds the background view of the item_center_gap layout and colors it from a nullable gray flag.
 * Both inflate and bind build a fresh binding with no component and look the view up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;

/** Binding of layout item_center_gap: the views its users read, found by id, and its variables. */
public class ItemCenterGapBinding extends LayoutOnlyBinding {

    @NonNull
    public final View backgroundView;

    @Nullable
    private Boolean mIsGray;

    public ItemCenterGapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.backgroundView = root.findViewById(R.id.background_view);
    }

    public void setIsGray(@Nullable Boolean v) {
        mIsGray = v;
        // Only Boolean.TRUE picks the first color; false and null both get the second.
        backgroundView.setBackgroundColor(Boolean.TRUE.equals(v) ? 0xFFF5F5F5 : 0xFFFFFFFF);
    }

    @Nullable
    public Boolean getIsGray() {
        return mIsGray;
    }

    @NonNull
    public static ItemCenterGapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_center_gap, parent, false);
        // parent must be non-null when attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemCenterGapBinding(null, root);
    }

    @NonNull
    public static ItemCenterGapBinding bind(@NonNull View root) {
        // Makes a new binding on each call; nothing is cached on the view.
        return new ItemCenterGapBinding(null, root);
    }
}

/*
 * Finds the list and the empty-state view of the refund module's activity_refund_asset_detail
 * layout once and keeps them. inflate builds the view tree and, when asked, adds it to the parent
 * before wrapping it. bind wraps an existing root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.EmptyView;

import com.fd.mod.refund.R;

/** Binding of layout activity_refund_asset_detail: the views its users read, found by id. */
public class ActivityRefundAssetDetailBinding extends LayoutOnlyBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyView emptyView;

    public ActivityRefundAssetDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Ids resolve from the refund module's R. An id absent from the tree leaves its field
        // null.
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
    }

    @NonNull
    public static ActivityRefundAssetDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout parameters from parent without
        // adding it yet.
        View root = inflater.inflate(R.layout.activity_refund_asset_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return new ActivityRefundAssetDetailBinding(null, root);
    }

    @NonNull
    public static ActivityRefundAssetDetailBinding bind(@NonNull View root) {
        // Builds a new binding on each call, with a null binding component.
        return new ActivityRefundAssetDetailBinding(null, root);
    }
}

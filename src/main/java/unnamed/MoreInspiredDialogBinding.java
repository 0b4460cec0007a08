/*
 * Finds the more-inspired dialog's title, list, close and header views, docs layout and empty view
 * in an inflated root by id, and exposes them as fields. Both inflate overloads inflate
 * more_inspired_dialog without attaching it and add it to the parent only when asked. They then go
 * through bind, which wraps the root in a new binding on every call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.fd.mod.itemdetail.R;

/** Binding of layout more_inspired_dialog: the views that its callers use, found by id. */
public class MoreInspiredDialogBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final android.widget.ImageView closeView;

    @NonNull
    public final android.widget.ImageView headerIcon;

    @NonNull
    public final View docsLayout;

    @NonNull
    public final View emptyView;

    public MoreInspiredDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.title = (TextView) root.findViewById(R.id.title);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        this.closeView = root.findViewById(R.id.close_view);
        this.headerIcon = root.findViewById(R.id.header_icon);
        this.docsLayout = root.findViewById(R.id.docs_layout);
        this.emptyView = root.findViewById(R.id.empty_view);
    }

    @NonNull
    public static MoreInspiredDialogBinding bind(@NonNull View root) {
        // Passes no binding component and reuses no binding already on root, so each call builds a
        // fresh instance and repeats the lookups.
        return new MoreInspiredDialogBinding(null, root);
    }

    @NonNull
    public static MoreInspiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreInspiredDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout parameters.
        // Attaching is left to addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.more_inspired_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

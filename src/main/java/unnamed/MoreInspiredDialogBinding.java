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

    public MoreInspiredDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.title = (TextView) root.findViewById(R.id.title);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
    }

    @NonNull
    public static MoreInspiredDialogBinding bind(@NonNull View root) {
        return new MoreInspiredDialogBinding(null, root);
    }

    @NonNull
    public static MoreInspiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreInspiredDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_inspired_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binding for the leave-message add row, exposing its count view, which is found by id. inflate
 * inflates the layout detached and adds the root to the parent only when attachToParent is true;
 * bind wraps an existing view. Each call makes a new binding with a null component, and since
 * there are no variables, the caller sets the count text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;

/** Binding of layout item_leave_message_add: the views its users read, found by id. */
public class ItemLeaveMessageAddBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView countView;

    public ItemLeaveMessageAddBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.countView = root.findViewById(R.id.count_view);
    }

    @NonNull
    public static ItemLeaveMessageAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_leave_message_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemLeaveMessageAddBinding(null, root);
    }

    @NonNull
    public static ItemLeaveMessageAddBinding bind(@NonNull View root) {
        return new ItemLeaveMessageAddBinding(null, root);
    }
}

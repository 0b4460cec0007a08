/*
 * Holds the save-as-mine, delete and cancel TextViews of dialog_inspired_more_menu, looked up by
 * id in the constructor. inflate builds the view itself, and bind wraps it directly with no
 * binding component, bypassing the library's mapper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.itemdetail.R;

/** Binding of layout dialog_inspired_more_menu: the views that its callers use, found by id. */
public class DialogInspiredMoreMenuBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView saveAsMineButton;

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final TextView cancelButton;

    public DialogInspiredMoreMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.saveAsMineButton = (TextView) root.findViewById(R.id.save_as_mine_button);
        this.deleteButton = (TextView) root.findViewById(R.id.delete_button);
        this.cancelButton = (TextView) root.findViewById(R.id.cancel_button);
    }

    @NonNull
    public static DialogInspiredMoreMenuBinding bind(@NonNull View root) {
        // Always builds a new binding, even if the view already has one.
        return new DialogInspiredMoreMenuBinding(null, root);
    }

    @NonNull
    public static DialogInspiredMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInspiredMoreMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached lets parent supply layout parameters while the addView below
        // decides attachment. If attachToParent is true, the parent must not be null, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_inspired_more_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * A plain holder, not a ViewBinding, for the number stepper's three views: the minus button, the
 * editable number and the plus button. They are resolved by id from the trade module's R under a
 * root that the caller already has.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.fd.mod.trade.R;

/** Binding of layout num_edit, the number stepper that the edit-cart-number dialog includes: minus, the number, plus. */
public class NumEditBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView minusButton;
    @NonNull
    public final EditText numInput;
    @NonNull
    public final TextView plusButton;

    private NumEditBinding(@NonNull View root) {
        this.root = root;
        this.minusButton = root.findViewById(R.id.minus_button);
        this.numInput = root.findViewById(R.id.num_input);
        this.plusButton = root.findViewById(R.id.plus_button);
    }

    /**
     * No inflation happens here. Each call wraps the given root in a new holder, and the including
     * dialog passes the included layout's root.
     */
    @NonNull
    public static NumEditBinding bind(@NonNull View root) {
        return new NumEditBinding(root);
    }
}

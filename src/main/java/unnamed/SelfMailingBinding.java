/*
 * Layout-only binding for the refund self-mailing card. The constructor looks up eight views by id
 * in the given root. inflate and bind build the binding directly rather than through a data
 * binding mapper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;

/** Binding of layout item_refund_self_mailing: the views its users read, found by id. */
public class SelfMailingBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView copyButton;

    @NonNull
    public final RadioGroup companyGroup;

    @NonNull
    public final EditText logisticNoInput;

    @NonNull
    public final TextView submitButton;

    public SelfMailingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each lookup runs once, against the root's subtree, so the root must already contain
        // these ids when the binding is built.
        this.titleText = root.findViewById(R.id.tv_title);
        this.nameText = root.findViewById(R.id.tv_return_name);
        this.phoneText = root.findViewById(R.id.tv_return_phone);
        this.addressText = root.findViewById(R.id.tv_return_address);
        this.copyButton = root.findViewById(R.id.tv_copy);
        this.companyGroup = root.findViewById(R.id.rg_logistic_company);
        this.logisticNoInput = root.findViewById(R.id.et_logistic_no);
        this.submitButton = root.findViewById(R.id.tv_submit_logistic);
    }

    @NonNull
    public static SelfMailingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params without adding it yet.
        View root = inflater.inflate(R.layout.item_refund_self_mailing, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return new SelfMailingBinding(null, root);
    }

    @NonNull
    public static SelfMailingBinding bind(@NonNull View root) {
        // Unlike inflate, nothing is inflated here; the view passed in is taken as this layout's
        // root.
        return new SelfMailingBinding(null, root);
    }
}

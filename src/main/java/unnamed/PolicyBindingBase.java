/*
 * Holds the three views of the after-sale policy row as final fields, set by a subclass's
 * constructor call. inflate builds the row through DataBindingUtil with no parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.common.R;

/** The generated base of after_sale_policy_item's binding (PolicyBinding): the policy's icon, title and subtitle. */
public abstract class PolicyBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView policyIcon;

    @NonNull
    public final TextView policyTitle;

    @NonNull
    public final TextView policySubTitle;

    protected PolicyBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView policyIcon,
                                TextView policyTitle, TextView policySubTitle) {
        super(bindingComponent, root, localFieldCount);
        this.policyIcon = policyIcon;
        this.policyTitle = policyTitle;
        this.policySubTitle = policySubTitle;
    }

    @NonNull
    public static PolicyBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root comes back unattached, and its layout_
        // attributes get no parent params. The caller must add getRoot() to its own view tree.
        return DataBindingUtil.inflate(inflater, R.layout.after_sale_policy_item, null, false);
    }
}

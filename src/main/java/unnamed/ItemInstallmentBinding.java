/*
 * Binding for one installment option row: the constructor finds the container, title, interest
 * fee, interest cost and check icon views by id and registers itself on the root. inflate always
 * inflates without attaching and goes through bind. Only after that does it add the view to the
 * parent, and only when asked and when a parent exists; the one-argument form gives a detached
 * row. Repeated bind calls on the same row share one instance, and with no variables, callers
 * write the views directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_installment: its views are found by id; inflate and bind build it directly. */
public class ItemInstallmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout itemContainer;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView interestFeeText;

    @NonNull
    public final android.widget.TextView interestCostText;

    @NonNull
    public final android.widget.ImageView checkIcon;

    public ItemInstallmentBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.itemContainer = root.findViewById(com.fd.mod.trade.R.id.item_container);
        this.titleText = root.findViewById(com.fd.mod.trade.R.id.title_text);
        this.interestFeeText = root.findViewById(com.fd.mod.trade.R.id.interest_fee_text);
        this.interestCostText = root.findViewById(com.fd.mod.trade.R.id.interest_cost_text);
        this.checkIcon = root.findViewById(com.fd.mod.trade.R.id.check_icon);
        setRootTag(root);
    }

    @NonNull
    public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.fd.mod.trade.R.layout.item_installment, parent, false);
        ItemInstallmentBinding binding = bind(view);
        // A null parent skips the attach instead of failing; for example, inflate(inflater) passes
        // null and false and gets a detached row.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return binding;
    }

    @NonNull
    public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on the view, else a new one. */
    @NonNull
    public static ItemInstallmentBinding bind(@NonNull View view) {
        ItemInstallmentBinding binding = DataBindingUtil.getBinding(view);
        // A new binding registers itself on the view in its constructor, which is what lets the
        // next bind on that view find it here.
        return binding != null ? binding : new ItemInstallmentBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Gives typed access to the six views of dialog_payment_tax_id, collected in one pass by
 * mapBindings, and runs the dirty-flag cycle with nothing to bind. inflate creates the view
 * unattached, wraps it through bind, and only then adds it to the parent. bind first looks for a
 * binding already stored on the view, so a second binding is not built for the same root; the
 * constructor's setRootTag is what stores it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;
import com.fd.mod.trade.views.MaterialInput;

/**
 * Binding of layout dialog_payment_tax_id: its views by id.
 */
public class DialogPaymentTaxIdBinding extends ViewDataBinding {
    /**
     * Ties each view id to its slot. mapBindings fills slot 0 with the root and slots 1 to 6 from
     * this table, which is why the array has 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.remark_text, 3);
        sViewsWithIds.put(R.id.error_text, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
        sViewsWithIds.put(R.id.submit_button, 6);
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialInput input;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView submitButton;

    /**
     * A value of -1 sets every bit, so a new binding reports pending bindings until
     * executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public DialogPaymentTaxIdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogPaymentTaxIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.input = (MaterialInput) bindings[2];
        this.remarkText = (TextView) bindings[3];
        this.errorText = (TextView) bindings[4];
        this.cancelButton = (TextView) bindings[5];
        this.submitButton = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until that
        // rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogPaymentTaxIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.dialog_payment_tax_id, root, false);
        DialogPaymentTaxIdBinding binding = bind(view);
        // If attachToRoot is true but root is null, attachment is skipped without error and the
        // detached binding is returned.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static DialogPaymentTaxIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static DialogPaymentTaxIdBinding bind(@NonNull View view) {
        // Calling bind twice on the same view returns the first binding, because its constructor
        // tagged the root and getBinding finds that tag.
        DialogPaymentTaxIdBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new DialogPaymentTaxIdBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}

/*
 * Finds the thirteen child views of layout trade_dialog_otp by id and passes them, after the root,
 * to the TradeDialogOtpBinding superclass constructor. No expressions are bound: every setVariable
 * call returns false, field changes are ignored, and executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.trade.R;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The binding of layout trade_dialog_otp: TradeDialogOtpBinding's views, found by id. */
public class TradeDialogOtpBindingImpl extends TradeDialogOtpBinding {
    /**
     * Ids take slots 1 to 13 and slot 0 is the root, so mapBindings is asked for 14 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraint_body, 1);
        sViewsWithIds.put(R.id.constraint_footer, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.input_edit_text, 4);
        sViewsWithIds.put(R.id.input_edit_text_compat, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.subtitle_text, 8);
        sViewsWithIds.put(R.id.countdown_text, 9);
        sViewsWithIds.put(R.id.error_text, 10);
        sViewsWithIds.put(R.id.action_text, 11);
        sViewsWithIds.put(R.id.helper_text, 12);
        sViewsWithIds.put(R.id.resend_text, 13);
    }

    private long mDirtyFlags = -1L;

    public TradeDialogOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private TradeDialogOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes in first as a ConstraintLayout, ahead of constraint_body and
        // constraint_footer in slots 1 and 2; input_edit_text is cast to EditText and
        // input_edit_text_compat to AppCompatEditText, so the layout's view types must match or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[0],
            (ConstraintLayout) bindings[1],
            (ConstraintLayout) bindings[2],
            (View) bindings[3],
            (EditText) bindings[4],
            (AppCompatEditText) bindings[5],
            (ImageView) bindings[6],
            (AppCompatTextView) bindings[7],
            (AppCompatTextView) bindings[8],
            (AppCompatTextView) bindings[9],
            (AppCompatTextView) bindings[10],
            (AppCompatTextView) bindings[11],
            (AppCompatTextView) bindings[12],
            (AppCompatTextView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so a fresh binding reports pending work until
        // that pass runs.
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
        // No variable id is handled, so callers always get false.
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
}

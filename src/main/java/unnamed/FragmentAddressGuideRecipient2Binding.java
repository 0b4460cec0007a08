/*
 * Finds thirty-nine views of fragment_address_guide_recipient_2 by id and passes them, in slot
 * order, to AddressGuideRecipient2Binding's constructor. The form has six fields: first name, last
 * name, identify, tax number, phone and email. Each field takes five consecutive slots, in the
 * order label, input, line, error and clear. After them come the bottom bar, the calling code
 * text, the six field layouts and the scroll view. No variables are bound: construction tags the
 * root and marks it dirty, and executeBindings only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout fragment_address_guide_recipient_2: its views by id, with no bound expressions.
 */
public class FragmentAddressGuideRecipient2Binding extends AddressGuideRecipient2Binding {
    /**
     * Field k, counting from 0, owns slots 5k+1 to 5k+5. Phone is field 4, so its label is slot 21
     * and its input is slot 5*4+2 = 22, as the table shows. Slots 33 to 38 hold the six field
     * layouts in the same field order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.firstname_label, 1);
        sViewsWithIds.put(R.id.firstname_input, 2);
        sViewsWithIds.put(R.id.firstname_line, 3);
        sViewsWithIds.put(R.id.firstname_error, 4);
        sViewsWithIds.put(R.id.firstname_clear, 5);
        sViewsWithIds.put(R.id.lastname_label, 6);
        sViewsWithIds.put(R.id.lastname_input, 7);
        sViewsWithIds.put(R.id.lastname_line, 8);
        sViewsWithIds.put(R.id.lastname_error, 9);
        sViewsWithIds.put(R.id.lastname_clear, 10);
        sViewsWithIds.put(R.id.identify_label, 11);
        sViewsWithIds.put(R.id.identify_input, 12);
        sViewsWithIds.put(R.id.identify_line, 13);
        sViewsWithIds.put(R.id.identify_error, 14);
        sViewsWithIds.put(R.id.identify_clear, 15);
        sViewsWithIds.put(R.id.tax_number_label, 16);
        sViewsWithIds.put(R.id.tax_number_input, 17);
        sViewsWithIds.put(R.id.tax_number_line, 18);
        sViewsWithIds.put(R.id.tax_number_error, 19);
        sViewsWithIds.put(R.id.tax_number_clear, 20);
        sViewsWithIds.put(R.id.phone_label, 21);
        sViewsWithIds.put(R.id.phone_input, 22);
        sViewsWithIds.put(R.id.phone_line, 23);
        sViewsWithIds.put(R.id.phone_error, 24);
        sViewsWithIds.put(R.id.phone_clear, 25);
        sViewsWithIds.put(R.id.email_label, 26);
        sViewsWithIds.put(R.id.email_input, 27);
        sViewsWithIds.put(R.id.email_line, 28);
        sViewsWithIds.put(R.id.email_error, 29);
        sViewsWithIds.put(R.id.email_clear, 30);
        sViewsWithIds.put(R.id.bottom_bar, 31);
        sViewsWithIds.put(R.id.calling_code_text, 32);
        sViewsWithIds.put(R.id.firstname_layout, 33);
        sViewsWithIds.put(R.id.lastname_layout, 34);
        sViewsWithIds.put(R.id.identify_layout, 35);
        sViewsWithIds.put(R.id.tax_number_layout, 36);
        sViewsWithIds.put(R.id.phone_layout, 37);
        sViewsWithIds.put(R.id.email_layout, 38);
        sViewsWithIds.put(R.id.scroll_view, 39);
    }

    private long mDirtyFlags = -1L;

    public FragmentAddressGuideRecipient2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the array length: slot 0 for the root plus the 39 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, null, sViewsWithIds));
    }

    private FragmentAddressGuideRecipient2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each five-slot group is cast in the same order: TextView, EditText, View, TextView,
        // ImageView. Slot 31 is passed as its own binding, made by
        // AddressGuideBottomBarBinding.bind. A slot whose view is not of the cast type throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (TextView) bindings[1], (EditText) bindings[2], (View) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (EditText) bindings[7], (View) bindings[8], (TextView) bindings[9], (ImageView) bindings[10], (TextView) bindings[11], (EditText) bindings[12], (View) bindings[13], (TextView) bindings[14], (ImageView) bindings[15], (TextView) bindings[16], (EditText) bindings[17], (View) bindings[18], (TextView) bindings[19], (ImageView) bindings[20], (TextView) bindings[21], (EditText) bindings[22], (View) bindings[23], (TextView) bindings[24], (ImageView) bindings[25], (TextView) bindings[26], (EditText) bindings[27], (View) bindings[28], (TextView) bindings[29], (ImageView) bindings[30], AddressGuideBottomBarBinding.bind((View) bindings[31]), (TextView) bindings[32], (ConstraintLayout) bindings[33], (ConstraintLayout) bindings[34], (ConstraintLayout) bindings[35], (ConstraintLayout) bindings[36], (ConstraintLayout) bindings[37], (ConstraintLayout) bindings[38], (NestedScrollView) bindings[39]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts the dirty cycle: hasPendingBindings stays true until the scheduled
        // executeBindings clears the flag.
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
        // No variable is accepted, so every id returns false.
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

/*
 * Binds the views of layout activity_additional_info and hands all of them to
 * AdditionalInfoBinding, without binding any expressions. A static table gives each view id a
 * slot, and the public constructor asks mapBindings to fill an array of 56 slots. The private
 * constructor casts each slot to its type and passes them on in order, then tags the root and
 * marks the binding dirty. executeBindings only clears that dirty flag, and hasPendingBindings
 * reports whether it has run since the last invalidateAll.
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
import com.brimeto.lib.view.EmptyView;

import com.brimeto.android.R;

/**
 * Binding of layout activity_additional_info: its views by id, with no bound expressions.
 */
public class ActivityAdditionalInfoBinding extends AdditionalInfoBinding {
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is left for the
     * root, so the ids fill slots 1 to 55.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 35 run in groups of five per input field (title, input, underline, error
        // text, icon), in the order address detail, landmark, zipcode, alternate phone, email,
        // identify and tax number. For example, the email group starts at 21, so email_input is
        // 22.
        sViewsWithIds.put(R.id.address_detail_title, 1);
        sViewsWithIds.put(R.id.address_detail_input, 2);
        sViewsWithIds.put(R.id.address_detail_line, 3);
        sViewsWithIds.put(R.id.address_detail_error, 4);
        sViewsWithIds.put(R.id.address_detail_icon, 5);
        sViewsWithIds.put(R.id.landmark_title, 6);
        sViewsWithIds.put(R.id.landmark_input, 7);
        sViewsWithIds.put(R.id.landmark_line, 8);
        sViewsWithIds.put(R.id.landmark_error, 9);
        sViewsWithIds.put(R.id.landmark_icon, 10);
        sViewsWithIds.put(R.id.zipcode_title, 11);
        sViewsWithIds.put(R.id.zipcode_input, 12);
        sViewsWithIds.put(R.id.zipcode_line, 13);
        sViewsWithIds.put(R.id.zipcode_error, 14);
        sViewsWithIds.put(R.id.zipcode_icon, 15);
        sViewsWithIds.put(R.id.alternate_phone_title, 16);
        sViewsWithIds.put(R.id.alternate_phone_input, 17);
        sViewsWithIds.put(R.id.alternate_phone_line, 18);
        sViewsWithIds.put(R.id.alternate_phone_error, 19);
        sViewsWithIds.put(R.id.alternate_phone_icon, 20);
        sViewsWithIds.put(R.id.email_title, 21);
        sViewsWithIds.put(R.id.email_input, 22);
        sViewsWithIds.put(R.id.email_line, 23);
        sViewsWithIds.put(R.id.email_error, 24);
        sViewsWithIds.put(R.id.email_icon, 25);
        sViewsWithIds.put(R.id.identify_title, 26);
        sViewsWithIds.put(R.id.identify_input, 27);
        sViewsWithIds.put(R.id.identify_line, 28);
        sViewsWithIds.put(R.id.identify_error, 29);
        sViewsWithIds.put(R.id.identify_icon, 30);
        sViewsWithIds.put(R.id.tax_number_title, 31);
        sViewsWithIds.put(R.id.tax_number_input, 32);
        sViewsWithIds.put(R.id.tax_number_line, 33);
        sViewsWithIds.put(R.id.tax_number_error, 34);
        sViewsWithIds.put(R.id.tax_number_icon, 35);
        // Slots 36 to 55 hold the page views: title, description, the quit and confirm buttons,
        // back, the empty view, the two address-type options, the field containers, the calling
        // code, the zipcode arrow and the scroll view.
        sViewsWithIds.put(R.id.page_title, 36);
        sViewsWithIds.put(R.id.page_description, 37);
        sViewsWithIds.put(R.id.quit_button, 38);
        sViewsWithIds.put(R.id.confirm_button, 39);
        sViewsWithIds.put(R.id.back, 40);
        sViewsWithIds.put(R.id.empty_view, 41);
        sViewsWithIds.put(R.id.address_type_home, 42);
        sViewsWithIds.put(R.id.address_type_business, 43);
        sViewsWithIds.put(R.id.zipcode_layout, 44);
        sViewsWithIds.put(R.id.zipcode_select, 45);
        sViewsWithIds.put(R.id.address_detail_layout, 46);
        sViewsWithIds.put(R.id.landmark_layout, 47);
        sViewsWithIds.put(R.id.alternate_phone_layout, 48);
        sViewsWithIds.put(R.id.email_layout, 49);
        sViewsWithIds.put(R.id.identify_layout, 50);
        sViewsWithIds.put(R.id.tax_number_layout, 51);
        sViewsWithIds.put(R.id.address_type_layout, 52);
        sViewsWithIds.put(R.id.calling_code, 53);
        sViewsWithIds.put(R.id.zipcode_arrow, 54);
        sViewsWithIds.put(R.id.scroll_view, 55);
    }

    /**
     * Starts with every bit set, so the binding reports pending work before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityAdditionalInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 equals the 55 mapped ids plus the root's slot 0. A new view needs a new slot number
        // in the table, this count raised to match, and a new cast argument in the private
        // constructor at the position AdditionalInfoBinding expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, null, sViewsWithIds));
    }

    private ActivityAdditionalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot that the table gave its id and casts it to the view's type;
        // email_input, for example, is slot 22, passed as (EditText) bindings[22]. The order must
        // match AdditionalInfoBinding's constructor, because a slot passed at the wrong position
        // either fails its cast or lands in the wrong field of the same type.
        super(bindingComponent, root, 0, (TextView) bindings[1], (EditText) bindings[2], (View) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (EditText) bindings[7], (View) bindings[8], (TextView) bindings[9], (ImageView) bindings[10], (TextView) bindings[11], (EditText) bindings[12], (View) bindings[13], (TextView) bindings[14], (ImageView) bindings[15], (TextView) bindings[16], (EditText) bindings[17], (View) bindings[18], (TextView) bindings[19], (ImageView) bindings[20], (TextView) bindings[21], (EditText) bindings[22], (View) bindings[23], (TextView) bindings[24], (ImageView) bindings[25], (TextView) bindings[26], (EditText) bindings[27], (View) bindings[28], (TextView) bindings[29], (ImageView) bindings[30], (TextView) bindings[31], (EditText) bindings[32], (View) bindings[33], (TextView) bindings[34], (ImageView) bindings[35], (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[39], (ImageView) bindings[40], (EmptyView) bindings[41], (View) bindings[42], (View) bindings[43], (ConstraintLayout) bindings[44], (TextView) bindings[45], (ConstraintLayout) bindings[46], (ConstraintLayout) bindings[47], (ConstraintLayout) bindings[48], (ConstraintLayout) bindings[49], (ConstraintLayout) bindings[50], (ConstraintLayout) bindings[51], (ConstraintLayout) bindings[52], (TextView) bindings[53], (ImageView) bindings[54], (NestedScrollView) bindings[55]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that later lookups on the same view return it.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit covers the whole binding, because there are no variables to track one
            // by one.
            mDirtyFlags = 1L;
        }
        // Asks the framework to run executeBindings, which here only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here; clearing the flag is the whole of the work, and it makes
            // hasPendingBindings return false.
            mDirtyFlags = 0L;
        }
    }

}

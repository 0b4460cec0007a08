/*
 * Data binding for the pickup-information edit layout that binds views but no values. The static
 * block gives each of 39 view ids a slot number. The first constructor has mapBindings fill a
 * 40-slot array, with slot 0 holding the root ConstraintLayout, and passes it to the second
 * constructor. The second hands slots 1 to 39 to the superclass constructor in the order that
 * constructor expects. After construction, mDirtyFlags moves between 1, set by invalidateAll, and
 * 0, cleared by executeBindings, always under this object's lock.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.TradeResIds;

public class ContactInfoBinding extends ActivityEditPickupInformationBinding {
    /**
     * Null tells mapBindings there is no included-layout table to resolve.
     */
    @Nullable2
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its index in the bindings array. It is filled once by the static block
     * and read by mapBindings in the first constructor.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as dirty before the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Indexes start at 1 because slot 0 holds the root. The highest index, 39, is why the
        // first constructor asks mapBindings for 40 slots.
        sViewsWithIds.put(TradeResIds.id.tv_title, 1);
        sViewsWithIds.put(TradeResIds.id.iv_back, 2);
        sViewsWithIds.put(TradeResIds.id.tv_save, 3);
        sViewsWithIds.put(TradeResIds.id.scroll_view, 4);
        sViewsWithIds.put(TradeResIds.id.tv_pickup_location, 5);
        sViewsWithIds.put(TradeResIds.id.cl_pickup_location, 6);
        sViewsWithIds.put(TradeResIds.id.box_address, 7);
        sViewsWithIds.put(TradeResIds.id.tv_address, 8);
        sViewsWithIds.put(TradeResIds.id.iv_address_arrow, 9);
        sViewsWithIds.put(TradeResIds.id.tv_address_error, 10);
        sViewsWithIds.put(TradeResIds.id.tv_contact_info, 11);
        sViewsWithIds.put(TradeResIds.id.cl_firstname, 12);
        sViewsWithIds.put(TradeResIds.id.tv_firstname_title, 13);
        sViewsWithIds.put(TradeResIds.id.box_firstname, 14);
        sViewsWithIds.put(TradeResIds.id.et_firstname, 15);
        sViewsWithIds.put(TradeResIds.id.iv_delete_firstname, 16);
        sViewsWithIds.put(TradeResIds.id.tv_firstname_error, 17);
        sViewsWithIds.put(TradeResIds.id.cl_lastname, 18);
        sViewsWithIds.put(TradeResIds.id.tv_lastname_title, 19);
        sViewsWithIds.put(TradeResIds.id.box_lastname, 20);
        sViewsWithIds.put(TradeResIds.id.et_lastname, 21);
        sViewsWithIds.put(TradeResIds.id.iv_delete_lastname, 22);
        sViewsWithIds.put(TradeResIds.id.tv_lastname_error, 23);
        sViewsWithIds.put(TradeResIds.id.flow_name, 24);
        sViewsWithIds.put(TradeResIds.id.cl_phone, 25);
        sViewsWithIds.put(TradeResIds.id.tv_phone_title, 26);
        sViewsWithIds.put(TradeResIds.id.box_phone, 27);
        sViewsWithIds.put(TradeResIds.id.tv_phone_calling_code, 28);
        sViewsWithIds.put(TradeResIds.id.calling_code_separator, 29);
        sViewsWithIds.put(TradeResIds.id.et_phone, 30);
        sViewsWithIds.put(TradeResIds.id.iv_delete_phone, 31);
        sViewsWithIds.put(TradeResIds.id.tv_phone_error, 32);
        sViewsWithIds.put(TradeResIds.id.cl_email, 33);
        sViewsWithIds.put(TradeResIds.id.tv_email_title, 34);
        sViewsWithIds.put(TradeResIds.id.box_email, 35);
        sViewsWithIds.put(TradeResIds.id.et_email, 36);
        sViewsWithIds.put(TradeResIds.id.iv_delete_email, 37);
        sViewsWithIds.put(TradeResIds.id.tv_email_error, 38);
        sViewsWithIds.put(TradeResIds.id.tv_tip, 39);
    }



    public ContactInfoBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // The 40 must stay one more than the largest index in sViewsWithIds. Adding a view means
        // giving it index 40 and raising this count to 41.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, includes, sViewsWithIds));
    }
    /**
     * Each slot from 1 to 39 is used exactly once. Arguments follow the superclass parameter
     * order, not slot order: for example, bindings[7] comes first and bindings[1] last. Every cast
     * must match the view type at that slot or construction throws ClassCastException. The 0 is
     * the count of observed fields, which is none.
     */
    public ContactInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[30]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        // invalidateAll must come last, after every field is set, because it marks the binding dirty and
        // calls requestRebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work is resetting the dirty bits under the lock, since no variables or
            // expressions feed the views.
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with bit 0 alone, the single flag this binding uses. Any
            // nonzero value makes hasPendingBindings report true until executeBindings runs.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock that invalidateAll and executeBindings use when writing.
            // Both -1 and 1 count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No fields are observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        return true;
    }

}

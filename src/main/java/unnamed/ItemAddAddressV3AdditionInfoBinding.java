/*
 * Wraps item_add_address_v3_addition_info through one array of views. mapBindings walks the root
 * and places each view listed in sViewsWithIds at its index in a 23-slot array, with slot 0 for
 * the root. The private constructor reads the fields from those slots. Several fields read the
 * same slot, so two names, or four for slot 21, refer to one view. The layout has no variables, so
 * the dirty flag only records whether invalidateAll's requested rebind has run.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout item_add_address_v3_addition_info: its views found by id. A view may carry more than one field name: the
 * names that the different forms holding this layout read it by.
 */
public class ItemAddAddressV3AdditionInfoBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. Indices run from 1 to 22 with 0 left
     * for the root, so the 23 passed to mapBindings must stay one more than the highest index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each group of six (container, label, input, divider, hint, clear) takes consecutive
        // slots: address 2 at 1 to 6, alternate phone at 7 to 12, landmark at 13 to 18.
        sViewsWithIds.put(R.id.address2_container, 1);
        sViewsWithIds.put(R.id.address2_label, 2);
        sViewsWithIds.put(R.id.address2_input, 3);
        sViewsWithIds.put(R.id.address2_divider, 4);
        sViewsWithIds.put(R.id.address2_hint, 5);
        sViewsWithIds.put(R.id.address2_clear, 6);
        sViewsWithIds.put(R.id.alternate_phone_container, 7);
        sViewsWithIds.put(R.id.alternate_phone_label, 8);
        sViewsWithIds.put(R.id.alternate_phone_input, 9);
        sViewsWithIds.put(R.id.alternate_phone_divider, 10);
        sViewsWithIds.put(R.id.alternate_phone_hint, 11);
        sViewsWithIds.put(R.id.alternate_phone_clear, 12);
        sViewsWithIds.put(R.id.landmark_container, 13);
        sViewsWithIds.put(R.id.landmark_label, 14);
        sViewsWithIds.put(R.id.landmark_input, 15);
        sViewsWithIds.put(R.id.landmark_divider, 16);
        sViewsWithIds.put(R.id.landmark_hint, 17);
        sViewsWithIds.put(R.id.landmark_clear, 18);
        // The two type buttons, the phone prefix and the default switch take the last slots, 19 to
        // 22.
        sViewsWithIds.put(R.id.business_type_button, 19);
        sViewsWithIds.put(R.id.home_type_button, 20);
        sViewsWithIds.put(R.id.phone_prefix, 21);
        sViewsWithIds.put(R.id.default_switch, 22);
    }

    @NonNull
    public final ConstraintLayout address2Container;

    @NonNull
    public final ConstraintLayout addressDetailLayout;

    @NonNull
    public final TextView address2Label;

    @NonNull
    public final TextView addressDetailLabel;

    @NonNull
    public final EditText address2Input;

    @NonNull
    public final EditText addressDetailInput;

    @NonNull
    public final View address2Divider;

    @NonNull
    public final View addressDetailLine;

    @NonNull
    public final TextView address2Hint;

    @NonNull
    public final TextView addressDetailTip;

    @NonNull
    public final ImageView address2Clear;

    @NonNull
    public final ImageView addressDetailClear;

    @NonNull
    public final ConstraintLayout alternatePhoneContainer;

    @NonNull
    public final ConstraintLayout alternatePhoneLayout;

    @NonNull
    public final TextView alternatePhoneLabel;

    @NonNull
    public final EditText alternatePhoneInput;

    @NonNull
    public final View alternatePhoneDivider;

    @NonNull
    public final View alternatePhoneLine;

    @NonNull
    public final TextView alternatePhoneHint;

    @NonNull
    public final TextView alternatePhoneTip;

    @NonNull
    public final ImageView alternatePhoneClear;

    @NonNull
    public final ConstraintLayout landmarkContainer;

    @NonNull
    public final ConstraintLayout landmarkLayout;

    @NonNull
    public final TextView landmarkLabel;

    @NonNull
    public final EditText landmarkInput;

    @NonNull
    public final View landmarkDivider;

    @NonNull
    public final View landmarkLine;

    @NonNull
    public final TextView landmarkHint;

    @NonNull
    public final TextView landmarkTip;

    @NonNull
    public final ImageView landmarkClear;

    @NonNull
    public final TextView businessTypeButton;

    @NonNull
    public final TextView addressTypeBusiness;

    @NonNull
    public final TextView homeTypeButton;

    @NonNull
    public final TextView addressTypeHome;

    @NonNull
    public final TextView phonePrefix;

    @NonNull
    public final TextView alternatePhoneCode;

    @NonNull
    public final TextView callingCodeView;

    @NonNull
    public final TextView callingCodeText;

    @NonNull
    public final SwitchCompat defaultSwitch;

    /**
     * -1 sets every bit, so a new binding counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ItemAddAddressV3AdditionInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 plus the 22 indexed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private ItemAddAddressV3AdditionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Both names of a pair read the same slot, so address2Container and addressDetailLayout
        // are the one view at slot 1.
        this.address2Container = (ConstraintLayout) bindings[1];
        this.addressDetailLayout = (ConstraintLayout) bindings[1];
        this.address2Label = (TextView) bindings[2];
        this.addressDetailLabel = (TextView) bindings[2];
        this.address2Input = (EditText) bindings[3];
        this.addressDetailInput = (EditText) bindings[3];
        this.address2Divider = (View) bindings[4];
        this.addressDetailLine = (View) bindings[4];
        this.address2Hint = (TextView) bindings[5];
        this.addressDetailTip = (TextView) bindings[5];
        this.address2Clear = (ImageView) bindings[6];
        this.addressDetailClear = (ImageView) bindings[6];
        this.alternatePhoneContainer = (ConstraintLayout) bindings[7];
        this.alternatePhoneLayout = (ConstraintLayout) bindings[7];
        // Slots 8, 9, 12, 14, 15, 18 and 22 have a single name each; every other slot is read
        // under two names, or four for 21.
        this.alternatePhoneLabel = (TextView) bindings[8];
        this.alternatePhoneInput = (EditText) bindings[9];
        this.alternatePhoneDivider = (View) bindings[10];
        this.alternatePhoneLine = (View) bindings[10];
        this.alternatePhoneHint = (TextView) bindings[11];
        this.alternatePhoneTip = (TextView) bindings[11];
        this.alternatePhoneClear = (ImageView) bindings[12];
        this.landmarkContainer = (ConstraintLayout) bindings[13];
        this.landmarkLayout = (ConstraintLayout) bindings[13];
        this.landmarkLabel = (TextView) bindings[14];
        this.landmarkInput = (EditText) bindings[15];
        this.landmarkDivider = (View) bindings[16];
        this.landmarkLine = (View) bindings[16];
        this.landmarkHint = (TextView) bindings[17];
        this.landmarkTip = (TextView) bindings[17];
        this.landmarkClear = (ImageView) bindings[18];
        // Each type button is also read under a second name starting with addressType.
        this.businessTypeButton = (TextView) bindings[19];
        this.addressTypeBusiness = (TextView) bindings[19];
        this.homeTypeButton = (TextView) bindings[20];
        this.addressTypeHome = (TextView) bindings[20];
        // All four names refer to one TextView, so text set through one of them is what the others
        // show.
        this.phonePrefix = (TextView) bindings[21];
        this.alternatePhoneCode = (TextView) bindings[21];
        this.callingCodeView = (TextView) bindings[21];
        this.callingCodeText = (TextView) bindings[21];
        this.defaultSwitch = (SwitchCompat) bindings[22];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, whose executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough with no variables, since any non-zero value counts as pending.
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
        // The layout has no variables, so every id is refused.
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
    public static ItemAddAddressV3AdditionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached: no parent, and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddAddressV3AdditionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none was set.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_address_v3_addition_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddAddressV3AdditionInfoBinding bind(@NonNull View view) {
        // The view must be the layout's root for the cast to hold.
        return (ItemAddAddressV3AdditionInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_add_address_v3_addition_info);
    }
}

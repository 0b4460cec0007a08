/*
 * Holds references to the person-info item's views, found once by id, for the firstname, lastname,
 * email, identify, tax number and phone rows plus the phone prefix. The public constructor has the
 * library walk the tree into a 38-slot array using sViewsWithIds. The private constructor casts
 * each slot into two, three or four fields, so 94 fields share 37 view objects. No variables are
 * declared, so the dirty flag only marks whether the library's empty binding pass has run.
 * Instances come from inflate, or from bind on a tree already built from this layout.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout item_add_address_v3_person_info: its views found by id. A view may carry more than one field name: the
 * names that the different forms holding this layout read it by.
 */
public class ItemAddAddressV3PersonInfoBinding extends ViewDataBinding {
    /**
     * Six rows of six slots, each in the order container, label, input, divider, hint, clear, so
     * row k (counting from 0) starts at 6k + 1. For example, email has k = 2, so its container is
     * at 13, its input at 15 and its clear icon at 18. Slot 37, the phone prefix, follows the last
     * row.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id must exist in this layout and have the type cast in the constructor. A missing
        // id leaves its slot null, and every field sharing that slot is then null. A wrong type
        // throws ClassCastException while the binding is built.
        sViewsWithIds.put(R.id.firstname_container, 1);
        sViewsWithIds.put(R.id.firstname_label, 2);
        sViewsWithIds.put(R.id.firstname_input, 3);
        sViewsWithIds.put(R.id.firstname_divider, 4);
        sViewsWithIds.put(R.id.firstname_hint, 5);
        sViewsWithIds.put(R.id.firstname_clear, 6);
        sViewsWithIds.put(R.id.lastname_container, 7);
        sViewsWithIds.put(R.id.lastname_label, 8);
        sViewsWithIds.put(R.id.lastname_input, 9);
        sViewsWithIds.put(R.id.lastname_divider, 10);
        sViewsWithIds.put(R.id.lastname_hint, 11);
        sViewsWithIds.put(R.id.lastname_clear, 12);
        sViewsWithIds.put(R.id.email_container, 13);
        sViewsWithIds.put(R.id.email_label, 14);
        sViewsWithIds.put(R.id.email_input, 15);
        sViewsWithIds.put(R.id.email_divider, 16);
        sViewsWithIds.put(R.id.email_hint, 17);
        sViewsWithIds.put(R.id.email_clear, 18);
        sViewsWithIds.put(R.id.identify_container, 19);
        sViewsWithIds.put(R.id.identify_label, 20);
        sViewsWithIds.put(R.id.identify_input, 21);
        sViewsWithIds.put(R.id.identify_divider, 22);
        sViewsWithIds.put(R.id.identify_hint, 23);
        sViewsWithIds.put(R.id.identify_clear, 24);
        sViewsWithIds.put(R.id.tax_number_container, 25);
        sViewsWithIds.put(R.id.tax_number_label, 26);
        sViewsWithIds.put(R.id.tax_number_input, 27);
        sViewsWithIds.put(R.id.tax_number_divider, 28);
        sViewsWithIds.put(R.id.tax_number_hint, 29);
        sViewsWithIds.put(R.id.tax_number_clear, 30);
        // The phone row holds slots 31–36, in the same six-view order as the rows above.
        sViewsWithIds.put(R.id.phone_container, 31);
        sViewsWithIds.put(R.id.phone_label, 32);
        // R.id.phone_input is slot 33 here and slot 39 in the address-info binding. Each class
        // reads only its own map, so the same id may sit in different slots.
        sViewsWithIds.put(R.id.phone_input, 33);
        sViewsWithIds.put(R.id.phone_divider, 34);
        sViewsWithIds.put(R.id.phone_hint, 35);
        sViewsWithIds.put(R.id.phone_clear, 36);
        // The only slot outside the six-per-row pattern. It fills four fields.
        sViewsWithIds.put(R.id.phone_prefix, 37);
    }

    /**
     * Firstname row, slots 1–6. Three container fields, two label fields, two input fields, three
     * divider fields, three hint fields and two clear fields each point at one shared view, so
     * text or visibility set through any one of them shows through the others.
     */
    @NonNull
    public final ConstraintLayout firstnameContainer;

    @NonNull
    public final ConstraintLayout firstnameLayout;

    @NonNull
    public final ConstraintLayout layoutFirstname;

    @NonNull
    public final TextView firstnameLabel;

    @NonNull
    public final TextView tvFirstnameTitle;

    @NonNull
    public final EditText firstnameInput;

    @NonNull
    public final EditText etFirstname;

    @NonNull
    public final View firstnameDivider;

    @NonNull
    public final View firstnameLine;

    @NonNull
    public final View firstnameBox;

    @NonNull
    public final TextView firstnameHint;

    @NonNull
    public final TextView firstnameTip;

    @NonNull
    public final TextView tvFirstnameError;

    @NonNull
    public final ImageView firstnameClear;

    @NonNull
    public final ImageView ivFirstnameClear;

    /**
     * Lastname row, slots 7–12, with the same fifteen names over six views as the firstname row.
     */
    @NonNull
    public final ConstraintLayout lastnameContainer;

    @NonNull
    public final ConstraintLayout lastnameLayout;

    @NonNull
    public final ConstraintLayout layoutLastname;

    @NonNull
    public final TextView lastnameLabel;

    @NonNull
    public final TextView tvLastnameTitle;

    @NonNull
    public final EditText lastnameInput;

    @NonNull
    public final EditText etLastname;

    @NonNull
    public final View lastnameDivider;

    @NonNull
    public final View lastnameLine;

    @NonNull
    public final View lastnameBox;

    @NonNull
    public final TextView lastnameHint;

    @NonNull
    public final TextView lastnameTip;

    @NonNull
    public final TextView tvLastnameError;

    @NonNull
    public final ImageView lastnameClear;

    @NonNull
    public final ImageView ivLastnameClear;

    /**
     * Email row, slots 13–18, with the same aliasing.
     */
    @NonNull
    public final ConstraintLayout emailContainer;

    @NonNull
    public final ConstraintLayout emailLayout;

    @NonNull
    public final ConstraintLayout layoutEmail;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final TextView tvEmailTitle;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final View emailDivider;

    @NonNull
    public final View emailLine;

    @NonNull
    public final View emailBox;

    @NonNull
    public final TextView emailHint;

    @NonNull
    public final TextView emailTip;

    @NonNull
    public final TextView tvEmailError;

    @NonNull
    public final ImageView emailClear;

    @NonNull
    public final ImageView ivEmailClear;

    /**
     * Identify row, slots 19–24, with the same aliasing.
     */
    @NonNull
    public final ConstraintLayout identifyContainer;

    @NonNull
    public final ConstraintLayout identifyLayout;

    @NonNull
    public final ConstraintLayout layoutIdentify;

    @NonNull
    public final TextView identifyLabel;

    @NonNull
    public final TextView tvIdentifyTitle;

    @NonNull
    public final EditText identifyInput;

    @NonNull
    public final EditText etIdentify;

    @NonNull
    public final View identifyDivider;

    @NonNull
    public final View identifyLine;

    @NonNull
    public final View identifyBox;

    @NonNull
    public final TextView identifyHint;

    @NonNull
    public final TextView identifyTip;

    @NonNull
    public final TextView tvIdentifyError;

    @NonNull
    public final ImageView identifyClear;

    @NonNull
    public final ImageView ivIdentifyClear;

    /**
     * Tax number row, slots 25–30, with the same aliasing.
     */
    @NonNull
    public final ConstraintLayout taxNumberContainer;

    @NonNull
    public final ConstraintLayout taxNumberLayout;

    @NonNull
    public final ConstraintLayout layoutTaxNumber;

    @NonNull
    public final TextView taxNumberLabel;

    @NonNull
    public final TextView tvTaxNumberTitle;

    @NonNull
    public final EditText taxNumberInput;

    @NonNull
    public final EditText etTaxNumber;

    @NonNull
    public final View taxNumberDivider;

    @NonNull
    public final View taxNumberLine;

    @NonNull
    public final View taxNumberBox;

    @NonNull
    public final TextView taxNumberHint;

    @NonNull
    public final TextView taxNumberTip;

    @NonNull
    public final TextView tvTaxNumberError;

    @NonNull
    public final ImageView taxNumberClear;

    @NonNull
    public final ImageView ivTaxNumberClear;

    /**
     * Phone row, slots 31–36, with the same aliasing.
     */
    @NonNull
    public final ConstraintLayout phoneContainer;

    @NonNull
    public final ConstraintLayout phoneLayout;

    @NonNull
    public final ConstraintLayout layoutPhone;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView tvPhoneTitle;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final View phoneDivider;

    @NonNull
    public final View phoneLine;

    @NonNull
    public final View phoneBox;

    @NonNull
    public final TextView phoneHint;

    @NonNull
    public final TextView phoneTip;

    @NonNull
    public final TextView tvPhoneError;

    @NonNull
    public final ImageView phoneClear;

    @NonNull
    public final ImageView ivPhoneClear;

    /**
     * Four names for the one phone prefix view in slot 37.
     */
    @NonNull
    public final TextView phonePrefix;

    @NonNull
    public final TextView callingCodeView;

    @NonNull
    public final TextView callingCodeText;

    @NonNull
    public final TextView tvCallingCode;

    /**
     * Nonzero while a pass is pending. The starting value already counts as pending before the
     * constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemAddAddressV3PersonInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots cover slot 0, for the view tagged as the root, plus the 37 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }

    private ItemAddAddressV3PersonInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, since no expression in the layout watches an observable.
        super(bindingComponent, root, 0);
        // Every field sharing a slot is cast from the same object, so all its casts must agree:
        // one view cannot be both a ConstraintLayout and an EditText. Moving a view to another
        // slot means changing every field that reads it.
        this.firstnameContainer = (ConstraintLayout) bindings[1];
        this.firstnameLayout = (ConstraintLayout) bindings[1];
        this.layoutFirstname = (ConstraintLayout) bindings[1];
        this.firstnameLabel = (TextView) bindings[2];
        this.tvFirstnameTitle = (TextView) bindings[2];
        // Both input names take slot 3 as an EditText, which is the type that editing code relies
        // on.
        this.firstnameInput = (EditText) bindings[3];
        this.etFirstname = (EditText) bindings[3];
        this.firstnameDivider = (View) bindings[4];
        this.firstnameLine = (View) bindings[4];
        this.firstnameBox = (View) bindings[4];
        this.firstnameHint = (TextView) bindings[5];
        this.firstnameTip = (TextView) bindings[5];
        this.tvFirstnameError = (TextView) bindings[5];
        this.firstnameClear = (ImageView) bindings[6];
        this.ivFirstnameClear = (ImageView) bindings[6];
        // The same six-slot, fifteen-field pattern repeats for lastname from slot 7, and each row
        // after it starts 6 higher.
        this.lastnameContainer = (ConstraintLayout) bindings[7];
        this.lastnameLayout = (ConstraintLayout) bindings[7];
        this.layoutLastname = (ConstraintLayout) bindings[7];
        this.lastnameLabel = (TextView) bindings[8];
        this.tvLastnameTitle = (TextView) bindings[8];
        this.lastnameInput = (EditText) bindings[9];
        this.etLastname = (EditText) bindings[9];
        this.lastnameDivider = (View) bindings[10];
        this.lastnameLine = (View) bindings[10];
        this.lastnameBox = (View) bindings[10];
        this.lastnameHint = (TextView) bindings[11];
        this.lastnameTip = (TextView) bindings[11];
        this.tvLastnameError = (TextView) bindings[11];
        this.lastnameClear = (ImageView) bindings[12];
        this.ivLastnameClear = (ImageView) bindings[12];
        this.emailContainer = (ConstraintLayout) bindings[13];
        this.emailLayout = (ConstraintLayout) bindings[13];
        this.layoutEmail = (ConstraintLayout) bindings[13];
        this.emailLabel = (TextView) bindings[14];
        this.tvEmailTitle = (TextView) bindings[14];
        this.emailInput = (EditText) bindings[15];
        this.etEmail = (EditText) bindings[15];
        this.emailDivider = (View) bindings[16];
        this.emailLine = (View) bindings[16];
        this.emailBox = (View) bindings[16];
        this.emailHint = (TextView) bindings[17];
        this.emailTip = (TextView) bindings[17];
        this.tvEmailError = (TextView) bindings[17];
        this.emailClear = (ImageView) bindings[18];
        this.ivEmailClear = (ImageView) bindings[18];
        this.identifyContainer = (ConstraintLayout) bindings[19];
        this.identifyLayout = (ConstraintLayout) bindings[19];
        this.layoutIdentify = (ConstraintLayout) bindings[19];
        this.identifyLabel = (TextView) bindings[20];
        this.tvIdentifyTitle = (TextView) bindings[20];
        this.identifyInput = (EditText) bindings[21];
        this.etIdentify = (EditText) bindings[21];
        this.identifyDivider = (View) bindings[22];
        this.identifyLine = (View) bindings[22];
        this.identifyBox = (View) bindings[22];
        this.identifyHint = (TextView) bindings[23];
        this.identifyTip = (TextView) bindings[23];
        this.tvIdentifyError = (TextView) bindings[23];
        this.identifyClear = (ImageView) bindings[24];
        this.ivIdentifyClear = (ImageView) bindings[24];
        this.taxNumberContainer = (ConstraintLayout) bindings[25];
        this.taxNumberLayout = (ConstraintLayout) bindings[25];
        this.layoutTaxNumber = (ConstraintLayout) bindings[25];
        this.taxNumberLabel = (TextView) bindings[26];
        this.tvTaxNumberTitle = (TextView) bindings[26];
        this.taxNumberInput = (EditText) bindings[27];
        this.etTaxNumber = (EditText) bindings[27];
        this.taxNumberDivider = (View) bindings[28];
        this.taxNumberLine = (View) bindings[28];
        this.taxNumberBox = (View) bindings[28];
        this.taxNumberHint = (TextView) bindings[29];
        this.taxNumberTip = (TextView) bindings[29];
        this.tvTaxNumberError = (TextView) bindings[29];
        this.taxNumberClear = (ImageView) bindings[30];
        this.ivTaxNumberClear = (ImageView) bindings[30];
        this.phoneContainer = (ConstraintLayout) bindings[31];
        this.phoneLayout = (ConstraintLayout) bindings[31];
        this.layoutPhone = (ConstraintLayout) bindings[31];
        this.phoneLabel = (TextView) bindings[32];
        this.tvPhoneTitle = (TextView) bindings[32];
        this.phoneInput = (EditText) bindings[33];
        this.etPhone = (EditText) bindings[33];
        this.phoneDivider = (View) bindings[34];
        this.phoneLine = (View) bindings[34];
        this.phoneBox = (View) bindings[34];
        this.phoneHint = (TextView) bindings[35];
        this.phoneTip = (TextView) bindings[35];
        this.tvPhoneError = (TextView) bindings[35];
        this.phoneClear = (ImageView) bindings[36];
        this.ivPhoneClear = (ImageView) bindings[36];
        // Slot 37 is read four times, once for each prefix name.
        this.phonePrefix = (TextView) bindings[37];
        this.callingCodeView = (TextView) bindings[37];
        this.callingCodeText = (TextView) bindings[37];
        this.tvCallingCode = (TextView) bindings[37];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the shared lock before requesting the rebind, so the scheduled pass
        // sees it. Repeated calls before the pass just set the same bit.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables exist in this layout, so every id is refused and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag, because no view property depends on an expression.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * With no parent, the root's layout parameters are not applied from one, and the caller must
     * attach the root itself.
     */
    @NonNull
    public static ItemAddAddressV3PersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the component from DataBindingUtil.setDefaultComponent, which may be null. When
     * attachToRoot is true, the inflated tree is added to root.
     */
    @NonNull
    public static ItemAddAddressV3PersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_address_v3_person_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a tree inflated from this layout, since the result is cast to
     * this class.
     */
    @NonNull
    public static ItemAddAddressV3PersonInfoBinding bind(@NonNull View view) {
        return (ItemAddAddressV3PersonInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_add_address_v3_person_info);
    }
}

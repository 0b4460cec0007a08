/*
 * Wraps item_address_zipcode_version_address_info. One mapBindings pass fills a 41-slot array: the
 * root goes in slot 0 and the forty mapped views in slots 1 to 40. The private constructor then
 * casts each slot into a final field. Through AddressInfoBinding, the country, state, city and
 * district rows are exposed as levels one to four. Nothing is bound, so invalidateAll,
 * executeBindings and hasPendingBindings only move a single dirty flag.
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
 * Binding of layout item_address_zipcode_version_address_info: its views found by id. A view may carry more than one field name: the
 * names that the different forms holding this layout read it by.
 */
public class ItemAddressZipcodeVersionAddressInfoBinding extends ViewDataBinding implements AddressInfoBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The private constructor
     * reads the slots back by these same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each picker row takes consecutive slots in one order: layout, label, value, arrow, line,
        // tip. If these numbers change without the casts below changing too, a field gets the
        // wrong view or the cast throws ClassCastException.
        sViewsWithIds.put(R.id.country_layout, 1);
        sViewsWithIds.put(R.id.country_label, 2);
        sViewsWithIds.put(R.id.country_value, 3);
        sViewsWithIds.put(R.id.country_arrow, 4);
        sViewsWithIds.put(R.id.country_line, 5);
        sViewsWithIds.put(R.id.country_tip, 6);
        // The region row has only layout, label, line and tip, so it uses slots 7 to 10 and the
        // state row starts at 11.
        sViewsWithIds.put(R.id.region_layout, 7);
        sViewsWithIds.put(R.id.region_label, 8);
        sViewsWithIds.put(R.id.region_line, 9);
        sViewsWithIds.put(R.id.region_tip, 10);
        sViewsWithIds.put(R.id.state_layout, 11);
        sViewsWithIds.put(R.id.state_label, 12);
        sViewsWithIds.put(R.id.state_value, 13);
        sViewsWithIds.put(R.id.state_arrow, 14);
        sViewsWithIds.put(R.id.state_line, 15);
        sViewsWithIds.put(R.id.state_tip, 16);
        sViewsWithIds.put(R.id.city_layout, 17);
        sViewsWithIds.put(R.id.city_label, 18);
        sViewsWithIds.put(R.id.city_value, 19);
        sViewsWithIds.put(R.id.city_arrow, 20);
        sViewsWithIds.put(R.id.city_line, 21);
        sViewsWithIds.put(R.id.city_tip, 22);
        sViewsWithIds.put(R.id.district_layout, 23);
        sViewsWithIds.put(R.id.district_label, 24);
        sViewsWithIds.put(R.id.district_value, 25);
        sViewsWithIds.put(R.id.district_arrow, 26);
        sViewsWithIds.put(R.id.district_line, 27);
        sViewsWithIds.put(R.id.district_tip, 28);
        // The street and zipcode rows have an EditText input and a clear ImageView where the
        // picker rows have a value text and an arrow.
        sViewsWithIds.put(R.id.street_layout, 29);
        sViewsWithIds.put(R.id.street_label, 30);
        sViewsWithIds.put(R.id.street_input, 31);
        sViewsWithIds.put(R.id.street_clear, 32);
        sViewsWithIds.put(R.id.street_line, 33);
        sViewsWithIds.put(R.id.street_tip, 34);
        sViewsWithIds.put(R.id.zipcode_layout, 35);
        sViewsWithIds.put(R.id.zipcode_label, 36);
        sViewsWithIds.put(R.id.zipcode_input, 37);
        sViewsWithIds.put(R.id.zipcode_clear, 38);
        sViewsWithIds.put(R.id.zipcode_line, 39);
        sViewsWithIds.put(R.id.zipcode_tip, 40);
    }

    /**
     * Fields follow the slot map row by row, each set once in the private constructor.
     */
    @NonNull
    public final ConstraintLayout countryLayout;

    @NonNull
    public final TextView countryLabel;

    @NonNull
    public final TextView countryValue;

    @NonNull
    public final ImageView countryArrow;

    @NonNull
    public final View countryLine;

    @NonNull
    public final TextView countryTip;

    @NonNull
    public final ConstraintLayout regionLayout;

    @NonNull
    public final TextView regionLabel;

    @NonNull
    public final View regionLine;

    @NonNull
    public final TextView regionTip;

    @NonNull
    public final ConstraintLayout stateLayout;

    @NonNull
    public final TextView stateLabel;

    @NonNull
    public final TextView stateValue;

    @NonNull
    public final ImageView stateArrow;

    @NonNull
    public final View stateLine;

    @NonNull
    public final TextView stateTip;

    @NonNull
    public final ConstraintLayout cityLayout;

    @NonNull
    public final TextView cityLabel;

    @NonNull
    public final TextView cityValue;

    @NonNull
    public final ImageView cityArrow;

    @NonNull
    public final View cityLine;

    @NonNull
    public final TextView cityTip;

    @NonNull
    public final ConstraintLayout districtLayout;

    @NonNull
    public final TextView districtLabel;

    @NonNull
    public final TextView districtValue;

    @NonNull
    public final ImageView districtArrow;

    @NonNull
    public final View districtLine;

    @NonNull
    public final TextView districtTip;

    @NonNull
    public final ConstraintLayout streetLayout;

    @NonNull
    public final TextView streetLabel;

    @NonNull
    public final EditText streetInput;

    @NonNull
    public final ImageView streetClear;

    @NonNull
    public final View streetLine;

    @NonNull
    public final TextView streetTip;

    @NonNull
    public final ConstraintLayout zipcodeLayout;

    @NonNull
    public final TextView zipcodeLabel;

    @NonNull
    public final EditText zipcodeInput;

    @NonNull
    public final ImageView zipcodeClear;

    @NonNull
    public final View zipcodeLine;

    @NonNull
    public final TextView zipcodeTip;

    /**
     * All bits set at first, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemAddressZipcodeVersionAddressInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is one more than the highest slot number in sViewsWithIds, because slot 0 belongs to
        // the root. Add one here for every id added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }

    private ItemAddressZipcodeVersionAddressInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the layout observes no objects, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0);
        this.countryLayout = (ConstraintLayout) bindings[1];
        this.countryLabel = (TextView) bindings[2];
        this.countryValue = (TextView) bindings[3];
        this.countryArrow = (ImageView) bindings[4];
        this.countryLine = (View) bindings[5];
        this.countryTip = (TextView) bindings[6];
        this.regionLayout = (ConstraintLayout) bindings[7];
        this.regionLabel = (TextView) bindings[8];
        this.regionLine = (View) bindings[9];
        this.regionTip = (TextView) bindings[10];
        this.stateLayout = (ConstraintLayout) bindings[11];
        this.stateLabel = (TextView) bindings[12];
        this.stateValue = (TextView) bindings[13];
        this.stateArrow = (ImageView) bindings[14];
        this.stateLine = (View) bindings[15];
        this.stateTip = (TextView) bindings[16];
        this.cityLayout = (ConstraintLayout) bindings[17];
        this.cityLabel = (TextView) bindings[18];
        this.cityValue = (TextView) bindings[19];
        this.cityArrow = (ImageView) bindings[20];
        this.cityLine = (View) bindings[21];
        this.cityTip = (TextView) bindings[22];
        this.districtLayout = (ConstraintLayout) bindings[23];
        this.districtLabel = (TextView) bindings[24];
        this.districtValue = (TextView) bindings[25];
        this.districtArrow = (ImageView) bindings[26];
        this.districtLine = (View) bindings[27];
        this.districtTip = (TextView) bindings[28];
        this.streetLayout = (ConstraintLayout) bindings[29];
        this.streetLabel = (TextView) bindings[30];
        this.streetInput = (EditText) bindings[31];
        this.streetClear = (ImageView) bindings[32];
        this.streetLine = (View) bindings[33];
        this.streetTip = (TextView) bindings[34];
        this.zipcodeLayout = (ConstraintLayout) bindings[35];
        this.zipcodeLabel = (TextView) bindings[36];
        this.zipcodeInput = (EditText) bindings[37];
        this.zipcodeClear = (ImageView) bindings[38];
        this.zipcodeLine = (View) bindings[39];
        this.zipcodeTip = (TextView) bindings[40];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The constructor ends by marking everything dirty so the framework schedules one binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings. For this class that pass only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemAddressZipcodeVersionAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressZipcodeVersionAddressInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout by id under root, attaching only when attachToRoot is true, and
        // returns the binding made for it with the default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_address_zipcode_version_address_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddressZipcodeVersionAddressInfoBinding bind(@NonNull View view) {
        // Works on a view that is already inflated from this layout. The returned binding's type
        // depends on the layout id given here.
        return (ItemAddressZipcodeVersionAddressInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_address_zipcode_version_address_info);
    }

    // The region levels, as AddressInfoBinding names them.
    @NonNull @Override public TextView getLevelOneTitle() { return countryLabel; }
    /**
     * Level one is the country row: title is the label, field is the value text.
     */
    @NonNull @Override public TextView getLevelOneField() { return countryValue; }
    /**
     * Underline getters return the row's plain line View, and error getters return its tip text.
     */
    @NonNull @Override public View getLevelOneUnderline() { return countryLine; }
    @NonNull @Override public TextView getLevelOneError() { return countryTip; }
    /**
     * Level two skips the region row and starts at state, so each level's four views come from one
     * row.
     */
    @NonNull @Override public TextView getLevelTwoTitle() { return stateLabel; }
    @NonNull @Override public TextView getLevelTwoField() { return stateValue; }
    @NonNull @Override public View getLevelTwoUnderline() { return stateLine; }
    @NonNull @Override public TextView getLevelTwoError() { return stateTip; }
    @NonNull @Override public TextView getLevelThreeTitle() { return cityLabel; }
    @NonNull @Override public TextView getLevelThreeField() { return cityValue; }
    @NonNull @Override public View getLevelThreeUnderline() { return cityLine; }
    @NonNull @Override public TextView getLevelThreeError() { return cityTip; }
    /**
     * District is the deepest level. Street, zipcode and region have no level getter and are
     * reached only through the public fields.
     */
    @NonNull @Override public TextView getLevelFourTitle() { return districtLabel; }
    @NonNull @Override public TextView getLevelFourField() { return districtValue; }
    @NonNull @Override public View getLevelFourUnderline() { return districtLine; }
    @NonNull @Override public TextView getLevelFourError() { return districtTip; }
}

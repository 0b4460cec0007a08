/*
 * Holds direct references to the views of the address-info item, so callers can read and change
 * them without searching the tree, and exposes the four region rows through the AddressInfoBinding
 * getters. The public constructor has the data binding library walk the inflated tree once, using
 * sViewsWithIds to place each view in a numbered slot of a 45-slot array. The private constructor
 * then casts each slot into its field. The layout declares no variables, so the dirty-flag methods
 * only track whether the library's pending pass has run, and that pass changes no view. Instances
 * come from inflate for a new tree, or from bind for a tree already inflated from this layout.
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
 * Binding of layout item_add_address_v3_address_info: its views found by id. A view may carry more than one field name: the
 * names that the different forms holding this layout read it by.
 */
public class ItemAddAddressV3AddressInfoBinding2 extends ViewDataBinding implements AddressInfoBinding {
    /**
     * Maps a view id to the slot index that the private constructor reads. Each index must agree
     * with the cast made there, so an id whose view has another type fails with ClassCastException
     * when the binding is built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 24 are four rows of six, each in the order container, label, text, arrow,
        // divider, hint: country 1–6, state 7–12, city 13–18, district 19–24. For example, the
        // district text is 19 + 2 = 21. Every id listed must exist in this layout, because an id
        // that is not found leaves its slot null, and the matching @NonNull field then holds null.
        sViewsWithIds.put(R.id.country_container, 1);
        sViewsWithIds.put(R.id.country_label, 2);
        sViewsWithIds.put(R.id.country_text, 3);
        sViewsWithIds.put(R.id.country_arrow, 4);
        sViewsWithIds.put(R.id.country_divider, 5);
        sViewsWithIds.put(R.id.country_hint, 6);
        sViewsWithIds.put(R.id.state_container, 7);
        sViewsWithIds.put(R.id.state_label, 8);
        sViewsWithIds.put(R.id.state_text, 9);
        sViewsWithIds.put(R.id.state_arrow, 10);
        sViewsWithIds.put(R.id.state_divider, 11);
        sViewsWithIds.put(R.id.state_hint, 12);
        sViewsWithIds.put(R.id.city_container, 13);
        sViewsWithIds.put(R.id.city_label, 14);
        sViewsWithIds.put(R.id.city_text, 15);
        sViewsWithIds.put(R.id.city_arrow, 16);
        sViewsWithIds.put(R.id.city_divider, 17);
        sViewsWithIds.put(R.id.city_hint, 18);
        sViewsWithIds.put(R.id.district_container, 19);
        sViewsWithIds.put(R.id.district_label, 20);
        sViewsWithIds.put(R.id.district_text, 21);
        sViewsWithIds.put(R.id.district_arrow, 22);
        sViewsWithIds.put(R.id.district_divider, 23);
        sViewsWithIds.put(R.id.district_hint, 24);
        // The select-region row takes only four slots, 25–28, with no text or arrow view.
        sViewsWithIds.put(R.id.select_region_container, 25);
        sViewsWithIds.put(R.id.select_region_label, 26);
        sViewsWithIds.put(R.id.select_region_divider, 27);
        sViewsWithIds.put(R.id.select_region_hint, 28);
        // The street row takes slots 29–33. Its editable view is the one with id name_input, cast
        // to EditText and held in nameInput.
        sViewsWithIds.put(R.id.street_container, 29);
        sViewsWithIds.put(R.id.street_label, 30);
        sViewsWithIds.put(R.id.name_input, 31);
        sViewsWithIds.put(R.id.street_divider, 32);
        sViewsWithIds.put(R.id.street_hint, 33);
        // Slots 34–36 hold the action container, its text and the search hint text.
        sViewsWithIds.put(R.id.action_container, 34);
        sViewsWithIds.put(R.id.text_action, 35);
        sViewsWithIds.put(R.id.search_hint_text, 36);
        // The zipcode row takes the last eight slots, 37–44, including the editable view with id
        // phone_input and a clear icon. Since 44 is the highest index, the array needs 45 slots.
        sViewsWithIds.put(R.id.zipcode_container, 37);
        sViewsWithIds.put(R.id.zipcode_label, 38);
        sViewsWithIds.put(R.id.phone_input, 39);
        sViewsWithIds.put(R.id.zipcode_clear, 40);
        sViewsWithIds.put(R.id.text_hint, 41);
        sViewsWithIds.put(R.id.zipcode_arrow, 42);
        sViewsWithIds.put(R.id.zipcode_divider, 43);
        sViewsWithIds.put(R.id.zipcode_hint, 44);
    }

    /**
     * Country row fields. The level-one getters at the end of the class return the label, text,
     * divider and hint, so code using the getters and code using these fields act on the same view
     * objects.
     */
    @NonNull
    public final ConstraintLayout countryContainer;

    @NonNull
    public final TextView countryLabel;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final ImageView countryArrow;

    @NonNull
    public final View countryDivider;

    @NonNull
    public final TextView countryHint;

    /**
     * State row fields, returned by the level-two getters.
     */
    @NonNull
    public final ConstraintLayout stateContainer;

    @NonNull
    public final TextView stateLabel;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final ImageView stateArrow;

    @NonNull
    public final View stateDivider;

    @NonNull
    public final TextView stateHint;

    /**
     * City row fields, returned by the level-three getters.
     */
    @NonNull
    public final ConstraintLayout cityContainer;

    @NonNull
    public final TextView cityLabel;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final ImageView cityArrow;

    @NonNull
    public final View cityDivider;

    @NonNull
    public final TextView cityHint;

    /**
     * District row fields, returned by the level-four getters.
     */
    @NonNull
    public final ConstraintLayout districtContainer;

    @NonNull
    public final TextView districtLabel;

    @NonNull
    public final TextView districtText;

    @NonNull
    public final ImageView districtArrow;

    @NonNull
    public final View districtDivider;

    @NonNull
    public final TextView districtHint;

    /**
     * Select-region fields, which none of the level getters return.
     */
    @NonNull
    public final ConstraintLayout selectRegionContainer;

    @NonNull
    public final TextView selectRegionLabel;

    @NonNull
    public final View selectRegionDivider;

    @NonNull
    public final TextView selectRegionHint;

    /**
     * Street row fields. Its input is nameInput, the only EditText among slots 29–33.
     */
    @NonNull
    public final ConstraintLayout streetContainer;

    @NonNull
    public final TextView streetLabel;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final View streetDivider;

    @NonNull
    public final TextView streetHint;

    /**
     * The action row: container, action text and search hint.
     */
    @NonNull
    public final ConstraintLayout actionContainer;

    @NonNull
    public final TextView textAction;

    @NonNull
    public final TextView searchHintText;

    /**
     * Zipcode row fields, the largest row, with both a clear icon and an arrow icon.
     */
    @NonNull
    public final ConstraintLayout zipcodeContainer;

    @NonNull
    public final TextView zipcodeLabel;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final ImageView zipcodeClear;

    @NonNull
    public final TextView textHint;

    @NonNull
    public final ImageView zipcodeArrow;

    @NonNull
    public final View zipcodeDivider;

    @NonNull
    public final TextView zipcodeHint;

    /**
     * Nonzero means a binding pass is pending. The starting value already counts as pending before
     * the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Builds a binding from a root already inflated from this layout. mapBindings walks the tree
     * under root and fills a 45-slot array: slot 0 holds the view tagged as the layout root, and
     * slots 1–44 hold the views found through sViewsWithIds.
     */
    public ItemAddAddressV3AddressInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
    }

    private ItemAddAddressV3AddressInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, because no expression in this layout
        // watches an observable.
        super(bindingComponent, root, 0);
        this.countryContainer = (ConstraintLayout) bindings[1];
        this.countryLabel = (TextView) bindings[2];
        this.countryText = (TextView) bindings[3];
        this.countryArrow = (ImageView) bindings[4];
        this.countryDivider = (View) bindings[5];
        this.countryHint = (TextView) bindings[6];
        this.stateContainer = (ConstraintLayout) bindings[7];
        this.stateLabel = (TextView) bindings[8];
        this.stateText = (TextView) bindings[9];
        this.stateArrow = (ImageView) bindings[10];
        this.stateDivider = (View) bindings[11];
        this.stateHint = (TextView) bindings[12];
        this.cityContainer = (ConstraintLayout) bindings[13];
        this.cityLabel = (TextView) bindings[14];
        this.cityText = (TextView) bindings[15];
        this.cityArrow = (ImageView) bindings[16];
        this.cityDivider = (View) bindings[17];
        this.cityHint = (TextView) bindings[18];
        this.districtContainer = (ConstraintLayout) bindings[19];
        this.districtLabel = (TextView) bindings[20];
        this.districtText = (TextView) bindings[21];
        this.districtArrow = (ImageView) bindings[22];
        this.districtDivider = (View) bindings[23];
        this.districtHint = (TextView) bindings[24];
        this.selectRegionContainer = (ConstraintLayout) bindings[25];
        this.selectRegionLabel = (TextView) bindings[26];
        this.selectRegionDivider = (View) bindings[27];
        this.selectRegionHint = (TextView) bindings[28];
        this.streetContainer = (ConstraintLayout) bindings[29];
        this.streetLabel = (TextView) bindings[30];
        this.nameInput = (EditText) bindings[31];
        this.streetDivider = (View) bindings[32];
        this.streetHint = (TextView) bindings[33];
        this.actionContainer = (ConstraintLayout) bindings[34];
        this.textAction = (TextView) bindings[35];
        this.searchHintText = (TextView) bindings[36];
        this.zipcodeContainer = (ConstraintLayout) bindings[37];
        this.zipcodeLabel = (TextView) bindings[38];
        this.phoneInput = (EditText) bindings[39];
        this.zipcodeClear = (ImageView) bindings[40];
        this.textHint = (TextView) bindings[41];
        this.zipcodeArrow = (ImageView) bindings[42];
        this.zipcodeDivider = (View) bindings[43];
        this.zipcodeHint = (TextView) bindings[44];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the new binding pending and schedules its first pass, which only resets
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set inside the lock shared with hasPendingBindings and executeBindings, and
        // the rebind is requested only after that. This order means the scheduled pass always sees
        // the flag. A second call before the pass runs just sets the same bit again.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, telling the library's caller that this layout has no variable by
     * that id. Nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Returns false because no observable is registered, so no field change can mark the binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags under the lock is the whole pass, since no view property is bound to an
     * expression.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Inflates with no parent and without attaching. LayoutInflater then does not apply the root's
     * layout parameters from a parent, so the caller must add the root to a container itself.
     */
    @NonNull
    public static ItemAddAddressV3AddressInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the address-info layout and builds this binding with the component set through
     * DataBindingUtil.setDefaultComponent, which may be null. Here root supplies the layout
     * parameters, and when attachToRoot is true the new tree is also added to root.
     */
    @NonNull
    public static ItemAddAddressV3AddressInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_address_v3_address_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding over a view that is already the root of this layout. The cast assumes the
     * library maps this layout to this class.
     */
    @NonNull
    public static ItemAddAddressV3AddressInfoBinding2 bind(@NonNull View view) {
        return (ItemAddAddressV3AddressInfoBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_add_address_v3_address_info);
    }

    // The region levels, as AddressInfoBinding names them.
    @NonNull @Override public TextView getLevelOneTitle() { return countryLabel; }
    /**
     * Level one is the country row. Title, field, underline and error map to the country label,
     * text, divider and hint, in the same order at every level.
     */
    @NonNull @Override public TextView getLevelOneField() { return countryText; }
    @NonNull @Override public View getLevelOneUnderline() { return countryDivider; }
    @NonNull @Override public TextView getLevelOneError() { return countryHint; }
    /**
     * Level two maps to the state row.
     */
    @NonNull @Override public TextView getLevelTwoTitle() { return stateLabel; }
    @NonNull @Override public TextView getLevelTwoField() { return stateText; }
    @NonNull @Override public View getLevelTwoUnderline() { return stateDivider; }
    @NonNull @Override public TextView getLevelTwoError() { return stateHint; }
    /**
     * Level three maps to the city row.
     */
    @NonNull @Override public TextView getLevelThreeTitle() { return cityLabel; }
    @NonNull @Override public TextView getLevelThreeField() { return cityText; }
    @NonNull @Override public View getLevelThreeUnderline() { return cityDivider; }
    @NonNull @Override public TextView getLevelThreeError() { return cityHint; }
    /**
     * Level four maps to the district row. Arrows, containers and the rows after district have no
     * getter.
     */
    @NonNull @Override public TextView getLevelFourTitle() { return districtLabel; }
    @NonNull @Override public TextView getLevelFourField() { return districtText; }
    @NonNull @Override public View getLevelFourUnderline() { return districtDivider; }
    @NonNull @Override public TextView getLevelFourError() { return districtHint; }
}

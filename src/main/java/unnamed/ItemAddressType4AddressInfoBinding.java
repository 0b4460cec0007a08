/*
 * Wraps an already inflated address form that has no variables and no bound expressions. The
 * constructor finds each view by its id under the root and keeps it in a public field, and callers
 * drive the form through those fields. It builds no tag-mapped slot array and clears no tags; it
 * only registers itself on the root. Its binding hooks are all no-ops, so a binding pass does
 * nothing and nothing is ever reported pending. The fields are grouped by row: search, region,
 * state, city, district, street and zipcode, then a manual-entry text and an expand area.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_address_type4_address_info (the type-4/6 form's address rows): its views are found by id. */
public class ItemAddressType4AddressInfoBinding extends ViewDataBinding {
    /**
     * Search row: the input and its hint text.
     */
    @NonNull
    public final android.widget.EditText etSearch;

    @NonNull
    public final android.widget.TextView tvSearchHint;

    /**
     * Region row: container, title, box and error text. Unlike the state, city and district rows,
     * it has no value text or tip icon.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRegion;

    @NonNull
    public final android.widget.TextView tvRegionTitle;

    @NonNull
    public final android.view.View regionBox;

    @NonNull
    public final android.widget.TextView tvRegionError;

    /**
     * State row. The city and district rows that follow have the same shape: container, title,
     * value text, tip icon, box and error text.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutState;

    @NonNull
    public final android.widget.TextView tvStateTitle;

    @NonNull
    public final android.widget.TextView tvState;

    @NonNull
    public final android.widget.ImageView stateTip;

    @NonNull
    public final android.view.View stateBox;

    @NonNull
    public final android.widget.TextView tvStateError;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCity;

    @NonNull
    public final android.widget.TextView tvCityTitle;

    @NonNull
    public final android.widget.TextView tvCity;

    @NonNull
    public final android.widget.ImageView cityTip;

    @NonNull
    public final android.view.View cityBox;

    @NonNull
    public final android.widget.TextView tvCityError;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutDistrict;

    @NonNull
    public final android.widget.TextView tvDistrictTitle;

    @NonNull
    public final android.widget.TextView tvDistrict;

    @NonNull
    public final android.widget.ImageView districtTip;

    @NonNull
    public final android.view.View districtBox;

    @NonNull
    public final android.widget.TextView tvDistrictError;

    /**
     * Street row. Besides the container, title and error, it has a subtitle, an editable field
     * with a clear icon, and a StreetBoxView as its box.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutStreet;

    @NonNull
    public final android.widget.TextView tvStreetTitle;

    @NonNull
    public final android.widget.TextView tvStreetSubtitle;

    @NonNull
    public final android.widget.EditText etStreet;

    @NonNull
    public final android.widget.ImageView streetClear;

    @NonNull
    public final com.fd.mod.address.view.StreetBoxView streetBox;

    @NonNull
    public final android.widget.TextView tvStreetError;

    /**
     * Zipcode row: container, title, editable field, clear icon, box and error text.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutZipcode;

    @NonNull
    public final android.widget.TextView tvZipcodeTitle;

    @NonNull
    public final android.widget.EditText etZipcode;

    @NonNull
    public final android.widget.ImageView zipcodeClear;

    @NonNull
    public final android.view.View zipcodeBox;

    @NonNull
    public final android.widget.TextView tvZipcodeError;

    /**
     * After the rows: a manual-entry text, an expand container and a hint text.
     */
    @NonNull
    public final android.widget.TextView tvManualEntry;

    @NonNull
    public final android.widget.LinearLayout layoutExpand;

    @NonNull
    public final android.widget.TextView expandHint;

    /**
     * Precondition: root must contain every id looked up below. findViewById returns null for a
     * missing id, which these non-null fields do not expect.
     */
    public ItemAddressType4AddressInfoBinding(@Nullable Object component, @NonNull View root) {
        // Zero observable fields; the component is passed on as given, possibly null.
        super(component, root, 0);
        this.etSearch = root.findViewById(com.fd.mod.address.R.id.et_search);
        this.tvSearchHint = root.findViewById(com.fd.mod.address.R.id.tv_search_hint);
        this.layoutRegion = root.findViewById(com.fd.mod.address.R.id.layout_region);
        this.tvRegionTitle = root.findViewById(com.fd.mod.address.R.id.tv_region_title);
        this.regionBox = root.findViewById(com.fd.mod.address.R.id.region_box);
        this.tvRegionError = root.findViewById(com.fd.mod.address.R.id.tv_region_error);
        this.layoutState = root.findViewById(com.fd.mod.address.R.id.layout_state);
        this.tvStateTitle = root.findViewById(com.fd.mod.address.R.id.tv_state_title);
        this.tvState = root.findViewById(com.fd.mod.address.R.id.tv_state);
        this.stateTip = root.findViewById(com.fd.mod.address.R.id.state_tip);
        this.stateBox = root.findViewById(com.fd.mod.address.R.id.state_box);
        this.tvStateError = root.findViewById(com.fd.mod.address.R.id.tv_state_error);
        this.layoutCity = root.findViewById(com.fd.mod.address.R.id.layout_city);
        this.tvCityTitle = root.findViewById(com.fd.mod.address.R.id.tv_city_title);
        this.tvCity = root.findViewById(com.fd.mod.address.R.id.tv_city);
        this.cityTip = root.findViewById(com.fd.mod.address.R.id.city_tip);
        this.cityBox = root.findViewById(com.fd.mod.address.R.id.city_box);
        this.tvCityError = root.findViewById(com.fd.mod.address.R.id.tv_city_error);
        this.layoutDistrict = root.findViewById(com.fd.mod.address.R.id.layout_district);
        this.tvDistrictTitle = root.findViewById(com.fd.mod.address.R.id.tv_district_title);
        this.tvDistrict = root.findViewById(com.fd.mod.address.R.id.tv_district);
        this.districtTip = root.findViewById(com.fd.mod.address.R.id.district_tip);
        this.districtBox = root.findViewById(com.fd.mod.address.R.id.district_box);
        this.tvDistrictError = root.findViewById(com.fd.mod.address.R.id.tv_district_error);
        this.layoutStreet = root.findViewById(com.fd.mod.address.R.id.layout_street);
        this.tvStreetTitle = root.findViewById(com.fd.mod.address.R.id.tv_street_title);
        this.tvStreetSubtitle = root.findViewById(com.fd.mod.address.R.id.tv_street_subtitle);
        this.etStreet = root.findViewById(com.fd.mod.address.R.id.et_street);
        this.streetClear = root.findViewById(com.fd.mod.address.R.id.street_clear);
        this.streetBox = root.findViewById(com.fd.mod.address.R.id.street_box);
        this.tvStreetError = root.findViewById(com.fd.mod.address.R.id.tv_street_error);
        this.layoutZipcode = root.findViewById(com.fd.mod.address.R.id.layout_zipcode);
        this.tvZipcodeTitle = root.findViewById(com.fd.mod.address.R.id.tv_zipcode_title);
        this.etZipcode = root.findViewById(com.fd.mod.address.R.id.et_zipcode);
        this.zipcodeClear = root.findViewById(com.fd.mod.address.R.id.zipcode_clear);
        this.zipcodeBox = root.findViewById(com.fd.mod.address.R.id.zipcode_box);
        this.tvZipcodeError = root.findViewById(com.fd.mod.address.R.id.tv_zipcode_error);
        this.tvManualEntry = root.findViewById(com.fd.mod.address.R.id.tv_manual_entry);
        this.layoutExpand = root.findViewById(com.fd.mod.address.R.id.layout_expand);
        this.expandHint = root.findViewById(com.fd.mod.address.R.id.expand_hint);
        // Registers this binding on the root, so DataBindingUtil.getBinding(root) returns this
        // instance.
        setRootTag(root);
    }

    @NonNull
    public static ItemAddressType4AddressInfoBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil. The view must be the root of this
        // layout, and the result is cast to this class.
        return (ItemAddressType4AddressInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.mod.address.R.layout.item_address_type4_address_info);
    }

    /**
     * Empty: nothing is bound from variables, so a pass writes no views.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because there are no dirty flags to report.
        return false;
    }

    /**
     * There is nothing to invalidate, so no rebind is requested.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is refused.
        return false;
    }

    /**
     * No fields are observed, so field changes are never handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

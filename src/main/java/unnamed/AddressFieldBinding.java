/*
 * Gives typed access to the address rows of the guide and type-5 map steps by looking each view up
 * once, when the binding is built. Each row is kept as its container, title, value view, underline
 * and error text, and some rows add arrow or clear icons. The abstract ViewDataBinding hooks are
 * implemented as no-ops because the class declares no variables or binding expressions. It
 * therefore acts as a plain view holder that still fits APIs expecting a ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of the address rows of the guide and type-5 map steps (item_address_guide_address_field, item_address_type5_address_field): country, state, city, area, street, detail and zipcode rows, each with title, value, underline and error; views found by id. */
public class AddressFieldBinding extends ViewDataBinding {
    /**
     * Country row: unlike the other rows it has no value view and no arrow, only a container,
     * title, underline and error text.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout flCountry;

    @NonNull
    public final android.widget.TextView tlCountry;

    @NonNull
    public final android.view.View vCountry;

    @NonNull
    public final android.widget.TextView tlTipCountry;

    /**
     * The state, city and area rows each have a TextView as value view plus an arrow icon; none of
     * these three value views is an EditText.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout flState;

    @NonNull
    public final android.widget.TextView tlState;

    @NonNull
    public final android.widget.TextView etState;

    @NonNull
    public final android.widget.ImageView ivStateArrow;

    @NonNull
    public final android.view.View vState;

    @NonNull
    public final android.widget.TextView tlTipState;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout flCity;

    @NonNull
    public final android.widget.TextView tlCity;

    @NonNull
    public final android.widget.TextView etCity;

    @NonNull
    public final android.widget.ImageView ivCityArrow;

    @NonNull
    public final android.view.View vCity;

    @NonNull
    public final android.widget.TextView tlTipCity;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout flArea;

    @NonNull
    public final android.widget.TextView tlArea;

    @NonNull
    public final android.widget.TextView etArea;

    @NonNull
    public final android.widget.ImageView ivAreaArrow;

    /**
     * The area row's underline is named vAreaArea rather than vArea, and it is found through
     * R.id.v_area_area.
     */
    @NonNull
    public final android.view.View vAreaArea;

    @NonNull
    public final android.widget.TextView tlTipArea;

    /**
     * Street row: its underline slot is a StreetBoxView (vAddress) instead of a plain View, and it
     * has a clear icon beside its EditText.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout flAddress1;

    @NonNull
    public final android.widget.TextView tlAddress1;

    @NonNull
    public final android.widget.EditText etAddress1;

    @NonNull
    public final android.widget.ImageView ivAddress1Clear;

    @NonNull
    public final com.fd.mod.address.view.StreetBoxView vAddress;

    @NonNull
    public final android.widget.TextView tlTipAddress1;

    /**
     * Second address line: the same shape as the street row, but with an ordinary View as its
     * underline.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout flAddress2;

    @NonNull
    public final android.widget.TextView tlAddress2;

    @NonNull
    public final android.widget.EditText etAddress2;

    @NonNull
    public final android.widget.ImageView ivAddress2Clear;

    @NonNull
    public final android.view.View vAddress2;

    @NonNull
    public final android.widget.TextView tlTipAddress2;

    /**
     * The zipcode row is the only one with two value views, etZipcode as an EditText and
     * etZipcodeText as a TextView, and it has both an arrow and a clear icon.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout flZipcode;

    @NonNull
    public final android.widget.TextView tlZipcode;

    @NonNull
    public final android.widget.EditText etZipcode;

    @NonNull
    public final android.widget.TextView etZipcodeText;

    @NonNull
    public final android.widget.ImageView ivZipcodeArrow;

    @NonNull
    public final android.widget.ImageView ivZipcodeClear;

    @NonNull
    public final android.view.View vZipcode;

    @NonNull
    public final android.widget.TextView tlTipZipcode;

    /**
     * Passes 0 local fields to the superclass because no observable values are tracked. It then
     * resolves every view with findViewById on root, which searches root and its descendants, in
     * the same order as the fields. setRootTag runs last and stores this binding as root's tag, so
     * the data-binding library can return this instance when asked for root's binding.
     */
    public AddressFieldBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.flCountry = root.findViewById(com.fd.mod.address.R.id.fl_country);
        this.tlCountry = root.findViewById(com.fd.mod.address.R.id.tl_country);
        this.vCountry = root.findViewById(com.fd.mod.address.R.id.v_country);
        this.tlTipCountry = root.findViewById(com.fd.mod.address.R.id.tl_tip_country);
        this.flState = root.findViewById(com.fd.mod.address.R.id.fl_state);
        this.tlState = root.findViewById(com.fd.mod.address.R.id.tl_state);
        this.etState = root.findViewById(com.fd.mod.address.R.id.et_state);
        this.ivStateArrow = root.findViewById(com.fd.mod.address.R.id.iv_state_arrow);
        this.vState = root.findViewById(com.fd.mod.address.R.id.v_state);
        this.tlTipState = root.findViewById(com.fd.mod.address.R.id.tl_tip_state);
        this.flCity = root.findViewById(com.fd.mod.address.R.id.fl_city);
        this.tlCity = root.findViewById(com.fd.mod.address.R.id.tl_city);
        this.etCity = root.findViewById(com.fd.mod.address.R.id.et_city);
        this.ivCityArrow = root.findViewById(com.fd.mod.address.R.id.iv_city_arrow);
        this.vCity = root.findViewById(com.fd.mod.address.R.id.v_city);
        this.tlTipCity = root.findViewById(com.fd.mod.address.R.id.tl_tip_city);
        this.flArea = root.findViewById(com.fd.mod.address.R.id.fl_area);
        this.tlArea = root.findViewById(com.fd.mod.address.R.id.tl_area);
        this.etArea = root.findViewById(com.fd.mod.address.R.id.et_area);
        this.ivAreaArrow = root.findViewById(com.fd.mod.address.R.id.iv_area_arrow);
        this.vAreaArea = root.findViewById(com.fd.mod.address.R.id.v_area_area);
        this.tlTipArea = root.findViewById(com.fd.mod.address.R.id.tl_tip_area);
        this.flAddress1 = root.findViewById(com.fd.mod.address.R.id.fl_address1);
        this.tlAddress1 = root.findViewById(com.fd.mod.address.R.id.tl_address1);
        this.etAddress1 = root.findViewById(com.fd.mod.address.R.id.et_address1);
        this.ivAddress1Clear = root.findViewById(com.fd.mod.address.R.id.iv_address1_clear);
        this.vAddress = root.findViewById(com.fd.mod.address.R.id.v_address);
        this.tlTipAddress1 = root.findViewById(com.fd.mod.address.R.id.tl_tip_address1);
        this.flAddress2 = root.findViewById(com.fd.mod.address.R.id.fl_address2);
        this.tlAddress2 = root.findViewById(com.fd.mod.address.R.id.tl_address2);
        this.etAddress2 = root.findViewById(com.fd.mod.address.R.id.et_address2);
        this.ivAddress2Clear = root.findViewById(com.fd.mod.address.R.id.iv_address2_clear);
        this.vAddress2 = root.findViewById(com.fd.mod.address.R.id.v_address2);
        this.tlTipAddress2 = root.findViewById(com.fd.mod.address.R.id.tl_tip_address2);
        this.flZipcode = root.findViewById(com.fd.mod.address.R.id.fl_zipcode);
        this.tlZipcode = root.findViewById(com.fd.mod.address.R.id.tl_zipcode);
        this.etZipcode = root.findViewById(com.fd.mod.address.R.id.et_zipcode);
        this.etZipcodeText = root.findViewById(com.fd.mod.address.R.id.et_zipcode_text);
        this.ivZipcodeArrow = root.findViewById(com.fd.mod.address.R.id.iv_zipcode_arrow);
        this.ivZipcodeClear = root.findViewById(com.fd.mod.address.R.id.iv_zipcode_clear);
        this.vZipcode = root.findViewById(com.fd.mod.address.R.id.v_zipcode);
        this.tlTipZipcode = root.findViewById(com.fd.mod.address.R.id.tl_tip_zipcode);
        setRootTag(root);
    }

    /**
     * Binds with the layout id item_address_type5_address_field, whichever layout the view came
     * from. It uses the default component from DataBindingUtil.getDefaultComponent, which is null
     * when none was set. The cast assumes that the library's lookup for that id gives this class.
     */
    @NonNull
    public static AddressFieldBinding bind(@NonNull View view) {
        return (AddressFieldBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.mod.address.R.layout.item_address_type5_address_field);
    }

    /**
     * Empty because there are no expressions to evaluate, so executePendingBindings has nothing to
     * run.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Always false, since nothing can ever become pending.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Returns false for every id, which tells the caller that this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Returns false: with zero local fields no observable change is ever reported, and there is
     * nothing to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

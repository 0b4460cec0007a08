/*
 * Exposes the views of the item_add_address_v3_address_info layout as public final fields for an
 * address form: per-row containers, labels, value texts, two editable inputs, icons and dividers.
 * The class is abstract and holds no binding logic, so any object returned by inflate or bind is a
 * concrete subclass that the data-binding library builds for this layout. Every static helper ends
 * in a ViewDataBinding call keyed by that layout id. Each helper either inflates fresh views or
 * wraps an already-inflated view, and uses the default binding component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.address.AddressResources;

public abstract class ItemAddAddressV3AddressInfoBinding extends androidx.databinding.ViewDataBinding {
    /**
     * There are seven dividers, all typed as plain View.
     */
    @NonNull
    public final View addressDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * One ConstraintLayout per form row: address, city, country, default, name, phone, postcode,
     * region and tag.
     */
    @NonNull
    public final ConstraintLayout containerAddress;
    @NonNull
    public final ConstraintLayout containerCity;
    @NonNull
    public final ConstraintLayout containerCountry;
    @NonNull
    public final ConstraintLayout containerDefault;
    @NonNull
    public final ConstraintLayout containerName;
    @NonNull
    public final ConstraintLayout containerPhone;
    @NonNull
    public final ConstraintLayout containerPostcode;
    @NonNull
    public final ConstraintLayout containerRegion;
    @NonNull
    public final ConstraintLayout containerTag;
    /**
     * Icons are plain ImageView references; this class attaches no listeners to them.
     */
    @NonNull
    public final ImageView iconArrow;
    @NonNull
    public final ImageView iconClose;
    @NonNull
    public final ImageView iconCopy;
    @NonNull
    public final ImageView iconDefault;
    @NonNull
    public final ImageView iconDelete;
    @NonNull
    public final ImageView iconEdit;
    @NonNull
    public final ImageView iconLocation;
    @NonNull
    public final ImageView iconMap;
    @NonNull
    public final ImageView iconTag;
    /**
     * Label TextViews exist for every row except default, and are separate from the text* views of
     * the same rows.
     */
    @NonNull
    public final TextView labelAddress;
    @NonNull
    public final TextView labelCity;
    @NonNull
    public final TextView labelCountry;
    @NonNull
    public final TextView labelName;
    @NonNull
    public final TextView labelPhone;
    @NonNull
    public final TextView labelPostcode;
    @NonNull
    public final TextView labelRegion;
    @NonNull
    public final TextView labelTag;
    /**
     * Only the name and phone rows have EditText inputs; every other row's value sits in a
     * TextView.
     */
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final View nameDivider;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final View phoneDivider;
    @NonNull
    public final View postcodeDivider;
    @NonNull
    public final View tagDivider;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView textAction;
    @NonNull
    public final TextView textAddress;
    @NonNull
    public final TextView textCity;
    @NonNull
    public final TextView textCountry;
    @NonNull
    public final TextView textDefault;
    @NonNull
    public final TextView textHelper;
    @NonNull
    public final TextView textHint;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textPhone;
    @NonNull
    public final TextView textPostcode;
    @NonNull
    public final TextView textRegion;
    @NonNull
    public final TextView textTag;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textTitle;

    /**
     * Parameters are grouped by type (dividers, containers, inputs, icons, labels, texts), which
     * differs from the field order. A subclass passing arguments positionally must follow this
     * list; for example, nameDivider is the third argument although it is declared after
     * nameInput.
     */
    public ItemAddAddressV3AddressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View addressDivider, View bottomDivider, View nameDivider, View phoneDivider, View postcodeDivider,
        View tagDivider, View topDivider, ConstraintLayout containerAddress, ConstraintLayout containerCity,
        ConstraintLayout containerCountry, ConstraintLayout containerDefault, ConstraintLayout containerName,
        ConstraintLayout containerPhone, ConstraintLayout containerPostcode, ConstraintLayout containerRegion,
        ConstraintLayout containerTag, EditText nameInput, EditText phoneInput, ImageView iconArrow,
        ImageView iconClose, ImageView iconCopy, ImageView iconDefault, ImageView iconDelete, ImageView iconEdit,
        ImageView iconLocation, ImageView iconMap, ImageView iconTag, TextView labelAddress, TextView labelCity,
        TextView labelCountry, TextView labelName, TextView labelPhone, TextView labelPostcode,
        TextView labelRegion, TextView labelTag, TextView textAction, TextView textAddress, TextView textCity,
        TextView textCountry, TextView textDefault, TextView textHelper, TextView textHint, TextView textName,
        TextView textPhone, TextView textPostcode, TextView textRegion, TextView textTag, TextView textSubtitle,
        TextView textTitle) {
        // The base class keeps the component, the root and the observed-field count. The fields
        // below are then assigned by name, so their order here has no effect.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressDivider = addressDivider;
        this.bottomDivider = bottomDivider;
        this.containerAddress = containerAddress;
        this.containerCity = containerCity;
        this.containerCountry = containerCountry;
        this.containerDefault = containerDefault;
        this.containerName = containerName;
        this.containerPhone = containerPhone;
        this.containerPostcode = containerPostcode;
        this.containerRegion = containerRegion;
        this.containerTag = containerTag;
        this.iconArrow = iconArrow;
        this.iconClose = iconClose;
        this.iconCopy = iconCopy;
        this.iconDefault = iconDefault;
        this.iconDelete = iconDelete;
        this.iconEdit = iconEdit;
        this.iconLocation = iconLocation;
        this.iconMap = iconMap;
        this.iconTag = iconTag;
        this.labelAddress = labelAddress;
        this.labelCity = labelCity;
        this.labelCountry = labelCountry;
        this.labelName = labelName;
        this.labelPhone = labelPhone;
        this.labelPostcode = labelPostcode;
        this.labelRegion = labelRegion;
        this.labelTag = labelTag;
        this.nameInput = nameInput;
        this.nameDivider = nameDivider;
        this.phoneInput = phoneInput;
        this.phoneDivider = phoneDivider;
        this.postcodeDivider = postcodeDivider;
        this.tagDivider = tagDivider;
        this.topDivider = topDivider;
        this.textAction = textAction;
        this.textAddress = textAddress;
        this.textCity = textCity;
        this.textCountry = textCountry;
        this.textDefault = textDefault;
        this.textHelper = textHelper;
        this.textHint = textHint;
        this.textName = textName;
        this.textPhone = textPhone;
        this.textPostcode = textPostcode;
        this.textRegion = textRegion;
        this.textTag = textTag;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    /**
     * Inflates with no parent and the default component, through the two-argument overload.
     */
    @NonNull
    public static ItemAddAddressV3AddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, BindingComponents.getDefault());
    }

    /**
     * Passes the parent on so the inflated root can take its layout params; attachToRoot decides
     * whether the root is also added to that parent.
     */
    @NonNull
    public static ItemAddAddressV3AddressInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingComponents.getDefault());
    }

    @NonNull
    @Deprecated
    public static ItemAddAddressV3AddressInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // inflateInternal returns a ViewDataBinding, and the cast narrows it to this type; this
        // holds when the library maps this layout id to a subclass of this class.
        return (ItemAddAddressV3AddressInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, AddressResources.layout.item_add_address_v3_address_info, root, attachToRoot, component)
;
    }

    @NonNull
    @Deprecated
    public static ItemAddAddressV3AddressInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 Object component) {
        // Same as the overload above, but with no parent and no attach.
        return (ItemAddAddressV3AddressInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, AddressResources.layout.item_add_address_v3_address_info, null, false, component)
;
    }

    /**
     * Wraps an already-inflated view of this layout, using the default component.
     */
    public static ItemAddAddressV3AddressInfoBinding bind(@NonNull View view) {
        return bind(view, BindingComponents.getDefault());
    }

    @Deprecated
    public static ItemAddAddressV3AddressInfoBinding bind(@NonNull View view, @Nullable2 Object component) {
        // Calls the inherited ViewDataBinding.bind with this layout's id, which the library uses
        // to choose the binding it builds.
        return (ItemAddAddressV3AddressInfoBinding)bind(component, view, AddressResources.layout.item_add_address_v3_address_info)
;
    }
}

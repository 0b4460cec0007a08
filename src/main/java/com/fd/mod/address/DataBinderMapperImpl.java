/*
 * Resolves data-binding objects for the address module's layouts. getLayoutId turns a view's tag
 * string into an R.layout value. getDataBinder turns that value plus the inflated view into the
 * binding class for that layout. Three static tables drive this and must stay in step.
 * LAYOUT_ID_BY_RESOURCE_ID maps each R.layout value to a dense constant from 1 to 49. The switch
 * maps each constant to one expected tag and one binding class. LayoutIdLookup maps each tag back
 * to its R.layout value. A layout entered in only some of them gives 0 from a lookup or null from
 * getDataBinder. PropertyNameLookup names property ids 0 to 11, and collectDependencies lists six
 * mappers of other modules.
 */
package com.fd.mod.address;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityAddressType5Binding;
import unnamed.ItemAddressType4AddressInfoBinding;
import unnamed.ItemAddressType5MapStep1BottomBtnBinding;
import unnamed.AddressStepBinding;
import unnamed.ItemAddressType5MapWindowBinding2;
import unnamed.FragmentAddressGuideMapBinding;
import unnamed.DialogFindAddressBinding2;
import unnamed.AddressListBinding;
import unnamed.AddressFieldBinding;
import unnamed.DialogAddressGuideExitBinding;
import unnamed.ItemAddressZipcodeAutocompleteBinding;
import unnamed.AddressListBinding2;
import unnamed.FragmentAddressGuideRecipient2Binding;
import androidx.databinding.DataBinderMapper;
import unnamed.DialogSelectAddressRegionBinding;
import androidx.databinding.DataBindingComponent;
import unnamed.AddressStepBinding2;
import unnamed.AddressListBinding3;
import unnamed.MapWindowBinding;
import unnamed.DialogAddressIdentifyTipBinding;
import unnamed.ItemAddressZipcodeVersionAddressInfoBinding;
import unnamed.FragmentAddressRegionBinding2;
import unnamed.DialogSelectAddressZipcodeBinding2;
import unnamed.PopupAddressCityDistrictBinding2;
import unnamed.StepBinding;
import unnamed.DialogAddressLocateTipBinding;
import unnamed.FragmentAddressType5MapBinding2;
import unnamed.ItemAddressRegionBinding;
import unnamed.DialogAddressSaveSuccessBinding;
import unnamed.ActivitySuppleInfoBinding;
import unnamed.AddressSheetBindingImpl;
import unnamed.FragmentAddressType5RecipientBinding;
import unnamed.BindingChecks;
import unnamed.ActivityAdditionalInfoBinding;
import unnamed.ItemAddressRegionSectionBinding;
import unnamed.PopupZipcodeAutocompleteBinding;
import unnamed.CountryCodeItemBinding;
import unnamed.ItemAddAddressV3AdditionInfoBinding;
import unnamed.ItemAddressRegionSidebarBinding;
import unnamed.DialogSelectCountryBinding2;
import unnamed.ItemAddAddressV3AddressInfoBinding2;
import unnamed.FragmentSelectLocationMapBinding;
import unnamed.ActivityAddressGuideBinding;
import unnamed.ItemAddressSearchPopupWindowBinding;
import unnamed.DialogAllowLocationBinding;
import unnamed.ItemAddAddressV3AutocompleteBinding;
import unnamed.AddressFormBinding;
import unnamed.ActivityCreateAddressBinding;
import unnamed.ItemAddressSelectCountryBinding2;
import unnamed.ItemmAddressGuideBottomPaddingBinding;
import unnamed.ItemAddAddressV3PersonInfoBinding;

/**
 * Holds no instance fields, so every instance answers identically from the static tables. It
 * overrides five methods of DataBinderMapper: the two getDataBinder variants, getLayoutId,
 * convertBrIdToString and collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Constants run from 1 to 49 with no gaps, one per layout. 0 is left unused because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as an id it does
     * not know. A new layout needs the next free number, a put in the static block, a case in the
     * switch and a tag in LayoutIdLookup.
     */
    public static final int LAYOUT_ACTIVITY_ADD_ADDRESS_V3 = 1;

    public static final int LAYOUT_ACTIVITY_ADDITIONAL_INFO = 2;

    public static final int LAYOUT_ACTIVITY_ADDRESS_GUIDE = 3;

    public static final int LAYOUT_ACTIVITY_ADDRESS_TYPE4 = 4;

    public static final int LAYOUT_ACTIVITY_ADDRESS_TYPE5 = 5;

    public static final int LAYOUT_ACTIVITY_CREATE_ADDRESS = 6;

    public static final int LAYOUT_ACTIVITY_SUPPLE_INFO = 7;

    public static final int LAYOUT_DIALOG_ADDRESS_GUIDE_EXIT = 8;

    public static final int LAYOUT_DIALOG_ADDRESS_IDENTIFY_TIP = 9;

    public static final int LAYOUT_DIALOG_ADDRESS_LOCATE_TIP = 10;

    public static final int LAYOUT_DIALOG_ADDRESS_SAVE_SUCCESS = 11;

    public static final int LAYOUT_DIALOG_ALLOW_LOCATION = 12;

    /**
     * Its case builds AddressListBinding2, so the binding class cannot be inferred from this
     * constant's name.
     */
    public static final int LAYOUT_DIALOG_CART_SELECT_ADDRESS = 13;

    public static final int LAYOUT_DIALOG_FIND_ADDRESS = 14;

    public static final int LAYOUT_DIALOG_SELECT_ADDRESS_REGION = 15;

    public static final int LAYOUT_DIALOG_SELECT_ADDRESS_ZIPCODE = 16;

    /**
     * Bound by AddressSheetBindingImpl. The related item_select_calling_code layout, constant 44,
     * is bound by CountryCodeItemBinding.
     */
    public static final int LAYOUT_DIALOG_SELECT_CALLING_CODE = 17;

    public static final int LAYOUT_DIALOG_SELECT_COUNTRY = 18;

    public static final int LAYOUT_FRAGMENT_ADDRESS_GUIDE_MAP = 19;

    /**
     * The trailing 2 belongs to the layout name fragment_address_guide_recipient_2. Its tag
     * therefore ends in "_2_0", the "_0" being the suffix every tag in this class carries.
     */
    public static final int LAYOUT_FRAGMENT_ADDRESS_GUIDE_RECIPIENT_2 = 20;

    public static final int LAYOUT_FRAGMENT_ADDRESS_REGION = 21;

    public static final int LAYOUT_FRAGMENT_ADDRESS_TYPE5_MAP = 22;

    public static final int LAYOUT_FRAGMENT_ADDRESS_TYPE5_RECIPIENT = 23;

    public static final int LAYOUT_FRAGMENT_SELECT_LOCATION_MAP = 24;

    public static final int LAYOUT_ITEM_ADD_ADDRESS_V3_ADDITION_INFO = 25;

    public static final int LAYOUT_ITEM_ADD_ADDRESS_V3_ADDRESS_INFO = 26;

    public static final int LAYOUT_ITEM_ADD_ADDRESS_V3_AUTOCOMPLETE = 27;

    public static final int LAYOUT_ITEM_ADD_ADDRESS_V3_PERSON_INFO = 28;

    /**
     * Constants 29 and 38 are separate layouts that both resolve to AddressFieldBinding in
     * getDataBinder. They differ only in the tag string each case expects.
     */
    public static final int LAYOUT_ITEM_ADDRESS_GUIDE_ADDRESS_FIELD = 29;

    public static final int LAYOUT_ITEM_ADDRESS_GUIDE_MAP_WINDOW = 30;

    public static final int LAYOUT_ITEM_ADDRESS_GUIDE_PREVIOUS_NEXT_STEP = 31;

    public static final int LAYOUT_ITEM_ADDRESS_REGION = 32;

    public static final int LAYOUT_ITEM_ADDRESS_REGION_SECTION = 33;

    public static final int LAYOUT_ITEM_ADDRESS_REGION_SIDEBAR = 34;

    public static final int LAYOUT_ITEM_ADDRESS_SEARCH_POPUP_WINDOW = 35;

    public static final int LAYOUT_ITEM_ADDRESS_SELECT_COUNTRY = 36;

    public static final int LAYOUT_ITEM_ADDRESS_TYPE4_ADDRESS_INFO = 37;

    public static final int LAYOUT_ITEM_ADDRESS_TYPE5_ADDRESS_FIELD = 38;

    public static final int LAYOUT_ITEM_ADDRESS_TYPE5_MAP_STEP1_BOTTOM_BTN = 39;

    public static final int LAYOUT_ITEM_ADDRESS_TYPE5_MAP_STEP2_BOTTOM_BTN = 40;

    public static final int LAYOUT_ITEM_ADDRESS_TYPE5_MAP_WINDOW = 41;

    public static final int LAYOUT_ITEM_ADDRESS_ZIPCODE_AUTOCOMPLETE = 42;

    public static final int LAYOUT_ITEM_ADDRESS_ZIPCODE_VERSION_ADDRESS_INFO = 43;

    public static final int LAYOUT_ITEM_SELECT_CALLING_CODE = 44;

    /**
     * The doubled m matches the layout name itemm_address_guide_bottom_padding. The tag string in
     * the switch and in LayoutIdLookup carries it too, so a change in one spelling alone stops
     * that tag from matching.
     */
    public static final int LAYOUT_ITEMM_ADDRESS_GUIDE_BOTTOM_PADDING = 45;

    /**
     * The doubled LAYOUT is the constant prefix followed by the layout name
     * layout_address_guide_step_view, whose binding is AddressStepBinding2.
     */
    public static final int LAYOUT_LAYOUT_ADDRESS_GUIDE_STEP_VIEW = 46;

    public static final int LAYOUT_POPUP_ADDRESS_AUTOCOMPLETE = 47;

    public static final int LAYOUT_POPUP_ADDRESS_CITY_DISTRICT = 48;

    /**
     * Highest constant, equal to the number of layouts. Both lookup tables are therefore created
     * with an initial capacity of 49.
     */
    public static final int LAYOUT_POPUP_ZIPCODE_AUTOCOMPLETE = 49;

    // Maps layout resource ids to the local layout constants above
    public static final SparseIntArray LAYOUT_ID_BY_RESOURCE_ID = new SparseIntArray(49);

    static {
        // Filled in ascending constant order, one put per layout. SparseIntArray keeps its keys
        // sorted and searches them by binary search, so the order of these calls does not affect
        // lookups. A second put with an R.layout key already present would replace the earlier
        // value and leave that constant unreachable.
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.activity_add_address_v3, LAYOUT_ACTIVITY_ADD_ADDRESS_V3);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.activity_additional_info, LAYOUT_ACTIVITY_ADDITIONAL_INFO);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.activity_address_guide, LAYOUT_ACTIVITY_ADDRESS_GUIDE);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.activity_address_type4, LAYOUT_ACTIVITY_ADDRESS_TYPE4);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.activity_address_type5, LAYOUT_ACTIVITY_ADDRESS_TYPE5);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.activity_create_address, LAYOUT_ACTIVITY_CREATE_ADDRESS);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.activity_supple_info, LAYOUT_ACTIVITY_SUPPLE_INFO);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.dialog_address_guide_exit, LAYOUT_DIALOG_ADDRESS_GUIDE_EXIT);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.dialog_address_identify_tip, LAYOUT_DIALOG_ADDRESS_IDENTIFY_TIP);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.dialog_address_locate_tip, LAYOUT_DIALOG_ADDRESS_LOCATE_TIP);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.dialog_address_save_success, LAYOUT_DIALOG_ADDRESS_SAVE_SUCCESS);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.dialog_allow_location, LAYOUT_DIALOG_ALLOW_LOCATION);
        // Example entry: dialog_cart_select_address maps to 13. getDataBinder then builds an
        // AddressListBinding2 when the view's tag is "layout/dialog_cart_select_address_0".
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.dialog_cart_select_address, LAYOUT_DIALOG_CART_SELECT_ADDRESS);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.dialog_find_address, LAYOUT_DIALOG_FIND_ADDRESS);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.dialog_select_address_region, LAYOUT_DIALOG_SELECT_ADDRESS_REGION);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.dialog_select_address_zipcode, LAYOUT_DIALOG_SELECT_ADDRESS_ZIPCODE);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.dialog_select_calling_code, LAYOUT_DIALOG_SELECT_CALLING_CODE);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.dialog_select_country, LAYOUT_DIALOG_SELECT_COUNTRY);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.fragment_address_guide_map, LAYOUT_FRAGMENT_ADDRESS_GUIDE_MAP);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.fragment_address_guide_recipient_2, LAYOUT_FRAGMENT_ADDRESS_GUIDE_RECIPIENT_2);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.fragment_address_region, LAYOUT_FRAGMENT_ADDRESS_REGION);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.fragment_address_type5_map, LAYOUT_FRAGMENT_ADDRESS_TYPE5_MAP);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.fragment_address_type5_recipient, LAYOUT_FRAGMENT_ADDRESS_TYPE5_RECIPIENT);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.fragment_select_location_map, LAYOUT_FRAGMENT_SELECT_LOCATION_MAP);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_add_address_v3_addition_info, LAYOUT_ITEM_ADD_ADDRESS_V3_ADDITION_INFO);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_add_address_v3_address_info, LAYOUT_ITEM_ADD_ADDRESS_V3_ADDRESS_INFO);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_add_address_v3_autocomplete, LAYOUT_ITEM_ADD_ADDRESS_V3_AUTOCOMPLETE);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_add_address_v3_person_info, LAYOUT_ITEM_ADD_ADDRESS_V3_PERSON_INFO);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_guide_address_field, LAYOUT_ITEM_ADDRESS_GUIDE_ADDRESS_FIELD);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_guide_map_window, LAYOUT_ITEM_ADDRESS_GUIDE_MAP_WINDOW);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_guide_previous_next_step, LAYOUT_ITEM_ADDRESS_GUIDE_PREVIOUS_NEXT_STEP);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_region, LAYOUT_ITEM_ADDRESS_REGION);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_region_section, LAYOUT_ITEM_ADDRESS_REGION_SECTION);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_region_sidebar, LAYOUT_ITEM_ADDRESS_REGION_SIDEBAR);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_search_popup_window, LAYOUT_ITEM_ADDRESS_SEARCH_POPUP_WINDOW);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_select_country, LAYOUT_ITEM_ADDRESS_SELECT_COUNTRY);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_type4_address_info, LAYOUT_ITEM_ADDRESS_TYPE4_ADDRESS_INFO);
        // Pairs with the item_address_guide_address_field entry above: two keys and two constants,
        // 29 and 38, end in the same binding class.
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_type5_address_field, LAYOUT_ITEM_ADDRESS_TYPE5_ADDRESS_FIELD);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_type5_map_step1_bottom_btn, LAYOUT_ITEM_ADDRESS_TYPE5_MAP_STEP1_BOTTOM_BTN);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_type5_map_step2_bottom_btn, LAYOUT_ITEM_ADDRESS_TYPE5_MAP_STEP2_BOTTOM_BTN);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_type5_map_window, LAYOUT_ITEM_ADDRESS_TYPE5_MAP_WINDOW);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_zipcode_autocomplete, LAYOUT_ITEM_ADDRESS_ZIPCODE_AUTOCOMPLETE);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_address_zipcode_version_address_info, LAYOUT_ITEM_ADDRESS_ZIPCODE_VERSION_ADDRESS_INFO);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.item_select_calling_code, LAYOUT_ITEM_SELECT_CALLING_CODE);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.itemm_address_guide_bottom_padding, LAYOUT_ITEMM_ADDRESS_GUIDE_BOTTOM_PADDING);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.layout_address_guide_step_view, LAYOUT_LAYOUT_ADDRESS_GUIDE_STEP_VIEW);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.popup_address_autocomplete, LAYOUT_POPUP_ADDRESS_AUTOCOMPLETE);
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.popup_address_city_district, LAYOUT_POPUP_ADDRESS_CITY_DISTRICT);
        // Last of the 49 puts, matching the array's capacity and the highest constant.
        LAYOUT_ID_BY_RESOURCE_ID.put(R.layout.popup_zipcode_autocomplete, LAYOUT_POPUP_ZIPCODE_AUTOCOMPLETE);
    }

    /**
     * Builds the binding for one inflated root view. The layout id is translated to a local
     * constant first. An unknown id gives 0, skips the tag check and returns null at the end, with
     * no report. For a known id, the root view's tag must equal the single string expected for
     * that layout. Trace: R.layout.dialog_find_address gives 14, and a tag of
     * "layout/dialog_find_address_0" matches case 14. A DialogFindAddressBinding2 is then built
     * from component and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get falls back to 0 for a key that was never put, and no constant uses 0.
        int localizedLayoutId = LAYOUT_ID_BY_RESOURCE_ID.get(layoutId);
        // The only guard against ids outside this module's tables; every constant is at least 1.
        if(localizedLayoutId > 0) {
            // Read only once the id is known. A null view throws NullPointerException here, while
            // an unknown id never touches the view.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is reported through BindingChecks.fail, and the switch is not
                // entered.
                BindingChecks.fail("view must have a tag");
                return null;
            }
            // A tag mismatch is reported and yields no binding
            switch(localizedLayoutId) {
                // Every case follows one pattern: an exact, case-sensitive equals against
                // "layout/" plus the layout name plus "_0". equals is called on the literal, so a
                // tag that is not a String simply fails to match. On a match the binding is built
                // from component and view; otherwise invalidTag receives a message naming the
                // layout and the tag. This first layout, activity_add_address_v3, is bound by
                // AddressListBinding.
                case LAYOUT_ACTIVITY_ADD_ADDRESS_V3: {
                    if ("layout/activity_add_address_v3_0".equals(tag)) {
                        return new AddressListBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for activity_add_address_v3 is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ACTIVITY_ADDITIONAL_INFO: {
                    if ("layout/activity_additional_info_0".equals(tag)) {
                        return new ActivityAdditionalInfoBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for activity_additional_info is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ACTIVITY_ADDRESS_GUIDE: {
                    if ("layout/activity_address_guide_0".equals(tag)) {
                        return new ActivityAddressGuideBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for activity_address_guide is invalid. Received: ", tag);
                    return null;
                }
                // Layout activity_address_type4 is bound by AddressFormBinding. The type4 item
                // layout, constant 37, has its own ItemAddressType4AddressInfoBinding.
                case LAYOUT_ACTIVITY_ADDRESS_TYPE4: {
                    if ("layout/activity_address_type4_0".equals(tag)) {
                        return new AddressFormBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for activity_address_type4 is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ACTIVITY_ADDRESS_TYPE5: {
                    if ("layout/activity_address_type5_0".equals(tag)) {
                        return new ActivityAddressType5Binding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for activity_address_type5 is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ACTIVITY_CREATE_ADDRESS: {
                    if ("layout/activity_create_address_0".equals(tag)) {
                        return new ActivityCreateAddressBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for activity_create_address is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ACTIVITY_SUPPLE_INFO: {
                    if ("layout/activity_supple_info_0".equals(tag)) {
                        return new ActivitySuppleInfoBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for activity_supple_info is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_DIALOG_ADDRESS_GUIDE_EXIT: {
                    if ("layout/dialog_address_guide_exit_0".equals(tag)) {
                        return new DialogAddressGuideExitBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for dialog_address_guide_exit is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_DIALOG_ADDRESS_IDENTIFY_TIP: {
                    if ("layout/dialog_address_identify_tip_0".equals(tag)) {
                        return new DialogAddressIdentifyTipBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for dialog_address_identify_tip is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_DIALOG_ADDRESS_LOCATE_TIP: {
                    if ("layout/dialog_address_locate_tip_0".equals(tag)) {
                        return new DialogAddressLocateTipBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for dialog_address_locate_tip is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_DIALOG_ADDRESS_SAVE_SUCCESS: {
                    if ("layout/dialog_address_save_success_0".equals(tag)) {
                        return new DialogAddressSaveSuccessBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for dialog_address_save_success is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_DIALOG_ALLOW_LOCATION: {
                    if ("layout/dialog_allow_location_0".equals(tag)) {
                        return new DialogAllowLocationBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for dialog_allow_location is invalid. Received: ", tag);
                    return null;
                }
                // dialog_cart_select_address yields AddressListBinding2. The three
                // AddressListBinding classes serve constants 1, 13 and 47.
                case LAYOUT_DIALOG_CART_SELECT_ADDRESS: {
                    if ("layout/dialog_cart_select_address_0".equals(tag)) {
                        return new AddressListBinding2(component, view);
                    }
                    BindingChecks.invalidTag("The tag for dialog_cart_select_address is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_DIALOG_FIND_ADDRESS: {
                    if ("layout/dialog_find_address_0".equals(tag)) {
                        return new DialogFindAddressBinding2(component, view);
                    }
                    BindingChecks.invalidTag("The tag for dialog_find_address is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_DIALOG_SELECT_ADDRESS_REGION: {
                    if ("layout/dialog_select_address_region_0".equals(tag)) {
                        return new DialogSelectAddressRegionBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for dialog_select_address_region is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_DIALOG_SELECT_ADDRESS_ZIPCODE: {
                    if ("layout/dialog_select_address_zipcode_0".equals(tag)) {
                        return new DialogSelectAddressZipcodeBinding2(component, view);
                    }
                    BindingChecks.invalidTag("The tag for dialog_select_address_zipcode is invalid. Received: ", tag);
                    return null;
                }
                // dialog_select_calling_code yields AddressSheetBindingImpl. That class name is
                // not derived from the layout name, so it is found only by reading this case.
                case LAYOUT_DIALOG_SELECT_CALLING_CODE: {
                    if ("layout/dialog_select_calling_code_0".equals(tag)) {
                        return new AddressSheetBindingImpl(component, view);
                    }
                    BindingChecks.invalidTag("The tag for dialog_select_calling_code is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_DIALOG_SELECT_COUNTRY: {
                    if ("layout/dialog_select_country_0".equals(tag)) {
                        return new DialogSelectCountryBinding2(component, view);
                    }
                    BindingChecks.invalidTag("The tag for dialog_select_country is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_FRAGMENT_ADDRESS_GUIDE_MAP: {
                    if ("layout/fragment_address_guide_map_0".equals(tag)) {
                        return new FragmentAddressGuideMapBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for fragment_address_guide_map is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_FRAGMENT_ADDRESS_GUIDE_RECIPIENT_2: {
                    if ("layout/fragment_address_guide_recipient_2_0".equals(tag)) {
                        return new FragmentAddressGuideRecipient2Binding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for fragment_address_guide_recipient_2 is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_FRAGMENT_ADDRESS_REGION: {
                    if ("layout/fragment_address_region_0".equals(tag)) {
                        return new FragmentAddressRegionBinding2(component, view);
                    }
                    BindingChecks.invalidTag("The tag for fragment_address_region is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_FRAGMENT_ADDRESS_TYPE5_MAP: {
                    if ("layout/fragment_address_type5_map_0".equals(tag)) {
                        return new FragmentAddressType5MapBinding2(component, view);
                    }
                    BindingChecks.invalidTag("The tag for fragment_address_type5_map is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_FRAGMENT_ADDRESS_TYPE5_RECIPIENT: {
                    if ("layout/fragment_address_type5_recipient_0".equals(tag)) {
                        return new FragmentAddressType5RecipientBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for fragment_address_type5_recipient is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_FRAGMENT_SELECT_LOCATION_MAP: {
                    if ("layout/fragment_select_location_map_0".equals(tag)) {
                        return new FragmentSelectLocationMapBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for fragment_select_location_map is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADD_ADDRESS_V3_ADDITION_INFO: {
                    if ("layout/item_add_address_v3_addition_info_0".equals(tag)) {
                        return new ItemAddAddressV3AdditionInfoBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_add_address_v3_addition_info is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADD_ADDRESS_V3_ADDRESS_INFO: {
                    if ("layout/item_add_address_v3_address_info_0".equals(tag)) {
                        return new ItemAddAddressV3AddressInfoBinding2(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_add_address_v3_address_info is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADD_ADDRESS_V3_AUTOCOMPLETE: {
                    if ("layout/item_add_address_v3_autocomplete_0".equals(tag)) {
                        return new ItemAddAddressV3AutocompleteBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_add_address_v3_autocomplete is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADD_ADDRESS_V3_PERSON_INFO: {
                    if ("layout/item_add_address_v3_person_info_0".equals(tag)) {
                        return new ItemAddAddressV3PersonInfoBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_add_address_v3_person_info is invalid. Received: ", tag);
                    return null;
                }
                // Same binding class as case LAYOUT_ITEM_ADDRESS_TYPE5_ADDRESS_FIELD. Only the
                // expected tag differs, so the two layouts share one AddressFieldBinding type.
                case LAYOUT_ITEM_ADDRESS_GUIDE_ADDRESS_FIELD: {
                    if ("layout/item_address_guide_address_field_0".equals(tag)) {
                        return new AddressFieldBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_guide_address_field is invalid. Received: ", tag);
                    return null;
                }
                // The guide map window yields MapWindowBinding. The type5 map window, constant 41,
                // uses ItemAddressType5MapWindowBinding2 instead.
                case LAYOUT_ITEM_ADDRESS_GUIDE_MAP_WINDOW: {
                    if ("layout/item_address_guide_map_window_0".equals(tag)) {
                        return new MapWindowBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_guide_map_window is invalid. Received: ", tag);
                    return null;
                }
                // item_address_guide_previous_next_step is bound by StepBinding, a name unrelated
                // to the layout name.
                case LAYOUT_ITEM_ADDRESS_GUIDE_PREVIOUS_NEXT_STEP: {
                    if ("layout/item_address_guide_previous_next_step_0".equals(tag)) {
                        return new StepBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_guide_previous_next_step is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADDRESS_REGION: {
                    if ("layout/item_address_region_0".equals(tag)) {
                        return new ItemAddressRegionBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_region is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADDRESS_REGION_SECTION: {
                    if ("layout/item_address_region_section_0".equals(tag)) {
                        return new ItemAddressRegionSectionBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_region_section is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADDRESS_REGION_SIDEBAR: {
                    if ("layout/item_address_region_sidebar_0".equals(tag)) {
                        return new ItemAddressRegionSidebarBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_region_sidebar is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADDRESS_SEARCH_POPUP_WINDOW: {
                    if ("layout/item_address_search_popup_window_0".equals(tag)) {
                        return new ItemAddressSearchPopupWindowBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_search_popup_window is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADDRESS_SELECT_COUNTRY: {
                    if ("layout/item_address_select_country_0".equals(tag)) {
                        return new ItemAddressSelectCountryBinding2(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_select_country is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADDRESS_TYPE4_ADDRESS_INFO: {
                    if ("layout/item_address_type4_address_info_0".equals(tag)) {
                        return new ItemAddressType4AddressInfoBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_type4_address_info is invalid. Received: ", tag);
                    return null;
                }
                // Second layout resolving to AddressFieldBinding, after constant 29. A tag of
                // "layout/item_address_type5_address_field_0" builds it here, while the guide
                // field tag builds it in the earlier case.
                case LAYOUT_ITEM_ADDRESS_TYPE5_ADDRESS_FIELD: {
                    if ("layout/item_address_type5_address_field_0".equals(tag)) {
                        return new AddressFieldBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_type5_address_field is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADDRESS_TYPE5_MAP_STEP1_BOTTOM_BTN: {
                    if ("layout/item_address_type5_map_step1_bottom_btn_0".equals(tag)) {
                        return new ItemAddressType5MapStep1BottomBtnBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_type5_map_step1_bottom_btn is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADDRESS_TYPE5_MAP_STEP2_BOTTOM_BTN: {
                    if ("layout/item_address_type5_map_step2_bottom_btn_0".equals(tag)) {
                        // The step2 bottom button layout is bound by AddressStepBinding, the
                        // implementation of AddressType5MapStep2BottomBtnBinding.
                        return new AddressStepBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_type5_map_step2_bottom_btn is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADDRESS_TYPE5_MAP_WINDOW: {
                    if ("layout/item_address_type5_map_window_0".equals(tag)) {
                        return new ItemAddressType5MapWindowBinding2(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_type5_map_window is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADDRESS_ZIPCODE_AUTOCOMPLETE: {
                    if ("layout/item_address_zipcode_autocomplete_0".equals(tag)) {
                        return new ItemAddressZipcodeAutocompleteBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_zipcode_autocomplete is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEM_ADDRESS_ZIPCODE_VERSION_ADDRESS_INFO: {
                    if ("layout/item_address_zipcode_version_address_info_0".equals(tag)) {
                        return new ItemAddressZipcodeVersionAddressInfoBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_address_zipcode_version_address_info is invalid. Received: ", tag);
                    return null;
                }
                // item_select_calling_code yields CountryCodeItemBinding, the counterpart of
                // constant 17's AddressSheetBindingImpl.
                case LAYOUT_ITEM_SELECT_CALLING_CODE: {
                    if ("layout/item_select_calling_code_0".equals(tag)) {
                        return new CountryCodeItemBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for item_select_calling_code is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMM_ADDRESS_GUIDE_BOTTOM_PADDING: {
                    if ("layout/itemm_address_guide_bottom_padding_0".equals(tag)) {
                        return new ItemmAddressGuideBottomPaddingBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for itemm_address_guide_bottom_padding is invalid. Received: ", tag);
                    return null;
                }
                // Yields AddressStepBinding2, a different class from the AddressStepBinding built
                // for constant 40.
                case LAYOUT_LAYOUT_ADDRESS_GUIDE_STEP_VIEW: {
                    if ("layout/layout_address_guide_step_view_0".equals(tag)) {
                        return new AddressStepBinding2(component, view);
                    }
                    BindingChecks.invalidTag("The tag for layout_address_guide_step_view is invalid. Received: ", tag);
                    return null;
                }
                // popup_address_autocomplete is the third layout bound by an AddressListBinding
                // class, here AddressListBinding3.
                case LAYOUT_POPUP_ADDRESS_AUTOCOMPLETE: {
                    if ("layout/popup_address_autocomplete_0".equals(tag)) {
                        return new AddressListBinding3(component, view);
                    }
                    BindingChecks.invalidTag("The tag for popup_address_autocomplete is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_POPUP_ADDRESS_CITY_DISTRICT: {
                    if ("layout/popup_address_city_district_0".equals(tag)) {
                        return new PopupAddressCityDistrictBinding2(component, view);
                    }
                    BindingChecks.invalidTag("The tag for popup_address_city_district is invalid. Received: ", tag);
                    return null;
                }
                // Last case. The switch has no default branch, so a constant put in
                // LAYOUT_ID_BY_RESOURCE_ID but given no case here leaves the switch silently.
                case LAYOUT_POPUP_ZIPCODE_AUTOCOMPLETE: {
                    if ("layout/popup_zipcode_autocomplete_0".equals(tag)) {
                        return new PopupZipcodeAutocompleteBinding(component, view);
                    }
                    BindingChecks.invalidTag("The tag for popup_zipcode_autocomplete is invalid. Received: ", tag);
                    return null;
                }
            }
        }
        // Reached for an id with no local constant and for a constant with no case. Neither path
        // reports anything, unlike the tag failures above.
        return null;
    }

    /**
     * Variant for a layout whose root is several views. A null or empty array gives null before
     * any lookup. For a known id, only the first view's tag is checked, and a missing tag is
     * reported. Whatever the tag, the method returns null, as no case here builds a binding from
     * several roots.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] below can never be out of range.
        if(views == null || views.length == 0) {
          return null;
        }
        int localizedLayoutId = LAYOUT_ID_BY_RESOURCE_ID.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is read; the other views in the array are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                BindingChecks.fail("view must have a tag");
            }
        }
        // Every path ends here with null, including a known id whose first view carries a valid
        // tag.
        return null;
    }

    /**
     * Maps a tag string to its R.layout value through LayoutIdLookup. A null tag and an unknown
     * tag both give 0. Example: "layout/popup_zipcode_autocomplete_0" gives
     * R.layout.popup_zipcode_autocomplete, which getDataBinder then maps to constant 49.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns early for null. HashMap would accept a null key, but the table holds none, so
        // the result would be 0 either way.
        if (tag == null) {
          return 0;
        }
        // get returns null for a tag not in the table. The null test before unboxing prevents a
        // NullPointerException and turns that case into 0.
        Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_TAG.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a property id to its name through PropertyNameLookup. Ids 0 to 11 are present. For any
     * other id, SparseArray.get returns null, which is passed back unchanged. Example: 4 gives
     * "item" and 0 gives "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        return PropertyNameLookup.PROPERTY_NAMES.get(localId);
    }

    /**
     * Builds a new list with six new mapper instances on every call, in the order written,
     * starting with the androidx base adapters mapper. Callers receive a mutable ArrayList they
     * can change without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six adds below; adding a seventh mapper would only make the list
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        // Only this entry comes from the androidx library. The remaining five are mappers of other
        // application modules.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fd.lib.common.DataBinderMapperImpl());
        result.add(new com.fd.mod.media.DataBinderMapperImpl());
        result.add(new com.fd.rmconfig.DataBinderMapperImpl());
        result.add(new com.brimeto.base.DataBinderMapperImpl());
        result.add(new com.brimeto.fdui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Static table from property id to name. Ids are dense from 0 to 11, names after id 0 are in
     * alphabetical order, and the capacity of 12 equals the entry count.
     */
    public static class PropertyNameLookup {
        public static final SparseArray<String> PROPERTY_NAMES = new SparseArray<>(12);
        static {
            PROPERTY_NAMES.put(0, "_all");
            PROPERTY_NAMES.put(1, "bgColor");
            PROPERTY_NAMES.put(2, "data");
            PROPERTY_NAMES.put(3, "handlers");
            PROPERTY_NAMES.put(4, "item");
            PROPERTY_NAMES.put(5, "itemCount");
            PROPERTY_NAMES.put(6, "noMoreGone");
            PROPERTY_NAMES.put(7, "position");
            PROPERTY_NAMES.put(8, "rankingRes");
            PROPERTY_NAMES.put(9, "title");
            PROPERTY_NAMES.put(10, "total");
            // Highest id, 11. Within this class only convertBrIdToString reads this table, so a
            // new id needs no other change here.
            PROPERTY_NAMES.put(11, "wrapper");
        }
    }

    /**
     * Tag-to-layout table read by getLayoutId. It holds the same 49 layouts as
     * LAYOUT_ID_BY_RESOURCE_ID, each under the exact string its switch case compares. A tag edited
     * here must be edited in that case too, or a view whose tag resolves here fails the check in
     * getDataBinder.
     */
    public static class LayoutIdLookup {
        /**
         * HashMap rounds the requested 49 up to a 64-slot table. With the default load factor,
         * that table holds 48 entries before growing, so the 49th put below triggers one resize.
         */
        public static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>(49);
        static {
            // Each key matches one case string in getDataBinder exactly; this one is compared in
            // case LAYOUT_ACTIVITY_ADD_ADDRESS_V3.
            LAYOUT_IDS_BY_TAG.put("layout/activity_add_address_v3_0", R.layout.activity_add_address_v3);
            LAYOUT_IDS_BY_TAG.put("layout/activity_additional_info_0", R.layout.activity_additional_info);
            LAYOUT_IDS_BY_TAG.put("layout/activity_address_guide_0", R.layout.activity_address_guide);
            LAYOUT_IDS_BY_TAG.put("layout/activity_address_type4_0", R.layout.activity_address_type4);
            LAYOUT_IDS_BY_TAG.put("layout/activity_address_type5_0", R.layout.activity_address_type5);
            LAYOUT_IDS_BY_TAG.put("layout/activity_create_address_0", R.layout.activity_create_address);
            LAYOUT_IDS_BY_TAG.put("layout/activity_supple_info_0", R.layout.activity_supple_info);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_address_guide_exit_0", R.layout.dialog_address_guide_exit);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_address_identify_tip_0", R.layout.dialog_address_identify_tip);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_address_locate_tip_0", R.layout.dialog_address_locate_tip);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_address_save_success_0", R.layout.dialog_address_save_success);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_allow_location_0", R.layout.dialog_allow_location);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_cart_select_address_0", R.layout.dialog_cart_select_address);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_find_address_0", R.layout.dialog_find_address);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_select_address_region_0", R.layout.dialog_select_address_region);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_select_address_zipcode_0", R.layout.dialog_select_address_zipcode);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_select_calling_code_0", R.layout.dialog_select_calling_code);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_select_country_0", R.layout.dialog_select_country);
            LAYOUT_IDS_BY_TAG.put("layout/fragment_address_guide_map_0", R.layout.fragment_address_guide_map);
            LAYOUT_IDS_BY_TAG.put("layout/fragment_address_guide_recipient_2_0", R.layout.fragment_address_guide_recipient_2);
            LAYOUT_IDS_BY_TAG.put("layout/fragment_address_region_0", R.layout.fragment_address_region);
            LAYOUT_IDS_BY_TAG.put("layout/fragment_address_type5_map_0", R.layout.fragment_address_type5_map);
            LAYOUT_IDS_BY_TAG.put("layout/fragment_address_type5_recipient_0", R.layout.fragment_address_type5_recipient);
            LAYOUT_IDS_BY_TAG.put("layout/fragment_select_location_map_0", R.layout.fragment_select_location_map);
            LAYOUT_IDS_BY_TAG.put("layout/item_add_address_v3_addition_info_0", R.layout.item_add_address_v3_addition_info);
            LAYOUT_IDS_BY_TAG.put("layout/item_add_address_v3_address_info_0", R.layout.item_add_address_v3_address_info);
            LAYOUT_IDS_BY_TAG.put("layout/item_add_address_v3_autocomplete_0", R.layout.item_add_address_v3_autocomplete);
            LAYOUT_IDS_BY_TAG.put("layout/item_add_address_v3_person_info_0", R.layout.item_add_address_v3_person_info);
            LAYOUT_IDS_BY_TAG.put("layout/item_address_guide_address_field_0", R.layout.item_address_guide_address_field);
            LAYOUT_IDS_BY_TAG.put("layout/item_address_guide_map_window_0", R.layout.item_address_guide_map_window);
            LAYOUT_IDS_BY_TAG.put("layout/item_address_guide_previous_next_step_0", R.layout.item_address_guide_previous_next_step);
            LAYOUT_IDS_BY_TAG.put("layout/item_address_region_0", R.layout.item_address_region);
            LAYOUT_IDS_BY_TAG.put("layout/item_address_region_section_0", R.layout.item_address_region_section);
            LAYOUT_IDS_BY_TAG.put("layout/item_address_region_sidebar_0", R.layout.item_address_region_sidebar);
            LAYOUT_IDS_BY_TAG.put("layout/item_address_search_popup_window_0", R.layout.item_address_search_popup_window);
            LAYOUT_IDS_BY_TAG.put("layout/item_address_select_country_0", R.layout.item_address_select_country);
            LAYOUT_IDS_BY_TAG.put("layout/item_address_type4_address_info_0", R.layout.item_address_type4_address_info);
            LAYOUT_IDS_BY_TAG.put("layout/item_address_type5_address_field_0", R.layout.item_address_type5_address_field);
            LAYOUT_IDS_BY_TAG.put("layout/item_address_type5_map_step1_bottom_btn_0", R.layout.item_address_type5_map_step1_bottom_btn);
            // Tag for constant 40. The case that compares this string builds AddressStepBinding.
            LAYOUT_IDS_BY_TAG.put("layout/item_address_type5_map_step2_bottom_btn_0", R.layout.item_address_type5_map_step2_bottom_btn);
            LAYOUT_IDS_BY_TAG.put("layout/item_address_type5_map_window_0", R.layout.item_address_type5_map_window);
            LAYOUT_IDS_BY_TAG.put("layout/item_address_zipcode_autocomplete_0", R.layout.item_address_zipcode_autocomplete);
            LAYOUT_IDS_BY_TAG.put("layout/item_address_zipcode_version_address_info_0", R.layout.item_address_zipcode_version_address_info);
            LAYOUT_IDS_BY_TAG.put("layout/item_select_calling_code_0", R.layout.item_select_calling_code);
            LAYOUT_IDS_BY_TAG.put("layout/itemm_address_guide_bottom_padding_0", R.layout.itemm_address_guide_bottom_padding);
            LAYOUT_IDS_BY_TAG.put("layout/layout_address_guide_step_view_0", R.layout.layout_address_guide_step_view);
            LAYOUT_IDS_BY_TAG.put("layout/popup_address_autocomplete_0", R.layout.popup_address_autocomplete);
            LAYOUT_IDS_BY_TAG.put("layout/popup_address_city_district_0", R.layout.popup_address_city_district);
            // Last of the 49 tags. Its layout id maps to constant 49,
            // LAYOUT_POPUP_ZIPCODE_AUTOCOMPLETE, whose case builds
            // PopupZipcodeAutocompleteBinding.
            LAYOUT_IDS_BY_TAG.put("layout/popup_zipcode_autocomplete_0", R.layout.popup_zipcode_autocomplete);
        }
    }
}

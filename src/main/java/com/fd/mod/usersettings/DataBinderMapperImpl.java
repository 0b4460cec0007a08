/*
 * Resolves Android data-binding requests for this module's layouts. A layout resource id is turned
 * into a local code from 1 to 25 through layoutCodes, and getDataBinder switches on that code to
 * build the matching binding once the root view's tag equals the expected "layout/<name>_0"
 * string. getLayoutId goes the other way, turning such a tag string back into a resource id
 * through InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name through
 * VariableNames. collectDependencies supplies the mappers of other modules to the data-binding
 * framework. The three lookup tables are static and are filled by static initializers when each
 * class is first loaded, so no setup call is needed before any lookup.
 */
package com.fd.mod.usersettings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityCouponBinding;
import unnamed.ActivityNameBinding;
import unnamed.ActivityProductsBinding;
import unnamed.ActivitySwitchRegionBinding;
import unnamed.ActivityWishListBinding;
import unnamed.ArgumentErrors;
import unnamed.BindingChecks;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DialogCouponReceiveBinding;
import unnamed.DialogUserSurveyBinding;
import unnamed.FragmentCouponListBinding;
import unnamed.FragmentSurveyEmojiBinding;
import unnamed.FragmentSurveyLikelyBinding;
import unnamed.FragmentSurveyOpenBinding;
import unnamed.FragmentSurveySubmitSucceedBinding2;
import unnamed.FragmentSurveyWordBinding;
import unnamed.FragmentWishListBinding;
import unnamed.ItemProductsBinding;
import unnamed.ItemRecentlyViewedEmptyHeaderBinding;
import unnamed.ItemSwitchRegionBinding2;
import unnamed.ItemSwitchRegionSidebarBinding;
import unnamed.ItemWishListBinding2;
import unnamed.ItemWishListEmptyHeaderBinding;
import unnamed.PageSelectGenderBinding;
import unnamed.RefreshLayoutBinding;
import unnamed.UserSettingsItemBinding;
import unnamed.UserSettingsListBinding;
import unnamed.UserSettingsSheetBinding;

/**
 * Extends the library's DataBinderMapper, whose lookups arrive in the overrides below; a layout id
 * missing from layoutCodes yields null or 0 rather than an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes are numbered 1 to 25 with no gaps. They start at 1 because
   * SparseIntArray.get returns 0 for an absent key, so in getDataBinder a code of 0 must mean the
   * layout is not listed here.
   */
  public static final int LAYOUT_ACTIVITYCOUPON = 1;

  public static final int LAYOUT_ACTIVITYNAME = 2;

  public static final int LAYOUT_ACTIVITYPRODUCTS = 3;

  public static final int LAYOUT_ACTIVITYRECENTLYVIEWED = 4;

  public static final int LAYOUT_ACTIVITYSWITCHREGION = 5;

  public static final int LAYOUT_ACTIVITYWISHLIST = 6;

  public static final int LAYOUT_DIALOGCOUPONRECEIVE = 7;

  public static final int LAYOUT_DIALOGUSERSURVEY = 8;

  public static final int LAYOUT_FRAGMENTCOUPONLIST = 9;

  public static final int LAYOUT_FRAGMENTPRODUCTS = 10;

  public static final int LAYOUT_FRAGMENTSURVEYCOUPON = 11;

  public static final int LAYOUT_FRAGMENTSURVEYEMOJI = 12;

  public static final int LAYOUT_FRAGMENTSURVEYLIKELY = 13;

  public static final int LAYOUT_FRAGMENTSURVEYOPEN = 14;

  public static final int LAYOUT_FRAGMENTSURVEYSUBMITSUCCEED = 15;

  public static final int LAYOUT_FRAGMENTSURVEYWORD = 16;

  public static final int LAYOUT_FRAGMENTWISHLIST = 17;

  public static final int LAYOUT_FRAGMENTWISHLISTEMPTY = 18;

  public static final int LAYOUT_ITEMPRODUCTS = 19;

  public static final int LAYOUT_ITEMRECENTLYVIEWEDEMPTYHEADER = 20;

  public static final int LAYOUT_ITEMSWITCHREGION = 21;

  public static final int LAYOUT_ITEMSWITCHREGIONSIDEBAR = 22;

  public static final int LAYOUT_ITEMWISHLIST = 23;

  public static final int LAYOUT_ITEMWISHLISTEMPTYHEADER = 24;

  /**
   * Highest code; the count of 25 matches the initial capacity of layoutCodes and of
   * InnerLayoutIdLookup.sKeys.
   */
  public static final int LAYOUT_PAGESELECTGENDER = 25;

  // Maps layout resource ids to the local layout codes used in getDataBinder.
  public static final SparseIntArray layoutCodes = new SparseIntArray(25);

  static {
    // Each of the 25 layouts gets exactly one entry. A layout added here also needs a constant
    // above, a case in getDataBinder and a tag entry in InnerLayoutIdLookup, otherwise the lookup
    // for it ends in null or 0.
    layoutCodes.put(R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    layoutCodes.put(R.layout.activity_name, LAYOUT_ACTIVITYNAME);
    layoutCodes.put(R.layout.activity_products, LAYOUT_ACTIVITYPRODUCTS);
    layoutCodes.put(R.layout.activity_recently_viewed, LAYOUT_ACTIVITYRECENTLYVIEWED);
    layoutCodes.put(R.layout.activity_switch_region, LAYOUT_ACTIVITYSWITCHREGION);
    layoutCodes.put(R.layout.activity_wish_list, LAYOUT_ACTIVITYWISHLIST);
    layoutCodes.put(R.layout.dialog_coupon_receive, LAYOUT_DIALOGCOUPONRECEIVE);
    layoutCodes.put(R.layout.dialog_user_survey, LAYOUT_DIALOGUSERSURVEY);
    layoutCodes.put(R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
    layoutCodes.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
    layoutCodes.put(R.layout.fragment_survey_coupon, LAYOUT_FRAGMENTSURVEYCOUPON);
    layoutCodes.put(R.layout.fragment_survey_emoji, LAYOUT_FRAGMENTSURVEYEMOJI);
    layoutCodes.put(R.layout.fragment_survey_likely, LAYOUT_FRAGMENTSURVEYLIKELY);
    layoutCodes.put(R.layout.fragment_survey_open, LAYOUT_FRAGMENTSURVEYOPEN);
    layoutCodes.put(R.layout.fragment_survey_submit_succeed, LAYOUT_FRAGMENTSURVEYSUBMITSUCCEED);
    layoutCodes.put(R.layout.fragment_survey_word, LAYOUT_FRAGMENTSURVEYWORD);
    layoutCodes.put(R.layout.fragment_wish_list, LAYOUT_FRAGMENTWISHLIST);
    layoutCodes.put(R.layout.fragment_wish_list_empty, LAYOUT_FRAGMENTWISHLISTEMPTY);
    layoutCodes.put(R.layout.item_products, LAYOUT_ITEMPRODUCTS);
    layoutCodes.put(R.layout.item_recently_viewed_empty_header, LAYOUT_ITEMRECENTLYVIEWEDEMPTYHEADER);
    layoutCodes.put(R.layout.item_switch_region, LAYOUT_ITEMSWITCHREGION);
    layoutCodes.put(R.layout.item_switch_region_sidebar, LAYOUT_ITEMSWITCHREGIONSIDEBAR);
    layoutCodes.put(R.layout.item_wish_list, LAYOUT_ITEMWISHLIST);
    layoutCodes.put(R.layout.item_wish_list_empty_header, LAYOUT_ITEMWISHLISTEMPTYHEADER);
    layoutCodes.put(R.layout.page_select_gender, LAYOUT_PAGESELECTGENDER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below; each call builds new instances, and the list
    // order is the order handed back to the caller.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fd.lib.common.DataBinderMapperImpl());
    result.add(new com.fd.mod.media.DataBinderMapperImpl());
    result.add(new com.fd.rmconfig.DataBinderMapperImpl());
    result.add(new com.brimeto.base.DataBinderMapperImpl());
    result.add(new com.brimeto.fdui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 11, so an unknown id gives null instead
    // of throwing. Example: id 4 gives "item".
    return VariableNames.variableNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: R.layout.activity_name maps to 2 and enters the switch; a layout not listed in
    // layoutCodes gives 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and compared with one fixed string per layout. Because
      // equals is called on the literal, a tag of any other type simply fails the comparison
      // instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // Reports the missing tag; no binding is created.
        BindingChecks.fail("view must have a tag");
        // Returned in case BindingChecks.fail returns normally.
        return null;
      }
      // Each case accepts only the tag ending in _0; a tag for any other variant of the same
      // layout takes that case's failure branch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOUPON: {
          if ("layout/activity_coupon_0".equals(tag)) {
            // Built directly from the caller's component and root view; a new binding object is
            // returned on each call and nothing is cached here.
            return new ActivityCouponBinding(component, view);
          }
          // The failure report gets the message prefix and the tag actually received; the return
          // null after it only runs if that call returns.
          ArgumentErrors.fail("The tag for activity_coupon is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYNAME: {
          if ("layout/activity_name_0".equals(tag)) {
            return new ActivityNameBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_name is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYPRODUCTS: {
          if ("layout/activity_products_0".equals(tag)) {
            return new ActivityProductsBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_products is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYRECENTLYVIEWED: {
          if ("layout/activity_recently_viewed_0".equals(tag)) {
            return new UserSettingsItemBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_recently_viewed is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYSWITCHREGION: {
          if ("layout/activity_switch_region_0".equals(tag)) {
            return new ActivitySwitchRegionBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_switch_region is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYWISHLIST: {
          if ("layout/activity_wish_list_0".equals(tag)) {
            return new ActivityWishListBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_wish_list is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGCOUPONRECEIVE: {
          if ("layout/dialog_coupon_receive_0".equals(tag)) {
            return new DialogCouponReceiveBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_coupon_receive is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGUSERSURVEY: {
          if ("layout/dialog_user_survey_0".equals(tag)) {
            return new DialogUserSurveyBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_user_survey is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTCOUPONLIST: {
          if ("layout/fragment_coupon_list_0".equals(tag)) {
            return new FragmentCouponListBinding(component, view);
          }
          ArgumentErrors.fail("The tag for fragment_coupon_list is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTPRODUCTS: {
          if ("layout/fragment_products_0".equals(tag)) {
            return new UserSettingsListBinding(component, view);
          }
          ArgumentErrors.fail("The tag for fragment_products is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSURVEYCOUPON: {
          if ("layout/fragment_survey_coupon_0".equals(tag)) {
            return new UserSettingsSheetBinding(component, view);
          }
          ArgumentErrors.fail("The tag for fragment_survey_coupon is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSURVEYEMOJI: {
          if ("layout/fragment_survey_emoji_0".equals(tag)) {
            return new FragmentSurveyEmojiBinding(component, view);
          }
          ArgumentErrors.fail("The tag for fragment_survey_emoji is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSURVEYLIKELY: {
          if ("layout/fragment_survey_likely_0".equals(tag)) {
            return new FragmentSurveyLikelyBinding(component, view);
          }
          ArgumentErrors.fail("The tag for fragment_survey_likely is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSURVEYOPEN: {
          if ("layout/fragment_survey_open_0".equals(tag)) {
            return new FragmentSurveyOpenBinding(component, view);
          }
          ArgumentErrors.fail("The tag for fragment_survey_open is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSURVEYSUBMITSUCCEED: {
          if ("layout/fragment_survey_submit_succeed_0".equals(tag)) {
            return new FragmentSurveySubmitSucceedBinding2(component, view);
          }
          ArgumentErrors.fail("The tag for fragment_survey_submit_succeed is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSURVEYWORD: {
          if ("layout/fragment_survey_word_0".equals(tag)) {
            return new FragmentSurveyWordBinding(component, view);
          }
          ArgumentErrors.fail("The tag for fragment_survey_word is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTWISHLIST: {
          if ("layout/fragment_wish_list_0".equals(tag)) {
            return new FragmentWishListBinding(component, view);
          }
          ArgumentErrors.fail("The tag for fragment_wish_list is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTWISHLISTEMPTY: {
          if ("layout/fragment_wish_list_empty_0".equals(tag)) {
            return new RefreshLayoutBinding(component, view);
          }
          ArgumentErrors.fail("The tag for fragment_wish_list_empty is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMPRODUCTS: {
          if ("layout/item_products_0".equals(tag)) {
            return new ItemProductsBinding(component, view);
          }
          ArgumentErrors.fail("The tag for item_products is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMRECENTLYVIEWEDEMPTYHEADER: {
          if ("layout/item_recently_viewed_empty_header_0".equals(tag)) {
            return new ItemRecentlyViewedEmptyHeaderBinding(component, view);
          }
          ArgumentErrors.fail("The tag for item_recently_viewed_empty_header is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMSWITCHREGION: {
          if ("layout/item_switch_region_0".equals(tag)) {
            return new ItemSwitchRegionBinding2(component, view);
          }
          ArgumentErrors.fail("The tag for item_switch_region is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMSWITCHREGIONSIDEBAR: {
          if ("layout/item_switch_region_sidebar_0".equals(tag)) {
            return new ItemSwitchRegionSidebarBinding(component, view);
          }
          ArgumentErrors.fail("The tag for item_switch_region_sidebar is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMWISHLIST: {
          if ("layout/item_wish_list_0".equals(tag)) {
            return new ItemWishListBinding2(component, view);
          }
          ArgumentErrors.fail("The tag for item_wish_list is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMWISHLISTEMPTYHEADER: {
          if ("layout/item_wish_list_empty_header_0".equals(tag)) {
            return new ItemWishListEmptyHeaderBinding(component, view);
          }
          ArgumentErrors.fail("The tag for item_wish_list_empty_header is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_PAGESELECTGENDER: {
          if ("layout/page_select_gender_0".equals(tag)) {
            return new PageSelectGenderBinding(component, view);
          }
          ArgumentErrors.fail("The tag for page_select_gender is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached when layoutId has no local code, that is, when the layout is not one of the 25
    // listed in layoutCodes.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns here before views[0] is read, so an empty input cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same code lookup as the single-view overload; 0 means the layout is not listed in
    // layoutCodes.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        BindingChecks.fail("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for a null tag gives the same result as an unknown tag, without looking up the
    // null key in the HashMap.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_products_0" yields R.layout.item_products, while the same name with
    // suffix _1 is absent and gives 0. The null check keeps a missed lookup from unboxing null
    // into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse table for getLayoutId: its keys are exactly the tag strings checked in getDataBinder
   * and its values are resource ids, so this table and layoutCodes must list the same 25 layouts.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity of 25 holds one slot per layout; the HashMap still grows if more are added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/activity_coupon_0", R.layout.activity_coupon);
      sKeys.put("layout/activity_name_0", R.layout.activity_name);
      sKeys.put("layout/activity_products_0", R.layout.activity_products);
      sKeys.put("layout/activity_recently_viewed_0", R.layout.activity_recently_viewed);
      sKeys.put("layout/activity_switch_region_0", R.layout.activity_switch_region);
      sKeys.put("layout/activity_wish_list_0", R.layout.activity_wish_list);
      sKeys.put("layout/dialog_coupon_receive_0", R.layout.dialog_coupon_receive);
      sKeys.put("layout/dialog_user_survey_0", R.layout.dialog_user_survey);
      sKeys.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_products_0", R.layout.fragment_products);
      sKeys.put("layout/fragment_survey_coupon_0", R.layout.fragment_survey_coupon);
      sKeys.put("layout/fragment_survey_emoji_0", R.layout.fragment_survey_emoji);
      sKeys.put("layout/fragment_survey_likely_0", R.layout.fragment_survey_likely);
      sKeys.put("layout/fragment_survey_open_0", R.layout.fragment_survey_open);
      sKeys.put("layout/fragment_survey_submit_succeed_0", R.layout.fragment_survey_submit_succeed);
      sKeys.put("layout/fragment_survey_word_0", R.layout.fragment_survey_word);
      sKeys.put("layout/fragment_wish_list_0", R.layout.fragment_wish_list);
      sKeys.put("layout/fragment_wish_list_empty_0", R.layout.fragment_wish_list_empty);
      sKeys.put("layout/item_products_0", R.layout.item_products);
      sKeys.put("layout/item_recently_viewed_empty_header_0", R.layout.item_recently_viewed_empty_header);
      sKeys.put("layout/item_switch_region_0", R.layout.item_switch_region);
      sKeys.put("layout/item_switch_region_sidebar_0", R.layout.item_switch_region_sidebar);
      sKeys.put("layout/item_wish_list_0", R.layout.item_wish_list);
      sKeys.put("layout/item_wish_list_empty_header_0", R.layout.item_wish_list_empty_header);
      sKeys.put("layout/page_select_gender_0", R.layout.page_select_gender);
    }
  }

  /**
   * Name table read by convertBrIdToString to turn a numeric variable id into its name.
   */
  public static class VariableNames {
    /**
     * Ids run from 0 to 11 with no gaps, matching the capacity of 12; each id has exactly one
     * name, so a lookup never has to choose between entries.
     */
    public static final SparseArray<String> variableNames = new SparseArray<String>(12);

    static {
      variableNames.put(0, "_all");
      variableNames.put(1, "bgColor");
      variableNames.put(2, "data");
      variableNames.put(3, "handlers");
      variableNames.put(4, "item");
      variableNames.put(5, "itemCount");
      variableNames.put(6, "noMoreGone");
      variableNames.put(7, "position");
      variableNames.put(8, "rankingRes");
      variableNames.put(9, "title");
      variableNames.put(10, "total");
      variableNames.put(11, "wrapper");
    }
  }
}

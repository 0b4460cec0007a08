/*
 * Maps this search module's layout ids to their binding classes for the androidx data binding
 * framework. A layout id is first turned into a local number from 1 to 50 through
 * INTERNAL_LAYOUT_ID_LOOKUP. That number picks a case in getDataBinder, and the root view's tag
 * must then equal the matching "layout/<name>_0" string before that case constructs its binding.
 * getLayoutId goes the other way, from a tag string to a layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads the 25-entry name table in InnerBrLookup. All tables are static
 * and filled in class initialisers, so they are complete before any lookup reads them;
 * collectDependencies adds six further mapper instances from other packages.
 */
package com.fd.mod.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityAddOnSearchBinding;
import unnamed.ActivityCategoryBinding;
import unnamed.ActivityImgSearchEntryBinding;
import unnamed.ActivityImgSearchResultBinding;
import unnamed.ActivityImgSearchScanBinding;
import unnamed.ActivitySearchBinding;
import unnamed.AddOnSearchBinding;
import unnamed.AddOnSearchBinding2;
import unnamed.AddOnSearchFilterBinding;
import unnamed.AddOnSearchFragmentBinding;
import unnamed.BindingChecks;
import unnamed.CellBrandIconBinding;
import unnamed.CellProTagBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import unnamed.FlItemSearchHistoryYepBinding;
import unnamed.FragmentSearchHistoryYepBinding;
import unnamed.FragmentSearchResultCombineBinding;
import unnamed.FragmentSearchResultYepBinding;
import unnamed.FragmentSearchUserResultBinding;
import unnamed.FragmentShopDiscoverBinding;
import unnamed.FrameOnlyBinding;
import unnamed.ItemAddOnSearchGoodBinding;
import unnamed.ItemAddOnSearchHeaderBinding;
import unnamed.ItemBanner2Binding2;
import unnamed.ItemCategoryEndSectionBinding;
import unnamed.ItemImgSearchTopBinding;
import unnamed.ItemNoResultBinding;
import unnamed.ItemSearchChildBinding;
import unnamed.ItemSearchChildGridBinding;
import unnamed.ItemSearchFilterCatBinding;
import unnamed.ItemSearchFilterPropMoreBinding;
import unnamed.ItemSearchFilterPropTempBinding;
import unnamed.ItemSearchPriceRangeBinding;
import unnamed.ItemSearchResultUserBinding;
import unnamed.ItemSearchResultYepBinding;
import unnamed.ItemShopDiscoverBannerBinding;
import unnamed.NewUserCouponBinding;
import unnamed.PropsValueItemBinding;
import unnamed.SearchCatBinding;
import unnamed.SearchCatBindingImpl;
import unnamed.SearchCatFilterCellBinding;
import unnamed.SearchChainItemBinding;
import unnamed.SearchBinding;
import unnamed.SearchFilterMenuBinding2;
import unnamed.SearchFilterMenuServiceCellBinding;
import unnamed.SearchHeadSortMenuBinding;
import unnamed.SearchItemBinding;
import unnamed.SearchPropFilterCellBinding;
import unnamed.SearchResultBinding;
import unnamed.SearchSortBinding;
import unnamed.SearchSortItemBinding2;
import unnamed.SearchSortParamBinding;
import unnamed.ShopItemBinding;
import unnamed.SuggestInfoBinding;

/**
 * Holds no instance fields, so every instance answers the same way; all state lives in the static
 * lookup tables below, which are written only during class initialisation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands
   * for "layout not handled here". The values run from 1 to 50 without gaps, and each one is also
   * a case label in getDataBinder.
   */
  public static final int LAYOUT_ACTIVITYADDONSEARCH = 1;

  public static final int LAYOUT_ACTIVITYCATEGORY = 2;

  public static final int LAYOUT_ACTIVITYIMGSEARCHENTRY = 3;

  public static final int LAYOUT_ACTIVITYIMGSEARCHRESULT = 4;

  public static final int LAYOUT_ACTIVITYIMGSEARCHSCAN = 5;

  public static final int LAYOUT_ACTIVITYSEARCH = 6;

  /**
   * This constant's case in getDataBinder builds FrameOnlyBinding, not a class named after the
   * layout, so search by constant rather than by class name when tracing this layout.
   */
  public static final int LAYOUT_ACTIVITYSEARCHYEP = 7;

  public static final int LAYOUT_ADDONSEARCHFRAGMENT = 8;

  public static final int LAYOUT_ADDONSEARCHFRAGMENT2 = 9;

  public static final int LAYOUT_ADDONSEARCHHEADSORTMENU = 10;

  public static final int LAYOUT_ADDONSEARCHINPUTFRAGMENT = 11;

  public static final int LAYOUT_CELLBRANDICON = 12;

  public static final int LAYOUT_CELLPROTAG = 13;

  public static final int LAYOUT_FLITEMSEARCHHISTORYYEP = 14;

  public static final int LAYOUT_FRAGMENTSEARCHHISTORYYEP = 15;

  public static final int LAYOUT_FRAGMENTSEARCHRESULT = 16;

  public static final int LAYOUT_FRAGMENTSEARCHRESULTCOMBINE = 17;

  public static final int LAYOUT_FRAGMENTSEARCHRESULTYEP = 18;

  public static final int LAYOUT_FRAGMENTSEARCHUSERRESULT = 19;

  public static final int LAYOUT_FRAGMENTSHOPDISCOVER = 20;

  public static final int LAYOUT_ITEMADDONSEARCHGOOD = 21;

  public static final int LAYOUT_ITEMADDONSEARCHHEADER = 22;

  /**
   * item_add_on_single_column is bound by SearchItemBinding; the class name does not follow the
   * layout name, so the case below is the only link between them.
   */
  public static final int LAYOUT_ITEMADDONSINGLECOLUMN = 23;

  public static final int LAYOUT_ITEMBANNER2 = 24;

  public static final int LAYOUT_ITEMCATEGORYENDSECTION = 25;

  public static final int LAYOUT_ITEMIMGSEARCHTOP = 26;

  public static final int LAYOUT_ITEMNORESULT = 27;

  public static final int LAYOUT_ITEMSEARCHCHAIN = 28;

  public static final int LAYOUT_ITEMSEARCHCHILD = 29;

  public static final int LAYOUT_ITEMSEARCHCHILDGRID = 30;

  public static final int LAYOUT_ITEMSEARCHFILTERCAT = 31;

  public static final int LAYOUT_ITEMSEARCHFILTERPROP = 32;

  public static final int LAYOUT_ITEMSEARCHFILTERPROPMORE = 33;

  public static final int LAYOUT_ITEMSEARCHFILTERPROPTEMP = 34;

  public static final int LAYOUT_ITEMSEARCHPRICERANGE = 35;

  public static final int LAYOUT_ITEMSEARCHRELATIVE = 36;

  public static final int LAYOUT_ITEMSEARCHRESULTUSER = 37;

  public static final int LAYOUT_ITEMSEARCHRESULTYEP = 38;

  public static final int LAYOUT_ITEMSEARCHSORT = 39;

  public static final int LAYOUT_ITEMSEARCHSUGGEST = 40;

  public static final int LAYOUT_ITEMSHOPDISCOVER = 41;

  public static final int LAYOUT_ITEMSHOPDISCOVERBANNER = 42;

  public static final int LAYOUT_POPADDONPRICERANGE = 43;

  public static final int LAYOUT_SEARCHCATFILTERCELL = 44;

  public static final int LAYOUT_SEARCHFILTERMENU = 45;

  public static final int LAYOUT_SEARCHFILTERMENUSERVICECELL = 46;

  public static final int LAYOUT_SEARCHHEADSORTMENU = 47;

  public static final int LAYOUT_SEARCHPROPFILTERCELL = 48;

  public static final int LAYOUT_SEARCHSORTPARAM = 49;

  /**
   * Highest local number, equal to the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys. A further layout needs the next number, a put in the static block,
   * a case in getDataBinder and a tag entry in InnerLayoutIdLookup, or one of the lookups will
   * miss it.
   */
  public static final int LAYOUT_VIEWSTUBNEWUSERCOUPON = 50;

  /**
   * Keyed by layout id and valued with the LAYOUT_ constants; capacity 50 matches the fifty puts
   * below, so the array never has to grow during initialisation.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Each put links one layout id to its local number; the layout ids must be distinct, since a
    // repeated key would overwrite the earlier entry and leave that layout's case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.activity_add_on_search, LAYOUT_ACTIVITYADDONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.activity_img_search_entry, LAYOUT_ACTIVITYIMGSEARCHENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.activity_img_search_result, LAYOUT_ACTIVITYIMGSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.activity_img_search_scan, LAYOUT_ACTIVITYIMGSEARCHSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.activity_search_yep, LAYOUT_ACTIVITYSEARCHYEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.add_on_search_fragment, LAYOUT_ADDONSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.add_on_search_fragment2, LAYOUT_ADDONSEARCHFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.add_on_search_head_sort_menu, LAYOUT_ADDONSEARCHHEADSORTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.add_on_search_input_fragment, LAYOUT_ADDONSEARCHINPUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.cell_brand_icon, LAYOUT_CELLBRANDICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.cell_pro_tag, LAYOUT_CELLPROTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.fl_item_search_history_yep, LAYOUT_FLITEMSEARCHHISTORYYEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.fragment_search_history_yep, LAYOUT_FRAGMENTSEARCHHISTORYYEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.fragment_search_result_combine, LAYOUT_FRAGMENTSEARCHRESULTCOMBINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.fragment_search_result_yep, LAYOUT_FRAGMENTSEARCHRESULTYEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.fragment_search_user_result, LAYOUT_FRAGMENTSEARCHUSERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.fragment_shop_discover, LAYOUT_FRAGMENTSHOPDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_add_on_search_good, LAYOUT_ITEMADDONSEARCHGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_add_on_search_header, LAYOUT_ITEMADDONSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_add_on_single_column, LAYOUT_ITEMADDONSINGLECOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_banner_2, LAYOUT_ITEMBANNER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_category_end_section, LAYOUT_ITEMCATEGORYENDSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_img_search_top, LAYOUT_ITEMIMGSEARCHTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_no_result, LAYOUT_ITEMNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_search_chain, LAYOUT_ITEMSEARCHCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_search_child, LAYOUT_ITEMSEARCHCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_search_child_grid, LAYOUT_ITEMSEARCHCHILDGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_search_filter_cat, LAYOUT_ITEMSEARCHFILTERCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_search_filter_prop, LAYOUT_ITEMSEARCHFILTERPROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_search_filter_prop_more, LAYOUT_ITEMSEARCHFILTERPROPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_search_filter_prop_temp, LAYOUT_ITEMSEARCHFILTERPROPTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_search_price_range, LAYOUT_ITEMSEARCHPRICERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_search_relative, LAYOUT_ITEMSEARCHRELATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_search_result_user, LAYOUT_ITEMSEARCHRESULTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_search_result_yep, LAYOUT_ITEMSEARCHRESULTYEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_search_sort, LAYOUT_ITEMSEARCHSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_search_suggest, LAYOUT_ITEMSEARCHSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_shop_discover, LAYOUT_ITEMSHOPDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.item_shop_discover_banner, LAYOUT_ITEMSHOPDISCOVERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.pop_add_on_price_range, LAYOUT_POPADDONPRICERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.search_cat_filter_cell, LAYOUT_SEARCHCATFILTERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.search_filter_menu, LAYOUT_SEARCHFILTERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.search_filter_menu_service_cell, LAYOUT_SEARCHFILTERMENUSERVICECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.search_head_sort_menu, LAYOUT_SEARCHHEADSORTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.search_prop_filter_cell, LAYOUT_SEARCHPROPFILTERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.search_sort_param, LAYOUT_SEARCHSORTPARAM);
    // Fiftieth and last entry, which brings the table to the capacity given above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.search.R.layout.view_stub_new_user_coupon, LAYOUT_VIEWSTUBNEWUSERCOUPON);
  }

  /**
   * Single-root entry point: returns a new binding for a known layout whose root carries the
   * expected tag, and null for an unknown layout, an untagged root or a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the layout id of item_no_result gives 27 (LAYOUT_ITEMNORESULT). A layout id from
    // another module is not a key here, so get returns 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero (the missing-key result) skips the tag checks and the switch and falls through to the
    // final return null, so layouts handled by other mappers are never touched here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from unrelated layouts are not
      // inspected at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported through BindingChecks. The method then returns null rather than
        // building a binding from an untagged view.
        BindingChecks.fail("view must have a tag");
        return null;
      }
      // Every case returns, either a binding or null. There is no default, so a local number
      // without a case would fall to the return null at the end; the table only holds 1 to 50, and
      // each of those has a case.
      switch(localizedLayoutId) {
        // Each case follows one pattern: compare the tag with the layout's exact tag string,
        // construct that layout's binding on a match, otherwise report the received tag and return
        // null.
        case  LAYOUT_ACTIVITYADDONSEARCH: {
          // equals is called on the string literal, so the tag may be any Object. A tag of another
          // type, or the same name with a different suffix such as
          // "layout/activity_add_on_search_1", does not match and goes to invalidTag.
          if ("layout/activity_add_on_search_0".equals(tag)) {
            return new ActivityAddOnSearchBinding(component, view);
          }
          // The message names the layout and passes the received tag. A null return then tells the
          // caller that no binding was built for a view whose tag belongs to a different layout.
          BindingChecks.invalidTag("The tag for activity_add_on_search is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYCATEGORY: {
          if ("layout/activity_category_0".equals(tag)) {
            return new ActivityCategoryBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for activity_category is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYIMGSEARCHENTRY: {
          if ("layout/activity_img_search_entry_0".equals(tag)) {
            return new ActivityImgSearchEntryBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for activity_img_search_entry is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYIMGSEARCHRESULT: {
          if ("layout/activity_img_search_result_0".equals(tag)) {
            return new ActivityImgSearchResultBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for activity_img_search_result is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYIMGSEARCHSCAN: {
          if ("layout/activity_img_search_scan_0".equals(tag)) {
            return new ActivityImgSearchScanBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for activity_img_search_scan is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for activity_search is invalid. Received: ", tag);
          return null;
        }
        // activity_search_yep is bound by FrameOnlyBinding. Renaming either the layout or the
        // class means editing this case, the tag string and the lookup entries together.
        case  LAYOUT_ACTIVITYSEARCHYEP: {
          if ("layout/activity_search_yep_0".equals(tag)) {
            return new FrameOnlyBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for activity_search_yep is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ADDONSEARCHFRAGMENT: {
          if ("layout/add_on_search_fragment_0".equals(tag)) {
            return new AddOnSearchFragmentBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for add_on_search_fragment is invalid. Received: ", tag);
          return null;
        }
        // add_on_search_fragment2 is bound by AddOnSearchBinding2. The similarly named
        // AddOnSearchBinding is used for pop_add_on_price_range further down, so the two must not
        // be swapped.
        case  LAYOUT_ADDONSEARCHFRAGMENT2: {
          if ("layout/add_on_search_fragment2_0".equals(tag)) {
            return new AddOnSearchBinding2(component, view);
          }
          BindingChecks.invalidTag("The tag for add_on_search_fragment2 is invalid. Received: ", tag);
          return null;
        }
        // add_on_search_head_sort_menu builds AddOnSearchFilterBinding; the class name does not
        // follow the layout name.
        case  LAYOUT_ADDONSEARCHHEADSORTMENU: {
          if ("layout/add_on_search_head_sort_menu_0".equals(tag)) {
            return new AddOnSearchFilterBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for add_on_search_head_sort_menu is invalid. Received: ", tag);
          return null;
        }
        // add_on_search_input_fragment builds SearchBinding. The constructor receives the root
        // view unchanged, as in every other case.
        case  LAYOUT_ADDONSEARCHINPUTFRAGMENT: {
          if ("layout/add_on_search_input_fragment_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for add_on_search_input_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CELLBRANDICON: {
          if ("layout/cell_brand_icon_0".equals(tag)) {
            return new CellBrandIconBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for cell_brand_icon is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CELLPROTAG: {
          if ("layout/cell_pro_tag_0".equals(tag)) {
            return new CellProTagBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for cell_pro_tag is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FLITEMSEARCHHISTORYYEP: {
          if ("layout/fl_item_search_history_yep_0".equals(tag)) {
            return new FlItemSearchHistoryYepBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for fl_item_search_history_yep is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSEARCHHISTORYYEP: {
          if ("layout/fragment_search_history_yep_0".equals(tag)) {
            return new FragmentSearchHistoryYepBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for fragment_search_history_yep is invalid. Received: ", tag);
          return null;
        }
        // fragment_search_result uses SearchResultBinding, while the similarly named combine, yep
        // and user result layouts each have their own binding class in the cases that follow.
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new SearchResultBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for fragment_search_result is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTCOMBINE: {
          if ("layout/fragment_search_result_combine_0".equals(tag)) {
            return new FragmentSearchResultCombineBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for fragment_search_result_combine is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTYEP: {
          if ("layout/fragment_search_result_yep_0".equals(tag)) {
            return new FragmentSearchResultYepBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for fragment_search_result_yep is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSEARCHUSERRESULT: {
          if ("layout/fragment_search_user_result_0".equals(tag)) {
            return new FragmentSearchUserResultBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for fragment_search_user_result is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSHOPDISCOVER: {
          if ("layout/fragment_shop_discover_0".equals(tag)) {
            return new FragmentShopDiscoverBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for fragment_shop_discover is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMADDONSEARCHGOOD: {
          if ("layout/item_add_on_search_good_0".equals(tag)) {
            return new ItemAddOnSearchGoodBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_add_on_search_good is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMADDONSEARCHHEADER: {
          if ("layout/item_add_on_search_header_0".equals(tag)) {
            return new ItemAddOnSearchHeaderBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_add_on_search_header is invalid. Received: ", tag);
          return null;
        }
        // item_add_on_single_column builds SearchItemBinding; the local constant is the only name
        // that ties the layout to its case.
        case  LAYOUT_ITEMADDONSINGLECOLUMN: {
          if ("layout/item_add_on_single_column_0".equals(tag)) {
            return new SearchItemBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_add_on_single_column is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMBANNER2: {
          if ("layout/item_banner_2_0".equals(tag)) {
            return new ItemBanner2Binding2(component, view);
          }
          BindingChecks.invalidTag("The tag for item_banner_2 is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMCATEGORYENDSECTION: {
          if ("layout/item_category_end_section_0".equals(tag)) {
            return new ItemCategoryEndSectionBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_category_end_section is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMIMGSEARCHTOP: {
          if ("layout/item_img_search_top_0".equals(tag)) {
            return new ItemImgSearchTopBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_img_search_top is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMNORESULT: {
          if ("layout/item_no_result_0".equals(tag)) {
            return new ItemNoResultBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_no_result is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMSEARCHCHAIN: {
          if ("layout/item_search_chain_0".equals(tag)) {
            // item_search_chain's binding is SearchChainItemBinding's implementation, SearchCatBindingImpl.
            return new SearchCatBindingImpl(component, view);
          }
          BindingChecks.invalidTag("The tag for item_search_chain is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMSEARCHCHILD: {
          if ("layout/item_search_child_0".equals(tag)) {
            return new ItemSearchChildBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_search_child is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMSEARCHCHILDGRID: {
          if ("layout/item_search_child_grid_0".equals(tag)) {
            return new ItemSearchChildGridBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_search_child_grid is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMSEARCHFILTERCAT: {
          if ("layout/item_search_filter_cat_0".equals(tag)) {
            return new ItemSearchFilterCatBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_search_filter_cat is invalid. Received: ", tag);
          return null;
        }
        // item_search_filter_prop builds PropsValueItemBinding. The neighbouring prop_more and
        // prop_temp layouts use binding classes named after their layouts.
        case  LAYOUT_ITEMSEARCHFILTERPROP: {
          if ("layout/item_search_filter_prop_0".equals(tag)) {
            return new PropsValueItemBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_search_filter_prop is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMSEARCHFILTERPROPMORE: {
          if ("layout/item_search_filter_prop_more_0".equals(tag)) {
            return new ItemSearchFilterPropMoreBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_search_filter_prop_more is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMSEARCHFILTERPROPTEMP: {
          if ("layout/item_search_filter_prop_temp_0".equals(tag)) {
            return new ItemSearchFilterPropTempBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_search_filter_prop_temp is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMSEARCHPRICERANGE: {
          if ("layout/item_search_price_range_0".equals(tag)) {
            return new ItemSearchPriceRangeBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_search_price_range is invalid. Received: ", tag);
          return null;
        }
        // item_search_relative builds SearchCatBinding, whereas item_search_chain above builds
        // SearchCatBindingImpl. The two layouts share no case, so each constructs its own class.
        case  LAYOUT_ITEMSEARCHRELATIVE: {
          if ("layout/item_search_relative_0".equals(tag)) {
            return new SearchCatBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_search_relative is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMSEARCHRESULTUSER: {
          if ("layout/item_search_result_user_0".equals(tag)) {
            return new ItemSearchResultUserBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_search_result_user is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMSEARCHRESULTYEP: {
          if ("layout/item_search_result_yep_0".equals(tag)) {
            return new ItemSearchResultYepBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_search_result_yep is invalid. Received: ", tag);
          return null;
        }
        // item_search_sort builds SearchSortItemBinding2, which is separate from SearchSortBinding
        // used for search_head_sort_menu.
        case  LAYOUT_ITEMSEARCHSORT: {
          if ("layout/item_search_sort_0".equals(tag)) {
            return new SearchSortItemBinding2(component, view);
          }
          BindingChecks.invalidTag("The tag for item_search_sort is invalid. Received: ", tag);
          return null;
        }
        // item_search_suggest builds SuggestInfoBinding.
        case  LAYOUT_ITEMSEARCHSUGGEST: {
          if ("layout/item_search_suggest_0".equals(tag)) {
            return new SuggestInfoBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_search_suggest is invalid. Received: ", tag);
          return null;
        }
        // item_shop_discover builds ShopItemBinding, while item_shop_discover_banner below uses a
        // class named after its layout.
        case  LAYOUT_ITEMSHOPDISCOVER: {
          if ("layout/item_shop_discover_0".equals(tag)) {
            return new ShopItemBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_shop_discover is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMSHOPDISCOVERBANNER: {
          if ("layout/item_shop_discover_banner_0".equals(tag)) {
            return new ItemShopDiscoverBannerBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for item_shop_discover_banner is invalid. Received: ", tag);
          return null;
        }
        // pop_add_on_price_range builds AddOnSearchBinding; the add-on search screens above use
        // other classes.
        case  LAYOUT_POPADDONPRICERANGE: {
          if ("layout/pop_add_on_price_range_0".equals(tag)) {
            return new AddOnSearchBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for pop_add_on_price_range is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SEARCHCATFILTERCELL: {
          if ("layout/search_cat_filter_cell_0".equals(tag)) {
            return new SearchCatFilterCellBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for search_cat_filter_cell is invalid. Received: ", tag);
          return null;
        }
        // search_filter_menu builds SearchFilterMenuBinding2.
        case  LAYOUT_SEARCHFILTERMENU: {
          if ("layout/search_filter_menu_0".equals(tag)) {
            return new SearchFilterMenuBinding2(component, view);
          }
          BindingChecks.invalidTag("The tag for search_filter_menu is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SEARCHFILTERMENUSERVICECELL: {
          if ("layout/search_filter_menu_service_cell_0".equals(tag)) {
            return new SearchFilterMenuServiceCellBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for search_filter_menu_service_cell is invalid. Received: ", tag);
          return null;
        }
        // search_head_sort_menu builds SearchSortBinding, distinct from AddOnSearchFilterBinding
        // used for add_on_search_head_sort_menu.
        case  LAYOUT_SEARCHHEADSORTMENU: {
          if ("layout/search_head_sort_menu_0".equals(tag)) {
            return new SearchSortBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for search_head_sort_menu is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SEARCHPROPFILTERCELL: {
          if ("layout/search_prop_filter_cell_0".equals(tag)) {
            return new SearchPropFilterCellBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for search_prop_filter_cell is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SEARCHSORTPARAM: {
          if ("layout/search_sort_param_0".equals(tag)) {
            return new SearchSortParamBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for search_sort_param is invalid. Received: ", tag);
          return null;
        }
        // Local number 50, the last case; its tag string matches the last entry of
        // InnerLayoutIdLookup.
        case  LAYOUT_VIEWSTUBNEWUSERCOUPON: {
          if ("layout/view_stub_new_user_coupon_0".equals(tag)) {
            return new NewUserCouponBinding(component, view);
          }
          BindingChecks.invalidTag("The tag for view_stub_new_user_coupon is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, because every switch
    // case returns on its own.
    return null;
  }

  /**
   * Overload for layouts with several root views. Only the first root's tag is examined, and every
   * path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same layout-id-to-local-number lookup as the single-view overload; 0 means the layout is not
    // handled by this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] carries the tag that is checked; the remaining roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        BindingChecks.fail("view must have a tag");
      }
    }
    // Returned for every input, including a known layout whose first root is tagged, since no case
    // here constructs a binding from several roots.
    return null;
  }

  /**
   * Turns a root tag string back into its layout id; for example "layout/fragment_shop_discover_0"
   * gives the fragment_shop_discover id, which INTERNAL_LAYOUT_ID_LOOKUP maps to 20, whose case
   * accepts that same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is queried, so HashMap.get never sees a null key here.
    if (tag == null) {
      return 0;
    }
    // Exact string match. A tag with a different suffix or prefix, or one from another module, is
    // absent and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; unboxing a null Integer would throw
    // NullPointerException, so unknown tags return 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads the name stored under a local id in InnerBrLookup; only ids 0 to 24 are present.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so an id such as 25 or -1 yields null rather
    // than an empty string; callers must handle null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers whose layouts lie outside this module. Each call builds new instances, so
   * the returned list is not shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 6 matches the six adds below, so the list does not resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The androidx base adapters mapper comes first, followed by the other packages' mappers in a
    // fixed order; the order is the order of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fd.lib.common.DataBinderMapperImpl());
    result.add(new com.fd.mod.media.DataBinderMapperImpl());
    result.add(new com.fd.rmconfig.DataBinderMapperImpl());
    result.add(new com.brimeto.base.DataBinderMapperImpl());
    result.add(new com.brimeto.fdui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for convertBrIdToString. The keys run from 0 to 24 with no gaps, and the
   * names after "_all" are in alphabetical order.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 25 equals the number of puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Id 0 holds "_all", so a lookup for 0 returns that name, not null.
      sKeys.put(0, "_all");
      sKeys.put(1, "bgColor");
      sKeys.put(2, "bottomUiType");
      sKeys.put(3, "cat");
      sKeys.put(4, "cateInfo");
      sKeys.put(5, "data");
      sKeys.put(6, "handlers");
      sKeys.put(7, "inputModel");
      sKeys.put(8, "item");
      sKeys.put(9, "itemCount");
      sKeys.put(10, "loadingLiveData");
      sKeys.put(11, "manualParam");
      sKeys.put(12, "model");
      sKeys.put(13, "noMoreGone");
      sKeys.put(14, "position");
      sKeys.put(15, "prop");
      sKeys.put(16, "rankingRes");
      sKeys.put(17, "retryCallback");
      sKeys.put(18, "selectedCat");
      sKeys.put(19, "sortLiveData");
      sKeys.put(20, "sortRetryCallback");
      sKeys.put(21, "tag");
      sKeys.put(22, "title");
      sKeys.put(23, "total");
      // Last entry, id 24. A new name placed alphabetically would shift the ids after it, and any
      // code holding those ids would then read different names.
      sKeys.put(24, "wrapper");
    }
  }

  /**
   * Reverse table used by getLayoutId, from tag string to layout id. It has fifty entries, and
   * each key is the exact tag that the matching getDataBinder case accepts.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 50 is the entry count. With HashMap's default load factor of 0.75, the map will
     * still resize once while the fifty entries are added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each value is also a key of INTERNAL_LAYOUT_ID_LOOKUP, so a tag resolved here leads back
      // to a case in getDataBinder. Both tables have to change together.
      sKeys.put("layout/activity_add_on_search_0", com.fd.mod.search.R.layout.activity_add_on_search);
      sKeys.put("layout/activity_category_0", com.fd.mod.search.R.layout.activity_category);
      sKeys.put("layout/activity_img_search_entry_0", com.fd.mod.search.R.layout.activity_img_search_entry);
      sKeys.put("layout/activity_img_search_result_0", com.fd.mod.search.R.layout.activity_img_search_result);
      sKeys.put("layout/activity_img_search_scan_0", com.fd.mod.search.R.layout.activity_img_search_scan);
      sKeys.put("layout/activity_search_0", com.fd.mod.search.R.layout.activity_search);
      sKeys.put("layout/activity_search_yep_0", com.fd.mod.search.R.layout.activity_search_yep);
      sKeys.put("layout/add_on_search_fragment_0", com.fd.mod.search.R.layout.add_on_search_fragment);
      sKeys.put("layout/add_on_search_fragment2_0", com.fd.mod.search.R.layout.add_on_search_fragment2);
      sKeys.put("layout/add_on_search_head_sort_menu_0", com.fd.mod.search.R.layout.add_on_search_head_sort_menu);
      sKeys.put("layout/add_on_search_input_fragment_0", com.fd.mod.search.R.layout.add_on_search_input_fragment);
      sKeys.put("layout/cell_brand_icon_0", com.fd.mod.search.R.layout.cell_brand_icon);
      sKeys.put("layout/cell_pro_tag_0", com.fd.mod.search.R.layout.cell_pro_tag);
      sKeys.put("layout/fl_item_search_history_yep_0", com.fd.mod.search.R.layout.fl_item_search_history_yep);
      sKeys.put("layout/fragment_search_history_yep_0", com.fd.mod.search.R.layout.fragment_search_history_yep);
      sKeys.put("layout/fragment_search_result_0", com.fd.mod.search.R.layout.fragment_search_result);
      sKeys.put("layout/fragment_search_result_combine_0", com.fd.mod.search.R.layout.fragment_search_result_combine);
      sKeys.put("layout/fragment_search_result_yep_0", com.fd.mod.search.R.layout.fragment_search_result_yep);
      sKeys.put("layout/fragment_search_user_result_0", com.fd.mod.search.R.layout.fragment_search_user_result);
      sKeys.put("layout/fragment_shop_discover_0", com.fd.mod.search.R.layout.fragment_shop_discover);
      sKeys.put("layout/item_add_on_search_good_0", com.fd.mod.search.R.layout.item_add_on_search_good);
      sKeys.put("layout/item_add_on_search_header_0", com.fd.mod.search.R.layout.item_add_on_search_header);
      sKeys.put("layout/item_add_on_single_column_0", com.fd.mod.search.R.layout.item_add_on_single_column);
      sKeys.put("layout/item_banner_2_0", com.fd.mod.search.R.layout.item_banner_2);
      sKeys.put("layout/item_category_end_section_0", com.fd.mod.search.R.layout.item_category_end_section);
      sKeys.put("layout/item_img_search_top_0", com.fd.mod.search.R.layout.item_img_search_top);
      sKeys.put("layout/item_no_result_0", com.fd.mod.search.R.layout.item_no_result);
      sKeys.put("layout/item_search_chain_0", com.fd.mod.search.R.layout.item_search_chain);
      sKeys.put("layout/item_search_child_0", com.fd.mod.search.R.layout.item_search_child);
      sKeys.put("layout/item_search_child_grid_0", com.fd.mod.search.R.layout.item_search_child_grid);
      sKeys.put("layout/item_search_filter_cat_0", com.fd.mod.search.R.layout.item_search_filter_cat);
      sKeys.put("layout/item_search_filter_prop_0", com.fd.mod.search.R.layout.item_search_filter_prop);
      sKeys.put("layout/item_search_filter_prop_more_0", com.fd.mod.search.R.layout.item_search_filter_prop_more);
      sKeys.put("layout/item_search_filter_prop_temp_0", com.fd.mod.search.R.layout.item_search_filter_prop_temp);
      sKeys.put("layout/item_search_price_range_0", com.fd.mod.search.R.layout.item_search_price_range);
      sKeys.put("layout/item_search_relative_0", com.fd.mod.search.R.layout.item_search_relative);
      sKeys.put("layout/item_search_result_user_0", com.fd.mod.search.R.layout.item_search_result_user);
      sKeys.put("layout/item_search_result_yep_0", com.fd.mod.search.R.layout.item_search_result_yep);
      sKeys.put("layout/item_search_sort_0", com.fd.mod.search.R.layout.item_search_sort);
      sKeys.put("layout/item_search_suggest_0", com.fd.mod.search.R.layout.item_search_suggest);
      sKeys.put("layout/item_shop_discover_0", com.fd.mod.search.R.layout.item_shop_discover);
      sKeys.put("layout/item_shop_discover_banner_0", com.fd.mod.search.R.layout.item_shop_discover_banner);
      sKeys.put("layout/pop_add_on_price_range_0", com.fd.mod.search.R.layout.pop_add_on_price_range);
      sKeys.put("layout/search_cat_filter_cell_0", com.fd.mod.search.R.layout.search_cat_filter_cell);
      sKeys.put("layout/search_filter_menu_0", com.fd.mod.search.R.layout.search_filter_menu);
      sKeys.put("layout/search_filter_menu_service_cell_0", com.fd.mod.search.R.layout.search_filter_menu_service_cell);
      sKeys.put("layout/search_head_sort_menu_0", com.fd.mod.search.R.layout.search_head_sort_menu);
      sKeys.put("layout/search_prop_filter_cell_0", com.fd.mod.search.R.layout.search_prop_filter_cell);
      sKeys.put("layout/search_sort_param_0", com.fd.mod.search.R.layout.search_sort_param);
      // Fiftieth entry, matching the fiftieth put in INTERNAL_LAYOUT_ID_LOOKUP and the constant
      // LAYOUT_VIEWSTUBNEWUSERCOUPON = 50.
      sKeys.put("layout/view_stub_new_user_coupon_0", com.fd.mod.search.R.layout.view_stub_new_user_coupon);
    }
  }
}

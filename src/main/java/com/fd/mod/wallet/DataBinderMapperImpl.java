/*
 * Connects the module's layout resources to the data-binding classes that wrap their inflated
 * views. A caller first turns a root view's tag string into a layout resource id with getLayoutId,
 * which reads LayoutTagMap. getDataBinder then narrows that resource id to a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against the expected tag string and builds the
 * matching binding. convertBrIdToString turns a binding variable id into its name through
 * VariableNames, and collectDependencies returns the mappers of other modules. All three tables
 * are static and filled once when their class loads, and the methods here only read them. Adding a
 * layout therefore means editing the constants, both tables and the switch together.
 */
package com.fd.mod.wallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityBalanceWithdrawBinding2;
import unnamed.ActivityBankInfoBinding;
import unnamed.ActivityWalletBinding;
import unnamed.ActivityYepWalletBinding;
import unnamed.BindingChecks;
import unnamed.BindingErrors;
import unnamed.CashbackBinding;
import unnamed.ContactUsBinding;
import unnamed.ContentRefreshBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DialogAboutBalanceBinding;
import unnamed.DialogBalanceAccountBinding;
import unnamed.FragmentTransactionListBinding2;
import unnamed.ItemTransactionDetailGoodsBinding;
import unnamed.ItemTransactionDetailHeaderBinding;
import unnamed.ItemTransactionDetailNoticeBinding2;
import unnamed.ItemTransactionDetailNowrapBinding;
import unnamed.ItemTransactionDetailPresentProgressBinding;
import unnamed.ItemTransactionDetailWithdrawImageBinding;
import unnamed.ItemTransactionDetailWrapBinding;
import unnamed.ItemVoucherQaBinding;
import unnamed.ItemWalletBannerBinding;
import unnamed.ItemWalletHeadTitleBinding;
import unnamed.ItemWalletTransactionBinding;
import unnamed.ItemWalletTransactionEmptyBinding;
import unnamed.ItemWithdrawCashFormBinding;
import unnamed.ItemWithdrawChannelBinding;
import unnamed.ItemWithdrawChannelTipBinding;
import unnamed.ItemYepBalanceHeaderBinding;
import unnamed.ItemYepCashbackHeaderBinding;
import unnamed.WalletFragmentBinding;
import unnamed.WalletKeyValueBinding;

/**
 * Serves the 29 layouts listed below. A layout id or tag outside them produces null or 0 from
 * these methods rather than an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run without gaps from 1 to 29 and serve as the switch labels in getDataBinder. None
   * may be 0, because SparseIntArray.get returns 0 for a missing key and getDataBinder treats
   * anything not above 0 as a layout it does not serve.
   */
  public static final int LAYOUT_ACTIVITYBALANCEWITHDRAW = 1;

  public static final int LAYOUT_ACTIVITYBANKINFO = 2;

  public static final int LAYOUT_ACTIVITYTRANSACTIONSDETAILS = 3;

  public static final int LAYOUT_ACTIVITYWALLET = 4;

  public static final int LAYOUT_ACTIVITYYEPWALLET = 5;

  public static final int LAYOUT_DIALOGABOUTBALANCE = 6;

  public static final int LAYOUT_DIALOGBALANCEACCOUNT = 7;

  public static final int LAYOUT_DIALOGVOUCHER = 8;

  public static final int LAYOUT_FRAGMENTTRANSACTIONLIST = 9;

  public static final int LAYOUT_FRAGMENTYEPBALANCE = 10;

  public static final int LAYOUT_FRAGMENTYEPCASHBACK = 11;

  public static final int LAYOUT_ITEMBALANCEHELPDIALOG = 12;

  public static final int LAYOUT_ITEMTRANSACTIONDETAILGOODS = 13;

  public static final int LAYOUT_ITEMTRANSACTIONDETAILHEADER = 14;

  public static final int LAYOUT_ITEMTRANSACTIONDETAILNOTICE = 15;

  public static final int LAYOUT_ITEMTRANSACTIONDETAILNOWRAP = 16;

  public static final int LAYOUT_ITEMTRANSACTIONDETAILPRESENTPROGRESS = 17;

  public static final int LAYOUT_ITEMTRANSACTIONDETAILWITHDRAWIMAGE = 18;

  public static final int LAYOUT_ITEMTRANSACTIONDETAILWRAP = 19;

  public static final int LAYOUT_ITEMVOUCHERQA = 20;

  public static final int LAYOUT_ITEMWALLETBANNER = 21;

  public static final int LAYOUT_ITEMWALLETHEADTITLE = 22;

  public static final int LAYOUT_ITEMWALLETTRANSACTION = 23;

  public static final int LAYOUT_ITEMWALLETTRANSACTIONEMPTY = 24;

  public static final int LAYOUT_ITEMWITHDRAWCASHFORM = 25;

  public static final int LAYOUT_ITEMWITHDRAWCHANNEL = 26;

  public static final int LAYOUT_ITEMWITHDRAWCHANNELTIP = 27;

  public static final int LAYOUT_ITEMYEPBALANCEHEADER = 28;

  public static final int LAYOUT_ITEMYEPCASHBACKHEADER = 29;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The capacity of 29
   * equals the number of puts in the static block, so the array need not grow while it is filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each resource id gets exactly one local id. A layout left out here never reaches its switch
    // case, even if the case exists, because the lookup yields 0 first and getDataBinder returns
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_withdraw, LAYOUT_ACTIVITYBALANCEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_info, LAYOUT_ACTIVITYBANKINFO);
    // This resource id leads to case 3, which builds a ContactUsBinding. Read the case bodies, not
    // the names, to see which binding class serves a layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transactions_details, LAYOUT_ACTIVITYTRANSACTIONSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yep_wallet, LAYOUT_ACTIVITYYEPWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_about_balance, LAYOUT_DIALOGABOUTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_balance_account, LAYOUT_DIALOGBALANCEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voucher, LAYOUT_DIALOGVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_list, LAYOUT_FRAGMENTTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yep_balance, LAYOUT_FRAGMENTYEPBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yep_cashback, LAYOUT_FRAGMENTYEPCASHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balance_help_dialog, LAYOUT_ITEMBALANCEHELPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_detail_goods, LAYOUT_ITEMTRANSACTIONDETAILGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_detail_header, LAYOUT_ITEMTRANSACTIONDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_detail_notice, LAYOUT_ITEMTRANSACTIONDETAILNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_detail_nowrap, LAYOUT_ITEMTRANSACTIONDETAILNOWRAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_detail_present_progress, LAYOUT_ITEMTRANSACTIONDETAILPRESENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_detail_withdraw_image, LAYOUT_ITEMTRANSACTIONDETAILWITHDRAWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_detail_wrap, LAYOUT_ITEMTRANSACTIONDETAILWRAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_qa, LAYOUT_ITEMVOUCHERQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_banner, LAYOUT_ITEMWALLETBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_head_title, LAYOUT_ITEMWALLETHEADTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_transaction, LAYOUT_ITEMWALLETTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_transaction_empty, LAYOUT_ITEMWALLETTRANSACTIONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_cash_form, LAYOUT_ITEMWITHDRAWCASHFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_channel, LAYOUT_ITEMWITHDRAWCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_channel_tip, LAYOUT_ITEMWITHDRAWCHANNELTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_yep_balance_header, LAYOUT_ITEMYEPBALANCEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_yep_cashback_header, LAYOUT_ITEMYEPCASHBACKHEADER);
  }

  /**
   * Builds a new list of six new mapper instances on every call, so no instance is shared between
   * callers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six adds below, so the list never resizes.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fd.lib.common.DataBinderMapperImpl());
    result.add(new com.fd.mod.media.DataBinderMapperImpl());
    result.add(new com.fd.rmconfig.DataBinderMapperImpl());
    result.add(new com.brimeto.base.DataBinderMapperImpl());
    result.add(new com.brimeto.fdui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a variable id through VariableNames. SparseArray.get returns null for an id it does
   * not hold, so for example localId 4 yields "item" and localId 12 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return VariableNames.NAMES.get(localId);
  }

  /**
   * Builds the binding for a layout with one root view. Trace: layoutId
   * R.layout.item_wallet_banner maps to 21, the view's tag must equal
   * "layout/item_wallet_banner_0", and then an ItemWalletBannerBinding is built over
   * bindingComponent and view. A layoutId from any other layout maps to 0, skips the whole block
   * and gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId absent from the lookup yields 0. Only a positive result means this mapper serves
    // the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views of other layouts
      // are never inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        // The explicit return means that, if BindingChecks.fail comes back instead of throwing,
        // the caller still gets null rather than a binding over an untagged view.
        BindingChecks.fail("view must have a tag");
        return null;
      }
      // No default branch is needed. The lookup can only produce the values 1 to 29, and each of
      // those has a case below that returns.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBALANCEWITHDRAW: {
          // equals is called on the string literal, so a tag of another type simply fails the
          // match instead of throwing. Each expected tag repeats the key stored in LayoutTagMap
          // for the same layout, and the two strings must stay identical.
          if("layout/activity_balance_withdraw_0".equals(tag)) {
            return new ActivityBalanceWithdrawBinding2(bindingComponent, view);
          }
          // A tag that does not match is handed to BindingErrors.invalidTag with the layout name
          // in the message, and null follows, the same as for an unknown layout. Every case below
          // has this shape.
          BindingErrors.invalidTag("The tag for activity_balance_withdraw is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYBANKINFO: {
          if("layout/activity_bank_info_0".equals(tag)) {
            return new ActivityBankInfoBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for activity_bank_info is invalid. Received: ", tag);
          return null;
        }
        // The class built for activity_transactions_details is ContactUsBinding. Changing which
        // binding serves this layout means editing only this case body.
        case  LAYOUT_ACTIVITYTRANSACTIONSDETAILS: {
          if("layout/activity_transactions_details_0".equals(tag)) {
            return new ContactUsBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for activity_transactions_details is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for activity_wallet is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYYEPWALLET: {
          if("layout/activity_yep_wallet_0".equals(tag)) {
            return new ActivityYepWalletBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for activity_yep_wallet is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGABOUTBALANCE: {
          if("layout/dialog_about_balance_0".equals(tag)) {
            return new DialogAboutBalanceBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for dialog_about_balance is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGBALANCEACCOUNT: {
          if("layout/dialog_balance_account_0".equals(tag)) {
            return new DialogBalanceAccountBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for dialog_balance_account is invalid. Received: ", tag);
          return null;
        }
        // dialog_voucher is bound by CashbackBinding, so a search by layout name will not find
        // this class.
        case  LAYOUT_DIALOGVOUCHER: {
          if("layout/dialog_voucher_0".equals(tag)) {
            return new CashbackBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for dialog_voucher is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTTRANSACTIONLIST: {
          if("layout/fragment_transaction_list_0".equals(tag)) {
            return new FragmentTransactionListBinding2(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for fragment_transaction_list is invalid. Received: ", tag);
          return null;
        }
        // fragment_yep_balance is bound by WalletFragmentBinding. The next two cases likewise use
        // ContentRefreshBinding and WalletKeyValueBinding for fragment_yep_cashback and
        // item_balance_help_dialog.
        case  LAYOUT_FRAGMENTYEPBALANCE: {
          if("layout/fragment_yep_balance_0".equals(tag)) {
            return new WalletFragmentBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for fragment_yep_balance is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTYEPCASHBACK: {
          if("layout/fragment_yep_cashback_0".equals(tag)) {
            return new ContentRefreshBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for fragment_yep_cashback is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMBALANCEHELPDIALOG: {
          if("layout/item_balance_help_dialog_0".equals(tag)) {
            return new WalletKeyValueBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_balance_help_dialog is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMTRANSACTIONDETAILGOODS: {
          if("layout/item_transaction_detail_goods_0".equals(tag)) {
            return new ItemTransactionDetailGoodsBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_transaction_detail_goods is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMTRANSACTIONDETAILHEADER: {
          if("layout/item_transaction_detail_header_0".equals(tag)) {
            return new ItemTransactionDetailHeaderBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_transaction_detail_header is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMTRANSACTIONDETAILNOTICE: {
          if("layout/item_transaction_detail_notice_0".equals(tag)) {
            return new ItemTransactionDetailNoticeBinding2(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_transaction_detail_notice is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMTRANSACTIONDETAILNOWRAP: {
          if("layout/item_transaction_detail_nowrap_0".equals(tag)) {
            return new ItemTransactionDetailNowrapBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_transaction_detail_nowrap is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMTRANSACTIONDETAILPRESENTPROGRESS: {
          if("layout/item_transaction_detail_present_progress_0".equals(tag)) {
            return new ItemTransactionDetailPresentProgressBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_transaction_detail_present_progress is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMTRANSACTIONDETAILWITHDRAWIMAGE: {
          if("layout/item_transaction_detail_withdraw_image_0".equals(tag)) {
            return new ItemTransactionDetailWithdrawImageBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_transaction_detail_withdraw_image is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMTRANSACTIONDETAILWRAP: {
          if("layout/item_transaction_detail_wrap_0".equals(tag)) {
            return new ItemTransactionDetailWrapBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_transaction_detail_wrap is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMVOUCHERQA: {
          if("layout/item_voucher_qa_0".equals(tag)) {
            return new ItemVoucherQaBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_voucher_qa is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMWALLETBANNER: {
          if("layout/item_wallet_banner_0".equals(tag)) {
            return new ItemWalletBannerBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_wallet_banner is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMWALLETHEADTITLE: {
          if("layout/item_wallet_head_title_0".equals(tag)) {
            return new ItemWalletHeadTitleBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_wallet_head_title is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMWALLETTRANSACTION: {
          if("layout/item_wallet_transaction_0".equals(tag)) {
            return new ItemWalletTransactionBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_wallet_transaction is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMWALLETTRANSACTIONEMPTY: {
          if("layout/item_wallet_transaction_empty_0".equals(tag)) {
            return new ItemWalletTransactionEmptyBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_wallet_transaction_empty is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMWITHDRAWCASHFORM: {
          if("layout/item_withdraw_cash_form_0".equals(tag)) {
            return new ItemWithdrawCashFormBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_withdraw_cash_form is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMWITHDRAWCHANNEL: {
          if("layout/item_withdraw_channel_0".equals(tag)) {
            return new ItemWithdrawChannelBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_withdraw_channel is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMWITHDRAWCHANNELTIP: {
          if("layout/item_withdraw_channel_tip_0".equals(tag)) {
            return new ItemWithdrawChannelTipBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_withdraw_channel_tip is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMYEPBALANCEHEADER: {
          if("layout/item_yep_balance_header_0".equals(tag)) {
            return new ItemYepBalanceHeaderBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_yep_balance_header is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMYEPCASHBACKHEADER: {
          if("layout/item_yep_cashback_header_0".equals(tag)) {
            return new ItemYepCashbackHeaderBinding(bindingComponent, view);
          }
          BindingErrors.invalidTag("The tag for item_yep_cashback_header is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached only when layoutId is not one of the 29 layouts here. A layout that is known always
    // returns, either a binding or null, inside the switch.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. It returns null on every path: at
   * once for a null or empty array, and otherwise after checking that views[0] carries a tag,
   * since the switch of the single-view overload has no counterpart here.
   */
  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The length test must come before views[0] is read. Reading the first element of an empty
    // array would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload, so only the 29 layouts here lead to the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Unlike the single-view overload, no return follows the failure report, and control falls
        // through to the same null.
        BindingChecks.fail("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag string to its R.layout id. For example, "layout/item_voucher_qa_0" gives
   * R.layout.item_voucher_qa, while a null tag, or a string such as "layout/item_voucher_qa_1"
   * that is not a key, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is tested before it is unboxed, because unboxing the null that a missing key
    // returns would throw a NullPointerException.
    Integer tmpVal = LayoutTagMap.TAGS_TO_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the 29 tag strings, each made of "layout/", the layout name and "_0", keyed to their
   * R.layout ids. getLayoutId reads this map. A tag resolved here but spelled differently in
   * getDataBinder would be rejected there as invalid, so edits must touch both places.
   */
  public static class LayoutTagMap {
    /**
     * Sized for the 29 entries put below. Each key is unique, so no put replaces an earlier one.
     */
    public static final HashMap<String, Integer> TAGS_TO_IDS = new HashMap<String, Integer>(29);
    static {
      TAGS_TO_IDS.put("layout/activity_balance_withdraw_0", R.layout.activity_balance_withdraw);
      TAGS_TO_IDS.put("layout/activity_bank_info_0", R.layout.activity_bank_info);
      TAGS_TO_IDS.put("layout/activity_transactions_details_0", R.layout.activity_transactions_details);
      TAGS_TO_IDS.put("layout/activity_wallet_0", R.layout.activity_wallet);
      TAGS_TO_IDS.put("layout/activity_yep_wallet_0", R.layout.activity_yep_wallet);
      TAGS_TO_IDS.put("layout/dialog_about_balance_0", R.layout.dialog_about_balance);
      TAGS_TO_IDS.put("layout/dialog_balance_account_0", R.layout.dialog_balance_account);
      TAGS_TO_IDS.put("layout/dialog_voucher_0", R.layout.dialog_voucher);
      TAGS_TO_IDS.put("layout/fragment_transaction_list_0", R.layout.fragment_transaction_list);
      TAGS_TO_IDS.put("layout/fragment_yep_balance_0", R.layout.fragment_yep_balance);
      TAGS_TO_IDS.put("layout/fragment_yep_cashback_0", R.layout.fragment_yep_cashback);
      TAGS_TO_IDS.put("layout/item_balance_help_dialog_0", R.layout.item_balance_help_dialog);
      TAGS_TO_IDS.put("layout/item_transaction_detail_goods_0", R.layout.item_transaction_detail_goods);
      TAGS_TO_IDS.put("layout/item_transaction_detail_header_0", R.layout.item_transaction_detail_header);
      TAGS_TO_IDS.put("layout/item_transaction_detail_notice_0", R.layout.item_transaction_detail_notice);
      TAGS_TO_IDS.put("layout/item_transaction_detail_nowrap_0", R.layout.item_transaction_detail_nowrap);
      TAGS_TO_IDS.put("layout/item_transaction_detail_present_progress_0", R.layout.item_transaction_detail_present_progress);
      TAGS_TO_IDS.put("layout/item_transaction_detail_withdraw_image_0", R.layout.item_transaction_detail_withdraw_image);
      TAGS_TO_IDS.put("layout/item_transaction_detail_wrap_0", R.layout.item_transaction_detail_wrap);
      TAGS_TO_IDS.put("layout/item_voucher_qa_0", R.layout.item_voucher_qa);
      TAGS_TO_IDS.put("layout/item_wallet_banner_0", R.layout.item_wallet_banner);
      TAGS_TO_IDS.put("layout/item_wallet_head_title_0", R.layout.item_wallet_head_title);
      TAGS_TO_IDS.put("layout/item_wallet_transaction_0", R.layout.item_wallet_transaction);
      TAGS_TO_IDS.put("layout/item_wallet_transaction_empty_0", R.layout.item_wallet_transaction_empty);
      TAGS_TO_IDS.put("layout/item_withdraw_cash_form_0", R.layout.item_withdraw_cash_form);
      TAGS_TO_IDS.put("layout/item_withdraw_channel_0", R.layout.item_withdraw_channel);
      TAGS_TO_IDS.put("layout/item_withdraw_channel_tip_0", R.layout.item_withdraw_channel_tip);
      TAGS_TO_IDS.put("layout/item_yep_balance_header_0", R.layout.item_yep_balance_header);
      TAGS_TO_IDS.put("layout/item_yep_cashback_header_0", R.layout.item_yep_cashback_header);
    }
  }

  /**
   * Binding variable names indexed by id, from 0 to 11 with no gaps. Id 0 is "_all" and the others
   * follow in alphabetical order.
   */
  public static class VariableNames {
    public static final SparseArray<String> NAMES = new SparseArray<String>(12);
    static {
      // convertBrIdToString is the reader of this table. An id not put here makes it return null,
      // so a new variable needs its own entry with the next free id.
      NAMES.put(0, "_all");
      NAMES.put(1, "bgColor");
      NAMES.put(2, "data");
      NAMES.put(3, "handlers");
      NAMES.put(4, "item");
      NAMES.put(5, "itemCount");
      NAMES.put(6, "noMoreGone");
      NAMES.put(7, "position");
      NAMES.put(8, "rankingRes");
      NAMES.put(9, "title");
      NAMES.put(10, "total");
      NAMES.put(11, "wrapper");
    }
  }
}

/*
 * Maps this module's layout resources to the ViewDataBinding classes that wrap them, following the
 * androidx data binding DataBinderMapper contract. A static SparseIntArray turns each R.layout id
 * into a dense local number from 1 to 124. getDataBinder switches the first fifty of those numbers
 * itself and hands the next two blocks to getDataBinder0 and getDataBinder1. Every case builds its
 * binding only when the root view's tag equals one expected string. getLayoutId and
 * convertBrIdToString answer reverse lookups from two nested static tables, and
 * collectDependencies returns the mappers of other modules so the runtime can combine them into
 * one.
 */
package com.fd.mod.trade;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.TradeItemAllMethodBinding;
import unnamed.ItemCheckEmptyAddressBinding;
import unnamed.ExitDialogBinding;
import unnamed.ArgumentErrors;
import unnamed.ItemPaySuccessBinding;
import unnamed.TradeCheckoutPackageHeaderBinding;
import unnamed.ActivityCartAddBinding;
import unnamed.TradeOneyInstallmentItemBinding;
import unnamed.PackageItemBinding;
import unnamed.Fragment3dsCheckBinding;
import unnamed.CheckoutItemAddressBinding;
import unnamed.TradeItemBizumPayStepBinding;
import unnamed.ItemCheckoutAddressBinding;
import unnamed.GotItDialogBinding;
import unnamed.ItemPaymentCardBinding;
import unnamed.TradeCheckoutPackageSelectFreightBinding;
import unnamed.CashPayBinding;
import unnamed.PaymentDialogInputEmailAddressBinding;
import unnamed.ItemOrderGiftBinding;
import unnamed.CheckoutItemDeliveryCompanyBinding;
import unnamed.CheckoutPackageItemImageBinding;
import unnamed.TradeItemCapitecPayStepBinding;
import unnamed.ActivityCashPaymentBinding;
import unnamed.AgreementItemBinding;
import unnamed.BizumPayBinding;
import unnamed.PixPendingBinding;
import unnamed.PaymentMethodItemBinding;
import unnamed.TradeDailogRecommendPayMethodBinding;
import unnamed.TradePaymentCardViewBinding;
import unnamed.DialogEditCartNumBinding;
import unnamed.DialogEditCartNumBindingImpl;
import unnamed.CheckoutItemDeliveryHeaderBinding;
import unnamed.TradeActivityCheckcoutBinding;
import unnamed.TradeItemCartShipBinding;
import unnamed.CodeViewBinding;
import unnamed.CapitecPayBinding;
import unnamed.MaterialInputBinding;
import unnamed.TradeItemBinding;
import unnamed.ItemDiscountBinding;
import unnamed.ActivityShowPickupPointOnMapBinding;
import unnamed.ActivityShowPickupPointOnMapBindingImpl;
import unnamed.PixPaymentBindingImpl;
import unnamed.ArrowIconBindingImpl;
import unnamed.TradeDialogBinding;
import unnamed.DialogSoldOutBinding;
import unnamed.CheckoutItemDeliveryOrPickupBinding;
import unnamed.TradeAutoLoginNotificationBinding;
import unnamed.TradeDialogInstallmentBinding;
import unnamed.SkuBinding;
import unnamed.DialogCartDeleteSkuBinding;
import unnamed.PackageIntroBinding;
import unnamed.ItemPaymentPriceDetailBinding;
import unnamed.TradePaymentSafeTipBinding;
import unnamed.DialogConfirmRemotePickupPointBinding;
import unnamed.CheckoutItemErrorNoticeBinding;
import unnamed.TradeDialogOtpBinding;
import unnamed.TradeDialogOtpBindingImpl;
import unnamed.TradeItemDealarCartBinding;
import unnamed.CartItemBinding;
import androidx.databinding.DataBinderMapper;
import unnamed.CashierBinding;
import unnamed.TradePaypalTokenItemBinding;
import androidx.databinding.DataBindingComponent;
import unnamed.CardFormBinding;
import unnamed.PhoneInputBinding;
import unnamed.TradeItemInstallmentBinding;
import unnamed.TradeItemInstallmentBindingImpl;
import unnamed.ContactInfoBinding;
import unnamed.DialogChangePhoneBinding;
import unnamed.ItemCartEmptyBinding;
import unnamed.ItemCheckoutPackageFooterBinding;
import unnamed.CheckoutItemNoticeBinding;
import unnamed.DialogGiftsListBinding;
import unnamed.ItemCouponBalanceBinding;
import unnamed.CartSkuLongClickDialogLayoutBinding;
import unnamed.TradeDialogPaypalTokenBinding;
import unnamed.ItemCartGiftBinding;
import unnamed.ItemCheckoutPackageHeaderBinding;
import unnamed.DialogPixPayConfirmBinding;
import unnamed.CheckoutItemPackageBinding;
import unnamed.CartFooterBinding;
import unnamed.TradeItemInvalidActivityCartBinding;
import unnamed.TradeDialogSelectBankBinding;
import unnamed.ActivitySearchLocationBinding;
import unnamed.DialogCheckoutConfirmEmailBinding;
import unnamed.ItemCartRecommendBinding;
import unnamed.ItemCheckoutPayPriceBinding;
import unnamed.DialogPixPayExitBinding;
import unnamed.BindingChecks;
import unnamed.CheckoutItemPaymentMethodsBinding;
import unnamed.CheckoutItemPaymentMethodsBindingImpl;
import unnamed.TradeCartNumViewBinding;
import unnamed.SkuPickItemBinding;
import unnamed.IconNameItemBinding;
import unnamed.TradeFragmentCartBinding;
import unnamed.ActivityBlikCodeBinding;
import unnamed.TradeViewQuantityEditorBinding;
import unnamed.UpdateDialogBinding;
import unnamed.CouponRedeemBinding;
import unnamed.ItemCheckoutRebateBinding;
import unnamed.TradeSheetBinding;
import unnamed.ItemBinding3;
import unnamed.PriceSummaryBinding;
import unnamed.QuantityInputBinding;
import unnamed.PayResultBinding;
import unnamed.ItemPickupPointSearchLocationBinding;
import unnamed.PaymentBindingImpl;
import unnamed.ActivityPayResultBinding;
import unnamed.TradeLayoutBinding;
import unnamed.TradeFormBinding;
import unnamed.CheckoutDialogPackageItemsBinding;
import unnamed.CheckoutItemPromoCodeBinding;
import unnamed.TradeCheckoutFreightItemBinding;
import unnamed.TradeCheckoutFreightItemBindingImpl;
import unnamed.ActivityNewCheckoutBinding;
import unnamed.ItemPayInfoBinding;
import unnamed.FragmentOneyInstallmentBinding;
import unnamed.ItemSelectPickupPointBinding;
import unnamed.ActivitySelectPickupPointBinding;
import unnamed.DialogSelectPickupPointLocationBinding;
import unnamed.DialogTradeBizumPayExitBinding;
import unnamed.PackagePriceBinding;
import unnamed.CheckoutItemSubOrderTitleBinding;
import unnamed.MulPackageHeaderBinding;
import unnamed.CartGiftImgBinding;
import unnamed.CartGiftImgBindingImpl;
import unnamed.ActivityTradeTipsBinding;
import unnamed.ItemSelectPickupPointEmptyBinding;
import unnamed.ViewPayInfoBinding;
import unnamed.ViewPayInfoBindingImpl;
import unnamed.PendingDialogBinding;
import unnamed.CheckoutDialogVipSaveBinding;
import unnamed.ItemPriceTotalBinding;
import unnamed.TradeCheckoutPackageFooterBinding;
import unnamed.TradeCheckoutPackageFooterBindingImpl;
import unnamed.OneyPlanItemBinding;
import unnamed.CartItemGiftBinding;

/**
 * Holds no instance state: every method reads only the static tables declared here, so separate
 * instances give the same answers. The LAYOUT_ constants run without gaps from 1, and their values
 * follow the alphabetical order of the layout names. getDataBinder picks the handling method from
 * the value alone, so renumbering a constant can move its layout into another method's switch,
 * where it has no case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local number 1 opens the first block, 1 to 50, whose cases sit in the switch inside
   * getDataBinder itself rather than in a helper method.
   */
  public static final int LAYOUT_ACTIVITYADDCREDITCARD = 1;

  public static final int LAYOUT_ACTIVITYBLIKCODE = 2;

  public static final int LAYOUT_ACTIVITYCARTADD = 3;

  public static final int LAYOUT_ACTIVITYCASHPAYMENT = 4;

  /**
   * activity_confirm_result has its own number, separate from LAYOUT_ACTIVITYPAYRESULT, and the
   * two resolve to different binding classes.
   */
  public static final int LAYOUT_ACTIVITYCONFIRMRESULT = 5;

  public static final int LAYOUT_ACTIVITYEDITPICKUPINFORMATION = 6;

  /**
   * The new-checkout activity layout and trade_activity_checkcout (number 87) are separate layouts
   * with separate numbers and separate binding classes.
   */
  public static final int LAYOUT_ACTIVITYNEWCHECKOUT = 7;

  public static final int LAYOUT_ACTIVITYPAYRESULT = 8;

  public static final int LAYOUT_ACTIVITYPIXCODE = 9;

  public static final int LAYOUT_ACTIVITYSEARCHLOCATION = 10;

  public static final int LAYOUT_ACTIVITYSELECTPAYBANK = 11;

  public static final int LAYOUT_ACTIVITYSELECTPICKUPPOINT = 12;

  public static final int LAYOUT_ACTIVITYSHOWPICKUPPOINTONMAP = 13;

  public static final int LAYOUT_ACTIVITYTRADEBIZUMPAY = 14;

  public static final int LAYOUT_ACTIVITYTRADECAPITECPAY = 15;

  /**
   * Numbers 16, 17 and 58 belong to three gift layouts whose names look alike. Each has its own
   * case and its own binding class.
   */
  public static final int LAYOUT_CARTGIFTIMG = 16;

  public static final int LAYOUT_CARTITEMGIFT = 17;

  public static final int LAYOUT_CARTSKULONGCLICKDIALOGLAYOUT = 18;

  public static final int LAYOUT_CHECKOUTDIALOGCARTITEM = 19;

  public static final int LAYOUT_CHECKOUTDIALOGPACKAGEITEMS = 20;

  public static final int LAYOUT_CHECKOUTDIALOGPRICEITEM = 21;

  public static final int LAYOUT_CHECKOUTDIALOGVIPSAVE = 22;

  public static final int LAYOUT_CHECKOUTITEMADDRESS = 23;

  public static final int LAYOUT_CHECKOUTITEMDELIVERYCOMPANY = 24;

  public static final int LAYOUT_CHECKOUTITEMDELIVERYHEADER = 25;

  public static final int LAYOUT_CHECKOUTITEMDELIVERYORPICKUP = 26;

  public static final int LAYOUT_CHECKOUTITEMERRORNOTICE = 27;

  public static final int LAYOUT_CHECKOUTITEMNOTICE = 28;

  public static final int LAYOUT_CHECKOUTITEMPACKAGE = 29;

  public static final int LAYOUT_CHECKOUTITEMPAYMENTMETHODS = 30;

  public static final int LAYOUT_CHECKOUTITEMPRICEDETAIL = 31;

  public static final int LAYOUT_CHECKOUTITEMPROMOCODE = 32;

  public static final int LAYOUT_CHECKOUTITEMSUBORDERTITLE = 33;

  public static final int LAYOUT_CHECKOUTPACKAGEITEMIMAGE = 34;

  public static final int LAYOUT_DIALOGADDRESSUPDATE = 35;

  public static final int LAYOUT_DIALOGCARTDELETESKU = 36;

  public static final int LAYOUT_DIALOGCHANGEPHONE = 37;

  public static final int LAYOUT_DIALOGCHECKOUTCONFIRMEMAIL = 38;

  public static final int LAYOUT_DIALOGCHECKOUTCOUPON = 39;

  public static final int LAYOUT_DIALOGCHECKOUTINPUTID = 40;

  public static final int LAYOUT_DIALOGCONFIRMREMOTEPICKUPPOINT = 41;

  public static final int LAYOUT_DIALOGEDITCARTNUM = 42;

  public static final int LAYOUT_DIALOGGIFTSLIST = 43;

  public static final int LAYOUT_DIALOGORDEREXPIRED = 44;

  public static final int LAYOUT_DIALOGPIXPAYCONFIRM = 45;

  public static final int LAYOUT_DIALOGPIXPAYEXIT = 46;

  public static final int LAYOUT_DIALOGSELECTCARD = 47;

  public static final int LAYOUT_DIALOGSELECTPICKUPPOINTLOCATION = 48;

  public static final int LAYOUT_DIALOGSOLDOUT = 49;

  /**
   * Number 50 is the last value handled inline, because (50 - 1) / 50 = 0.
   */
  public static final int LAYOUT_DIALOGTRADEBIZUMPAYEXIT = 50;

  /**
   * Number 51 starts the second block: (51 - 1) / 50 = 1 routes it to getDataBinder0.
   */
  public static final int LAYOUT_DIALOGTRADEBIZUMPAYPENDING = 51;

  public static final int LAYOUT_DIALOGTRADECAPITECPAYEXIT = 52;

  public static final int LAYOUT_DIALOGTRADECAPITECPAYPENDING = 53;

  public static final int LAYOUT_DIALOGTRADEPIXPAYPENDING = 54;

  public static final int LAYOUT_FRAGMENT3DSCHECK = 55;

  public static final int LAYOUT_ITEMADDPAYMENTCARD = 56;

  public static final int LAYOUT_ITEMCARTEMPTY = 57;

  public static final int LAYOUT_ITEMCARTGIFT = 58;

  public static final int LAYOUT_ITEMCARTRECOMMEND = 59;

  public static final int LAYOUT_ITEMCHECKEMPTYADDRESS = 60;

  public static final int LAYOUT_ITEMCHECKOUTADDRESS = 61;

  public static final int LAYOUT_ITEMCHECKOUTCONSOLIDATIONSERVICEAGREEMENT = 62;

  public static final int LAYOUT_ITEMCHECKOUTCOUPONCODE = 63;

  public static final int LAYOUT_ITEMCHECKOUTMULTIPLEPACKAGE = 64;

  public static final int LAYOUT_ITEMCHECKOUTPACKAGECART = 65;

  public static final int LAYOUT_ITEMCHECKOUTPACKAGEFOOTER = 66;

  public static final int LAYOUT_ITEMCHECKOUTPACKAGEHEADER = 67;

  public static final int LAYOUT_ITEMCHECKOUTPAYPRICE = 68;

  public static final int LAYOUT_ITEMCHECKOUTREBATE = 69;

  public static final int LAYOUT_ITEMCOUPONBALANCE = 70;

  public static final int LAYOUT_ITEMCREDITCARD = 71;

  public static final int LAYOUT_ITEMORDERGIFT = 72;

  public static final int LAYOUT_ITEMPAYSUCCESS = 73;

  public static final int LAYOUT_ITEMPAYMENTCARD = 74;

  public static final int LAYOUT_ITEMPAYMENTCOD = 75;

  public static final int LAYOUT_ITEMPAYMENTPRICE = 76;

  public static final int LAYOUT_ITEMPAYMENTPRICEDETAIL = 77;

  public static final int LAYOUT_ITEMPAYMENTWARN = 78;

  public static final int LAYOUT_ITEMPICKUPPOINTSEARCHLOCATION = 79;

  public static final int LAYOUT_ITEMPRICETOTAL = 80;

  public static final int LAYOUT_ITEMSELBANK = 81;

  public static final int LAYOUT_ITEMSELECTPICKUPPOINT = 82;

  public static final int LAYOUT_ITEMSELECTPICKUPPOINTEMPTY = 83;

  public static final int LAYOUT_ITEMSOLDOUT = 84;

  public static final int LAYOUT_LAYOUTMATERIALINPUT = 85;

  public static final int LAYOUT_PAYMENTDIALOGINPUTEMAILADDRESS = 86;

  public static final int LAYOUT_TRADEACTIVITYCHECKCOUT = 87;

  public static final int LAYOUT_TRADEAUTOLOGINNOTIFICATION = 88;

  public static final int LAYOUT_TRADECARTINVALIDITEMSHEADER = 89;

  public static final int LAYOUT_TRADECARTNUMVIEW = 90;

  public static final int LAYOUT_TRADECARTQUANTITYEDIT = 91;

  public static final int LAYOUT_TRADECHECKOUTFREIGHTITEM = 92;

  public static final int LAYOUT_TRADECHECKOUTMULPACKAGEHEADER = 93;

  public static final int LAYOUT_TRADECHECKOUTPACKAGEFOOTER = 94;

  public static final int LAYOUT_TRADECHECKOUTPACKAGEHEADER = 95;

  public static final int LAYOUT_TRADECHECKOUTPACKAGESELECTFREIGHT = 96;

  public static final int LAYOUT_TRADEDAILOGRECOMMENDPAYMETHOD = 97;

  public static final int LAYOUT_TRADEDIALOGINSTALLMENT = 98;

  public static final int LAYOUT_TRADEDIALOGOTP = 99;

  /**
   * Number 100 still gives (100 - 1) / 50 = 1, so it is the last value handled by getDataBinder0.
   */
  public static final int LAYOUT_TRADEDIALOGOTPEDITPHONE = 100;

  /**
   * Number 101 starts the third block: (101 - 1) / 50 = 2 routes it to getDataBinder1.
   */
  public static final int LAYOUT_TRADEDIALOGPAYPALTOKEN = 101;

  public static final int LAYOUT_TRADEDIALOGSELECTBANK = 102;

  public static final int LAYOUT_TRADEFRAGMENTCART = 103;

  public static final int LAYOUT_TRADEFRAGMENTKLARNA = 104;

  public static final int LAYOUT_TRADEFRAGMENTONEYINSTALLMENT = 105;

  public static final int LAYOUT_TRADEITEMACTIVITYLEVELPROMTION = 106;

  public static final int LAYOUT_TRADEITEMALLMETHOD = 107;

  public static final int LAYOUT_TRADEITEMBIZUMPAYSTEP = 108;

  public static final int LAYOUT_TRADEITEMCAPITECPAYSTEP = 109;

  public static final int LAYOUT_TRADEITEMCARTSHIP = 110;

  public static final int LAYOUT_TRADEITEMCARTSKUITEM = 111;

  public static final int LAYOUT_TRADEITEMDEALARCART = 112;

  public static final int LAYOUT_TRADEITEMINSTALLMENT = 113;

  public static final int LAYOUT_TRADEITEMINVALIDACTIVITYCART = 114;

  public static final int LAYOUT_TRADEITEMINVALIDCART = 115;

  public static final int LAYOUT_TRADEONEYINFORMATIONITEM = 116;

  public static final int LAYOUT_TRADEONEYINSTALLMENTITEM = 117;

  public static final int LAYOUT_TRADEPAYDETAILHEADER = 118;

  public static final int LAYOUT_TRADEPAYMENTCARDVIEW = 119;

  public static final int LAYOUT_TRADEPAYMENTCHEAPERHEADER = 120;

  public static final int LAYOUT_TRADEPAYMENTSAFETIP = 121;

  public static final int LAYOUT_TRADEPAYPALTOKENITEM = 122;

  public static final int LAYOUT_TRADEVIEWQUANTITYEDITOR = 123;

  /**
   * 124 is the highest local number and equals the count of layouts. The capacity arguments of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup repeat it.
   */
  public static final int LAYOUT_VIEWPAYINFO = 124;

  /**
   * Keys are the app's R.layout resource ids and values are the LAYOUT_ numbers above.
   * SparseIntArray.get returns 0 for an absent key, and no LAYOUT_ constant is 0. A zero result
   * therefore always means the layout does not belong to this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(124);

  static {
    // Runs once, when the class is initialised and before any getDataBinder call can read the
    // table. A layout without a line here makes getDataBinder return null for it, even when a case
    // for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_credit_card, LAYOUT_ACTIVITYADDCREDITCARD);
    // Entries are added in the same alphabetical order as the constants. This makes a missing or
    // swapped line easy to spot by comparing it with the constant list and with
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blik_code, LAYOUT_ACTIVITYBLIKCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart_add, LAYOUT_ACTIVITYCARTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_payment, LAYOUT_ACTIVITYCASHPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_result, LAYOUT_ACTIVITYCONFIRMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_pickup_information, LAYOUT_ACTIVITYEDITPICKUPINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_checkout, LAYOUT_ACTIVITYNEWCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pix_code, LAYOUT_ACTIVITYPIXCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_location, LAYOUT_ACTIVITYSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_pay_bank, LAYOUT_ACTIVITYSELECTPAYBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_pickup_point, LAYOUT_ACTIVITYSELECTPICKUPPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_pickup_point_on_map, LAYOUT_ACTIVITYSHOWPICKUPPOINTONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_bizum_pay, LAYOUT_ACTIVITYTRADEBIZUMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_capitec_pay, LAYOUT_ACTIVITYTRADECAPITECPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_gift_img, LAYOUT_CARTGIFTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_item_gift, LAYOUT_CARTITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_sku_long_click_dialog_layout, LAYOUT_CARTSKULONGCLICKDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_dialog_cart_item, LAYOUT_CHECKOUTDIALOGCARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_dialog_package_items, LAYOUT_CHECKOUTDIALOGPACKAGEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_dialog_price_item, LAYOUT_CHECKOUTDIALOGPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_dialog_vip_save, LAYOUT_CHECKOUTDIALOGVIPSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_item_address, LAYOUT_CHECKOUTITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_item_delivery_company, LAYOUT_CHECKOUTITEMDELIVERYCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_item_delivery_header, LAYOUT_CHECKOUTITEMDELIVERYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_item_delivery_or_pickup, LAYOUT_CHECKOUTITEMDELIVERYORPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_item_error_notice, LAYOUT_CHECKOUTITEMERRORNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_item_notice, LAYOUT_CHECKOUTITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_item_package, LAYOUT_CHECKOUTITEMPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_item_payment_methods, LAYOUT_CHECKOUTITEMPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_item_price_detail, LAYOUT_CHECKOUTITEMPRICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_item_promo_code, LAYOUT_CHECKOUTITEMPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_item_sub_order_title, LAYOUT_CHECKOUTITEMSUBORDERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_package_item_image, LAYOUT_CHECKOUTPACKAGEITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_address_update, LAYOUT_DIALOGADDRESSUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cart_delete_sku, LAYOUT_DIALOGCARTDELETESKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_phone, LAYOUT_DIALOGCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_checkout_confirm_email, LAYOUT_DIALOGCHECKOUTCONFIRMEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_checkout_coupon, LAYOUT_DIALOGCHECKOUTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_checkout_input_id, LAYOUT_DIALOGCHECKOUTINPUTID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_remote_pickup_point, LAYOUT_DIALOGCONFIRMREMOTEPICKUPPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_cart_num, LAYOUT_DIALOGEDITCARTNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gifts_list, LAYOUT_DIALOGGIFTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_expired, LAYOUT_DIALOGORDEREXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pix_pay_confirm, LAYOUT_DIALOGPIXPAYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pix_pay_exit, LAYOUT_DIALOGPIXPAYEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_card, LAYOUT_DIALOGSELECTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_pickup_point_location, LAYOUT_DIALOGSELECTPICKUPPOINTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sold_out, LAYOUT_DIALOGSOLDOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trade_bizum_pay_exit, LAYOUT_DIALOGTRADEBIZUMPAYEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trade_bizum_pay_pending, LAYOUT_DIALOGTRADEBIZUMPAYPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trade_capitec_pay_exit, LAYOUT_DIALOGTRADECAPITECPAYEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trade_capitec_pay_pending, LAYOUT_DIALOGTRADECAPITECPAYPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trade_pix_pay_pending, LAYOUT_DIALOGTRADEPIXPAYPENDING);
    // Number 55 here is in the second block, so this layout's case lives in getDataBinder0, not in
    // the inline switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_3ds_check, LAYOUT_FRAGMENT3DSCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_payment_card, LAYOUT_ITEMADDPAYMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_empty, LAYOUT_ITEMCARTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_gift, LAYOUT_ITEMCARTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_recommend, LAYOUT_ITEMCARTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_empty_address, LAYOUT_ITEMCHECKEMPTYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_address, LAYOUT_ITEMCHECKOUTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_consolidation_service_agreement, LAYOUT_ITEMCHECKOUTCONSOLIDATIONSERVICEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_coupon_code, LAYOUT_ITEMCHECKOUTCOUPONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_multiple_package, LAYOUT_ITEMCHECKOUTMULTIPLEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_package_cart, LAYOUT_ITEMCHECKOUTPACKAGECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_package_footer, LAYOUT_ITEMCHECKOUTPACKAGEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_package_header, LAYOUT_ITEMCHECKOUTPACKAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_pay_price, LAYOUT_ITEMCHECKOUTPAYPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_rebate, LAYOUT_ITEMCHECKOUTREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_balance, LAYOUT_ITEMCOUPONBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_card, LAYOUT_ITEMCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_gift, LAYOUT_ITEMORDERGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_success, LAYOUT_ITEMPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_card, LAYOUT_ITEMPAYMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_cod, LAYOUT_ITEMPAYMENTCOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_price, LAYOUT_ITEMPAYMENTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_price_detail, LAYOUT_ITEMPAYMENTPRICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_warn, LAYOUT_ITEMPAYMENTWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pickup_point_search_location, LAYOUT_ITEMPICKUPPOINTSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_total, LAYOUT_ITEMPRICETOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sel_bank, LAYOUT_ITEMSELBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_pickup_point, LAYOUT_ITEMSELECTPICKUPPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_pickup_point_empty, LAYOUT_ITEMSELECTPICKUPPOINTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sold_out, LAYOUT_ITEMSOLDOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_material_input, LAYOUT_LAYOUTMATERIALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_dialog_input_email_address, LAYOUT_PAYMENTDIALOGINPUTEMAILADDRESS);
    // The layout name is spelled checkcout. That exact spelling is shared by R.layout, the
    // constant, the tag literal and InnerLayoutIdLookup, so renaming the file means changing all
    // four.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_activity_checkcout, LAYOUT_TRADEACTIVITYCHECKCOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_auto_login_notification, LAYOUT_TRADEAUTOLOGINNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_cart_invalid_items_header, LAYOUT_TRADECARTINVALIDITEMSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_cart_num_view, LAYOUT_TRADECARTNUMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_cart_quantity_edit, LAYOUT_TRADECARTQUANTITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_checkout_freight_item, LAYOUT_TRADECHECKOUTFREIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_checkout_mul_package_header, LAYOUT_TRADECHECKOUTMULPACKAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_checkout_package_footer, LAYOUT_TRADECHECKOUTPACKAGEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_checkout_package_header, LAYOUT_TRADECHECKOUTPACKAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_checkout_package_select_freight, LAYOUT_TRADECHECKOUTPACKAGESELECTFREIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_dailog_recommend_pay_method, LAYOUT_TRADEDAILOGRECOMMENDPAYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_dialog_installment, LAYOUT_TRADEDIALOGINSTALLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_dialog_otp, LAYOUT_TRADEDIALOGOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_dialog_otp_edit_phone, LAYOUT_TRADEDIALOGOTPEDITPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_dialog_paypal_token, LAYOUT_TRADEDIALOGPAYPALTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_dialog_select_bank, LAYOUT_TRADEDIALOGSELECTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_fragment_cart, LAYOUT_TRADEFRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_fragment_klarna, LAYOUT_TRADEFRAGMENTKLARNA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_fragment_oney_installment, LAYOUT_TRADEFRAGMENTONEYINSTALLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_item_activity_level_promtion, LAYOUT_TRADEITEMACTIVITYLEVELPROMTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_item_all_method, LAYOUT_TRADEITEMALLMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_item_bizum_pay_step, LAYOUT_TRADEITEMBIZUMPAYSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_item_capitec_pay_step, LAYOUT_TRADEITEMCAPITECPAYSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_item_cart_ship, LAYOUT_TRADEITEMCARTSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_item_cart_sku_item, LAYOUT_TRADEITEMCARTSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_item_dealar_cart, LAYOUT_TRADEITEMDEALARCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_item_installment, LAYOUT_TRADEITEMINSTALLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_item_invalid_activity_cart, LAYOUT_TRADEITEMINVALIDACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_item_invalid_cart, LAYOUT_TRADEITEMINVALIDCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_oney_information_item, LAYOUT_TRADEONEYINFORMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_oney_installment_item, LAYOUT_TRADEONEYINSTALLMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_pay_detail_header, LAYOUT_TRADEPAYDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_payment_card_view, LAYOUT_TRADEPAYMENTCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_payment_cheaper_header, LAYOUT_TRADEPAYMENTCHEAPERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_payment_safe_tip, LAYOUT_TRADEPAYMENTSAFETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_paypal_token_item, LAYOUT_TRADEPAYPALTOKENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_view_quantity_editor, LAYOUT_TRADEVIEWQUANTITYEDITOR);
    // Last of the 124 puts. Its number is 124, and (124 - 1) / 50 = 2 sends it to getDataBinder1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_info, LAYOUT_VIEWPAYINFO);
  }

  /**
   * Builds the binding for a layout that has a single root view. It translates layoutId to a local
   * number, requires the root to carry a tag, and picks the block. In the matching case it accepts
   * only the exact tag string recorded for that layout. A foreign layout yields null, which lets a
   * mapper that combines several modules move on to the next one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Zero means layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. The test below then skips straight
    // to the final return null, without reading the view's tag at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed to the helpers, so every branch compares the same
      // object.
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagless root is reported through BindingChecks.fail. The explicit return still gives
        // the caller null if that call returns instead of throwing.
        BindingChecks.fail("view must have a tag");
        return null;
      }
      // Layout ids are handled in blocks of 50; ids 51-100 and 101-124 go to the helper methods
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division truncates. Number 50 gives 49 / 50 = 0 and stays in the switch below, 51
      // gives 50 / 50 = 1, 100 gives 99 / 50 = 1, and 101 gives 100 / 50 = 2.
      if (methodIndex == 1) {
        return getDataBinder0(component, view, localizedLayoutId, tag);
      }
      // A number from 125 to 150 would still give 2 and reach getDataBinder1. Number 151 gives 3,
      // matches neither test and falls into the inline switch, which has no such case, so the call
      // would end in null.
      if (methodIndex == 2) {
        return getDataBinder1(component, view, localizedLayoutId, tag);
      }
      // Handles index 0, numbers 1 to 50. Each of them has a case here, so the closing return null
      // after this switch is reached only when the lookup did not know the layout or the index was
      // 3 or more.
      switch(localizedLayoutId) {
        // Every case follows one pattern. It does an exact, case-sensitive equals on the tag, then
        // constructs the binding from the shared component and the root view. Otherwise it calls
        // ArgumentErrors.fail with the received tag and returns null. Because equals is called on
        // the literal, a tag that is not a String fails the match instead of throwing.
        case  LAYOUT_ACTIVITYADDCREDITCARD: {
          // The trailing _0 is part of the expected tag. A root whose tag has any other suffix or
          // prefix fails here even though its layout name matches.
          if ("layout/activity_add_credit_card_0".equals(tag)) {
            // activity_add_credit_card yields CardFormBinding, a class whose name does not follow
            // the layout's name.
            return new CardFormBinding(component, view);
          }
          // The received tag is appended to the message, which shows which tag the root actually
          // carried when it differs from the registered one.
          ArgumentErrors.fail("The tag for activity_add_credit_card is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYBLIKCODE: {
          if ("layout/activity_blik_code_0".equals(tag)) {
            return new ActivityBlikCodeBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_blik_code is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYCARTADD: {
          if ("layout/activity_cart_add_0".equals(tag)) {
            // activity_cart_add gets its own binding class, unrelated to the cart item and cart
            // fragment layouts that appear later.
            return new ActivityCartAddBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_cart_add is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYCASHPAYMENT: {
          if ("layout/activity_cash_payment_0".equals(tag)) {
            return new ActivityCashPaymentBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_cash_payment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYCONFIRMRESULT: {
          if ("layout/activity_confirm_result_0".equals(tag)) {
            // activity_confirm_result yields PayResultBinding. activity_pay_result, two cases
            // below, yields the separate class ActivityPayResultBinding.
            return new PayResultBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_confirm_result is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYEDITPICKUPINFORMATION: {
          if ("layout/activity_edit_pickup_information_0".equals(tag)) {
            // activity_edit_pickup_information yields ContactInfoBinding, so a search by layout
            // name will not find this class.
            return new ContactInfoBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_edit_pickup_information is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYNEWCHECKOUT: {
          if ("layout/activity_new_checkout_0".equals(tag)) {
            // ActivityNewCheckoutBinding is distinct from TradeActivityCheckcoutBinding, which
            // getDataBinder0 builds for trade_activity_checkcout.
            return new ActivityNewCheckoutBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_new_checkout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            // This is the ActivityPayResultBinding counterpart to the PayResultBinding case above.
            return new ActivityPayResultBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_pay_result is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYPIXCODE: {
          if ("layout/activity_pix_code_0".equals(tag)) {
            // A concrete Impl class is constructed directly here, so renaming that class means
            // editing this line as well as the import.
            return new PixPaymentBindingImpl(component, view);
          }
          ArgumentErrors.fail("The tag for activity_pix_code is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYSEARCHLOCATION: {
          if ("layout/activity_search_location_0".equals(tag)) {
            // The search screen has this binding. Its list rows use
            // item_pickup_point_search_location, which getDataBinder0 binds separately.
            return new ActivitySearchLocationBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_search_location is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYSELECTPAYBANK: {
          if ("layout/activity_select_pay_bank_0".equals(tag)) {
            // activity_select_pay_bank yields TradeLayoutBinding. The bank-related
            // trade_dialog_select_bank and item_sel_bank each yield a different class.
            return new TradeLayoutBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_select_pay_bank is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYSELECTPICKUPPOINT: {
          if ("layout/activity_select_pickup_point_0".equals(tag)) {
            // The pickup-point screen, its list row, its empty row and its location dialog are
            // four layouts. Each has its own case and its own binding class.
            return new ActivitySelectPickupPointBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_select_pickup_point is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYSHOWPICKUPPOINTONMAP: {
          if ("layout/activity_show_pickup_point_on_map_0".equals(tag)) {
            // Another case that builds an Impl class directly.
            return new ActivityShowPickupPointOnMapBindingImpl(component, view);
          }
          ArgumentErrors.fail("The tag for activity_show_pickup_point_on_map is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYTRADEBIZUMPAY: {
          if ("layout/activity_trade_bizum_pay_0".equals(tag)) {
            return new BizumPayBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_trade_bizum_pay is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYTRADECAPITECPAY: {
          if ("layout/activity_trade_capitec_pay_0".equals(tag)) {
            return new CapitecPayBinding(component, view);
          }
          ArgumentErrors.fail("The tag for activity_trade_capitec_pay is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CARTGIFTIMG: {
          if ("layout/cart_gift_img_0".equals(tag)) {
            // cart_gift_img builds CartGiftImgBindingImpl directly. cart_item_gift just below and
            // item_cart_gift in getDataBinder0 yield CartItemGiftBinding and ItemCartGiftBinding
            // respectively.
            return new CartGiftImgBindingImpl(component, view);
          }
          ArgumentErrors.fail("The tag for cart_gift_img is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CARTITEMGIFT: {
          if ("layout/cart_item_gift_0".equals(tag)) {
            // Not to be confused with ItemCartGiftBinding, which getDataBinder0 builds for
            // item_cart_gift.
            return new CartItemGiftBinding(component, view);
          }
          ArgumentErrors.fail("The tag for cart_item_gift is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CARTSKULONGCLICKDIALOGLAYOUT: {
          if ("layout/cart_sku_long_click_dialog_layout_0".equals(tag)) {
            // The long-click dialog layout has a binding named after it, unlike many cases in this
            // switch.
            return new CartSkuLongClickDialogLayoutBinding(component, view);
          }
          ArgumentErrors.fail("The tag for cart_sku_long_click_dialog_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTDIALOGCARTITEM: {
          if ("layout/checkout_dialog_cart_item_0".equals(tag)) {
            // checkout_dialog_cart_item yields ItemBinding3. Its class name gives no hint of the
            // layout.
            return new ItemBinding3(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_dialog_cart_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTDIALOGPACKAGEITEMS: {
          if ("layout/checkout_dialog_package_items_0".equals(tag)) {
            // This case binds the dialog that lists package items. checkout_item_package, a few
            // cases below, has its own CheckoutItemPackageBinding.
            return new CheckoutDialogPackageItemsBinding(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_dialog_package_items is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTDIALOGPRICEITEM: {
          if ("layout/checkout_dialog_price_item_0".equals(tag)) {
            // checkout_dialog_price_item yields PackagePriceBinding.
            return new PackagePriceBinding(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_dialog_price_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTDIALOGVIPSAVE: {
          if ("layout/checkout_dialog_vip_save_0".equals(tag)) {
            return new CheckoutDialogVipSaveBinding(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_dialog_vip_save is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTITEMADDRESS: {
          if ("layout/checkout_item_address_0".equals(tag)) {
            // CheckoutItemAddressBinding is separate from ItemCheckoutAddressBinding and
            // ItemCheckEmptyAddressBinding, which getDataBinder0 builds for item_checkout_address
            // and item_check_empty_address.
            return new CheckoutItemAddressBinding(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_item_address is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTITEMDELIVERYCOMPANY: {
          if ("layout/checkout_item_delivery_company_0".equals(tag)) {
            // The delivery company, delivery header and delivery-or-pickup layouts are separate
            // entries, numbered 24 to 26, each with a binding named after it.
            return new CheckoutItemDeliveryCompanyBinding(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_item_delivery_company is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTITEMDELIVERYHEADER: {
          if ("layout/checkout_item_delivery_header_0".equals(tag)) {
            return new CheckoutItemDeliveryHeaderBinding(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_item_delivery_header is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTITEMDELIVERYORPICKUP: {
          if ("layout/checkout_item_delivery_or_pickup_0".equals(tag)) {
            return new CheckoutItemDeliveryOrPickupBinding(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_item_delivery_or_pickup is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTITEMERRORNOTICE: {
          if ("layout/checkout_item_error_notice_0".equals(tag)) {
            // The error-notice and plain-notice layouts are separate entries, 27 and 28, with
            // separate binding classes.
            return new CheckoutItemErrorNoticeBinding(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_item_error_notice is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTITEMNOTICE: {
          if ("layout/checkout_item_notice_0".equals(tag)) {
            return new CheckoutItemNoticeBinding(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_item_notice is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTITEMPACKAGE: {
          if ("layout/checkout_item_package_0".equals(tag)) {
            return new CheckoutItemPackageBinding(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_item_package is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTITEMPAYMENTMETHODS: {
          if ("layout/checkout_item_payment_methods_0".equals(tag)) {
            // checkout_item_payment_methods builds its Impl class directly.
            return new CheckoutItemPaymentMethodsBindingImpl(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_item_payment_methods is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTITEMPRICEDETAIL: {
          if ("layout/checkout_item_price_detail_0".equals(tag)) {
            // checkout_item_price_detail yields PriceSummaryBinding. item_payment_price_detail in
            // getDataBinder0 yields a different class, ItemPaymentPriceDetailBinding.
            return new PriceSummaryBinding(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_item_price_detail is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTITEMPROMOCODE: {
          if ("layout/checkout_item_promo_code_0".equals(tag)) {
            // The promo-code row has this binding. dialog_checkout_coupon and
            // item_checkout_coupon_code are bound to CouponRedeemBinding and CodeViewBinding
            // instead.
            return new CheckoutItemPromoCodeBinding(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_item_promo_code is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTITEMSUBORDERTITLE: {
          if ("layout/checkout_item_sub_order_title_0".equals(tag)) {
            return new CheckoutItemSubOrderTitleBinding(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_item_sub_order_title is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHECKOUTPACKAGEITEMIMAGE: {
          if ("layout/checkout_package_item_image_0".equals(tag)) {
            return new CheckoutPackageItemImageBinding(component, view);
          }
          ArgumentErrors.fail("The tag for checkout_package_item_image is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGADDRESSUPDATE: {
          if ("layout/dialog_address_update_0".equals(tag)) {
            // dialog_address_update yields UpdateDialogBinding.
            return new UpdateDialogBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_address_update is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGCARTDELETESKU: {
          if ("layout/dialog_cart_delete_sku_0".equals(tag)) {
            return new DialogCartDeleteSkuBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_cart_delete_sku is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGCHANGEPHONE: {
          if ("layout/dialog_change_phone_0".equals(tag)) {
            // dialog_change_phone has its own binding. The phone-edit layout of the OTP dialog,
            // number 100, yields PhoneInputBinding instead.
            return new DialogChangePhoneBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_change_phone is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGCHECKOUTCONFIRMEMAIL: {
          if ("layout/dialog_checkout_confirm_email_0".equals(tag)) {
            // Distinct from payment_dialog_input_email_address, which getDataBinder0 binds with
            // PaymentDialogInputEmailAddressBinding.
            return new DialogCheckoutConfirmEmailBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_checkout_confirm_email is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGCHECKOUTCOUPON: {
          if ("layout/dialog_checkout_coupon_0".equals(tag)) {
            // dialog_checkout_coupon yields CouponRedeemBinding.
            return new CouponRedeemBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_checkout_coupon is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGCHECKOUTINPUTID: {
          if ("layout/dialog_checkout_input_id_0".equals(tag)) {
            // dialog_checkout_input_id yields TradeFormBinding.
            return new TradeFormBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_checkout_input_id is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGCONFIRMREMOTEPICKUPPOINT: {
          if ("layout/dialog_confirm_remote_pickup_point_0".equals(tag)) {
            return new DialogConfirmRemotePickupPointBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_confirm_remote_pickup_point is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGEDITCARTNUM: {
          if ("layout/dialog_edit_cart_num_0".equals(tag)) {
            // dialog_edit_cart_num builds DialogEditCartNumBindingImpl directly.
            // trade_cart_num_view in getDataBinder0 has a different class.
            return new DialogEditCartNumBindingImpl(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_edit_cart_num is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGGIFTSLIST: {
          if ("layout/dialog_gifts_list_0".equals(tag)) {
            return new DialogGiftsListBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_gifts_list is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGORDEREXPIRED: {
          if ("layout/dialog_order_expired_0".equals(tag)) {
            // dialog_order_expired yields TradeDialogBinding, a general-sounding class name.
            return new TradeDialogBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_order_expired is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGPIXPAYCONFIRM: {
          if ("layout/dialog_pix_pay_confirm_0".equals(tag)) {
            return new DialogPixPayConfirmBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_pix_pay_confirm is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGPIXPAYEXIT: {
          if ("layout/dialog_pix_pay_exit_0".equals(tag)) {
            return new DialogPixPayExitBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_pix_pay_exit is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGSELECTCARD: {
          if ("layout/dialog_select_card_0".equals(tag)) {
            // dialog_select_card yields TradeSheetBinding.
            return new TradeSheetBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_select_card is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGSELECTPICKUPPOINTLOCATION: {
          if ("layout/dialog_select_pickup_point_location_0".equals(tag)) {
            return new DialogSelectPickupPointLocationBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_select_pickup_point_location is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGSOLDOUT: {
          if ("layout/dialog_sold_out_0".equals(tag)) {
            // DialogSoldOutBinding is for the sold-out dialog. item_sold_out in getDataBinder0
            // yields PackageItemBinding instead.
            return new DialogSoldOutBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_sold_out is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGTRADEBIZUMPAYEXIT: {
          if ("layout/dialog_trade_bizum_pay_exit_0".equals(tag)) {
            // This is number 50, the last case handled inline. The next layout in alphabetical
            // order is number 51 and is handled by getDataBinder0.
            return new DialogTradeBizumPayExitBinding(component, view);
          }
          ArgumentErrors.fail("The tag for dialog_trade_bizum_pay_exit is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached when the lookup returned 0, and also for a positive number above 150, since no
    // branch and no case catches it.
    return null;
  }

  /**
   * Handles the second block, numbers 51 to 100. It is reached only from getDataBinder, after the
   * lookup and the null-tag check have passed. It repeats neither of them. Called with a null tag,
   * it would report a tag mismatch through ArgumentErrors.fail rather than a missing tag.
   */
  private final ViewDataBinding getDataBinder0(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // Each number from 51 to 100 has a case. Any other number, such as one from the first block,
    // falls through to the trailing return null without any report.
    switch(localizedLayoutId) {
      case  LAYOUT_DIALOGTRADEBIZUMPAYPENDING: {
        if ("layout/dialog_trade_bizum_pay_pending_0".equals(tag)) {
          return new PendingDialogBinding(component, view);
        }
        ArgumentErrors.fail("The tag for dialog_trade_bizum_pay_pending is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_DIALOGTRADECAPITECPAYEXIT: {
        if ("layout/dialog_trade_capitec_pay_exit_0".equals(tag)) {
          // This exit dialog layout yields ExitDialogBinding, a class whose name does not follow
          // the layout's name.
          return new ExitDialogBinding(component, view);
        }
        ArgumentErrors.fail("The tag for dialog_trade_capitec_pay_exit is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_DIALOGTRADECAPITECPAYPENDING: {
        if ("layout/dialog_trade_capitec_pay_pending_0".equals(tag)) {
          // This pending dialog layout yields GotItDialogBinding. Going by the class name alone
          // would point to the wrong layout.
          return new GotItDialogBinding(component, view);
        }
        ArgumentErrors.fail("The tag for dialog_trade_capitec_pay_pending is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_DIALOGTRADEPIXPAYPENDING: {
        if ("layout/dialog_trade_pix_pay_pending_0".equals(tag)) {
          return new PixPendingBinding(component, view);
        }
        ArgumentErrors.fail("The tag for dialog_trade_pix_pay_pending is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_FRAGMENT3DSCHECK: {
        if ("layout/fragment_3ds_check_0".equals(tag)) {
          // Number 55, the fifth case of this block.
          return new Fragment3dsCheckBinding(component, view);
        }
        ArgumentErrors.fail("The tag for fragment_3ds_check is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMADDPAYMENTCARD: {
        if ("layout/item_add_payment_card_0".equals(tag)) {
          // item_add_payment_card builds ArrowIconBindingImpl directly.
          return new ArrowIconBindingImpl(component, view);
        }
        ArgumentErrors.fail("The tag for item_add_payment_card is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCARTEMPTY: {
        if ("layout/item_cart_empty_0".equals(tag)) {
          // The empty-cart row. Number 57 keeps it in this block.
          return new ItemCartEmptyBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_cart_empty is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCARTGIFT: {
        if ("layout/item_cart_gift_0".equals(tag)) {
          // ItemCartGiftBinding, the third of the gift bindings next to CartGiftImgBindingImpl and
          // CartItemGiftBinding.
          return new ItemCartGiftBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_cart_gift is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCARTRECOMMEND: {
        if ("layout/item_cart_recommend_0".equals(tag)) {
          return new ItemCartRecommendBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_cart_recommend is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCHECKEMPTYADDRESS: {
        if ("layout/item_check_empty_address_0".equals(tag)) {
          // The empty-address row, separate from the filled address row that follows.
          return new ItemCheckEmptyAddressBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_check_empty_address is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCHECKOUTADDRESS: {
        if ("layout/item_checkout_address_0".equals(tag)) {
          // ItemCheckoutAddressBinding, distinct from CheckoutItemAddressBinding in the first
          // block.
          return new ItemCheckoutAddressBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_checkout_address is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCHECKOUTCONSOLIDATIONSERVICEAGREEMENT: {
        if ("layout/item_checkout_consolidation_service_agreement_0".equals(tag)) {
          // item_checkout_consolidation_service_agreement yields AgreementItemBinding.
          return new AgreementItemBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_checkout_consolidation_service_agreement is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCHECKOUTCOUPONCODE: {
        if ("layout/item_checkout_coupon_code_0".equals(tag)) {
          // item_checkout_coupon_code yields CodeViewBinding.
          return new CodeViewBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_checkout_coupon_code is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCHECKOUTMULTIPLEPACKAGE: {
        if ("layout/item_checkout_multiple_package_0".equals(tag)) {
          // item_checkout_multiple_package yields PackageIntroBinding.
          // trade_checkout_mul_package_header, later in this switch, yields
          // MulPackageHeaderBinding.
          return new PackageIntroBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_checkout_multiple_package is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCHECKOUTPACKAGECART: {
        if ("layout/item_checkout_package_cart_0".equals(tag)) {
          // item_checkout_package_cart yields CartItemBinding.
          return new CartItemBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_checkout_package_cart is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCHECKOUTPACKAGEFOOTER: {
        if ("layout/item_checkout_package_footer_0".equals(tag)) {
          // The item_checkout_package footer and header have their own bindings. The
          // trade_checkout_package footer and header, further down, yield
          // TradeCheckoutPackageFooterBindingImpl and TradeCheckoutPackageHeaderBinding.
          return new ItemCheckoutPackageFooterBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_checkout_package_footer is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCHECKOUTPACKAGEHEADER: {
        if ("layout/item_checkout_package_header_0".equals(tag)) {
          return new ItemCheckoutPackageHeaderBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_checkout_package_header is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCHECKOUTPAYPRICE: {
        if ("layout/item_checkout_pay_price_0".equals(tag)) {
          // This pay-price row has its own binding. item_price_total and item_payment_price have
          // separate cases and classes.
          return new ItemCheckoutPayPriceBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_checkout_pay_price is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCHECKOUTREBATE: {
        if ("layout/item_checkout_rebate_0".equals(tag)) {
          return new ItemCheckoutRebateBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_checkout_rebate is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCOUPONBALANCE: {
        if ("layout/item_coupon_balance_0".equals(tag)) {
          // The coupon-balance row has its own binding, unrelated to the coupon dialog and coupon
          // code cases.
          return new ItemCouponBalanceBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_coupon_balance is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCREDITCARD: {
        if ("layout/item_credit_card_0".equals(tag)) {
          // item_credit_card yields ItemPayInfoBinding. view_pay_info, number 124, builds
          // ViewPayInfoBindingImpl instead.
          return new ItemPayInfoBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_credit_card is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMORDERGIFT: {
        if ("layout/item_order_gift_0".equals(tag)) {
          return new ItemOrderGiftBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_order_gift is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMPAYSUCCESS: {
        if ("layout/item_pay_success_0".equals(tag)) {
          // The pay-success row, number 73.
          return new ItemPaySuccessBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_pay_success is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMPAYMENTCARD: {
        if ("layout/item_payment_card_0".equals(tag)) {
          // ItemPaymentCardBinding is separate from TradePaymentCardViewBinding, which
          // getDataBinder1 builds for trade_payment_card_view.
          return new ItemPaymentCardBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_payment_card is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMPAYMENTCOD: {
        if ("layout/item_payment_cod_0".equals(tag)) {
          // item_payment_cod yields PaymentMethodItemBinding.
          return new PaymentMethodItemBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_payment_cod is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMPAYMENTPRICE: {
        if ("layout/item_payment_price_0".equals(tag)) {
          // item_payment_price yields TradeItemBinding.
          return new TradeItemBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_payment_price is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMPAYMENTPRICEDETAIL: {
        if ("layout/item_payment_price_detail_0".equals(tag)) {
          return new ItemPaymentPriceDetailBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_payment_price_detail is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMPAYMENTWARN: {
        if ("layout/item_payment_warn_0".equals(tag)) {
          // item_payment_warn yields CashierBinding.
          return new CashierBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_payment_warn is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMPICKUPPOINTSEARCHLOCATION: {
        if ("layout/item_pickup_point_search_location_0".equals(tag)) {
          return new ItemPickupPointSearchLocationBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_pickup_point_search_location is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMPRICETOTAL: {
        if ("layout/item_price_total_0".equals(tag)) {
          // The price-total row. Number 80 keeps it in this block.
          return new ItemPriceTotalBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_price_total is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMSELBANK: {
        if ("layout/item_sel_bank_0".equals(tag)) {
          // item_sel_bank yields IconNameItemBinding.
          return new IconNameItemBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_sel_bank is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMSELECTPICKUPPOINT: {
        if ("layout/item_select_pickup_point_0".equals(tag)) {
          return new ItemSelectPickupPointBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_select_pickup_point is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMSELECTPICKUPPOINTEMPTY: {
        if ("layout/item_select_pickup_point_empty_0".equals(tag)) {
          // The empty row of the pickup-point list, with its own binding.
          return new ItemSelectPickupPointEmptyBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_select_pickup_point_empty is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMSOLDOUT: {
        if ("layout/item_sold_out_0".equals(tag)) {
          // item_sold_out yields PackageItemBinding.
          return new PackageItemBinding(component, view);
        }
        ArgumentErrors.fail("The tag for item_sold_out is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_LAYOUTMATERIALINPUT: {
        if ("layout/layout_material_input_0".equals(tag)) {
          // layout_material_input yields MaterialInputBinding.
          return new MaterialInputBinding(component, view);
        }
        ArgumentErrors.fail("The tag for layout_material_input is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_PAYMENTDIALOGINPUTEMAILADDRESS: {
        if ("layout/payment_dialog_input_email_address_0".equals(tag)) {
          return new PaymentDialogInputEmailAddressBinding(component, view);
        }
        ArgumentErrors.fail("The tag for payment_dialog_input_email_address is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEACTIVITYCHECKCOUT: {
        if ("layout/trade_activity_checkcout_0".equals(tag)) {
          // The tag literal keeps the checkcout spelling of the layout name. A corrected spelling
          // in the layout file would fail this equals.
          return new TradeActivityCheckcoutBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_activity_checkcout is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEAUTOLOGINNOTIFICATION: {
        if ("layout/trade_auto_login_notification_0".equals(tag)) {
          return new TradeAutoLoginNotificationBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_auto_login_notification is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADECARTINVALIDITEMSHEADER: {
        if ("layout/trade_cart_invalid_items_header_0".equals(tag)) {
          // trade_cart_invalid_items_header yields CartFooterBinding, although the layout is named
          // as a header.
          return new CartFooterBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_cart_invalid_items_header is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADECARTNUMVIEW: {
        if ("layout/trade_cart_num_view_0".equals(tag)) {
          // TradeCartNumViewBinding is unrelated to the Impl class built for dialog_edit_cart_num.
          return new TradeCartNumViewBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_cart_num_view is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADECARTQUANTITYEDIT: {
        if ("layout/trade_cart_quantity_edit_0".equals(tag)) {
          // trade_cart_quantity_edit yields QuantityInputBinding. trade_view_quantity_editor in
          // getDataBinder1 yields TradeViewQuantityEditorBinding.
          return new QuantityInputBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_cart_quantity_edit is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADECHECKOUTFREIGHTITEM: {
        if ("layout/trade_checkout_freight_item_0".equals(tag)) {
          // trade_checkout_freight_item builds its Impl class directly. The select-freight layout,
          // two cases below, has a non-Impl binding.
          return new TradeCheckoutFreightItemBindingImpl(component, view);
        }
        ArgumentErrors.fail("The tag for trade_checkout_freight_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADECHECKOUTMULPACKAGEHEADER: {
        if ("layout/trade_checkout_mul_package_header_0".equals(tag)) {
          // trade_checkout_mul_package_header yields MulPackageHeaderBinding.
          return new MulPackageHeaderBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_checkout_mul_package_header is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADECHECKOUTPACKAGEFOOTER: {
        if ("layout/trade_checkout_package_footer_0".equals(tag)) {
          // trade_checkout_package_footer builds its Impl class directly.
          return new TradeCheckoutPackageFooterBindingImpl(component, view);
        }
        ArgumentErrors.fail("The tag for trade_checkout_package_footer is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADECHECKOUTPACKAGEHEADER: {
        if ("layout/trade_checkout_package_header_0".equals(tag)) {
          return new TradeCheckoutPackageHeaderBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_checkout_package_header is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADECHECKOUTPACKAGESELECTFREIGHT: {
        if ("layout/trade_checkout_package_select_freight_0".equals(tag)) {
          // trade_checkout_package_select_freight yields TradeCheckoutPackageSelectFreightBinding.
          return new TradeCheckoutPackageSelectFreightBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_checkout_package_select_freight is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEDAILOGRECOMMENDPAYMETHOD: {
        if ("layout/trade_dailog_recommend_pay_method_0".equals(tag)) {
          // The layout name is spelled dailog, and the tag literal must keep that spelling to
          // match.
          return new TradeDailogRecommendPayMethodBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_dailog_recommend_pay_method is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEDIALOGINSTALLMENT: {
        if ("layout/trade_dialog_installment_0".equals(tag)) {
          // The installment dialog has this binding. trade_item_installment, number 113, builds
          // TradeItemInstallmentBindingImpl.
          return new TradeDialogInstallmentBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_dialog_installment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEDIALOGOTP: {
        if ("layout/trade_dialog_otp_0".equals(tag)) {
          // trade_dialog_otp builds TradeDialogOtpBindingImpl directly.
          return new TradeDialogOtpBindingImpl(component, view);
        }
        ArgumentErrors.fail("The tag for trade_dialog_otp is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEDIALOGOTPEDITPHONE: {
        if ("layout/trade_dialog_otp_edit_phone_0".equals(tag)) {
          // Number 100, the last case of this block. trade_dialog_otp_edit_phone yields
          // PhoneInputBinding.
          return new PhoneInputBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_dialog_otp_edit_phone is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached only for a number outside 51 to 100, which getDataBinder's division never passes
    // here.
    return null;
  }

  /**
   * Handles the third block, numbers 101 to 124, under the same contract as getDataBinder0. The
   * caller has already done the lookup and the null-tag check, and only an exact tag match builds
   * a binding. Numbers 125 to 150 would also be routed here, because they still divide to 2.
   */
  private final ViewDataBinding getDataBinder1(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // Each number from 101 to 124 has a case. Anything else returns null at the end without a
    // report.
    switch(localizedLayoutId) {
      case  LAYOUT_TRADEDIALOGPAYPALTOKEN: {
        if ("layout/trade_dialog_paypal_token_0".equals(tag)) {
          return new TradeDialogPaypalTokenBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_dialog_paypal_token is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEDIALOGSELECTBANK: {
        if ("layout/trade_dialog_select_bank_0".equals(tag)) {
          // TradeDialogSelectBankBinding, the third bank-related binding next to
          // TradeLayoutBinding and IconNameItemBinding.
          return new TradeDialogSelectBankBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_dialog_select_bank is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEFRAGMENTCART: {
        if ("layout/trade_fragment_cart_0".equals(tag)) {
          // The cart fragment layout, number 103.
          return new TradeFragmentCartBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_fragment_cart is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEFRAGMENTKLARNA: {
        if ("layout/trade_fragment_klarna_0".equals(tag)) {
          // This layout yields PaymentBindingImpl, a class whose name does not follow the layout's
          // name.
          return new PaymentBindingImpl(component, view);
        }
        ArgumentErrors.fail("The tag for trade_fragment_klarna is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEFRAGMENTONEYINSTALLMENT: {
        if ("layout/trade_fragment_oney_installment_0".equals(tag)) {
          return new FragmentOneyInstallmentBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_fragment_oney_installment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEITEMACTIVITYLEVELPROMTION: {
        if ("layout/trade_item_activity_level_promtion_0".equals(tag)) {
          // trade_item_activity_level_promtion, spelled that way in the tag, yields
          // ActivityTradeTipsBinding.
          return new ActivityTradeTipsBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_item_activity_level_promtion is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEITEMALLMETHOD: {
        if ("layout/trade_item_all_method_0".equals(tag)) {
          // The all-methods row has a binding named after it.
          return new TradeItemAllMethodBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_item_all_method is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEITEMBIZUMPAYSTEP: {
        if ("layout/trade_item_bizum_pay_step_0".equals(tag)) {
          return new TradeItemBizumPayStepBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_item_bizum_pay_step is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEITEMCAPITECPAYSTEP: {
        if ("layout/trade_item_capitec_pay_step_0".equals(tag)) {
          return new TradeItemCapitecPayStepBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_item_capitec_pay_step is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEITEMCARTSHIP: {
        if ("layout/trade_item_cart_ship_0".equals(tag)) {
          // The cart-ship row, number 110.
          return new TradeItemCartShipBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_item_cart_ship is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEITEMCARTSKUITEM: {
        if ("layout/trade_item_cart_sku_item_0".equals(tag)) {
          // trade_item_cart_sku_item yields SkuBinding.
          return new SkuBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_item_cart_sku_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEITEMDEALARCART: {
        if ("layout/trade_item_dealar_cart_0".equals(tag)) {
          // The layout name is spelled dealar, and the tag literal must keep that spelling to
          // match.
          return new TradeItemDealarCartBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_item_dealar_cart is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEITEMINSTALLMENT: {
        if ("layout/trade_item_installment_0".equals(tag)) {
          // trade_item_installment builds TradeItemInstallmentBindingImpl directly.
          return new TradeItemInstallmentBindingImpl(component, view);
        }
        ArgumentErrors.fail("The tag for trade_item_installment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEITEMINVALIDACTIVITYCART: {
        if ("layout/trade_item_invalid_activity_cart_0".equals(tag)) {
          // The invalid-activity cart row has its own binding. The plain invalid cart row, just
          // below, yields SkuPickItemBinding.
          return new TradeItemInvalidActivityCartBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_item_invalid_activity_cart is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEITEMINVALIDCART: {
        if ("layout/trade_item_invalid_cart_0".equals(tag)) {
          // trade_item_invalid_cart yields SkuPickItemBinding.
          return new SkuPickItemBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_item_invalid_cart is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEONEYINFORMATIONITEM: {
        if ("layout/trade_oney_information_item_0".equals(tag)) {
          return new OneyPlanItemBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_oney_information_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEONEYINSTALLMENTITEM: {
        if ("layout/trade_oney_installment_item_0".equals(tag)) {
          return new TradeOneyInstallmentItemBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_oney_installment_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEPAYDETAILHEADER: {
        if ("layout/trade_pay_detail_header_0".equals(tag)) {
          // trade_pay_detail_header yields CashPayBinding.
          return new CashPayBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_pay_detail_header is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEPAYMENTCARDVIEW: {
        if ("layout/trade_payment_card_view_0".equals(tag)) {
          // TradePaymentCardViewBinding is separate from ItemPaymentCardBinding in the second
          // block.
          return new TradePaymentCardViewBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_payment_card_view is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEPAYMENTCHEAPERHEADER: {
        if ("layout/trade_payment_cheaper_header_0".equals(tag)) {
          // trade_payment_cheaper_header yields ItemDiscountBinding.
          return new ItemDiscountBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_payment_cheaper_header is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEPAYMENTSAFETIP: {
        if ("layout/trade_payment_safe_tip_0".equals(tag)) {
          // The safe-tip layout has a binding named after it.
          return new TradePaymentSafeTipBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_payment_safe_tip is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEPAYPALTOKENITEM: {
        if ("layout/trade_paypal_token_item_0".equals(tag)) {
          return new TradePaypalTokenItemBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_paypal_token_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TRADEVIEWQUANTITYEDITOR: {
        if ("layout/trade_view_quantity_editor_0".equals(tag)) {
          // Distinct from QuantityInputBinding, which getDataBinder0 builds for
          // trade_cart_quantity_edit.
          return new TradeViewQuantityEditorBinding(component, view);
        }
        ArgumentErrors.fail("The tag for trade_view_quantity_editor is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_VIEWPAYINFO: {
        if ("layout/view_pay_info_0".equals(tag)) {
          // Number 124, the last layout. view_pay_info builds ViewPayInfoBindingImpl directly.
          return new ViewPayInfoBindingImpl(component, view);
        }
        ArgumentErrors.fail("The tag for view_pay_info is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached only for a number outside 101 to 124, such as 125 to 150 if the tables grow without
    // matching cases.
    return null;
  }

  /**
   * Variant for bindings that span several root views. It returns null for a null or empty array.
   * Every other path also ends in null, after a null-tag check on the first view. No layout of
   * this module therefore gets a binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] read below. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Unlike the single-view overload, there is no return here. If BindingChecks.fail returns,
        // control reaches the same final return null.
        BindingChecks.fail("view must have a tag");
      }
    }
    // Reached for known and unknown layouts alike.
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag such as layout/item_cart_empty_0 into
   * R.layout.item_cart_empty through InnerLayoutIdLookup. It returns 0 for a null tag or for a tag
   * that is not a key, for example layout/item_cart_empty without the _0 suffix.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also give null for a null key, since none is stored. The early return
    // makes the null case explicit and skips the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup, for example 4 gives item and 0
   * gives _all. SparseArray.get returns null for ids outside 0 to 11, and that null is returned to
   * the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules, plus the base adapters mapper of androidx data binding, so
   * the runtime can combine them with this one. A new list with new mapper instances is built on
   * each call. Its capacity of 6 matches the six add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fd.lib.common.DataBinderMapperImpl());
    result.add(new com.fd.mod.media.DataBinderMapperImpl());
    result.add(new com.fd.rmconfig.DataBinderMapperImpl());
    result.add(new com.brimeto.base.DataBinderMapperImpl());
    result.add(new com.brimeto.fdui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of binding variables indexed by their ids, read by convertBrIdToString. The ids run from
   * 0 to 11 with no gaps, the names are in alphabetical order, and the capacity of 12 matches the
   * entry count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // _all takes id 0, the id that stands for all variables at once rather than for one named
      // variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "bgColor");
      sKeys.put(2, "data");
      sKeys.put(3, "handlers");
      sKeys.put(4, "item");
      sKeys.put(5, "itemCount");
      sKeys.put(6, "noMoreGone");
      sKeys.put(7, "position");
      sKeys.put(8, "rankingRes");
      sKeys.put(9, "title");
      sKeys.put(10, "total");
      sKeys.put(11, "wrapper");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. It holds the same 124 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, and its keys are the same strings that the cases in getDataBinder
   * compare against. A renamed layout therefore needs the same change in the case literal, the
   * error message and here.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(124);

    static {
      // Keys keep the layout/<name>_0 form. The _0 is part of the stored key, not something added
      // at lookup time, so getLayoutId only matches tags that carry it.
      sKeys.put("layout/activity_add_credit_card_0", R.layout.activity_add_credit_card);
      sKeys.put("layout/activity_blik_code_0", R.layout.activity_blik_code);
      sKeys.put("layout/activity_cart_add_0", R.layout.activity_cart_add);
      sKeys.put("layout/activity_cash_payment_0", R.layout.activity_cash_payment);
      sKeys.put("layout/activity_confirm_result_0", R.layout.activity_confirm_result);
      sKeys.put("layout/activity_edit_pickup_information_0", R.layout.activity_edit_pickup_information);
      sKeys.put("layout/activity_new_checkout_0", R.layout.activity_new_checkout);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_pix_code_0", R.layout.activity_pix_code);
      sKeys.put("layout/activity_search_location_0", R.layout.activity_search_location);
      sKeys.put("layout/activity_select_pay_bank_0", R.layout.activity_select_pay_bank);
      sKeys.put("layout/activity_select_pickup_point_0", R.layout.activity_select_pickup_point);
      sKeys.put("layout/activity_show_pickup_point_on_map_0", R.layout.activity_show_pickup_point_on_map);
      sKeys.put("layout/activity_trade_bizum_pay_0", R.layout.activity_trade_bizum_pay);
      sKeys.put("layout/activity_trade_capitec_pay_0", R.layout.activity_trade_capitec_pay);
      sKeys.put("layout/cart_gift_img_0", R.layout.cart_gift_img);
      sKeys.put("layout/cart_item_gift_0", R.layout.cart_item_gift);
      sKeys.put("layout/cart_sku_long_click_dialog_layout_0", R.layout.cart_sku_long_click_dialog_layout);
      sKeys.put("layout/checkout_dialog_cart_item_0", R.layout.checkout_dialog_cart_item);
      sKeys.put("layout/checkout_dialog_package_items_0", R.layout.checkout_dialog_package_items);
      sKeys.put("layout/checkout_dialog_price_item_0", R.layout.checkout_dialog_price_item);
      sKeys.put("layout/checkout_dialog_vip_save_0", R.layout.checkout_dialog_vip_save);
      sKeys.put("layout/checkout_item_address_0", R.layout.checkout_item_address);
      sKeys.put("layout/checkout_item_delivery_company_0", R.layout.checkout_item_delivery_company);
      sKeys.put("layout/checkout_item_delivery_header_0", R.layout.checkout_item_delivery_header);
      sKeys.put("layout/checkout_item_delivery_or_pickup_0", R.layout.checkout_item_delivery_or_pickup);
      sKeys.put("layout/checkout_item_error_notice_0", R.layout.checkout_item_error_notice);
      sKeys.put("layout/checkout_item_notice_0", R.layout.checkout_item_notice);
      sKeys.put("layout/checkout_item_package_0", R.layout.checkout_item_package);
      sKeys.put("layout/checkout_item_payment_methods_0", R.layout.checkout_item_payment_methods);
      sKeys.put("layout/checkout_item_price_detail_0", R.layout.checkout_item_price_detail);
      sKeys.put("layout/checkout_item_promo_code_0", R.layout.checkout_item_promo_code);
      sKeys.put("layout/checkout_item_sub_order_title_0", R.layout.checkout_item_sub_order_title);
      sKeys.put("layout/checkout_package_item_image_0", R.layout.checkout_package_item_image);
      sKeys.put("layout/dialog_address_update_0", R.layout.dialog_address_update);
      sKeys.put("layout/dialog_cart_delete_sku_0", R.layout.dialog_cart_delete_sku);
      sKeys.put("layout/dialog_change_phone_0", R.layout.dialog_change_phone);
      sKeys.put("layout/dialog_checkout_confirm_email_0", R.layout.dialog_checkout_confirm_email);
      sKeys.put("layout/dialog_checkout_coupon_0", R.layout.dialog_checkout_coupon);
      sKeys.put("layout/dialog_checkout_input_id_0", R.layout.dialog_checkout_input_id);
      sKeys.put("layout/dialog_confirm_remote_pickup_point_0", R.layout.dialog_confirm_remote_pickup_point);
      sKeys.put("layout/dialog_edit_cart_num_0", R.layout.dialog_edit_cart_num);
      sKeys.put("layout/dialog_gifts_list_0", R.layout.dialog_gifts_list);
      sKeys.put("layout/dialog_order_expired_0", R.layout.dialog_order_expired);
      sKeys.put("layout/dialog_pix_pay_confirm_0", R.layout.dialog_pix_pay_confirm);
      sKeys.put("layout/dialog_pix_pay_exit_0", R.layout.dialog_pix_pay_exit);
      sKeys.put("layout/dialog_select_card_0", R.layout.dialog_select_card);
      sKeys.put("layout/dialog_select_pickup_point_location_0", R.layout.dialog_select_pickup_point_location);
      sKeys.put("layout/dialog_sold_out_0", R.layout.dialog_sold_out);
      sKeys.put("layout/dialog_trade_bizum_pay_exit_0", R.layout.dialog_trade_bizum_pay_exit);
      sKeys.put("layout/dialog_trade_bizum_pay_pending_0", R.layout.dialog_trade_bizum_pay_pending);
      sKeys.put("layout/dialog_trade_capitec_pay_exit_0", R.layout.dialog_trade_capitec_pay_exit);
      sKeys.put("layout/dialog_trade_capitec_pay_pending_0", R.layout.dialog_trade_capitec_pay_pending);
      sKeys.put("layout/dialog_trade_pix_pay_pending_0", R.layout.dialog_trade_pix_pay_pending);
      sKeys.put("layout/fragment_3ds_check_0", R.layout.fragment_3ds_check);
      sKeys.put("layout/item_add_payment_card_0", R.layout.item_add_payment_card);
      sKeys.put("layout/item_cart_empty_0", R.layout.item_cart_empty);
      sKeys.put("layout/item_cart_gift_0", R.layout.item_cart_gift);
      sKeys.put("layout/item_cart_recommend_0", R.layout.item_cart_recommend);
      sKeys.put("layout/item_check_empty_address_0", R.layout.item_check_empty_address);
      sKeys.put("layout/item_checkout_address_0", R.layout.item_checkout_address);
      sKeys.put("layout/item_checkout_consolidation_service_agreement_0", R.layout.item_checkout_consolidation_service_agreement);
      sKeys.put("layout/item_checkout_coupon_code_0", R.layout.item_checkout_coupon_code);
      sKeys.put("layout/item_checkout_multiple_package_0", R.layout.item_checkout_multiple_package);
      sKeys.put("layout/item_checkout_package_cart_0", R.layout.item_checkout_package_cart);
      sKeys.put("layout/item_checkout_package_footer_0", R.layout.item_checkout_package_footer);
      sKeys.put("layout/item_checkout_package_header_0", R.layout.item_checkout_package_header);
      sKeys.put("layout/item_checkout_pay_price_0", R.layout.item_checkout_pay_price);
      sKeys.put("layout/item_checkout_rebate_0", R.layout.item_checkout_rebate);
      sKeys.put("layout/item_coupon_balance_0", R.layout.item_coupon_balance);
      sKeys.put("layout/item_credit_card_0", R.layout.item_credit_card);
      sKeys.put("layout/item_order_gift_0", R.layout.item_order_gift);
      sKeys.put("layout/item_pay_success_0", R.layout.item_pay_success);
      sKeys.put("layout/item_payment_card_0", R.layout.item_payment_card);
      sKeys.put("layout/item_payment_cod_0", R.layout.item_payment_cod);
      sKeys.put("layout/item_payment_price_0", R.layout.item_payment_price);
      sKeys.put("layout/item_payment_price_detail_0", R.layout.item_payment_price_detail);
      sKeys.put("layout/item_payment_warn_0", R.layout.item_payment_warn);
      sKeys.put("layout/item_pickup_point_search_location_0", R.layout.item_pickup_point_search_location);
      sKeys.put("layout/item_price_total_0", R.layout.item_price_total);
      sKeys.put("layout/item_sel_bank_0", R.layout.item_sel_bank);
      sKeys.put("layout/item_select_pickup_point_0", R.layout.item_select_pickup_point);
      sKeys.put("layout/item_select_pickup_point_empty_0", R.layout.item_select_pickup_point_empty);
      sKeys.put("layout/item_sold_out_0", R.layout.item_sold_out);
      sKeys.put("layout/layout_material_input_0", R.layout.layout_material_input);
      sKeys.put("layout/payment_dialog_input_email_address_0", R.layout.payment_dialog_input_email_address);
      sKeys.put("layout/trade_activity_checkcout_0", R.layout.trade_activity_checkcout);
      sKeys.put("layout/trade_auto_login_notification_0", R.layout.trade_auto_login_notification);
      sKeys.put("layout/trade_cart_invalid_items_header_0", R.layout.trade_cart_invalid_items_header);
      sKeys.put("layout/trade_cart_num_view_0", R.layout.trade_cart_num_view);
      sKeys.put("layout/trade_cart_quantity_edit_0", R.layout.trade_cart_quantity_edit);
      sKeys.put("layout/trade_checkout_freight_item_0", R.layout.trade_checkout_freight_item);
      sKeys.put("layout/trade_checkout_mul_package_header_0", R.layout.trade_checkout_mul_package_header);
      sKeys.put("layout/trade_checkout_package_footer_0", R.layout.trade_checkout_package_footer);
      sKeys.put("layout/trade_checkout_package_header_0", R.layout.trade_checkout_package_header);
      sKeys.put("layout/trade_checkout_package_select_freight_0", R.layout.trade_checkout_package_select_freight);
      sKeys.put("layout/trade_dailog_recommend_pay_method_0", R.layout.trade_dailog_recommend_pay_method);
      sKeys.put("layout/trade_dialog_installment_0", R.layout.trade_dialog_installment);
      sKeys.put("layout/trade_dialog_otp_0", R.layout.trade_dialog_otp);
      sKeys.put("layout/trade_dialog_otp_edit_phone_0", R.layout.trade_dialog_otp_edit_phone);
      sKeys.put("layout/trade_dialog_paypal_token_0", R.layout.trade_dialog_paypal_token);
      sKeys.put("layout/trade_dialog_select_bank_0", R.layout.trade_dialog_select_bank);
      sKeys.put("layout/trade_fragment_cart_0", R.layout.trade_fragment_cart);
      sKeys.put("layout/trade_fragment_klarna_0", R.layout.trade_fragment_klarna);
      sKeys.put("layout/trade_fragment_oney_installment_0", R.layout.trade_fragment_oney_installment);
      sKeys.put("layout/trade_item_activity_level_promtion_0", R.layout.trade_item_activity_level_promtion);
      sKeys.put("layout/trade_item_all_method_0", R.layout.trade_item_all_method);
      sKeys.put("layout/trade_item_bizum_pay_step_0", R.layout.trade_item_bizum_pay_step);
      sKeys.put("layout/trade_item_capitec_pay_step_0", R.layout.trade_item_capitec_pay_step);
      sKeys.put("layout/trade_item_cart_ship_0", R.layout.trade_item_cart_ship);
      sKeys.put("layout/trade_item_cart_sku_item_0", R.layout.trade_item_cart_sku_item);
      sKeys.put("layout/trade_item_dealar_cart_0", R.layout.trade_item_dealar_cart);
      sKeys.put("layout/trade_item_installment_0", R.layout.trade_item_installment);
      sKeys.put("layout/trade_item_invalid_activity_cart_0", R.layout.trade_item_invalid_activity_cart);
      sKeys.put("layout/trade_item_invalid_cart_0", R.layout.trade_item_invalid_cart);
      sKeys.put("layout/trade_oney_information_item_0", R.layout.trade_oney_information_item);
      sKeys.put("layout/trade_oney_installment_item_0", R.layout.trade_oney_installment_item);
      sKeys.put("layout/trade_pay_detail_header_0", R.layout.trade_pay_detail_header);
      sKeys.put("layout/trade_payment_card_view_0", R.layout.trade_payment_card_view);
      sKeys.put("layout/trade_payment_cheaper_header_0", R.layout.trade_payment_cheaper_header);
      sKeys.put("layout/trade_payment_safe_tip_0", R.layout.trade_payment_safe_tip);
      sKeys.put("layout/trade_paypal_token_item_0", R.layout.trade_paypal_token_item);
      sKeys.put("layout/trade_view_quantity_editor_0", R.layout.trade_view_quantity_editor);
      // Last of the 124 keys. A tag added only here, without a LAYOUT_ constant and a case, lets
      // getLayoutId return its id while getDataBinder still returns null for that layout.
      sKeys.put("layout/view_pay_info_0", R.layout.view_pay_info);
    }
  }
}

/*
 * Turns the orders module's layout resource ids and view tags into data-binding objects, so a
 * bound view can be wrapped in its ViewDataBinding. A static SparseIntArray maps each R.layout id
 * to a local number from 1 to 34. getDataBinder switches on that number, checks the root view's
 * tag against the one string accepted for the layout, and constructs the matching binding class.
 * getLayoutId goes the other way, from tag string to R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding variable number into its name through InnerBrLookup.
 * collectDependencies lists the mappers of other packages. Within this class the tables are filled
 * once in static initializers and only read after that.
 */
package com.fd.mod.orders;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityOrderBindingImpl;
import unnamed.ActivityOrderDetailBinding;
import unnamed.BindingChecks;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import unnamed.FragmentOrderReviewBinding;
import unnamed.ItemEmptyOrderBinding;
import unnamed.ItemOrderAllHeaderBinding;
import unnamed.ItemOrderCartBinding;
import unnamed.ItemOrderContactInfoItemBinding;
import unnamed.ItemOrderDetailAddressBinding;
import unnamed.ItemOrderDetailCartHeaderBinding;
import unnamed.ItemOrderDetailHotQuestionItemBinding;
import unnamed.ItemOrderDetailHotQuestionsBinding;
import unnamed.ItemOrderDetailPriceBinding;
import unnamed.ItemOrderDetailRefundItemHeaderBinding;
import unnamed.ItemOrderDetailStockOutItemHeaderBinding;
import unnamed.ItemOrderInfoBinding;
import unnamed.ItemOrderInfoContainerBindingImpl;
import unnamed.ItemOrderListFooterBinding;
import unnamed.ItemOrderReviewFooterBinding;
import unnamed.ItemReviewCartBinding;
import unnamed.ItemTitleBinding;
import unnamed.BellTipItemBinding;
import unnamed.ItemViewMoreBinding;
import unnamed.OrderDetailExchangeHeaderBinding;
import unnamed.OrderDetailHeaderBindingImpl;
import unnamed.OrderDetailItemOperationBtnBindingImpl;
import unnamed.OrderDetailLateDeliveryBinding;
import unnamed.OrderDialogAddressImproveBinding;
import unnamed.OrderDialogCodChangeSuccessBinding;
import unnamed.OrderItemOperationBtnBindingImpl;
import unnamed.OrderItemPackageLogisticsStatusBinding;
import unnamed.OrderListItemFoundOrderBinding;
import unnamed.OrdersDialogBinding;
import unnamed.OrdersItemBinding;
import unnamed.FragmentAllOrderBindingImpl;

/**
 * Every lookup here answers with null or 0 when the layout, tag or id is not one of its own:
 * getDataBinder gives null, getLayoutId gives 0 and convertBrIdToString gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local layout numbers run from 1 to 34 with no gaps, one for each layout that has a
     * binding here. 0 is left unused because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as a layout this mapper does not handle. A new layout needs a
     * constant, a put in the static block, a case in getDataBinder and an entry in
     * InnerLayoutIdLookup, all kept in step.
     */
    public static final int LAYOUT_ACTIVITYORDER = 1;

    public static final int LAYOUT_ACTIVITYORDERDETAIL = 2;

    /**
     * For this layout getDataBinder constructs OrdersDialogBinding, so look up the binding class
     * in the switch rather than deriving it from the constant's name.
     */
    public static final int LAYOUT_DIALOGSTOCKPREPARATIONCONTENT = 3;

    public static final int LAYOUT_FRAGMENTALLORDER = 4;

    public static final int LAYOUT_FRAGMENTORDERREVIEW = 5;

    public static final int LAYOUT_ITEMEMPTYORDER = 6;

    /**
     * For this layout getDataBinder constructs ItemTitleBinding.
     */
    public static final int LAYOUT_ITEMFOUNDORDERTIP = 7;

    public static final int LAYOUT_ITEMORDERALLHEADER = 8;

    public static final int LAYOUT_ITEMORDERCART = 9;

    public static final int LAYOUT_ITEMORDERCONTACTINFOITEM = 10;

    public static final int LAYOUT_ITEMORDERDETAILADDRESS = 11;

    public static final int LAYOUT_ITEMORDERDETAILCARTHEADER = 12;

    public static final int LAYOUT_ITEMORDERDETAILHOTQUESTIONITEM = 13;

    public static final int LAYOUT_ITEMORDERDETAILHOTQUESTIONS = 14;

    public static final int LAYOUT_ITEMORDERDETAILPRICE = 15;

    public static final int LAYOUT_ITEMORDERDETAILREFUNDITEMHEADER = 16;

    public static final int LAYOUT_ITEMORDERDETAILSTOCKOUTITEMHEADER = 17;

    public static final int LAYOUT_ITEMORDERINFO = 18;

    public static final int LAYOUT_ITEMORDERINFOCONTAINER = 19;

    public static final int LAYOUT_ITEMORDERLISTFOOTER = 20;

    public static final int LAYOUT_ITEMORDERREVIEWFOOTER = 21;

    public static final int LAYOUT_ITEMREVIEWCART = 22;

    /**
     * For this layout getDataBinder constructs BellTipItemBinding.
     */
    public static final int LAYOUT_ITEMVALUECASHHEADER = 23;

    public static final int LAYOUT_ITEMVIEWMORE = 24;

    public static final int LAYOUT_ORDERDETAILEXCHANGEHEADER = 25;

    public static final int LAYOUT_ORDERDETAILHEADER = 26;

    public static final int LAYOUT_ORDERDETAILITEMOPERATIONBTN = 27;

    public static final int LAYOUT_ORDERDETAILLATEDELIVERY = 28;

    public static final int LAYOUT_ORDERDIALOGADDRESSIMPROVE = 29;

    public static final int LAYOUT_ORDERDIALOGCODCHANGESUCCESS = 30;

    /**
     * For this layout getDataBinder constructs OrdersItemBinding.
     */
    public static final int LAYOUT_ORDERGOODSLIST = 31;

    public static final int LAYOUT_ORDERITEMOPERATIONBTN = 32;

    public static final int LAYOUT_ORDERITEMPACKAGELOGISTICSSTATUS = 33;

    public static final int LAYOUT_ORDERLISTITEMFOUNDORDER = 34;

    /**
     * Keyed by R.layout id and valued by the local constants above. The starting capacity of 34
     * equals the number of puts below, so the table is sized for all of them.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

    static {
        // Each line pairs one resource id with its constant. If a layout is left out here, the
        // lookup returns 0 and getDataBinder returns null for that layout even when its switch
        // case exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.activity_order, LAYOUT_ACTIVITYORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.dialog_stock_preparation_content, LAYOUT_DIALOGSTOCKPREPARATIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.fragment_all_order, LAYOUT_FRAGMENTALLORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.fragment_order_review, LAYOUT_FRAGMENTORDERREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_empty_order, LAYOUT_ITEMEMPTYORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_found_order_tip, LAYOUT_ITEMFOUNDORDERTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_order_all_header, LAYOUT_ITEMORDERALLHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_order_cart, LAYOUT_ITEMORDERCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_order_contact_info_item, LAYOUT_ITEMORDERCONTACTINFOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_order_detail_address, LAYOUT_ITEMORDERDETAILADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_order_detail_cart_header, LAYOUT_ITEMORDERDETAILCARTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_order_detail_hot_question_item, LAYOUT_ITEMORDERDETAILHOTQUESTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_order_detail_hot_questions, LAYOUT_ITEMORDERDETAILHOTQUESTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_order_detail_price, LAYOUT_ITEMORDERDETAILPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_order_detail_refund_item_header, LAYOUT_ITEMORDERDETAILREFUNDITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_order_detail_stock_out_item_header, LAYOUT_ITEMORDERDETAILSTOCKOUTITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_order_info, LAYOUT_ITEMORDERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_order_info_container, LAYOUT_ITEMORDERINFOCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_order_list_footer, LAYOUT_ITEMORDERLISTFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_order_review_footer, LAYOUT_ITEMORDERREVIEWFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_review_cart, LAYOUT_ITEMREVIEWCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_value_cash_header, LAYOUT_ITEMVALUECASHHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.item_view_more, LAYOUT_ITEMVIEWMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.order_detail_exchange_header, LAYOUT_ORDERDETAILEXCHANGEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.order_detail_header, LAYOUT_ORDERDETAILHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.order_detail_item_operation_btn, LAYOUT_ORDERDETAILITEMOPERATIONBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.order_detail_late_delivery, LAYOUT_ORDERDETAILLATEDELIVERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.order_dialog_address_improve, LAYOUT_ORDERDIALOGADDRESSIMPROVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.order_dialog_cod_change_success, LAYOUT_ORDERDIALOGCODCHANGESUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.order_goods_list, LAYOUT_ORDERGOODSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.order_item_operation_btn, LAYOUT_ORDERITEMOPERATIONBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.order_item_package_logistics_status, LAYOUT_ORDERITEMPACKAGELOGISTICSSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.orders.R.layout.order_list_item_found_order, LAYOUT_ORDERLISTITEMFOUNDORDER);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 matches the six mappers added below. Each call builds a new list
        // holding new mapper instances, so no instance is shared between calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fd.lib.common.DataBinderMapperImpl());
        result.add(new com.fd.mod.media.DataBinderMapperImpl());
        result.add(new com.fd.rmconfig.DataBinderMapperImpl());
        result.add(new com.brimeto.base.DataBinderMapperImpl());
        result.add(new com.brimeto.fdui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Translates the global resource id into this class's small number. For example,
        // R.layout.item_order_cart gives 9, which selects case LAYOUT_ITEMORDERCART. Any id not
        // put in the table gives 0 and falls through to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the root view's tag is consulted. It must hold the exact string the case
            // expects, because that string decides which binding class is built.
            final Object tag = view.getTag();
            if(tag == null) {
                // A view with no tag is reported through BindingChecks.reportMissing. If that call
                // returns, the method yields null without consulting the switch.
                BindingChecks.reportMissing("view must have a tag");
                return null;
            }
            // Every one of the 34 cases has the same shape. An exact tag match constructs the
            // binding from the given component and view; any other tag is passed to
            // BindingChecks.reportInvalid along with the tag received, and the method returns
            // null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYORDER: {
                    // equals is called on the literal, so a tag that is not a String simply fails
                    // the match instead of throwing. A String that differs in any character also
                    // fails.
                    if ("layout/activity_order_0".equals(tag)) {
                        return new ActivityOrderBindingImpl(component, view);
                    }
                    // Reached only when a tag exists but is not the accepted string. The received
                    // tag is passed along so the report can show it.
                    BindingChecks.reportInvalid("The tag for activity_order is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ACTIVITYORDERDETAIL: {
                    if ("layout/activity_order_detail_0".equals(tag)) {
                        // The binding constructor receives both the component and the view exactly
                        // as passed in to getDataBinder.
                        return new ActivityOrderDetailBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for activity_order_detail is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_DIALOGSTOCKPREPARATIONCONTENT: {
                    if ("layout/dialog_stock_preparation_content_0".equals(tag)) {
                        return new OrdersDialogBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for dialog_stock_preparation_content is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_FRAGMENTALLORDER: {
                    if ("layout/fragment_all_order_0".equals(tag)) {
                        // Constructs FragmentAllOrderBindingImpl when the tag is
                        // "layout/fragment_all_order_0"; the same string is the key
                        // InnerLayoutIdLookup maps back to R.layout.fragment_all_order.
                        return new FragmentAllOrderBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for fragment_all_order is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_FRAGMENTORDERREVIEW: {
                    if ("layout/fragment_order_review_0".equals(tag)) {
                        return new FragmentOrderReviewBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for fragment_order_review is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMEMPTYORDER: {
                    if ("layout/item_empty_order_0".equals(tag)) {
                        return new ItemEmptyOrderBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_empty_order is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMFOUNDORDERTIP: {
                    if ("layout/item_found_order_tip_0".equals(tag)) {
                        return new ItemTitleBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_found_order_tip is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMORDERALLHEADER: {
                    if ("layout/item_order_all_header_0".equals(tag)) {
                        return new ItemOrderAllHeaderBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_order_all_header is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMORDERCART: {
                    if ("layout/item_order_cart_0".equals(tag)) {
                        // Worked case: a view inflated from item_order_cart whose tag is
                        // "layout/item_order_cart_0" comes back as a new ItemOrderCartBinding.
                        // With any other tag, reportInvalid runs and the result is null.
                        return new ItemOrderCartBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_order_cart is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMORDERCONTACTINFOITEM: {
                    if ("layout/item_order_contact_info_item_0".equals(tag)) {
                        return new ItemOrderContactInfoItemBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_order_contact_info_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMORDERDETAILADDRESS: {
                    if ("layout/item_order_detail_address_0".equals(tag)) {
                        return new ItemOrderDetailAddressBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_order_detail_address is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMORDERDETAILCARTHEADER: {
                    if ("layout/item_order_detail_cart_header_0".equals(tag)) {
                        return new ItemOrderDetailCartHeaderBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_order_detail_cart_header is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMORDERDETAILHOTQUESTIONITEM: {
                    if ("layout/item_order_detail_hot_question_item_0".equals(tag)) {
                        return new ItemOrderDetailHotQuestionItemBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_order_detail_hot_question_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMORDERDETAILHOTQUESTIONS: {
                    if ("layout/item_order_detail_hot_questions_0".equals(tag)) {
                        return new ItemOrderDetailHotQuestionsBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_order_detail_hot_questions is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMORDERDETAILPRICE: {
                    if ("layout/item_order_detail_price_0".equals(tag)) {
                        return new ItemOrderDetailPriceBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_order_detail_price is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMORDERDETAILREFUNDITEMHEADER: {
                    if ("layout/item_order_detail_refund_item_header_0".equals(tag)) {
                        return new ItemOrderDetailRefundItemHeaderBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_order_detail_refund_item_header is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMORDERDETAILSTOCKOUTITEMHEADER: {
                    if ("layout/item_order_detail_stock_out_item_header_0".equals(tag)) {
                        return new ItemOrderDetailStockOutItemHeaderBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_order_detail_stock_out_item_header is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMORDERINFO: {
                    if ("layout/item_order_info_0".equals(tag)) {
                        return new ItemOrderInfoBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_order_info is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMORDERINFOCONTAINER: {
                    if ("layout/item_order_info_container_0".equals(tag)) {
                        // The container layout gets ItemOrderInfoContainerBindingImpl, a different
                        // class from the one built for item_order_info in the case above.
                        return new ItemOrderInfoContainerBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_order_info_container is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMORDERLISTFOOTER: {
                    if ("layout/item_order_list_footer_0".equals(tag)) {
                        return new ItemOrderListFooterBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_order_list_footer is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMORDERREVIEWFOOTER: {
                    if ("layout/item_order_review_footer_0".equals(tag)) {
                        return new ItemOrderReviewFooterBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_order_review_footer is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMREVIEWCART: {
                    if ("layout/item_review_cart_0".equals(tag)) {
                        return new ItemReviewCartBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_review_cart is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMVALUECASHHEADER: {
                    if ("layout/item_value_cash_header_0".equals(tag)) {
                        return new BellTipItemBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_value_cash_header is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMVIEWMORE: {
                    if ("layout/item_view_more_0".equals(tag)) {
                        return new ItemViewMoreBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_view_more is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ORDERDETAILEXCHANGEHEADER: {
                    if ("layout/order_detail_exchange_header_0".equals(tag)) {
                        return new OrderDetailExchangeHeaderBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for order_detail_exchange_header is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ORDERDETAILHEADER: {
                    if ("layout/order_detail_header_0".equals(tag)) {
                        // OrderDetailHeaderBindingImpl is built only for the exact tag
                        // "layout/order_detail_header_0".
                        return new OrderDetailHeaderBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for order_detail_header is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ORDERDETAILITEMOPERATIONBTN: {
                    if ("layout/order_detail_item_operation_btn_0".equals(tag)) {
                        return new OrderDetailItemOperationBtnBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for order_detail_item_operation_btn is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ORDERDETAILLATEDELIVERY: {
                    if ("layout/order_detail_late_delivery_0".equals(tag)) {
                        return new OrderDetailLateDeliveryBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for order_detail_late_delivery is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ORDERDIALOGADDRESSIMPROVE: {
                    if ("layout/order_dialog_address_improve_0".equals(tag)) {
                        return new OrderDialogAddressImproveBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for order_dialog_address_improve is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ORDERDIALOGCODCHANGESUCCESS: {
                    if ("layout/order_dialog_cod_change_success_0".equals(tag)) {
                        return new OrderDialogCodChangeSuccessBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for order_dialog_cod_change_success is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ORDERGOODSLIST: {
                    if ("layout/order_goods_list_0".equals(tag)) {
                        // The order_goods_list layout yields OrdersItemBinding, matching the
                        // pairing noted at its constant.
                        return new OrdersItemBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for order_goods_list is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ORDERITEMOPERATIONBTN: {
                    if ("layout/order_item_operation_btn_0".equals(tag)) {
                        return new OrderItemOperationBtnBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for order_item_operation_btn is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ORDERITEMPACKAGELOGISTICSSTATUS: {
                    if ("layout/order_item_package_logistics_status_0".equals(tag)) {
                        return new OrderItemPackageLogisticsStatusBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for order_item_package_logistics_status is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ORDERLISTITEMFOUNDORDER: {
                    if ("layout/order_list_item_found_order_0".equals(tag)) {
                        // This is the last of the 34 cases. The case labels cover every value the
                        // lookup table can return, so every id found in the table is handled by
                        // some case.
                        return new OrderListItemFoundOrderBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for order_list_item_found_order is invalid. Received: ", tag);
                    return null;
                }
            }
        }
        // Reached for ids that the lookup maps to 0, that is, layouts not registered in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so the index below cannot go
        // out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined. A missing tag is reported through
            // BindingChecks.reportMissing.
            final Object tag = views[0].getTag();
            if(tag == null) {
                BindingChecks.reportMissing("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 at once. The map lookup below would also end in 0, since no null key
        // is ever stored.
        if (tag == null) {
            return 0;
        }
        // Maps an exact tag string back to its resource id. For example, "layout/item_view_more_0"
        // gives R.layout.item_view_more, while an unknown string gives null, which the next line
        // turns into 0 before any unboxing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a key that was never put. So 4 gives "item", 11 gives
        // "wrapper", and 12 or any negative number gives null to the caller.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Binding variable numbers and their names. 0 is "_all", and 1 to 11 follow the names in
     * alphabetical order, from bgColor to wrapper, so the numbering depends on that sort order.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 12 matches the twelve puts, covering keys 0 to 11.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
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
     * The reverse of the tag checks in getDataBinder. Each key is exactly the tag string that
     * method accepts for one layout, so if a tag string changes, it must change in both places or
     * getLayoutId and getDataBinder will disagree.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The initial capacity of 34 makes HashMap allocate a 64-slot table with a resize
         * threshold of 48 under the default 0.75 load factor. The 34 entries below therefore fit
         * without resizing.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

        static {
            // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so
            // getLayoutId followed by getDataBinder leads to the case for that same layout.
            sKeys.put("layout/activity_order_0", com.fd.mod.orders.R.layout.activity_order);
            sKeys.put("layout/activity_order_detail_0", com.fd.mod.orders.R.layout.activity_order_detail);
            sKeys.put("layout/dialog_stock_preparation_content_0", com.fd.mod.orders.R.layout.dialog_stock_preparation_content);
            sKeys.put("layout/fragment_all_order_0", com.fd.mod.orders.R.layout.fragment_all_order);
            sKeys.put("layout/fragment_order_review_0", com.fd.mod.orders.R.layout.fragment_order_review);
            sKeys.put("layout/item_empty_order_0", com.fd.mod.orders.R.layout.item_empty_order);
            sKeys.put("layout/item_found_order_tip_0", com.fd.mod.orders.R.layout.item_found_order_tip);
            sKeys.put("layout/item_order_all_header_0", com.fd.mod.orders.R.layout.item_order_all_header);
            sKeys.put("layout/item_order_cart_0", com.fd.mod.orders.R.layout.item_order_cart);
            sKeys.put("layout/item_order_contact_info_item_0", com.fd.mod.orders.R.layout.item_order_contact_info_item);
            sKeys.put("layout/item_order_detail_address_0", com.fd.mod.orders.R.layout.item_order_detail_address);
            sKeys.put("layout/item_order_detail_cart_header_0", com.fd.mod.orders.R.layout.item_order_detail_cart_header);
            sKeys.put("layout/item_order_detail_hot_question_item_0", com.fd.mod.orders.R.layout.item_order_detail_hot_question_item);
            sKeys.put("layout/item_order_detail_hot_questions_0", com.fd.mod.orders.R.layout.item_order_detail_hot_questions);
            sKeys.put("layout/item_order_detail_price_0", com.fd.mod.orders.R.layout.item_order_detail_price);
            sKeys.put("layout/item_order_detail_refund_item_header_0", com.fd.mod.orders.R.layout.item_order_detail_refund_item_header);
            sKeys.put("layout/item_order_detail_stock_out_item_header_0", com.fd.mod.orders.R.layout.item_order_detail_stock_out_item_header);
            sKeys.put("layout/item_order_info_0", com.fd.mod.orders.R.layout.item_order_info);
            sKeys.put("layout/item_order_info_container_0", com.fd.mod.orders.R.layout.item_order_info_container);
            sKeys.put("layout/item_order_list_footer_0", com.fd.mod.orders.R.layout.item_order_list_footer);
            sKeys.put("layout/item_order_review_footer_0", com.fd.mod.orders.R.layout.item_order_review_footer);
            sKeys.put("layout/item_review_cart_0", com.fd.mod.orders.R.layout.item_review_cart);
            sKeys.put("layout/item_value_cash_header_0", com.fd.mod.orders.R.layout.item_value_cash_header);
            sKeys.put("layout/item_view_more_0", com.fd.mod.orders.R.layout.item_view_more);
            sKeys.put("layout/order_detail_exchange_header_0", com.fd.mod.orders.R.layout.order_detail_exchange_header);
            sKeys.put("layout/order_detail_header_0", com.fd.mod.orders.R.layout.order_detail_header);
            sKeys.put("layout/order_detail_item_operation_btn_0", com.fd.mod.orders.R.layout.order_detail_item_operation_btn);
            sKeys.put("layout/order_detail_late_delivery_0", com.fd.mod.orders.R.layout.order_detail_late_delivery);
            sKeys.put("layout/order_dialog_address_improve_0", com.fd.mod.orders.R.layout.order_dialog_address_improve);
            sKeys.put("layout/order_dialog_cod_change_success_0", com.fd.mod.orders.R.layout.order_dialog_cod_change_success);
            sKeys.put("layout/order_goods_list_0", com.fd.mod.orders.R.layout.order_goods_list);
            sKeys.put("layout/order_item_operation_btn_0", com.fd.mod.orders.R.layout.order_item_operation_btn);
            sKeys.put("layout/order_item_package_logistics_status_0", com.fd.mod.orders.R.layout.order_item_package_logistics_status);
            sKeys.put("layout/order_list_item_found_order_0", com.fd.mod.orders.R.layout.order_list_item_found_order);
        }
    }
}

/*
 * Two static tables and one switch must agree for each layout. INTERNAL_LAYOUT_ID_LOOKUP gives the
 * layout's local id. The switch in getDataBinder accepts one tag string per local id and builds
 * the binding. InnerLayoutIdLookup maps the same tag string back to the resource id for
 * getLayoutId. Adding a layout therefore needs a new constant, a put in each table and a case.
 * Layouts of other modules yield null or 0 without a report, while a layout of this module whose
 * root has no tag or another tag is reported through BindingChecks and also yields null.
 */
package com.fd.mod.refund;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityRefundListBinding;
import unnamed.ActivityRefundProgressListBinding;
import unnamed.BindingChecks;
import unnamed.RefundReturnItemBindingImpl;
import unnamed.ItemChooseRefundChannelBindingImpl;
import unnamed.DialogRefundChannelBindingImpl;
import unnamed.ItemRefundChannelBankCardBindingImpl;
import unnamed.ActivityNegotiationBinding;
import unnamed.ActivityLeaveMessageBinding;
import unnamed.DialogConfirmTitleBindingImpl;
import unnamed.FragmentReverseListBindingImpl;
import unnamed.RefundItemBinding;
import unnamed.RefundAssetListItemBindingImpl;
import unnamed.RefundAssetListBinding;
import unnamed.ActivityRefundAssetDetailBinding;
import unnamed.LayoutReasonDialogBindingImpl;
import unnamed.RefundEmphasizeListItemBindingImpl;
import unnamed.SkuApplyBinding;
import unnamed.ItemRefundFillRefundAmountBindingImpl;
import unnamed.ItemCenterGapBinding;
import unnamed.ItemBottomCornerBinding;
import unnamed.ItemRefundListUncheckableBinding;
import unnamed.ItemRefundListBinding;
import unnamed.RefundTipsBindingImpl;
import unnamed.ItemRefundTitleBinding;
import unnamed.ActivityRefundDetailBinding;
import unnamed.RefundActionBinding;
import unnamed.RefundAssetDetailBinding;
import unnamed.RefundDetailBinding;
import unnamed.RefundDetailItem2BindingImpl;
import unnamed.RefundDialogBinding;
import unnamed.RefundFillInBinding2;
import unnamed.RefundFormBinding;
import unnamed.RefundHistoryItemBindingImpl;
import unnamed.RefundReasonItemBinding;
import unnamed.RefundReturnBinding;
import unnamed.RefundTitleBindingImpl;
import unnamed.RefundTotalBinding;
import unnamed.ReturnInfoBinding;
import unnamed.SelectorItemBinding;
import unnamed.TopCornerBackgroundBinding;
import unnamed.ViewDotBinding;

/**
 * Binds the views of the refund module's layouts to their binding classes: resource id to local
 * id, then the root's tag picks the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids, one per layout, used only as switch labels and as values of
     * INTERNAL_LAYOUT_ID_LOOKUP. They must be distinct and greater than 0, because
     * SparseIntArray.get returns 0 for an unknown resource id and getDataBinder treats any value
     * not above 0 as not found.
     */
    public static final int LAYOUT_ACTIVITYADDRESSCONFIRM = 1;
    public static final int LAYOUT_ACTIVITYREFUNDDETAIL = 2;
    public static final int LAYOUT_ACTIVITYREFUNDFILLIN = 3;
    public static final int LAYOUT_DIALOGADDRESSCONFIRM = 4;
    public static final int LAYOUT_DIALOGWALLET = 5;
    public static final int LAYOUT_ITEMDIALOGSUBREASON = 6;
    public static final int LAYOUT_ITEMREFUNDASSETDETAIL = 7;
    public static final int LAYOUT_ITEMREFUNDDETAILHEADER = 8;
    public static final int LAYOUT_ITEMREFUNDDETAILSTATUS = 9;
    public static final int LAYOUT_ITEMREFUNDHISTORY = 10;
    public static final int LAYOUT_ITEMREFUNDRETURNINFO = 11;
    public static final int LAYOUT_ITEMREFUNDTOTAL = 12;
    public static final int LAYOUT_ITEMTOPCONER = 13;
    public static final int LAYOUT_LAYOUTREFUNDCANCELDIALOG = 14;
    public static final int LAYOUT_LAYOUTREFUNDFILLRECOMMEND = 15;
    public static final int LAYOUT_LAYOUTREFUNDFILLRECOMMENDITEM = 16;
    public static final int LAYOUT_LAYOUTREFUNDLISTTIPSITEM = 17;

    /**
     * Ids from 18 on continue the numbering. The value is only a label, so its place in this list
     * does not affect which binding is built.
     */
    public static final int LAYOUT_ACTIVITYREFUNDLIST = 18;

    public static final int LAYOUT_ACTIVITYREFUNDPROGRESSLIST = 19;
    public static final int LAYOUT_ITEMREFUNDTITLE = 20;
    public static final int LAYOUT_ITEMREFUNDTIPS = 21;
    public static final int LAYOUT_ITEMREFUNDLIST = 22;
    public static final int LAYOUT_ITEMREFUNDLISTUNCHECKABLE = 23;
    public static final int LAYOUT_ITEMBOTTOMCONER = 24;
    public static final int LAYOUT_ITEMCENTERGAP = 25;
    public static final int LAYOUT_ITEMREFUNDFILLREFUNDAMOUT = 26;
    public static final int LAYOUT_ITEMREFUNDDETAILSKU = 27;
    public static final int LAYOUT_LAYOUTREFUNDEMPHASIZELISTITEM = 28;
    public static final int LAYOUT_LAYOUTREASONDIALOG = 29;
    public static final int LAYOUT_ACTIVITYREFUNDASSETDETAIL = 30;
    public static final int LAYOUT_ACTIVITYREFUNDASSETLIST = 31;
    public static final int LAYOUT_LAYOUTASSETLISTITEM = 32;
    /**
     * No constant takes 33, and the ids go from 32 to 34. Lookups only compare for equality and
     * test for a value above 0, so a new layout can take any unused positive value.
     */
    public static final int LAYOUT_ITEMREFUNDORDER = 34;
    public static final int LAYOUT_FRAGMENTREVERSELIST = 35;
    public static final int LAYOUT_DIALOGCONFIRMTITLE = 36;
    public static final int LAYOUT_ACTIVITYLEAVEMESSAGE = 37;
    public static final int LAYOUT_ACTIVITYNEGOTIATION = 38;
    public static final int LAYOUT_ITEMREFUNDCHANNELBANKCARD = 39;
    public static final int LAYOUT_DIALOGREFUNDCHANNEL = 40;
    public static final int LAYOUT_ITEMCHOOSEREFUNDCHANNEL = 41;
    /**
     * Highest id in use. 41 layouts have constants: 1 to 32 and 34 to 42.
     */
    public static final int LAYOUT_ITEMREFUNDDETAILRETURNITEM = 42;

    /**
     * Keyed by R.layout resource id, with the local id as the value. The initial capacity of 42
     * already fits the 41 entries put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

    static {
        // Runs once when the class initializes, before any getDataBinder call can read the table.
        // A layout with no put here is never bound, even if it has a case in the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.activity_address_confirm, LAYOUT_ACTIVITYADDRESSCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.activity_refund_detail, LAYOUT_ACTIVITYREFUNDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.activity_refund_fill_in, LAYOUT_ACTIVITYREFUNDFILLIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.dialog_address_confirm, LAYOUT_DIALOGADDRESSCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.dialog_wallet, LAYOUT_DIALOGWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_dialog_sub_reason, LAYOUT_ITEMDIALOGSUBREASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_asset_detail, LAYOUT_ITEMREFUNDASSETDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_detail_header, LAYOUT_ITEMREFUNDDETAILHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_detail_status, LAYOUT_ITEMREFUNDDETAILSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_history, LAYOUT_ITEMREFUNDHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_return_info, LAYOUT_ITEMREFUNDRETURNINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_total, LAYOUT_ITEMREFUNDTOTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_top_coner, LAYOUT_ITEMTOPCONER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.layout_refund_cancel_dialog, LAYOUT_LAYOUTREFUNDCANCELDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.layout_refund_fill_recommend, LAYOUT_LAYOUTREFUNDFILLRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.layout_refund_fill_recommend_item, LAYOUT_LAYOUTREFUNDFILLRECOMMENDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.layout_refund_list_tips_item, LAYOUT_LAYOUTREFUNDLISTTIPSITEM);
        // From here the puts cover the ids from 18 on. Put order does not matter, as
        // SparseIntArray keeps its keys sorted.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.activity_refund_list, LAYOUT_ACTIVITYREFUNDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.activity_refund_progress_list, LAYOUT_ACTIVITYREFUNDPROGRESSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_title, LAYOUT_ITEMREFUNDTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_tips, LAYOUT_ITEMREFUNDTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_list, LAYOUT_ITEMREFUNDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_list_uncheckable, LAYOUT_ITEMREFUNDLISTUNCHECKABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_bottom_coner, LAYOUT_ITEMBOTTOMCONER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_center_gap, LAYOUT_ITEMCENTERGAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_fill_refund_amout, LAYOUT_ITEMREFUNDFILLREFUNDAMOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_detail_sku, LAYOUT_ITEMREFUNDDETAILSKU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.layout_refund_emphasize_list_item, LAYOUT_LAYOUTREFUNDEMPHASIZELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.layout_reason_dialog, LAYOUT_LAYOUTREASONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.activity_refund_asset_detail, LAYOUT_ACTIVITYREFUNDASSETDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.activity_refund_asset_list, LAYOUT_ACTIVITYREFUNDASSETLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.layout_asset_list_item, LAYOUT_LAYOUTASSETLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_order, LAYOUT_ITEMREFUNDORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.fragment_reverse_list, LAYOUT_FRAGMENTREVERSELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.dialog_confirm_title, LAYOUT_DIALOGCONFIRMTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.activity_leave_message, LAYOUT_ACTIVITYLEAVEMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.activity_negotiation, LAYOUT_ACTIVITYNEGOTIATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_channel_bank_card, LAYOUT_ITEMREFUNDCHANNELBANKCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.dialog_refund_channel, LAYOUT_DIALOGREFUNDCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_choose_refund_channel, LAYOUT_ITEMCHOOSEREFUNDCHANNEL);
        // With this last put, every constant from 1 to 32 and 34 to 42 has exactly one resource
        // id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fd.mod.refund.R.layout.item_refund_detail_return_item, LAYOUT_ITEMREFUNDDETAILRETURNITEM);
    }

    /**
     * Resolves one root view to its binding. For example, R.layout.dialog_wallet gives local id 5
     * from the table, and the case for 5 expects the tag layout/dialog_wallet_0. A root carrying
     * that tag gets a new RefundActionBinding built from the given component and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id that was never put gives 0, which is how layouts from other modules are
        // told apart.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Any other id skips the checks and falls through to the final return null without calling
        // BindingChecks.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched to any case, so it is
            // reported as missing and no binding is returned.
            if (tag == null) {
                BindingChecks.reportMissing("view must have a tag");
                return null;
            }
            // Each case accepts one exact string, compared through the literal's equals. A tag
            // that is not a String, or that differs in any character, is reported with the
            // received value through reportInvalid, and null is returned.
            switch (localizedLayoutId) {
                // Local id 1: activity_address_confirm gets RefundReturnBinding, whose name does
                // not follow the layout name. Code that inflates this layout must expect that
                // class.
                case LAYOUT_ACTIVITYADDRESSCONFIRM: {
                    if ("layout/activity_address_confirm_0".equals(tag)) {
                        return new RefundReturnBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for activity_address_confirm is invalid. Received: ", tag);
                    return null;
                }
                // Local id 2: activity_refund_detail gets ActivityRefundDetailBinding, a class
                // named after its layout, unlike the bindings of local ids 1, 3, 4 and 5.
                case LAYOUT_ACTIVITYREFUNDDETAIL: {
                    if ("layout/activity_refund_detail_0".equals(tag)) {
                        return new ActivityRefundDetailBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for activity_refund_detail is invalid. Received: ", tag);
                    return null;
                }
                // Local id 3: the fill-in layout is bound to RefundFillInBinding2, not to a class
                // named after activity_refund_fill_in.
                case LAYOUT_ACTIVITYREFUNDFILLIN: {
                    if ("layout/activity_refund_fill_in_0".equals(tag)) {
                        return new RefundFillInBinding2(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for activity_refund_fill_in is invalid. Received: ", tag);
                    return null;
                }
                // Local id 4: dialog_address_confirm gets RefundFormBinding, while
                // activity_address_confirm gets RefundReturnBinding, so the two address-confirm
                // layouts have different binding classes.
                case LAYOUT_DIALOGADDRESSCONFIRM: {
                    if ("layout/dialog_address_confirm_0".equals(tag)) {
                        return new RefundFormBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for dialog_address_confirm is invalid. Received: ", tag);
                    return null;
                }
                // Local id 5: dialog_wallet is bound to RefundActionBinding.
                case LAYOUT_DIALOGWALLET: {
                    if ("layout/dialog_wallet_0".equals(tag)) {
                        return new RefundActionBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for dialog_wallet is invalid. Received: ", tag);
                    return null;
                }
                // Local id 6: the sub-reason row is bound to RefundReasonItemBinding.
                case LAYOUT_ITEMDIALOGSUBREASON: {
                    if ("layout/item_dialog_sub_reason_0".equals(tag)) {
                        return new RefundReasonItemBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_dialog_sub_reason is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMREFUNDASSETDETAIL: {
                    if ("layout/item_refund_asset_detail_0".equals(tag)) {
                        return new RefundAssetDetailBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_asset_detail is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMREFUNDDETAILHEADER: {
                    if ("layout/item_refund_detail_header_0".equals(tag)) {
                        return new RefundDetailBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_detail_header is invalid. Received: ", tag);
                    return null;
                }
                // Local id 9: the status row gets an Impl class, RefundDetailItem2BindingImpl.
                // This mapper constructs Impl and non-Impl classes alike, from the same component
                // and view arguments.
                case LAYOUT_ITEMREFUNDDETAILSTATUS: {
                    if ("layout/item_refund_detail_status_0".equals(tag)) {
                        return new RefundDetailItem2BindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_detail_status is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMREFUNDHISTORY: {
                    if ("layout/item_refund_history_0".equals(tag)) {
                        return new RefundHistoryItemBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_history is invalid. Received: ", tag);
                    return null;
                }
                // Local id 11: item_refund_return_info gets ReturnInfoBinding. The next case,
                // local id 42, sits here in the switch rather than at the end, and case order in a
                // switch has no effect on which case runs.
                case LAYOUT_ITEMREFUNDRETURNINFO: {
                    if ("layout/item_refund_return_info_0".equals(tag)) {
                        return new ReturnInfoBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_return_info is invalid. Received: ", tag);
                    return null;
                }
                // Local id 42: item_refund_detail_return_item gets RefundReturnItemBindingImpl.
                // That class is distinct from the RefundReturnBinding of local id 1.
                case LAYOUT_ITEMREFUNDDETAILRETURNITEM: {
                    if ("layout/item_refund_detail_return_item_0".equals(tag)) {
                        return new RefundReturnItemBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_detail_return_item is invalid. Received: ", tag);
                    return null;
                }
                // Local id 12. A root inflated from item_refund_total with the tag
                // layout/item_refund_total_0 gets a RefundTotalBinding. The same root with the tag
                // layout/item_refund_total_1 would be reported as invalid and get null.
                case LAYOUT_ITEMREFUNDTOTAL: {
                    if ("layout/item_refund_total_0".equals(tag)) {
                        return new RefundTotalBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_total is invalid. Received: ", tag);
                    return null;
                }
                // Local id 13: the tag compared here and the key in InnerLayoutIdLookup are the
                // same string, so the forward and reverse lookups agree.
                case LAYOUT_ITEMTOPCONER: {
                    if ("layout/item_top_coner_0".equals(tag)) {
                        return new TopCornerBackgroundBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_top_coner is invalid. Received: ", tag);
                    return null;
                }
                // Local id 14: the cancel dialog layout yields RefundDialogBinding.
                case LAYOUT_LAYOUTREFUNDCANCELDIALOG: {
                    if ("layout/layout_refund_cancel_dialog_0".equals(tag)) {
                        return new RefundDialogBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for layout_refund_cancel_dialog is invalid. Received: ", tag);
                    return null;
                }
                // Local ids 15 and 16 belong to the fill-recommend layouts. The container gets
                // SelectorItemBinding, and its item layout, in the next case, gets
                // RefundTitleBindingImpl.
                case LAYOUT_LAYOUTREFUNDFILLRECOMMEND: {
                    if ("layout/layout_refund_fill_recommend_0".equals(tag)) {
                        return new SelectorItemBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for layout_refund_fill_recommend is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_LAYOUTREFUNDFILLRECOMMENDITEM: {
                    if ("layout/layout_refund_fill_recommend_item_0".equals(tag)) {
                        return new RefundTitleBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for layout_refund_fill_recommend_item is invalid. Received: ", tag);
                    return null;
                }
                // Local ids 18 and 19 get binding classes named after their layouts.
                case LAYOUT_ACTIVITYREFUNDLIST: {
                    if ("layout/activity_refund_list_0".equals(tag)) {
                        return new ActivityRefundListBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for activity_refund_list is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ACTIVITYREFUNDPROGRESSLIST: {
                    if ("layout/activity_refund_progress_list_0".equals(tag)) {
                        return new ActivityRefundProgressListBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for activity_refund_progress_list is invalid. Received: ", tag);
                    return null;
                }
                // Local id 17 is handled here, after 18 and 19, with ViewDotBinding for the list
                // tips item. Its place in the switch does not matter.
                case LAYOUT_LAYOUTREFUNDLISTTIPSITEM: {
                    if ("layout/layout_refund_list_tips_item_0".equals(tag)) {
                        return new ViewDotBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for layout_refund_list_tips_item is invalid. Received: ", tag);
                    return null;
                }
                // Local ids 20 to 25 follow in numeric order through item_center_gap. Of these,
                // only item_refund_tips gets an Impl class, RefundTipsBindingImpl.
                case LAYOUT_ITEMREFUNDTITLE: {
                    if ("layout/item_refund_title_0".equals(tag)) {
                        return new ItemRefundTitleBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_title is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMREFUNDTIPS: {
                    if ("layout/item_refund_tips_0".equals(tag)) {
                        return new RefundTipsBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_tips is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMREFUNDLIST: {
                    if ("layout/item_refund_list_0".equals(tag)) {
                        return new ItemRefundListBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_list is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMREFUNDLISTUNCHECKABLE: {
                    if ("layout/item_refund_list_uncheckable_0".equals(tag)) {
                        return new ItemRefundListUncheckableBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_list_uncheckable is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMBOTTOMCONER: {
                    if ("layout/item_bottom_coner_0".equals(tag)) {
                        return new ItemBottomCornerBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_bottom_coner is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMCENTERGAP: {
                    if ("layout/item_center_gap_0".equals(tag)) {
                        return new ItemCenterGapBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_center_gap is invalid. Received: ", tag);
                    return null;
                }
                // Local id 26: the tag keeps the resource name item_refund_fill_refund_amout as it
                // stands, while the class is ItemRefundFillRefundAmountBindingImpl. Renaming the
                // layout means changing this literal and the key in InnerLayoutIdLookup together.
                case LAYOUT_ITEMREFUNDFILLREFUNDAMOUT: {
                    if ("layout/item_refund_fill_refund_amout_0".equals(tag)) {
                        return new ItemRefundFillRefundAmountBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_fill_refund_amout is invalid. Received: ", tag);
                    return null;
                }
                // Local id 27: the refund detail sku row gets SkuApplyBinding.
                case LAYOUT_ITEMREFUNDDETAILSKU: {
                    if ("layout/item_refund_detail_sku_0".equals(tag)) {
                        return new SkuApplyBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_detail_sku is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_LAYOUTREFUNDEMPHASIZELISTITEM: {
                    if ("layout/layout_refund_emphasize_list_item_0".equals(tag)) {
                        return new RefundEmphasizeListItemBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for layout_refund_emphasize_list_item is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_LAYOUTREASONDIALOG: {
                    if ("layout/layout_reason_dialog_0".equals(tag)) {
                        return new LayoutReasonDialogBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for layout_reason_dialog is invalid. Received: ", tag);
                    return null;
                }
                // Local ids 30 to 32 are the asset layouts. The detail activity is followed by the
                // asset list activity, bound to RefundAssetListBinding, and its list item, bound
                // to RefundAssetListItemBindingImpl.
                case LAYOUT_ACTIVITYREFUNDASSETDETAIL: {
                    if ("layout/activity_refund_asset_detail_0".equals(tag)) {
                        return new ActivityRefundAssetDetailBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for activity_refund_asset_detail is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ACTIVITYREFUNDASSETLIST: {
                    if ("layout/activity_refund_asset_list_0".equals(tag)) {
                        return new RefundAssetListBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for activity_refund_asset_list is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_LAYOUTASSETLISTITEM: {
                    if ("layout/layout_asset_list_item_0".equals(tag)) {
                        return new RefundAssetListItemBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for layout_asset_list_item is invalid. Received: ", tag);
                    return null;
                }
                // Local id 34, the first after the unused 33: item_refund_order gets
                // RefundItemBinding.
                case LAYOUT_ITEMREFUNDORDER: {
                    if ("layout/item_refund_order_0".equals(tag)) {
                        return new RefundItemBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_order is invalid. Received: ", tag);
                    return null;
                }
                // Local id 35: fragment_reverse_list, the only fragment layout in the table, gets
                // FragmentReverseListBindingImpl.
                case LAYOUT_FRAGMENTREVERSELIST: {
                    if ("layout/fragment_reverse_list_0".equals(tag)) {
                        return new FragmentReverseListBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for fragment_reverse_list is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_DIALOGCONFIRMTITLE: {
                    if ("layout/dialog_confirm_title_0".equals(tag)) {
                        return new DialogConfirmTitleBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for dialog_confirm_title is invalid. Received: ", tag);
                    return null;
                }
                // Local ids 37 and 38 are two activity layouts whose bindings carry no Impl
                // suffix.
                case LAYOUT_ACTIVITYLEAVEMESSAGE: {
                    if ("layout/activity_leave_message_0".equals(tag)) {
                        return new ActivityLeaveMessageBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for activity_leave_message is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ACTIVITYNEGOTIATION: {
                    if ("layout/activity_negotiation_0".equals(tag)) {
                        return new ActivityNegotiationBinding(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for activity_negotiation is invalid. Received: ", tag);
                    return null;
                }
                // Local ids 39 to 41 are the refund channel layouts, each bound to an Impl class:
                // the bank card row, the channel dialog and the channel choice row.
                case LAYOUT_ITEMREFUNDCHANNELBANKCARD: {
                    if ("layout/item_refund_channel_bank_card_0".equals(tag)) {
                        return new ItemRefundChannelBankCardBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_refund_channel_bank_card is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_DIALOGREFUNDCHANNEL: {
                    if ("layout/dialog_refund_channel_0".equals(tag)) {
                        return new DialogRefundChannelBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for dialog_refund_channel is invalid. Received: ", tag);
                    return null;
                }
                // Last case, local id 41. A local id with a constant but no case would drop out of
                // the switch and return null without a report.
                case LAYOUT_ITEMCHOOSEREFUNDCHANNEL: {
                    if ("layout/item_choose_refund_channel_0".equals(tag)) {
                        return new ItemChooseRefundChannelBindingImpl(component, view);
                    }
                    BindingChecks.reportInvalid("The tag for item_choose_refund_channel is invalid. Received: ", tag);
                    return null;
                }
            }
        }
        // Every value in the table has a case, and every case returns. So this line is reached
        // only for resource ids outside the table, and nothing is reported.
        return null;
    }

    /**
     * The variant for bindings that span several root views. Every path returns null. For a known
     * layout it only reports a first root without a tag, so none of the refund layouts is bound
     * from an array of roots.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Without this check, an empty array would make views[0] throw
        // ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the first root's tag is checked, and only when the layout is one of this module's.
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            BindingChecks.reportMissing("view must have a tag");
        }
        return null;
    }

    /**
     * The reverse lookup, used when only the root's tag is known. For example,
     * layout/dialog_wallet_0 gives R.layout.dialog_wallet, while null or the tag of an unknown
     * layout gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns before the map lookup; 0 is the same not-found value the forward table yields.
        if (tag == null) {
            return 0;
        }
        // Touching sKeys here first initializes InnerLayoutIdLookup and fills the map.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A tag not among the keys gives null, which becomes 0 instead of failing on unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Every id gives null, since this mapper keeps no table of BR names.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * This mapper names no other mappers, and each call returns a new empty list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }

    /**
     * A holder class for the tag table. The JVM initializes a nested class on its first active
     * use, so the map is built on the first getLayoutId call with a non-null tag, not when the
     * mapper class initializes.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the tag strings the switch in getDataBinder accepts, and values are R.layout
         * ids. The 41 puts give one key per layout, so each tag maps back to exactly the layout
         * whose case accepts it.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

        static {
            sKeys.put("layout/activity_address_confirm_0", com.fd.mod.refund.R.layout.activity_address_confirm);
            sKeys.put("layout/activity_refund_detail_0", com.fd.mod.refund.R.layout.activity_refund_detail);
            sKeys.put("layout/activity_refund_fill_in_0", com.fd.mod.refund.R.layout.activity_refund_fill_in);
            sKeys.put("layout/dialog_address_confirm_0", com.fd.mod.refund.R.layout.dialog_address_confirm);
            sKeys.put("layout/dialog_wallet_0", com.fd.mod.refund.R.layout.dialog_wallet);
            sKeys.put("layout/item_dialog_sub_reason_0", com.fd.mod.refund.R.layout.item_dialog_sub_reason);
            sKeys.put("layout/item_refund_asset_detail_0", com.fd.mod.refund.R.layout.item_refund_asset_detail);
            sKeys.put("layout/item_refund_detail_header_0", com.fd.mod.refund.R.layout.item_refund_detail_header);
            sKeys.put("layout/item_refund_detail_status_0", com.fd.mod.refund.R.layout.item_refund_detail_status);
            sKeys.put("layout/item_refund_history_0", com.fd.mod.refund.R.layout.item_refund_history);
            sKeys.put("layout/item_refund_return_info_0", com.fd.mod.refund.R.layout.item_refund_return_info);
            // This key, for local id 42, sits in the same relative place as its case in the
            // switch. Key order does not matter in a HashMap.
            sKeys.put("layout/item_refund_detail_return_item_0", com.fd.mod.refund.R.layout.item_refund_detail_return_item);
            sKeys.put("layout/item_refund_total_0", com.fd.mod.refund.R.layout.item_refund_total);
            sKeys.put("layout/item_top_coner_0", com.fd.mod.refund.R.layout.item_top_coner);
            sKeys.put("layout/layout_refund_cancel_dialog_0", com.fd.mod.refund.R.layout.layout_refund_cancel_dialog);
            sKeys.put("layout/layout_refund_fill_recommend_0", com.fd.mod.refund.R.layout.layout_refund_fill_recommend);
            sKeys.put("layout/layout_refund_fill_recommend_item_0", com.fd.mod.refund.R.layout.layout_refund_fill_recommend_item);
            sKeys.put("layout/layout_refund_list_tips_item_0", com.fd.mod.refund.R.layout.layout_refund_list_tips_item);
            sKeys.put("layout/activity_refund_list_0", com.fd.mod.refund.R.layout.activity_refund_list);
            sKeys.put("layout/activity_refund_progress_list_0", com.fd.mod.refund.R.layout.activity_refund_progress_list);
            sKeys.put("layout/item_refund_title_0", com.fd.mod.refund.R.layout.item_refund_title);
            sKeys.put("layout/item_refund_tips_0", com.fd.mod.refund.R.layout.item_refund_tips);
            sKeys.put("layout/item_refund_list_0", com.fd.mod.refund.R.layout.item_refund_list);
            sKeys.put("layout/item_refund_list_uncheckable_0", com.fd.mod.refund.R.layout.item_refund_list_uncheckable);
            sKeys.put("layout/item_bottom_coner_0", com.fd.mod.refund.R.layout.item_bottom_coner);
            sKeys.put("layout/item_center_gap_0", com.fd.mod.refund.R.layout.item_center_gap);
            // Like the switch literal, this key keeps the resource name as it stands. The two
            // strings and R.layout.item_refund_fill_refund_amout change together.
            sKeys.put("layout/item_refund_fill_refund_amout_0", com.fd.mod.refund.R.layout.item_refund_fill_refund_amout);
            sKeys.put("layout/item_refund_detail_sku_0", com.fd.mod.refund.R.layout.item_refund_detail_sku);
            sKeys.put("layout/layout_refund_emphasize_list_item_0", com.fd.mod.refund.R.layout.layout_refund_emphasize_list_item);
            sKeys.put("layout/layout_reason_dialog_0", com.fd.mod.refund.R.layout.layout_reason_dialog);
            sKeys.put("layout/activity_refund_asset_detail_0", com.fd.mod.refund.R.layout.activity_refund_asset_detail);
            sKeys.put("layout/activity_refund_asset_list_0", com.fd.mod.refund.R.layout.activity_refund_asset_list);
            sKeys.put("layout/layout_asset_list_item_0", com.fd.mod.refund.R.layout.layout_asset_list_item);
            sKeys.put("layout/item_refund_order_0", com.fd.mod.refund.R.layout.item_refund_order);
            sKeys.put("layout/fragment_reverse_list_0", com.fd.mod.refund.R.layout.fragment_reverse_list);
            sKeys.put("layout/dialog_confirm_title_0", com.fd.mod.refund.R.layout.dialog_confirm_title);
            sKeys.put("layout/activity_leave_message_0", com.fd.mod.refund.R.layout.activity_leave_message);
            sKeys.put("layout/activity_negotiation_0", com.fd.mod.refund.R.layout.activity_negotiation);
            sKeys.put("layout/item_refund_channel_bank_card_0", com.fd.mod.refund.R.layout.item_refund_channel_bank_card);
            sKeys.put("layout/dialog_refund_channel_0", com.fd.mod.refund.R.layout.dialog_refund_channel);
            // Last entry, for local id 41. With it, the map holds as many keys as
            // INTERNAL_LAYOUT_ID_LOOKUP holds resource ids.
            sKeys.put("layout/item_choose_refund_channel_0", com.fd.mod.refund.R.layout.item_choose_refund_channel);
        }
    }
}

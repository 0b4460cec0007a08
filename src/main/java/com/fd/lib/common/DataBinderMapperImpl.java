/*
 * Connects this module's layout resources to their binding classes for the androidx data binding
 * runtime. getDataBinder takes a layout resource id and translates it through layoutIdsByResId
 * into a local constant from 1 to 46. It then switches on that constant, checks the root view's
 * tag string, and constructs the matching binding object. getLayoutId works the other way, turning
 * a tag string into the raw resource id through InnerLayoutIdLookup, and convertBrIdToString turns
 * variable ids 0 to 11 into names through InnerBrLookup. All three tables are static and filled in
 * static initializers when the class loads, and collectDependencies lists the mappers of four
 * other modules.
 */
package com.fd.lib.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityImageGalleryBinding;
import unnamed.AfterSalePolicyBinding2;
import unnamed.ArgumentErrors;
import unnamed.BindingChecks;
import unnamed.CommonDialogBottomBinding2;
import unnamed.CommonDialogSimpleBinding;
import unnamed.CommonSearchBarMarqueeTxtBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import unnamed.DialogCommonAlert2Binding2;
import unnamed.DialogCommonAlertBinding;
import unnamed.DialogConfirmBankNameBinding2;
import unnamed.DialogPermissionRationaleBinding;
import unnamed.DialogWebviewBinding;
import unnamed.DialogWithdrawSubmitBinding;
import unnamed.EmptyViewBinding;
import unnamed.ItemConfirmBankNameBinding2;
import unnamed.ItemConfirmOtherBankNameBinding;
import unnamed.ItemCouponListBinding;
import unnamed.ItemDetailCellBinding;
import unnamed.ItemDetailTitleBinding;
import unnamed.ItemGoodsBinding2;
import unnamed.ItemGoodsCateCardBinding;
import unnamed.ItemImageGalleryBinding2;
import unnamed.ItemInteractEmptyViewBinding;
import unnamed.ItemInvisibleBinding2;
import unnamed.ItemLoadMoreBinding;
import unnamed.ItemLoadingMoreBinding;
import unnamed.ItemNoteRecommendPostsTipBinding;
import unnamed.ItemPersonHeaderBinding2;
import unnamed.ItemPhotoBinding2;
import unnamed.ItemRecommendedBinding;
import unnamed.ItemRefundDetailRefundAmountItemBinding;
import unnamed.ItemSpacerBinding;
import unnamed.ItemWallRankingBinding;
import unnamed.ItemWithdrawBankFormBinding;
import unnamed.ItemYepWallBinding;
import unnamed.LayoutLargeImageBinding;
import unnamed.LayoutWallLoadMoreBinding;
import unnamed.LayoutWallSearchTipsItemBinding;
import unnamed.NewTagItemBinding;
import unnamed.PhoneCodeVerifyBinding;
import unnamed.PolicyBinding;
import unnamed.RankItemBinding;
import unnamed.RateBinding;
import unnamed.SingleTextBinding;
import unnamed.ViewEmptyBinding;
import unnamed.WallFeedbackContainerBinding;
import unnamed.WallGlobalFeedbackBinding2;
import unnamed.WebviewBottomDialogBinding;

/**
 * Keeps three tables in step: each layout in layoutIdsByResId needs a case in the switch of
 * getDataBinder and an entry in InnerLayoutIdLookup.sKeys under the same tag string. Adding a
 * layout therefore means a new constant, a put in each static block, and a new case. If one of
 * these is missing, that layout's lookup yields 0 or null instead of a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout constants run from 1 to 46 with no gaps. They start at 1 because
     * SparseIntArray.get returns 0 for a missing key, so 0 has to stay free to mean "not one of
     * this module's layouts". Each constant is a case label in getDataBinder.
     */
    public static final int LAYOUT_ACTIVITYIMAGEGALLERY = 1;

    /**
     * For this constant, getDataBinder builds AfterSalePolicyBinding2 when the tag is
     * "layout/after_sale_policy_0".
     */
    public static final int LAYOUT_AFTERSALEPOLICY = 2;

    /**
     * For this constant, getDataBinder builds PolicyBinding when the tag is
     * "layout/after_sale_policy_item_0".
     */
    public static final int LAYOUT_AFTERSALEPOLICYITEM = 3;

    public static final int LAYOUT_COMMONDIALOGBOTTOM = 4;

    public static final int LAYOUT_COMMONDIALOGSIMPLE = 5;

    public static final int LAYOUT_COMMONSEARCHBARMARQUEETXT = 6;

    /**
     * Constants 7 and 8 are separate layouts, dialog_common_alert and dialog_common_alert2, bound
     * with DialogCommonAlertBinding and DialogCommonAlert2Binding2 respectively.
     */
    public static final int LAYOUT_DIALOGCOMMONALERT = 7;

    public static final int LAYOUT_DIALOGCOMMONALERT2 = 8;

    public static final int LAYOUT_DIALOGCONFIRMBANKNAME = 9;

    public static final int LAYOUT_DIALOGPERMISSIONRATIONALE = 10;

    public static final int LAYOUT_DIALOGWEBVIEW = 11;

    public static final int LAYOUT_DIALOGWITHDRAWSUBMIT = 12;

    public static final int LAYOUT_ITEMCONFIRMBANKNAME = 13;

    public static final int LAYOUT_ITEMCONFIRMOTHERBANKNAME = 14;

    public static final int LAYOUT_ITEMCOUPONLIST = 15;

    /**
     * For this constant, getDataBinder builds ItemGoodsBinding2 when the tag is
     * "layout/item_goods_0".
     */
    public static final int LAYOUT_ITEMGOODS = 16;

    public static final int LAYOUT_ITEMGOODSCATECARD = 17;

    /**
     * For this constant, getDataBinder builds ItemDetailCellBinding, not ItemGoodsBinding2, when
     * the tag is "layout/item_goods_new_0".
     */
    public static final int LAYOUT_ITEMGOODSNEW = 18;

    public static final int LAYOUT_ITEMIMAGEGALLERY = 19;

    public static final int LAYOUT_ITEMINTERACTEMPTYVIEW = 20;

    public static final int LAYOUT_ITEMINVISIBLE = 21;

    public static final int LAYOUT_ITEMLOADMORE = 22;

    public static final int LAYOUT_ITEMLOADINGMORE = 23;

    /**
     * For this constant, getDataBinder builds EmptyViewBinding when the tag is
     * "layout/item_note_interact_message_no_result_0".
     */
    public static final int LAYOUT_ITEMNOTEINTERACTMESSAGENORESULT = 24;

    public static final int LAYOUT_ITEMNOTERECOMMENDPOSTSTIP = 25;

    public static final int LAYOUT_ITEMPERSONHEADER = 26;

    public static final int LAYOUT_ITEMPHOTO = 27;

    public static final int LAYOUT_ITEMRECOMMENDED = 28;

    public static final int LAYOUT_ITEMREFUNDDETAILREFUNDAMOUNTITEM = 29;

    public static final int LAYOUT_ITEMSPACER = 30;

    /**
     * Constants 31 and 32 are bound with different classes: ItemWallRankingBinding for
     * item_wall_ranking and RankItemBinding for item_wall_ranking_item.
     */
    public static final int LAYOUT_ITEMWALLRANKING = 31;

    public static final int LAYOUT_ITEMWALLRANKINGITEM = 32;

    public static final int LAYOUT_ITEMWITHDRAWBANKFORM = 33;

    public static final int LAYOUT_ITEMYEPWALL = 34;

    /**
     * For this constant, getDataBinder builds SingleTextBinding when the tag is
     * "layout/layout_add_to_cart_0".
     */
    public static final int LAYOUT_LAYOUTADDTOCART = 35;

    /**
     * For this constant, getDataBinder builds NewTagItemBinding when the tag is
     * "layout/layout_home_tab_item_0".
     */
    public static final int LAYOUT_LAYOUTHOMETABITEM = 36;

    public static final int LAYOUT_LAYOUTLARGEIMAGE = 37;

    /**
     * For this constant, getDataBinder builds PhoneCodeVerifyBinding when the tag is
     * "layout/layout_phone_verify_0".
     */
    public static final int LAYOUT_LAYOUTPHONEVERIFY = 38;

    /**
     * For this constant, getDataBinder builds RateBinding when the tag is
     * "layout/layout_score_select_0".
     */
    public static final int LAYOUT_LAYOUTSCORESELECT = 39;

    public static final int LAYOUT_LAYOUTWALLLOADMORE = 40;

    /**
     * For this constant, getDataBinder builds ItemDetailTitleBinding when the tag is
     * "layout/layout_wall_search_tips_0". Constant 42, for the tips item, uses
     * LayoutWallSearchTipsItemBinding.
     */
    public static final int LAYOUT_LAYOUTWALLSEARCHTIPS = 41;

    public static final int LAYOUT_LAYOUTWALLSEARCHTIPSITEM = 42;

    public static final int LAYOUT_VIEWEMPTY = 43;

    public static final int LAYOUT_WALLFEEDBACKCONTAINER = 44;

    public static final int LAYOUT_WALLGLOBALFEEDBACK = 45;

    /**
     * This is the highest constant, 46, which matches the initial capacities given to
     * layoutIdsByResId and InnerLayoutIdLookup.sKeys. A new layout would take 47, and those
     * capacities are only sizing hints, so they would not block it.
     */
    public static final int LAYOUT_WEBVIEWBOTTOMDIALOG = 46;

    /**
     * Maps each R.layout resource id to its local constant. Resource ids are large and sparse, so
     * SparseIntArray keeps them as primitive keys without boxing. For example,
     * R.layout.item_spacer maps to 30 and R.layout.item_photo maps to 27.
     */
    public static final SparseIntArray layoutIdsByResId = new SparseIntArray(46);
    static {
        // Each put pairs one resource id with one constant. A second put for the same resource id
        // would replace the first, so each layout must appear exactly once for its case in
        // getDataBinder to be reachable.
        layoutIdsByResId.put(com.fd.lib.common.R.layout.activity_image_gallery, LAYOUT_ACTIVITYIMAGEGALLERY);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.after_sale_policy, LAYOUT_AFTERSALEPOLICY);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.after_sale_policy_item, LAYOUT_AFTERSALEPOLICYITEM);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.common_dialog_bottom, LAYOUT_COMMONDIALOGBOTTOM);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.common_dialog_simple, LAYOUT_COMMONDIALOGSIMPLE);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.common_search_bar_marquee_txt, LAYOUT_COMMONSEARCHBARMARQUEETXT);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.dialog_common_alert, LAYOUT_DIALOGCOMMONALERT);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.dialog_common_alert2, LAYOUT_DIALOGCOMMONALERT2);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.dialog_confirm_bank_name, LAYOUT_DIALOGCONFIRMBANKNAME);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.dialog_permission_rationale, LAYOUT_DIALOGPERMISSIONRATIONALE);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.dialog_webview, LAYOUT_DIALOGWEBVIEW);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.dialog_withdraw_submit, LAYOUT_DIALOGWITHDRAWSUBMIT);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_confirm_bank_name, LAYOUT_ITEMCONFIRMBANKNAME);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_confirm_other_bank_name, LAYOUT_ITEMCONFIRMOTHERBANKNAME);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_coupon_list, LAYOUT_ITEMCOUPONLIST);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_goods, LAYOUT_ITEMGOODS);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_goods_cate_card, LAYOUT_ITEMGOODSCATECARD);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_goods_new, LAYOUT_ITEMGOODSNEW);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_image_gallery, LAYOUT_ITEMIMAGEGALLERY);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_interact_empty_view, LAYOUT_ITEMINTERACTEMPTYVIEW);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_invisible, LAYOUT_ITEMINVISIBLE);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_load_more, LAYOUT_ITEMLOADMORE);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_loading_more, LAYOUT_ITEMLOADINGMORE);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_note_interact_message_no_result, LAYOUT_ITEMNOTEINTERACTMESSAGENORESULT);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_note_recommend_posts_tip, LAYOUT_ITEMNOTERECOMMENDPOSTSTIP);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_person_header, LAYOUT_ITEMPERSONHEADER);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_photo, LAYOUT_ITEMPHOTO);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_recommended, LAYOUT_ITEMRECOMMENDED);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_refund_detail_refund_amount_item, LAYOUT_ITEMREFUNDDETAILREFUNDAMOUNTITEM);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_spacer, LAYOUT_ITEMSPACER);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_wall_ranking, LAYOUT_ITEMWALLRANKING);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_wall_ranking_item, LAYOUT_ITEMWALLRANKINGITEM);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_withdraw_bank_form, LAYOUT_ITEMWITHDRAWBANKFORM);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.item_yep_wall, LAYOUT_ITEMYEPWALL);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.layout_add_to_cart, LAYOUT_LAYOUTADDTOCART);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.layout_home_tab_item, LAYOUT_LAYOUTHOMETABITEM);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.layout_large_image, LAYOUT_LAYOUTLARGEIMAGE);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.layout_phone_verify, LAYOUT_LAYOUTPHONEVERIFY);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.layout_score_select, LAYOUT_LAYOUTSCORESELECT);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.layout_wall_load_more, LAYOUT_LAYOUTWALLLOADMORE);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.layout_wall_search_tips, LAYOUT_LAYOUTWALLSEARCHTIPS);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.layout_wall_search_tips_item, LAYOUT_LAYOUTWALLSEARCHTIPSITEM);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.view_empty, LAYOUT_VIEWEMPTY);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.wall_feedback_container, LAYOUT_WALLFEEDBACKCONTAINER);
        layoutIdsByResId.put(com.fd.lib.common.R.layout.wall_global_feedback, LAYOUT_WALLGLOBALFEEDBACK);
        // After this block runs, every key refers to a layout of com.fd.lib.common.R. A resource
        // id from any other module's R class is absent and reads back as 0.
        layoutIdsByResId.put(com.fd.lib.common.R.layout.webview_bottom_dialog, LAYOUT_WEBVIEWBOTTOMDIALOG);
    }

    /**
     * Returns the mappers of the modules this one depends on, so that layouts and variable ids
     * defined there can be resolved alongside this module's own. This class itself answers only
     * for com.fd.lib.common.R layouts.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added below. A new instance of each mapper is
        // created on every call, and the list keeps the order in which they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // The androidx base adapters mapper goes first. The other three belong to sibling packages
        // whose layouts this module can use.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fd.rmconfig.DataBinderMapperImpl());
        result.add(new com.brimeto.base.DataBinderMapperImpl());
        result.add(new com.brimeto.fdui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds a binding for one inflated root view, passing two checks in sequence. The resource id
     * must be one of this module's layouts, and the view's tag must equal that layout's
     * "layout/<name>_0" string. A foreign id produces null with no error report.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // A missing key yields 0, which fails the next test. For example, R.layout.item_photo
        // gives 27 and enters the switch, while a layout id from another module gives 0 and goes
        // straight to the final return null.
        int localizedLayoutId = layoutIdsByResId.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong to this module. Views from
            // other modules' layouts therefore need no tag here, and the view is not touched for
            // them.
            final Object tag = view.getTag();
            // A known layout with no tag cannot be matched to any binding. The problem is reported
            // through BindingChecks.fail, and if that call returns, null is returned instead of a
            // binding.
            if(tag == null) {
                BindingChecks.fail("view must have a tag");
                return null;
            }
            // Each case has the same shape. The tag is compared to the exact string recorded for
            // its layout, and on a match the binding is constructed from the component and the
            // view. Otherwise the mismatch is reported through ArgumentErrors.fail with the tag
            // that was received, and null is returned.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYIMAGEGALLERY: {
                    // equals is called on the string literal, so a tag that is not a String just
                    // fails the comparison rather than throwing. The text, including the "_0"
                    // suffix, must be identical to the matching key in InnerLayoutIdLookup.sKeys.
                    if ("layout/activity_image_gallery_0".equals(tag)) {
                        return new ActivityImageGalleryBinding(component, view);
                    }
                    // The layout name is in the message text, and the received tag is passed as a
                    // separate argument. This lets a report show which tag a mismatched view
                    // actually carried.
                    ArgumentErrors.fail("The tag for activity_image_gallery is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_AFTERSALEPOLICY: {
                    if ("layout/after_sale_policy_0".equals(tag)) {
                        return new AfterSalePolicyBinding2(component, view);
                    }
                    ArgumentErrors.fail("The tag for after_sale_policy is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_AFTERSALEPOLICYITEM: {
                    if ("layout/after_sale_policy_item_0".equals(tag)) {
                        return new PolicyBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for after_sale_policy_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_COMMONDIALOGBOTTOM: {
                    if ("layout/common_dialog_bottom_0".equals(tag)) {
                        return new CommonDialogBottomBinding2(component, view);
                    }
                    ArgumentErrors.fail("The tag for common_dialog_bottom is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_COMMONDIALOGSIMPLE: {
                    if ("layout/common_dialog_simple_0".equals(tag)) {
                        return new CommonDialogSimpleBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for common_dialog_simple is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_COMMONSEARCHBARMARQUEETXT: {
                    if ("layout/common_search_bar_marquee_txt_0".equals(tag)) {
                        return new CommonSearchBarMarqueeTxtBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for common_search_bar_marquee_txt is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_DIALOGCOMMONALERT: {
                    if ("layout/dialog_common_alert_0".equals(tag)) {
                        return new DialogCommonAlertBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for dialog_common_alert is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_DIALOGCOMMONALERT2: {
                    if ("layout/dialog_common_alert2_0".equals(tag)) {
                        return new DialogCommonAlert2Binding2(component, view);
                    }
                    ArgumentErrors.fail("The tag for dialog_common_alert2 is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_DIALOGCONFIRMBANKNAME: {
                    if ("layout/dialog_confirm_bank_name_0".equals(tag)) {
                        return new DialogConfirmBankNameBinding2(component, view);
                    }
                    ArgumentErrors.fail("The tag for dialog_confirm_bank_name is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_DIALOGPERMISSIONRATIONALE: {
                    if ("layout/dialog_permission_rationale_0".equals(tag)) {
                        return new DialogPermissionRationaleBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for dialog_permission_rationale is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_DIALOGWEBVIEW: {
                    if ("layout/dialog_webview_0".equals(tag)) {
                        return new DialogWebviewBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for dialog_webview is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_DIALOGWITHDRAWSUBMIT: {
                    if ("layout/dialog_withdraw_submit_0".equals(tag)) {
                        return new DialogWithdrawSubmitBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for dialog_withdraw_submit is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMCONFIRMBANKNAME: {
                    if ("layout/item_confirm_bank_name_0".equals(tag)) {
                        return new ItemConfirmBankNameBinding2(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_confirm_bank_name is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMCONFIRMOTHERBANKNAME: {
                    if ("layout/item_confirm_other_bank_name_0".equals(tag)) {
                        return new ItemConfirmOtherBankNameBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_confirm_other_bank_name is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMCOUPONLIST: {
                    if ("layout/item_coupon_list_0".equals(tag)) {
                        return new ItemCouponListBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_coupon_list is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMGOODS: {
                    if ("layout/item_goods_0".equals(tag)) {
                        return new ItemGoodsBinding2(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_goods is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMGOODSCATECARD: {
                    if ("layout/item_goods_cate_card_0".equals(tag)) {
                        return new ItemGoodsCateCardBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_goods_cate_card is invalid. Received: ", tag);
                    return null;
                }
                // item_goods_new shares no binding class with item_goods. Here
                // ItemDetailCellBinding is returned, while case 16 returns ItemGoodsBinding2.
                case  LAYOUT_ITEMGOODSNEW: {
                    if ("layout/item_goods_new_0".equals(tag)) {
                        return new ItemDetailCellBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_goods_new is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMIMAGEGALLERY: {
                    if ("layout/item_image_gallery_0".equals(tag)) {
                        return new ItemImageGalleryBinding2(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_image_gallery is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMINTERACTEMPTYVIEW: {
                    if ("layout/item_interact_empty_view_0".equals(tag)) {
                        return new ItemInteractEmptyViewBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_interact_empty_view is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMINVISIBLE: {
                    if ("layout/item_invisible_0".equals(tag)) {
                        return new ItemInvisibleBinding2(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_invisible is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMLOADMORE: {
                    if ("layout/item_load_more_0".equals(tag)) {
                        return new ItemLoadMoreBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_load_more is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMLOADINGMORE: {
                    if ("layout/item_loading_more_0".equals(tag)) {
                        return new ItemLoadingMoreBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_loading_more is invalid. Received: ", tag);
                    return null;
                }
                // The resource named item_note_interact_message_no_result is bound with
                // EmptyViewBinding. The separate view_empty layout, case 43, uses
                // ViewEmptyBinding.
                case  LAYOUT_ITEMNOTEINTERACTMESSAGENORESULT: {
                    if ("layout/item_note_interact_message_no_result_0".equals(tag)) {
                        return new EmptyViewBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_note_interact_message_no_result is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMNOTERECOMMENDPOSTSTIP: {
                    if ("layout/item_note_recommend_posts_tip_0".equals(tag)) {
                        return new ItemNoteRecommendPostsTipBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_note_recommend_posts_tip is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMPERSONHEADER: {
                    if ("layout/item_person_header_0".equals(tag)) {
                        return new ItemPersonHeaderBinding2(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_person_header is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMPHOTO: {
                    if ("layout/item_photo_0".equals(tag)) {
                        return new ItemPhotoBinding2(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_photo is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMRECOMMENDED: {
                    if ("layout/item_recommended_0".equals(tag)) {
                        return new ItemRecommendedBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_recommended is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMREFUNDDETAILREFUNDAMOUNTITEM: {
                    if ("layout/item_refund_detail_refund_amount_item_0".equals(tag)) {
                        return new ItemRefundDetailRefundAmountItemBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_refund_detail_refund_amount_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMSPACER: {
                    if ("layout/item_spacer_0".equals(tag)) {
                        return new ItemSpacerBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_spacer is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMWALLRANKING: {
                    if ("layout/item_wall_ranking_0".equals(tag)) {
                        return new ItemWallRankingBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_wall_ranking is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMWALLRANKINGITEM: {
                    if ("layout/item_wall_ranking_item_0".equals(tag)) {
                        return new RankItemBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_wall_ranking_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMWITHDRAWBANKFORM: {
                    if ("layout/item_withdraw_bank_form_0".equals(tag)) {
                        return new ItemWithdrawBankFormBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_withdraw_bank_form is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMYEPWALL: {
                    if ("layout/item_yep_wall_0".equals(tag)) {
                        return new ItemYepWallBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for item_yep_wall is invalid. Received: ", tag);
                    return null;
                }
                // layout_add_to_cart is bound with SingleTextBinding. The binding class named here
                // is what callers receive, whatever the layout's name.
                case  LAYOUT_LAYOUTADDTOCART: {
                    if ("layout/layout_add_to_cart_0".equals(tag)) {
                        return new SingleTextBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for layout_add_to_cart is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_LAYOUTHOMETABITEM: {
                    if ("layout/layout_home_tab_item_0".equals(tag)) {
                        return new NewTagItemBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for layout_home_tab_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_LAYOUTLARGEIMAGE: {
                    if ("layout/layout_large_image_0".equals(tag)) {
                        return new LayoutLargeImageBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for layout_large_image is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_LAYOUTPHONEVERIFY: {
                    if ("layout/layout_phone_verify_0".equals(tag)) {
                        return new PhoneCodeVerifyBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for layout_phone_verify is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_LAYOUTSCORESELECT: {
                    if ("layout/layout_score_select_0".equals(tag)) {
                        return new RateBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for layout_score_select is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_LAYOUTWALLLOADMORE: {
                    if ("layout/layout_wall_load_more_0".equals(tag)) {
                        return new LayoutWallLoadMoreBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for layout_wall_load_more is invalid. Received: ", tag);
                    return null;
                }
                // layout_wall_search_tips returns ItemDetailTitleBinding, while its item layout in
                // the next case returns LayoutWallSearchTipsItemBinding.
                case  LAYOUT_LAYOUTWALLSEARCHTIPS: {
                    if ("layout/layout_wall_search_tips_0".equals(tag)) {
                        return new ItemDetailTitleBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for layout_wall_search_tips is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_LAYOUTWALLSEARCHTIPSITEM: {
                    if ("layout/layout_wall_search_tips_item_0".equals(tag)) {
                        return new LayoutWallSearchTipsItemBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for layout_wall_search_tips_item is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_VIEWEMPTY: {
                    if ("layout/view_empty_0".equals(tag)) {
                        return new ViewEmptyBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for view_empty is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_WALLFEEDBACKCONTAINER: {
                    if ("layout/wall_feedback_container_0".equals(tag)) {
                        return new WallFeedbackContainerBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for wall_feedback_container is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_WALLGLOBALFEEDBACK: {
                    if ("layout/wall_global_feedback_0".equals(tag)) {
                        return new WallGlobalFeedbackBinding2(component, view);
                    }
                    ArgumentErrors.fail("The tag for wall_global_feedback is invalid. Received: ", tag);
                    return null;
                }
                // This is the last case. A known constant without a case would leave the switch
                // and reach the final return null with no failure reported.
                case  LAYOUT_WEBVIEWBOTTOMDIALOG: {
                    if ("layout/webview_bottom_dialog_0".equals(tag)) {
                        return new WebviewBottomDialogBinding(component, view);
                    }
                    ArgumentErrors.fail("The tag for webview_bottom_dialog is invalid. Received: ", tag);
                    return null;
                }
            }
        }
        // This line is reached for resource ids not found in layoutIdsByResId, which map to 0. It
        // would also be reached by a known id whose constant had no case.
        return null;
    }

    /**
     * Handles layouts whose root is several views, taking the tag from the first view of the
     * array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which keeps views[0] below in
        // bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        // This uses the same lookup as the single-view overload, so only this module's layout ids
        // reach the tag check.
        int localizedLayoutId = layoutIdsByResId.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                BindingChecks.fail("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Turns a root tag string into the R.layout id, which can then be passed to getDataBinder. For
     * example, "layout/item_spacer_0" gives R.layout.item_spacer, which layoutIdsByResId turns
     * into 30 and getDataBinder turns into ItemSpacerBinding.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is consulted. 0 is also the result for any tag the
        // map does not hold, so callers cannot tell the two cases apart.
        if (tag == null) {
            return 0;
        }
        // The Integer is held in a local so that it can be checked for null before unboxing.
        // Unboxing a missing entry directly would throw NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a variable id into its name through InnerBrLookup. SparseArray.get returns null for
     * ids outside 0 to 11. For example, 9 gives "title" and 12 gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return InnerBrLookup.sKeys.get(id);
    }

    /**
     * Holds 12 variable names under ids 0 to 11, keyed by primitive int through SparseArray. The
     * names appear in ascending alphabetical order by id.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            // Id 0 holds "_all", which is separate from the eleven named variables at ids 1 to 11.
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
     * Holds the same 46 layouts as layoutIdsByResId, but keyed by tag string. The keys must match
     * the literals in getDataBinder character for character, or getLayoutId and getDataBinder
     * would disagree about which layout a view belongs to.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

        static {
            // Each key is "layout/" followed by the resource name and "_0". The value is the raw
            // R.layout id, not the local constant, so the result of getLayoutId can be passed
            // straight back into getDataBinder.
            sKeys.put("layout/activity_image_gallery_0", com.fd.lib.common.R.layout.activity_image_gallery);
            sKeys.put("layout/after_sale_policy_0", com.fd.lib.common.R.layout.after_sale_policy);
            sKeys.put("layout/after_sale_policy_item_0", com.fd.lib.common.R.layout.after_sale_policy_item);
            sKeys.put("layout/common_dialog_bottom_0", com.fd.lib.common.R.layout.common_dialog_bottom);
            sKeys.put("layout/common_dialog_simple_0", com.fd.lib.common.R.layout.common_dialog_simple);
            sKeys.put("layout/common_search_bar_marquee_txt_0", com.fd.lib.common.R.layout.common_search_bar_marquee_txt);
            sKeys.put("layout/dialog_common_alert_0", com.fd.lib.common.R.layout.dialog_common_alert);
            sKeys.put("layout/dialog_common_alert2_0", com.fd.lib.common.R.layout.dialog_common_alert2);
            sKeys.put("layout/dialog_confirm_bank_name_0", com.fd.lib.common.R.layout.dialog_confirm_bank_name);
            sKeys.put("layout/dialog_permission_rationale_0", com.fd.lib.common.R.layout.dialog_permission_rationale);
            sKeys.put("layout/dialog_webview_0", com.fd.lib.common.R.layout.dialog_webview);
            sKeys.put("layout/dialog_withdraw_submit_0", com.fd.lib.common.R.layout.dialog_withdraw_submit);
            sKeys.put("layout/item_confirm_bank_name_0", com.fd.lib.common.R.layout.item_confirm_bank_name);
            sKeys.put("layout/item_confirm_other_bank_name_0", com.fd.lib.common.R.layout.item_confirm_other_bank_name);
            sKeys.put("layout/item_coupon_list_0", com.fd.lib.common.R.layout.item_coupon_list);
            sKeys.put("layout/item_goods_0", com.fd.lib.common.R.layout.item_goods);
            sKeys.put("layout/item_goods_cate_card_0", com.fd.lib.common.R.layout.item_goods_cate_card);
            sKeys.put("layout/item_goods_new_0", com.fd.lib.common.R.layout.item_goods_new);
            sKeys.put("layout/item_image_gallery_0", com.fd.lib.common.R.layout.item_image_gallery);
            sKeys.put("layout/item_interact_empty_view_0", com.fd.lib.common.R.layout.item_interact_empty_view);
            sKeys.put("layout/item_invisible_0", com.fd.lib.common.R.layout.item_invisible);
            sKeys.put("layout/item_load_more_0", com.fd.lib.common.R.layout.item_load_more);
            sKeys.put("layout/item_loading_more_0", com.fd.lib.common.R.layout.item_loading_more);
            sKeys.put("layout/item_note_interact_message_no_result_0", com.fd.lib.common.R.layout.item_note_interact_message_no_result);
            sKeys.put("layout/item_note_recommend_posts_tip_0", com.fd.lib.common.R.layout.item_note_recommend_posts_tip);
            sKeys.put("layout/item_person_header_0", com.fd.lib.common.R.layout.item_person_header);
            sKeys.put("layout/item_photo_0", com.fd.lib.common.R.layout.item_photo);
            sKeys.put("layout/item_recommended_0", com.fd.lib.common.R.layout.item_recommended);
            sKeys.put("layout/item_refund_detail_refund_amount_item_0", com.fd.lib.common.R.layout.item_refund_detail_refund_amount_item);
            sKeys.put("layout/item_spacer_0", com.fd.lib.common.R.layout.item_spacer);
            sKeys.put("layout/item_wall_ranking_0", com.fd.lib.common.R.layout.item_wall_ranking);
            sKeys.put("layout/item_wall_ranking_item_0", com.fd.lib.common.R.layout.item_wall_ranking_item);
            sKeys.put("layout/item_withdraw_bank_form_0", com.fd.lib.common.R.layout.item_withdraw_bank_form);
            sKeys.put("layout/item_yep_wall_0", com.fd.lib.common.R.layout.item_yep_wall);
            sKeys.put("layout/layout_add_to_cart_0", com.fd.lib.common.R.layout.layout_add_to_cart);
            sKeys.put("layout/layout_home_tab_item_0", com.fd.lib.common.R.layout.layout_home_tab_item);
            sKeys.put("layout/layout_large_image_0", com.fd.lib.common.R.layout.layout_large_image);
            sKeys.put("layout/layout_phone_verify_0", com.fd.lib.common.R.layout.layout_phone_verify);
            sKeys.put("layout/layout_score_select_0", com.fd.lib.common.R.layout.layout_score_select);
            sKeys.put("layout/layout_wall_load_more_0", com.fd.lib.common.R.layout.layout_wall_load_more);
            sKeys.put("layout/layout_wall_search_tips_0", com.fd.lib.common.R.layout.layout_wall_search_tips);
            sKeys.put("layout/layout_wall_search_tips_item_0", com.fd.lib.common.R.layout.layout_wall_search_tips_item);
            sKeys.put("layout/view_empty_0", com.fd.lib.common.R.layout.view_empty);
            sKeys.put("layout/wall_feedback_container_0", com.fd.lib.common.R.layout.wall_feedback_container);
            sKeys.put("layout/wall_global_feedback_0", com.fd.lib.common.R.layout.wall_global_feedback);
            // This entry closes the table with 46 keys, one for each constant from 1 to 46. A
            // duplicate key would replace the earlier value, since HashMap.put overwrites.
            sKeys.put("layout/webview_bottom_dialog_0", com.fd.lib.common.R.layout.webview_bottom_dialog);
        }
    }
}

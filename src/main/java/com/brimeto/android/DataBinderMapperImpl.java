/*
 * Maps this module's layout resources to their data-binding classes, and maps them back. A binding
 * request passes a layout resource id through layoutIdsByResource to a small local id.
 * getDataBinder then switches on that local id, checks the root view's tag text, and builds the
 * matching binding class from the component and view. getLayoutId works in the other direction,
 * turning a tag into a resource id through InnerLayoutIdLookup. convertBrIdToString turns a
 * binding variable id into its name through VariableNames, and collectDependencies returns the
 * mappers of other modules. The lookup tables are static, filled once in static initializers, and
 * only read by the code in this file afterwards.
 */
package com.brimeto.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BindingChecks;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.ErrorReporter;
import unnamed.AccountVipDialogBinding;
import unnamed.ActivityBioEditBinding;
import unnamed.ActivityCaptchaSendBinding;
import unnamed.ActivityCaptchaVerifyBinding;
import unnamed.ActivityClipImageBinding;
import unnamed.ActivityDeleteAccountBinding;
import unnamed.ActivityEditBioLinkBinding;
import unnamed.ProfileBirthdayBinding;
import unnamed.TabPagerBinding;
import unnamed.ActivityLikesAndSavesBinding;
import unnamed.ActivityManageAccountBinding;
import unnamed.CommentPageBinding;
import unnamed.ActivityNewFollowersBinding;
import unnamed.ActivityPaymentsBinding;
import unnamed.ProfileBinding;
import unnamed.ActivityPhoneBinding;
import unnamed.ActivityPrivacyBinding;
import unnamed.ActivityPrivacyMessageBinding;
import unnamed.ActivityProfileBinding;
import unnamed.ActivityPushNotificationsBinding;
import unnamed.ActivitySetUsernameBinding;
import unnamed.ActivitySettingBinding;
import unnamed.ContentBackBinding;
import unnamed.ActivitySwitchLocationBinding;
import unnamed.ActivityUnderageModeBinding;
import unnamed.ActivityWalletCouponBinding;
import unnamed.CellReviewCommentPhotoBinding;
import unnamed.DialogAppUpdateBinding;
import unnamed.ShopDialogBinding;
import unnamed.DialogConsentPrivacyPolicyBinding;
import unnamed.DialogForceUpdateBinding;
import unnamed.DialogGooglePlayVoteBinding;
import unnamed.GuideBinding;
import unnamed.DialogHomePopCouponBinding;
import unnamed.DialogImageSelectBinding;
import unnamed.ItemDetailActivityNewUserCouponBindingImpl;
import unnamed.DialogScreenshotContactBinding;
import unnamed.DialogShareNewBinding;
import unnamed.DialogUnderageModeBinding;
import unnamed.DialogYepOpenLinkBinding;
import unnamed.CloseDialogBinding;
import unnamed.FeedBackSubmitBindingImpl;
import unnamed.FragmentBrandBinding;
import unnamed.FragmentExpressBinding;
import unnamed.FragmentHomeLocalBinding;
import unnamed.FragmentMeBinding;
import unnamed.FragmentMeNoteBinding;
import unnamed.FragmentMyFollowingBinding;
import unnamed.FragmentPersonNoteBinding;
import unnamed.FragmentSaraCateBinding;
import unnamed.FragmentSaraHomeBinding;
import unnamed.FragmentSaraHomeParentBinding;
import unnamed.FragmentSearchLocationResultBinding;
import unnamed.FragmentSwitchLocationDefaultBinding;
import unnamed.FragmentYepAccountBinding;
import unnamed.FragmentYepWallBinding;
import unnamed.ItemAccountPaymentsBinding;
import unnamed.GuidelineTextBinding;
import unnamed.ItemFeedbackSubmitPhotoBinding;
import unnamed.ItemFeedbackTagBinding;
import unnamed.ItemHomeLocalNoPostsTipBinding;
import unnamed.ItemLikeAndSaveBinding;
import unnamed.ItemMeHeaderBinding;
import unnamed.WalletMenuBinding;
import unnamed.ItemMeProfileTabVpBinding;
import unnamed.ItemNewCommentBinding;
import unnamed.ItemNewFollowerBinding;
import unnamed.ItemNotePublishingStateBinding;
import unnamed.ItemOrderLogisticsBinding;
import unnamed.ItemPersonTabVpBinding;
import unnamed.ItemSearchLocationResultBinding;
import unnamed.ItemYepAccountTopBinding;
import unnamed.ItemYepHomeFaqBinding;
import unnamed.ItemArrowBinding;
import unnamed.ItemYepHomeTopBinding;
import unnamed.LayoutHomeBottomBarSw600dpBinding;
import unnamed.MainTabBarBinding;
import unnamed.CouponItemBinding2;
import unnamed.LayoutHomeFloatingBinding;
import unnamed.PageSplashSelectBirthdayBinding;
import unnamed.PageSplashSelectGenderBinding;
import unnamed.SubmitFeedbackSuccessFragmentBinding;
import unnamed.PostsProductsBinding;

/**
 * Instances hold no state of their own; every table they read is static, so separate instances
 * behave the same and share those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 82 in the alphabetical order of the layout file names. 0 is left
   * unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any
   * result not above 0 as a layout it does not own. Adding a layout takes four things: a constant
   * here, a put in the static block, a case in the switch, and a tag entry in InnerLayoutIdLookup.
   */
  public static final int LAYOUT_ACCOUNTVIPDIALOG = 1;

  public static final int LAYOUT_ACTIVITYBIOEDIT = 2;

  public static final int LAYOUT_ACTIVITYCAPTCHASEND = 3;

  public static final int LAYOUT_ACTIVITYCAPTCHAVERIFY = 4;

  public static final int LAYOUT_ACTIVITYCLIPIMAGE = 5;

  public static final int LAYOUT_ACTIVITYDELETEACCOUNT = 6;

  public static final int LAYOUT_ACTIVITYEDITBIOLINK = 7;

  /**
   * The layout is activity_edit_birthday, but its case builds ProfileBirthdayBinding, so searching
   * for the binding by layout name will not find this pairing.
   */
  public static final int LAYOUT_ACTIVITYEDITBIRTHDAY = 8;

  public static final int LAYOUT_ACTIVITYFOLLOW = 9;

  public static final int LAYOUT_ACTIVITYLIKESANDSAVES = 10;

  public static final int LAYOUT_ACTIVITYMANAGEACCOUNT = 11;

  public static final int LAYOUT_ACTIVITYNEWCOMMENTS = 12;

  public static final int LAYOUT_ACTIVITYNEWFOLLOWERS = 13;

  public static final int LAYOUT_ACTIVITYPAYMENTS = 14;

  public static final int LAYOUT_ACTIVITYPERSON = 15;

  public static final int LAYOUT_ACTIVITYPHONE = 16;

  public static final int LAYOUT_ACTIVITYPRIVACY = 17;

  public static final int LAYOUT_ACTIVITYPRIVACYMESSAGE = 18;

  public static final int LAYOUT_ACTIVITYPROFILE = 19;

  public static final int LAYOUT_ACTIVITYPUSHNOTIFICATIONS = 20;

  public static final int LAYOUT_ACTIVITYSETUSERNAME = 21;

  public static final int LAYOUT_ACTIVITYSETTING = 22;

  public static final int LAYOUT_ACTIVITYSHOP = 23;

  public static final int LAYOUT_ACTIVITYSWITCHLOCATION = 24;

  public static final int LAYOUT_ACTIVITYUNDERAGEMODE = 25;

  public static final int LAYOUT_ACTIVITYWALLETCOUPON = 26;

  public static final int LAYOUT_CELLREVIEWCOMMENTPHOTO = 27;

  public static final int LAYOUT_DIALOGAPPUPDATE = 28;

  public static final int LAYOUT_DIALOGCOMMONCONFIRM = 29;

  public static final int LAYOUT_DIALOGCONSENTPRIVACYPOLICY = 30;

  public static final int LAYOUT_DIALOGFORCEUPDATE = 31;

  public static final int LAYOUT_DIALOGGOOGLEPLAYVOTE = 32;

  public static final int LAYOUT_DIALOGHOMEGUIDEOPENLOCATION = 33;

  public static final int LAYOUT_DIALOGHOMEPOPCOUPON = 34;

  public static final int LAYOUT_DIALOGIMAGESELECT = 35;

  public static final int LAYOUT_DIALOGPERSONGOTCOUPON = 36;

  public static final int LAYOUT_DIALOGSCREENSHOTCONTACT = 37;

  public static final int LAYOUT_DIALOGSHARENEW = 38;

  public static final int LAYOUT_DIALOGUNDERAGEMODE = 39;

  public static final int LAYOUT_DIALOGYEPOPENLINK = 40;

  public static final int LAYOUT_DIALOGYEPSTATEMENT = 41;

  public static final int LAYOUT_FEEDBACKSUBMITFRAGMENT = 42;

  public static final int LAYOUT_FRAGMENTBRAND = 43;

  public static final int LAYOUT_FRAGMENTEXPRESS = 44;

  public static final int LAYOUT_FRAGMENTHOMELOCAL = 45;

  public static final int LAYOUT_FRAGMENTME = 46;

  public static final int LAYOUT_FRAGMENTMENOTE = 47;

  public static final int LAYOUT_FRAGMENTMYFOLLOWING = 48;

  public static final int LAYOUT_FRAGMENTPERSONNOTE = 49;

  public static final int LAYOUT_FRAGMENTSARACATE = 50;

  public static final int LAYOUT_FRAGMENTSARAHOME = 51;

  public static final int LAYOUT_FRAGMENTSARAHOMEPARENT = 52;

  public static final int LAYOUT_FRAGMENTSEARCHLOCATIONRESULT = 53;

  public static final int LAYOUT_FRAGMENTSWITCHLOCATIONDEFAULT = 54;

  public static final int LAYOUT_FRAGMENTYEPACCOUNT = 55;

  public static final int LAYOUT_FRAGMENTYEPWALL = 56;

  public static final int LAYOUT_ITEMACCOUNTPAYMENTS = 57;

  public static final int LAYOUT_ITEMFEEDBACKSUBMITADDPHOTO = 58;

  public static final int LAYOUT_ITEMFEEDBACKSUBMITPHOTO = 59;

  public static final int LAYOUT_ITEMFEEDBACKTAG = 60;

  public static final int LAYOUT_ITEMHOMELOCALNOPOSTSTIP = 61;

  public static final int LAYOUT_ITEMLIKEANDSAVE = 62;

  public static final int LAYOUT_ITEMMEHEADER = 63;

  public static final int LAYOUT_ITEMMEHEADERFLOWCARD = 64;

  public static final int LAYOUT_ITEMMEPROFILETABVP = 65;

  public static final int LAYOUT_ITEMNEWCOMMENT = 66;

  public static final int LAYOUT_ITEMNEWFOLLOWER = 67;

  public static final int LAYOUT_ITEMNOTEPUBLISHINGSTATE = 68;

  public static final int LAYOUT_ITEMORDERLOGISTICS = 69;

  public static final int LAYOUT_ITEMPERSONTABVP = 70;

  public static final int LAYOUT_ITEMSEARCHLOCATIONRESULT = 71;

  public static final int LAYOUT_ITEMYEPACCOUNTTOP = 72;

  public static final int LAYOUT_ITEMYEPHOMEFAQ = 73;

  public static final int LAYOUT_ITEMYEPHOMEFAQROW = 74;

  public static final int LAYOUT_ITEMYEPHOMETOP = 75;

  /**
   * One local id covers both the default and the sw600dp variant of layout_home_bottom_bar; only
   * the root view tag seen in getDataBinder tells them apart.
   */
  public static final int LAYOUT_LAYOUTHOMEBOTTOMBAR = 76;

  public static final int LAYOUT_LAYOUTHOMECOUPONITEM = 77;

  public static final int LAYOUT_LAYOUTHOMEFLOATING = 78;

  public static final int LAYOUT_PAGESPLASHSELECTBIRTHDAY = 79;

  public static final int LAYOUT_PAGESPLASHSELECTGENDER = 80;

  public static final int LAYOUT_SUBMITFEEDBACKSUCCESSFRAGMENT = 81;

  /**
   * The highest local id, 82, equals the number of layouts and the capacity given to
   * layoutIdsByResource below.
   */
  public static final int LAYOUT_TABLAYOUTMEPOSTSPRODUCTS = 82;

  // Maps layout resource ids to the local layout ids above.
  public static final SparseIntArray layoutIdsByResource = new SparseIntArray(82);

  static {
    // Filled once when the class loads, with one put per layout, so each resource id gets exactly
    // one local id. A second put with the same resource id would replace the first, and the
    // earlier local id would then be unreachable.
    layoutIdsByResource.put(R.layout.account_vip_dialog, LAYOUT_ACCOUNTVIPDIALOG);
    layoutIdsByResource.put(R.layout.activity_bio_edit, LAYOUT_ACTIVITYBIOEDIT);
    layoutIdsByResource.put(R.layout.activity_captcha_send, LAYOUT_ACTIVITYCAPTCHASEND);
    layoutIdsByResource.put(R.layout.activity_captcha_verify, LAYOUT_ACTIVITYCAPTCHAVERIFY);
    layoutIdsByResource.put(R.layout.activity_clip_image, LAYOUT_ACTIVITYCLIPIMAGE);
    layoutIdsByResource.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    layoutIdsByResource.put(R.layout.activity_edit_bio_link, LAYOUT_ACTIVITYEDITBIOLINK);
    layoutIdsByResource.put(R.layout.activity_edit_birthday, LAYOUT_ACTIVITYEDITBIRTHDAY);
    layoutIdsByResource.put(R.layout.activity_follow, LAYOUT_ACTIVITYFOLLOW);
    layoutIdsByResource.put(R.layout.activity_likes_and_saves, LAYOUT_ACTIVITYLIKESANDSAVES);
    layoutIdsByResource.put(R.layout.activity_manage_account, LAYOUT_ACTIVITYMANAGEACCOUNT);
    layoutIdsByResource.put(R.layout.activity_new_comments, LAYOUT_ACTIVITYNEWCOMMENTS);
    layoutIdsByResource.put(R.layout.activity_new_followers, LAYOUT_ACTIVITYNEWFOLLOWERS);
    layoutIdsByResource.put(R.layout.activity_payments, LAYOUT_ACTIVITYPAYMENTS);
    layoutIdsByResource.put(R.layout.activity_person, LAYOUT_ACTIVITYPERSON);
    layoutIdsByResource.put(R.layout.activity_phone, LAYOUT_ACTIVITYPHONE);
    layoutIdsByResource.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    layoutIdsByResource.put(R.layout.activity_privacy_message, LAYOUT_ACTIVITYPRIVACYMESSAGE);
    layoutIdsByResource.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    layoutIdsByResource.put(R.layout.activity_push_notifications, LAYOUT_ACTIVITYPUSHNOTIFICATIONS);
    layoutIdsByResource.put(R.layout.activity_set_username, LAYOUT_ACTIVITYSETUSERNAME);
    layoutIdsByResource.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIdsByResource.put(R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    layoutIdsByResource.put(R.layout.activity_switch_location, LAYOUT_ACTIVITYSWITCHLOCATION);
    layoutIdsByResource.put(R.layout.activity_underage_mode, LAYOUT_ACTIVITYUNDERAGEMODE);
    layoutIdsByResource.put(R.layout.activity_wallet_coupon, LAYOUT_ACTIVITYWALLETCOUPON);
    layoutIdsByResource.put(R.layout.cell_review_comment_photo, LAYOUT_CELLREVIEWCOMMENTPHOTO);
    layoutIdsByResource.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    layoutIdsByResource.put(R.layout.dialog_common_confirm, LAYOUT_DIALOGCOMMONCONFIRM);
    layoutIdsByResource.put(R.layout.dialog_consent_privacy_policy, LAYOUT_DIALOGCONSENTPRIVACYPOLICY);
    layoutIdsByResource.put(R.layout.dialog_force_update, LAYOUT_DIALOGFORCEUPDATE);
    layoutIdsByResource.put(R.layout.dialog_google_play_vote, LAYOUT_DIALOGGOOGLEPLAYVOTE);
    layoutIdsByResource.put(R.layout.dialog_home_guide_open_location, LAYOUT_DIALOGHOMEGUIDEOPENLOCATION);
    layoutIdsByResource.put(R.layout.dialog_home_pop_coupon, LAYOUT_DIALOGHOMEPOPCOUPON);
    layoutIdsByResource.put(R.layout.dialog_image_select, LAYOUT_DIALOGIMAGESELECT);
    layoutIdsByResource.put(R.layout.dialog_person_got_coupon, LAYOUT_DIALOGPERSONGOTCOUPON);
    layoutIdsByResource.put(R.layout.dialog_screenshot_contact, LAYOUT_DIALOGSCREENSHOTCONTACT);
    layoutIdsByResource.put(R.layout.dialog_share_new, LAYOUT_DIALOGSHARENEW);
    layoutIdsByResource.put(R.layout.dialog_underage_mode, LAYOUT_DIALOGUNDERAGEMODE);
    layoutIdsByResource.put(R.layout.dialog_yep_open_link, LAYOUT_DIALOGYEPOPENLINK);
    layoutIdsByResource.put(R.layout.dialog_yep_statement, LAYOUT_DIALOGYEPSTATEMENT);
    layoutIdsByResource.put(R.layout.feed_back_submit_fragment, LAYOUT_FEEDBACKSUBMITFRAGMENT);
    layoutIdsByResource.put(R.layout.fragment_brand, LAYOUT_FRAGMENTBRAND);
    layoutIdsByResource.put(R.layout.fragment_express, LAYOUT_FRAGMENTEXPRESS);
    layoutIdsByResource.put(R.layout.fragment_home_local, LAYOUT_FRAGMENTHOMELOCAL);
    layoutIdsByResource.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    layoutIdsByResource.put(R.layout.fragment_me_note, LAYOUT_FRAGMENTMENOTE);
    layoutIdsByResource.put(R.layout.fragment_my_following, LAYOUT_FRAGMENTMYFOLLOWING);
    layoutIdsByResource.put(R.layout.fragment_person_note, LAYOUT_FRAGMENTPERSONNOTE);
    layoutIdsByResource.put(R.layout.fragment_sara_cate, LAYOUT_FRAGMENTSARACATE);
    layoutIdsByResource.put(R.layout.fragment_sara_home, LAYOUT_FRAGMENTSARAHOME);
    layoutIdsByResource.put(R.layout.fragment_sara_home_parent, LAYOUT_FRAGMENTSARAHOMEPARENT);
    layoutIdsByResource.put(R.layout.fragment_search_location_result, LAYOUT_FRAGMENTSEARCHLOCATIONRESULT);
    layoutIdsByResource.put(R.layout.fragment_switch_location_default, LAYOUT_FRAGMENTSWITCHLOCATIONDEFAULT);
    layoutIdsByResource.put(R.layout.fragment_yep_account, LAYOUT_FRAGMENTYEPACCOUNT);
    layoutIdsByResource.put(R.layout.fragment_yep_wall, LAYOUT_FRAGMENTYEPWALL);
    layoutIdsByResource.put(R.layout.item_account_payments, LAYOUT_ITEMACCOUNTPAYMENTS);
    layoutIdsByResource.put(R.layout.item_feedback_submit_add_photo, LAYOUT_ITEMFEEDBACKSUBMITADDPHOTO);
    layoutIdsByResource.put(R.layout.item_feedback_submit_photo, LAYOUT_ITEMFEEDBACKSUBMITPHOTO);
    layoutIdsByResource.put(R.layout.item_feedback_tag, LAYOUT_ITEMFEEDBACKTAG);
    layoutIdsByResource.put(R.layout.item_home_local_no_posts_tip, LAYOUT_ITEMHOMELOCALNOPOSTSTIP);
    layoutIdsByResource.put(R.layout.item_like_and_save, LAYOUT_ITEMLIKEANDSAVE);
    layoutIdsByResource.put(R.layout.item_me_header, LAYOUT_ITEMMEHEADER);
    layoutIdsByResource.put(R.layout.item_me_header_flow_card, LAYOUT_ITEMMEHEADERFLOWCARD);
    layoutIdsByResource.put(R.layout.item_me_profile_tab_vp, LAYOUT_ITEMMEPROFILETABVP);
    layoutIdsByResource.put(R.layout.item_new_comment, LAYOUT_ITEMNEWCOMMENT);
    layoutIdsByResource.put(R.layout.item_new_follower, LAYOUT_ITEMNEWFOLLOWER);
    layoutIdsByResource.put(R.layout.item_note_publishing_state, LAYOUT_ITEMNOTEPUBLISHINGSTATE);
    layoutIdsByResource.put(R.layout.item_order_logistics, LAYOUT_ITEMORDERLOGISTICS);
    layoutIdsByResource.put(R.layout.item_person_tab_vp, LAYOUT_ITEMPERSONTABVP);
    layoutIdsByResource.put(R.layout.item_search_location_result, LAYOUT_ITEMSEARCHLOCATIONRESULT);
    layoutIdsByResource.put(R.layout.item_yep_account_top, LAYOUT_ITEMYEPACCOUNTTOP);
    layoutIdsByResource.put(R.layout.item_yep_home_faq, LAYOUT_ITEMYEPHOMEFAQ);
    layoutIdsByResource.put(R.layout.item_yep_home_faq_row, LAYOUT_ITEMYEPHOMEFAQROW);
    layoutIdsByResource.put(R.layout.item_yep_home_top, LAYOUT_ITEMYEPHOMETOP);
    // This layout has only one entry, although InnerLayoutIdLookup holds two tags for it. Both
    // variants share one resource id, so both arrive at local id 76.
    layoutIdsByResource.put(R.layout.layout_home_bottom_bar, LAYOUT_LAYOUTHOMEBOTTOMBAR);
    layoutIdsByResource.put(R.layout.layout_home_coupon_item, LAYOUT_LAYOUTHOMECOUPONITEM);
    layoutIdsByResource.put(R.layout.layout_home_floating, LAYOUT_LAYOUTHOMEFLOATING);
    layoutIdsByResource.put(R.layout.page_splash_select_birthday, LAYOUT_PAGESPLASHSELECTBIRTHDAY);
    layoutIdsByResource.put(R.layout.page_splash_select_gender, LAYOUT_PAGESPLASHSELECTGENDER);
    layoutIdsByResource.put(R.layout.submit_feedback_success_fragment, LAYOUT_SUBMITFEEDBACKSUCCESSFRAGMENT);
    // Last of the 82 puts; after it the table is complete and getDataBinder can resolve any of
    // this module's layouts.
    layoutIdsByResource.put(R.layout.tab_layout_me_posts_products, LAYOUT_TABLAYOUTMEPOSTSPRODUCTS);
  }

  /**
   * Builds a new list on each call, holding one fresh mapper per dependency module, 22 in all,
   * which matches the initial capacity. The layouts of those modules are absent from
   * layoutIdsByResource, so getDataBinder here returns null for them, and they can only be
   * resolved through the mappers listed in this method.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    // The first entry is the base-adapters mapper from the androidx data binding library; the
    // entries after it belong to the app's own modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fd.fdui.DataBinderMapperImpl());
    result.add(new com.fd.lib.common.DataBinderMapperImpl());
    result.add(new com.fd.mod.address.DataBinderMapperImpl());
    result.add(new com.fd.mod.customservice.DataBinderMapperImpl());
    result.add(new com.fd.mod.debugsetting.DataBinderMapperImpl());
    result.add(new com.fd.mod.itemdetail.DataBinderMapperImpl());
    result.add(new com.fd.mod.login.DataBinderMapperImpl());
    result.add(new com.fd.mod.media.DataBinderMapperImpl());
    result.add(new com.fd.mod.orders.DataBinderMapperImpl());
    result.add(new com.fd.mod.push.DataBinderMapperImpl());
    result.add(new com.fd.mod.refund.DataBinderMapperImpl());
    result.add(new com.fd.mod.search.DataBinderMapperImpl());
    result.add(new com.fd.mod.trade.DataBinderMapperImpl());
    result.add(new com.fd.mod.usersettings.DataBinderMapperImpl());
    result.add(new com.fd.mod.wallet.DataBinderMapperImpl());
    result.add(new com.fd.rmconfig.DataBinderMapperImpl());
    result.add(new com.brimeto.base.DataBinderMapperImpl());
    result.add(new com.brimeto.fdui.DataBinderMapperImpl());
    result.add(new com.brimeto.hy.DataBinderMapperImpl());
    result.add(new com.brimeto.ordercomment.DataBinderMapperImpl());
    result.add(new com.brimeto.uuid.DataBinderMapperImpl());
    // The caller receives a plain ArrayList, and changing it does not affect later calls, since
    // each call builds a new one.
    return result;
  }

  /**
   * Looks the id up in VariableNames.namesById. Ids 0 to 106 return a name; for example, 22 gives
   * "data". Any other id, negative or 107 and above, returns null, because SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int variableId) {
    return VariableNames.namesById.get(variableId);
  }

  /**
   * Resolves in two steps: the resource id becomes a local id, then the tag on the root view must
   * match the tag text expected for that layout. Example: R.layout.activity_follow maps to 9, so
   * the LAYOUT_ACTIVITYFOLLOW case runs, and a tag of layout/activity_follow_0 yields a
   * TabPagerBinding. The view must be non-null for any layout of this module, because getTag is
   * called on it without a check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View view, int layoutId) {
    // Resource ids that were never put in the static block give 0 here. This includes every layout
    // of the dependency modules.
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    // A zero result skips straight to the final return null, without reading the tag or reporting
    // anything, so foreign layouts cause no error report here.
    if(localizedLayoutId > 0) {
      // The tag holds the layout folder and file name as text, which is how the sw600dp bottom bar
      // is told apart from the default one.
      final Object tag = view.getTag();
      // A missing tag is not compared with anything; it goes to the else branch and to
      // ErrorReporter instead.
      if(tag != null) {
        // Each case calls equals on the string literal rather than on the tag. A tag that is not a
        // String, or a String with any other text, therefore never matches, and control goes to
        // the BindingChecks.invalidTag call of that case.
        switch(localizedLayoutId) {
          // Local id 1. Only the exact tag text passes; a tag with another folder prefix or suffix
          // is rejected even if it names the same file.
          case  LAYOUT_ACCOUNTVIPDIALOG: {
            if("layout/account_vip_dialog_0".equals(tag)) {
              return new AccountVipDialogBinding(component, view);
            }
            // The message names the layout and also passes the received tag. If invalidTag returns
            // normally, the method returns null, so callers must be ready for a null binding.
            BindingChecks.invalidTag("The tag for account_vip_dialog is invalid. Received: ", tag);
            return null;
          }
          // Local id 2, reached for R.layout.activity_bio_edit.
          case  LAYOUT_ACTIVITYBIOEDIT: {
            if("layout/activity_bio_edit_0".equals(tag)) {
              return new ActivityBioEditBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_bio_edit is invalid. Received: ", tag);
            return null;
          }
          // Local id 3; its tag text ends in captcha_send_0, and the send and verify layouts are
          // told apart by that text alone.
          case  LAYOUT_ACTIVITYCAPTCHASEND: {
            if("layout/activity_captcha_send_0".equals(tag)) {
              return new ActivityCaptchaSendBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_captcha_send is invalid. Received: ", tag);
            return null;
          }
          // Local id 4, the verify counterpart of id 3, with its own tag and binding class.
          case  LAYOUT_ACTIVITYCAPTCHAVERIFY: {
            if("layout/activity_captcha_verify_0".equals(tag)) {
              return new ActivityCaptchaVerifyBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_captcha_verify is invalid. Received: ", tag);
            return null;
          }
          // Local id 5, reached for R.layout.activity_clip_image.
          case  LAYOUT_ACTIVITYCLIPIMAGE: {
            if("layout/activity_clip_image_0".equals(tag)) {
              return new ActivityClipImageBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_clip_image is invalid. Received: ", tag);
            return null;
          }
          // Local id 6, reached for R.layout.activity_delete_account.
          case  LAYOUT_ACTIVITYDELETEACCOUNT: {
            if("layout/activity_delete_account_0".equals(tag)) {
              return new ActivityDeleteAccountBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_delete_account is invalid. Received: ", tag);
            return null;
          }
          // Local id 7, reached for R.layout.activity_edit_bio_link.
          case  LAYOUT_ACTIVITYEDITBIOLINK: {
            if("layout/activity_edit_bio_link_0".equals(tag)) {
              return new ActivityEditBioLinkBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_edit_bio_link is invalid. Received: ", tag);
            return null;
          }
          // Local id 8. The binding built here is ProfileBirthdayBinding, whose name does not
          // follow activity_edit_birthday.
          case  LAYOUT_ACTIVITYEDITBIRTHDAY: {
            if("layout/activity_edit_birthday_0".equals(tag)) {
              return new ProfileBirthdayBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_edit_birthday is invalid. Received: ", tag);
            return null;
          }
          // Local id 9. The binding built here is TabPagerBinding, whose name does not follow
          // activity_follow.
          case  LAYOUT_ACTIVITYFOLLOW: {
            if("layout/activity_follow_0".equals(tag)) {
              return new TabPagerBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_follow is invalid. Received: ", tag);
            return null;
          }
          // Local id 10, reached for R.layout.activity_likes_and_saves.
          case  LAYOUT_ACTIVITYLIKESANDSAVES: {
            if("layout/activity_likes_and_saves_0".equals(tag)) {
              return new ActivityLikesAndSavesBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_likes_and_saves is invalid. Received: ", tag);
            return null;
          }
          // Local id 11, reached for R.layout.activity_manage_account.
          case  LAYOUT_ACTIVITYMANAGEACCOUNT: {
            if("layout/activity_manage_account_0".equals(tag)) {
              return new ActivityManageAccountBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_manage_account is invalid. Received: ", tag);
            return null;
          }
          // Local id 12. The binding built here is CommentPageBinding; it is separate from the
          // item_new_comment row handled under id 66.
          case  LAYOUT_ACTIVITYNEWCOMMENTS: {
            if("layout/activity_new_comments_0".equals(tag)) {
              return new CommentPageBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_new_comments is invalid. Received: ", tag);
            return null;
          }
          // Local id 13; the single-row layout item_new_follower is handled separately under id
          // 67.
          case  LAYOUT_ACTIVITYNEWFOLLOWERS: {
            if("layout/activity_new_followers_0".equals(tag)) {
              return new ActivityNewFollowersBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_new_followers is invalid. Received: ", tag);
            return null;
          }
          // Local id 14; its item layout, item_account_payments, has its own case under id 57.
          case  LAYOUT_ACTIVITYPAYMENTS: {
            if("layout/activity_payments_0".equals(tag)) {
              return new ActivityPaymentsBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_payments is invalid. Received: ", tag);
            return null;
          }
          // Local id 15. The binding built here is ProfileBinding, a different class from the
          // ActivityProfileBinding of activity_profile under id 19.
          case  LAYOUT_ACTIVITYPERSON: {
            if("layout/activity_person_0".equals(tag)) {
              return new ProfileBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_person is invalid. Received: ", tag);
            return null;
          }
          // Local id 16, reached for R.layout.activity_phone.
          case  LAYOUT_ACTIVITYPHONE: {
            if("layout/activity_phone_0".equals(tag)) {
              return new ActivityPhoneBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_phone is invalid. Received: ", tag);
            return null;
          }
          // Local id 17. The tag must end in activity_privacy_0, so the tag of
          // activity_privacy_message, id 18, does not match here despite the shared prefix.
          case  LAYOUT_ACTIVITYPRIVACY: {
            if("layout/activity_privacy_0".equals(tag)) {
              return new ActivityPrivacyBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_privacy is invalid. Received: ", tag);
            return null;
          }
          // Local id 18, reached for R.layout.activity_privacy_message.
          case  LAYOUT_ACTIVITYPRIVACYMESSAGE: {
            if("layout/activity_privacy_message_0".equals(tag)) {
              return new ActivityPrivacyMessageBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_privacy_message is invalid. Received: ", tag);
            return null;
          }
          // Local id 19, which builds ActivityProfileBinding; do not confuse it with
          // ProfileBinding from id 15.
          case  LAYOUT_ACTIVITYPROFILE: {
            if("layout/activity_profile_0".equals(tag)) {
              return new ActivityProfileBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_profile is invalid. Received: ", tag);
            return null;
          }
          // Local id 20, reached for R.layout.activity_push_notifications.
          case  LAYOUT_ACTIVITYPUSHNOTIFICATIONS: {
            if("layout/activity_push_notifications_0".equals(tag)) {
              return new ActivityPushNotificationsBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_push_notifications is invalid. Received: ", tag);
            return null;
          }
          // Local id 21, reached for R.layout.activity_set_username.
          case  LAYOUT_ACTIVITYSETUSERNAME: {
            if("layout/activity_set_username_0".equals(tag)) {
              return new ActivitySetUsernameBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_set_username is invalid. Received: ", tag);
            return null;
          }
          // Local id 22, reached for R.layout.activity_setting.
          case  LAYOUT_ACTIVITYSETTING: {
            if("layout/activity_setting_0".equals(tag)) {
              return new ActivitySettingBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_setting is invalid. Received: ", tag);
            return null;
          }
          // Local id 23. The binding built here is ContentBackBinding, whose name does not follow
          // activity_shop.
          case  LAYOUT_ACTIVITYSHOP: {
            if("layout/activity_shop_0".equals(tag)) {
              return new ContentBackBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_shop is invalid. Received: ", tag);
            return null;
          }
          // Local id 24; the fragment layout fragment_switch_location_default is handled
          // separately under id 54.
          case  LAYOUT_ACTIVITYSWITCHLOCATION: {
            if("layout/activity_switch_location_0".equals(tag)) {
              return new ActivitySwitchLocationBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_switch_location is invalid. Received: ", tag);
            return null;
          }
          // Local id 25, for the activity layout; the dialog layout with the same suffix has its
          // own case under id 39.
          case  LAYOUT_ACTIVITYUNDERAGEMODE: {
            if("layout/activity_underage_mode_0".equals(tag)) {
              return new ActivityUnderageModeBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_underage_mode is invalid. Received: ", tag);
            return null;
          }
          // Local id 26, reached for R.layout.activity_wallet_coupon.
          case  LAYOUT_ACTIVITYWALLETCOUPON: {
            if("layout/activity_wallet_coupon_0".equals(tag)) {
              return new ActivityWalletCouponBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for activity_wallet_coupon is invalid. Received: ", tag);
            return null;
          }
          // Local id 27, the only layout whose name starts with cell_.
          case  LAYOUT_CELLREVIEWCOMMENTPHOTO: {
            if("layout/cell_review_comment_photo_0".equals(tag)) {
              return new CellReviewCommentPhotoBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for cell_review_comment_photo is invalid. Received: ", tag);
            return null;
          }
          // Local id 28; its tag differs from that of dialog_force_update, id 31, and each has its
          // own binding class.
          case  LAYOUT_DIALOGAPPUPDATE: {
            if("layout/dialog_app_update_0".equals(tag)) {
              return new DialogAppUpdateBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for dialog_app_update is invalid. Received: ", tag);
            return null;
          }
          // Local id 29. The binding built here is ShopDialogBinding, whose name does not follow
          // dialog_common_confirm.
          case  LAYOUT_DIALOGCOMMONCONFIRM: {
            if("layout/dialog_common_confirm_0".equals(tag)) {
              return new ShopDialogBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for dialog_common_confirm is invalid. Received: ", tag);
            return null;
          }
          // Local id 30, reached for R.layout.dialog_consent_privacy_policy.
          case  LAYOUT_DIALOGCONSENTPRIVACYPOLICY: {
            if("layout/dialog_consent_privacy_policy_0".equals(tag)) {
              return new DialogConsentPrivacyPolicyBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for dialog_consent_privacy_policy is invalid. Received: ", tag);
            return null;
          }
          // Local id 31, reached for R.layout.dialog_force_update.
          case  LAYOUT_DIALOGFORCEUPDATE: {
            if("layout/dialog_force_update_0".equals(tag)) {
              return new DialogForceUpdateBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for dialog_force_update is invalid. Received: ", tag);
            return null;
          }
          // Local id 32, reached for R.layout.dialog_google_play_vote.
          case  LAYOUT_DIALOGGOOGLEPLAYVOTE: {
            if("layout/dialog_google_play_vote_0".equals(tag)) {
              return new DialogGooglePlayVoteBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for dialog_google_play_vote is invalid. Received: ", tag);
            return null;
          }
          // Local id 33. The binding built here is GuideBinding, whose name does not follow
          // dialog_home_guide_open_location.
          case  LAYOUT_DIALOGHOMEGUIDEOPENLOCATION: {
            if("layout/dialog_home_guide_open_location_0".equals(tag)) {
              return new GuideBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for dialog_home_guide_open_location is invalid. Received: ", tag);
            return null;
          }
          // Local id 34; it is separate from layout_home_coupon_item, id 77, which builds
          // CouponItemBinding2.
          case  LAYOUT_DIALOGHOMEPOPCOUPON: {
            if("layout/dialog_home_pop_coupon_0".equals(tag)) {
              return new DialogHomePopCouponBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for dialog_home_pop_coupon is invalid. Received: ", tag);
            return null;
          }
          // Local id 35, reached for R.layout.dialog_image_select.
          case  LAYOUT_DIALOGIMAGESELECT: {
            if("layout/dialog_image_select_0".equals(tag)) {
              return new DialogImageSelectBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for dialog_image_select is invalid. Received: ", tag);
            return null;
          }
          // Local id 36. The binding built here is ItemDetailActivityNewUserCouponBindingImpl,
          // whose name does not follow dialog_person_got_coupon.
          case  LAYOUT_DIALOGPERSONGOTCOUPON: {
            if("layout/dialog_person_got_coupon_0".equals(tag)) {
              return new ItemDetailActivityNewUserCouponBindingImpl(component, view);
            }
            BindingChecks.invalidTag("The tag for dialog_person_got_coupon is invalid. Received: ", tag);
            return null;
          }
          // Local id 37, reached for R.layout.dialog_screenshot_contact.
          case  LAYOUT_DIALOGSCREENSHOTCONTACT: {
            if("layout/dialog_screenshot_contact_0".equals(tag)) {
              return new DialogScreenshotContactBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for dialog_screenshot_contact is invalid. Received: ", tag);
            return null;
          }
          // Local id 38, reached for R.layout.dialog_share_new.
          case  LAYOUT_DIALOGSHARENEW: {
            if("layout/dialog_share_new_0".equals(tag)) {
              return new DialogShareNewBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for dialog_share_new is invalid. Received: ", tag);
            return null;
          }
          // Local id 39, for the dialog variant of underage mode; the activity variant is id 25.
          case  LAYOUT_DIALOGUNDERAGEMODE: {
            if("layout/dialog_underage_mode_0".equals(tag)) {
              return new DialogUnderageModeBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for dialog_underage_mode is invalid. Received: ", tag);
            return null;
          }
          // Local id 40, reached for R.layout.dialog_yep_open_link.
          case  LAYOUT_DIALOGYEPOPENLINK: {
            if("layout/dialog_yep_open_link_0".equals(tag)) {
              return new DialogYepOpenLinkBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for dialog_yep_open_link is invalid. Received: ", tag);
            return null;
          }
          // Local id 41. The binding built here is CloseDialogBinding, whose name does not follow
          // dialog_yep_statement.
          case  LAYOUT_DIALOGYEPSTATEMENT: {
            if("layout/dialog_yep_statement_0".equals(tag)) {
              return new CloseDialogBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for dialog_yep_statement is invalid. Received: ", tag);
            return null;
          }
          // Local id 42. The tag is spelled feed_back_submit_fragment, with the extra underscore,
          // and the binding built is FeedBackSubmitBindingImpl.
          case  LAYOUT_FEEDBACKSUBMITFRAGMENT: {
            if("layout/feed_back_submit_fragment_0".equals(tag)) {
              return new FeedBackSubmitBindingImpl(component, view);
            }
            BindingChecks.invalidTag("The tag for feed_back_submit_fragment is invalid. Received: ", tag);
            return null;
          }
          // Local id 43, reached for R.layout.fragment_brand.
          case  LAYOUT_FRAGMENTBRAND: {
            if("layout/fragment_brand_0".equals(tag)) {
              return new FragmentBrandBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for fragment_brand is invalid. Received: ", tag);
            return null;
          }
          // Local id 44, reached for R.layout.fragment_express.
          case  LAYOUT_FRAGMENTEXPRESS: {
            if("layout/fragment_express_0".equals(tag)) {
              return new FragmentExpressBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for fragment_express is invalid. Received: ", tag);
            return null;
          }
          // Local id 45; its empty-state row item_home_local_no_posts_tip is handled under id 61.
          case  LAYOUT_FRAGMENTHOMELOCAL: {
            if("layout/fragment_home_local_0".equals(tag)) {
              return new FragmentHomeLocalBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for fragment_home_local is invalid. Received: ", tag);
            return null;
          }
          // Local id 46. Equality is exact, so a tag such as layout/fragment_me_note_0 falls to
          // the invalid-tag report here rather than matching.
          case  LAYOUT_FRAGMENTME: {
            if("layout/fragment_me_0".equals(tag)) {
              return new FragmentMeBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for fragment_me is invalid. Received: ", tag);
            return null;
          }
          // Local id 47, reached for R.layout.fragment_me_note.
          case  LAYOUT_FRAGMENTMENOTE: {
            if("layout/fragment_me_note_0".equals(tag)) {
              return new FragmentMeNoteBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for fragment_me_note is invalid. Received: ", tag);
            return null;
          }
          // Local id 48, reached for R.layout.fragment_my_following.
          case  LAYOUT_FRAGMENTMYFOLLOWING: {
            if("layout/fragment_my_following_0".equals(tag)) {
              return new FragmentMyFollowingBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for fragment_my_following is invalid. Received: ", tag);
            return null;
          }
          // Local id 49, reached for R.layout.fragment_person_note.
          case  LAYOUT_FRAGMENTPERSONNOTE: {
            if("layout/fragment_person_note_0".equals(tag)) {
              return new FragmentPersonNoteBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for fragment_person_note is invalid. Received: ", tag);
            return null;
          }
          // Local id 50, reached for R.layout.fragment_sara_cate.
          case  LAYOUT_FRAGMENTSARACATE: {
            if("layout/fragment_sara_cate_0".equals(tag)) {
              return new FragmentSaraCateBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for fragment_sara_cate is invalid. Received: ", tag);
            return null;
          }
          // Local id 51, reached for R.layout.fragment_sara_home.
          case  LAYOUT_FRAGMENTSARAHOME: {
            if("layout/fragment_sara_home_0".equals(tag)) {
              return new FragmentSaraHomeBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for fragment_sara_home is invalid. Received: ", tag);
            return null;
          }
          // Local id 52. Its name extends that of id 51, but the exact tag comparison keeps the
          // two from matching each other's views.
          case  LAYOUT_FRAGMENTSARAHOMEPARENT: {
            if("layout/fragment_sara_home_parent_0".equals(tag)) {
              return new FragmentSaraHomeParentBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for fragment_sara_home_parent is invalid. Received: ", tag);
            return null;
          }
          // Local id 53, for the fragment; the row layout item_search_location_result is id 71.
          case  LAYOUT_FRAGMENTSEARCHLOCATIONRESULT: {
            if("layout/fragment_search_location_result_0".equals(tag)) {
              return new FragmentSearchLocationResultBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for fragment_search_location_result is invalid. Received: ", tag);
            return null;
          }
          // Local id 54, reached for R.layout.fragment_switch_location_default.
          case  LAYOUT_FRAGMENTSWITCHLOCATIONDEFAULT: {
            if("layout/fragment_switch_location_default_0".equals(tag)) {
              return new FragmentSwitchLocationDefaultBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for fragment_switch_location_default is invalid. Received: ", tag);
            return null;
          }
          // Local id 55; the row item_yep_account_top, id 72, has its own case.
          case  LAYOUT_FRAGMENTYEPACCOUNT: {
            if("layout/fragment_yep_account_0".equals(tag)) {
              return new FragmentYepAccountBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for fragment_yep_account is invalid. Received: ", tag);
            return null;
          }
          // Local id 56, reached for R.layout.fragment_yep_wall.
          case  LAYOUT_FRAGMENTYEPWALL: {
            if("layout/fragment_yep_wall_0".equals(tag)) {
              return new FragmentYepWallBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for fragment_yep_wall is invalid. Received: ", tag);
            return null;
          }
          // Local id 57, the row layout matching activity_payments under id 14.
          case  LAYOUT_ITEMACCOUNTPAYMENTS: {
            if("layout/item_account_payments_0".equals(tag)) {
              return new ItemAccountPaymentsBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_account_payments is invalid. Received: ", tag);
            return null;
          }
          // Local id 58. The binding built here is GuidelineTextBinding, whose name does not
          // follow item_feedback_submit_add_photo.
          case  LAYOUT_ITEMFEEDBACKSUBMITADDPHOTO: {
            if("layout/item_feedback_submit_add_photo_0".equals(tag)) {
              return new GuidelineTextBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_feedback_submit_add_photo is invalid. Received: ", tag);
            return null;
          }
          // Local id 59, reached for R.layout.item_feedback_submit_photo.
          case  LAYOUT_ITEMFEEDBACKSUBMITPHOTO: {
            if("layout/item_feedback_submit_photo_0".equals(tag)) {
              return new ItemFeedbackSubmitPhotoBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_feedback_submit_photo is invalid. Received: ", tag);
            return null;
          }
          // Local id 60, reached for R.layout.item_feedback_tag.
          case  LAYOUT_ITEMFEEDBACKTAG: {
            if("layout/item_feedback_tag_0".equals(tag)) {
              return new ItemFeedbackTagBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_feedback_tag is invalid. Received: ", tag);
            return null;
          }
          // Local id 61, reached for R.layout.item_home_local_no_posts_tip.
          case  LAYOUT_ITEMHOMELOCALNOPOSTSTIP: {
            if("layout/item_home_local_no_posts_tip_0".equals(tag)) {
              return new ItemHomeLocalNoPostsTipBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_home_local_no_posts_tip is invalid. Received: ", tag);
            return null;
          }
          // Local id 62; the activity layout activity_likes_and_saves is id 10.
          case  LAYOUT_ITEMLIKEANDSAVE: {
            if("layout/item_like_and_save_0".equals(tag)) {
              return new ItemLikeAndSaveBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_like_and_save is invalid. Received: ", tag);
            return null;
          }
          // Local id 63. Exact matching keeps the tag of item_me_header_flow_card, id 64, from
          // being accepted here.
          case  LAYOUT_ITEMMEHEADER: {
            if("layout/item_me_header_0".equals(tag)) {
              return new ItemMeHeaderBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_me_header is invalid. Received: ", tag);
            return null;
          }
          // Local id 64. The binding built here is WalletMenuBinding, whose name does not follow
          // item_me_header_flow_card.
          case  LAYOUT_ITEMMEHEADERFLOWCARD: {
            if("layout/item_me_header_flow_card_0".equals(tag)) {
              return new WalletMenuBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_me_header_flow_card is invalid. Received: ", tag);
            return null;
          }
          // Local id 65, reached for R.layout.item_me_profile_tab_vp.
          case  LAYOUT_ITEMMEPROFILETABVP: {
            if("layout/item_me_profile_tab_vp_0".equals(tag)) {
              return new ItemMeProfileTabVpBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_me_profile_tab_vp is invalid. Received: ", tag);
            return null;
          }
          // Local id 66, the single-comment row; the activity layout activity_new_comments is id
          // 12.
          case  LAYOUT_ITEMNEWCOMMENT: {
            if("layout/item_new_comment_0".equals(tag)) {
              return new ItemNewCommentBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_new_comment is invalid. Received: ", tag);
            return null;
          }
          // Local id 67, the single-follower row; the activity layout activity_new_followers is id
          // 13.
          case  LAYOUT_ITEMNEWFOLLOWER: {
            if("layout/item_new_follower_0".equals(tag)) {
              return new ItemNewFollowerBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_new_follower is invalid. Received: ", tag);
            return null;
          }
          // Local id 68, reached for R.layout.item_note_publishing_state.
          case  LAYOUT_ITEMNOTEPUBLISHINGSTATE: {
            if("layout/item_note_publishing_state_0".equals(tag)) {
              return new ItemNotePublishingStateBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_note_publishing_state is invalid. Received: ", tag);
            return null;
          }
          // Local id 69, reached for R.layout.item_order_logistics.
          case  LAYOUT_ITEMORDERLOGISTICS: {
            if("layout/item_order_logistics_0".equals(tag)) {
              return new ItemOrderLogisticsBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_order_logistics is invalid. Received: ", tag);
            return null;
          }
          // Local id 70, reached for R.layout.item_person_tab_vp.
          case  LAYOUT_ITEMPERSONTABVP: {
            if("layout/item_person_tab_vp_0".equals(tag)) {
              return new ItemPersonTabVpBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_person_tab_vp is invalid. Received: ", tag);
            return null;
          }
          // Local id 71, the row; the fragment layout fragment_search_location_result is id 53.
          case  LAYOUT_ITEMSEARCHLOCATIONRESULT: {
            if("layout/item_search_location_result_0".equals(tag)) {
              return new ItemSearchLocationResultBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_search_location_result is invalid. Received: ", tag);
            return null;
          }
          // Local id 72, reached for R.layout.item_yep_account_top.
          case  LAYOUT_ITEMYEPACCOUNTTOP: {
            if("layout/item_yep_account_top_0".equals(tag)) {
              return new ItemYepAccountTopBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_yep_account_top is invalid. Received: ", tag);
            return null;
          }
          // Local id 73. The tag of item_yep_home_faq_row, id 74, is longer, so it is rejected
          // here.
          case  LAYOUT_ITEMYEPHOMEFAQ: {
            if("layout/item_yep_home_faq_0".equals(tag)) {
              return new ItemYepHomeFaqBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_yep_home_faq is invalid. Received: ", tag);
            return null;
          }
          // Local id 74. The binding built here is ItemArrowBinding, whose name does not follow
          // item_yep_home_faq_row.
          case  LAYOUT_ITEMYEPHOMEFAQROW: {
            if("layout/item_yep_home_faq_row_0".equals(tag)) {
              return new ItemArrowBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_yep_home_faq_row is invalid. Received: ", tag);
            return null;
          }
          // Local id 75, reached for R.layout.item_yep_home_top.
          case  LAYOUT_ITEMYEPHOMETOP: {
            if("layout/item_yep_home_top_0".equals(tag)) {
              return new ItemYepHomeTopBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for item_yep_home_top is invalid. Received: ", tag);
            return null;
          }
          // Local id 76, the only case that accepts two tags, and the only case with a tag outside
          // the plain layout folder.
          case  LAYOUT_LAYOUTHOMEBOTTOMBAR: {
            // The sw600dp tag is tested first. With tag layout-sw600dp/layout_home_bottom_bar_0
            // the result is a LayoutHomeBottomBarSw600dpBinding; with
            // layout/layout_home_bottom_bar_0 it is a MainTabBarBinding. Both arrive through local
            // id 76.
            if("layout-sw600dp/layout_home_bottom_bar_0".equals(tag)) {
              return new LayoutHomeBottomBarSw600dpBinding(component, view);
            }
            if("layout/layout_home_bottom_bar_0".equals(tag)) {
              return new MainTabBarBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for layout_home_bottom_bar is invalid. Received: ", tag);
            return null;
          }
          // Local id 77. The binding built here is CouponItemBinding2, whose name does not follow
          // layout_home_coupon_item.
          case  LAYOUT_LAYOUTHOMECOUPONITEM: {
            if("layout/layout_home_coupon_item_0".equals(tag)) {
              return new CouponItemBinding2(component, view);
            }
            BindingChecks.invalidTag("The tag for layout_home_coupon_item is invalid. Received: ", tag);
            return null;
          }
          // Local id 78, reached for R.layout.layout_home_floating.
          case  LAYOUT_LAYOUTHOMEFLOATING: {
            if("layout/layout_home_floating_0".equals(tag)) {
              return new LayoutHomeFloatingBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for layout_home_floating is invalid. Received: ", tag);
            return null;
          }
          // Local id 79; it is separate from activity_edit_birthday, id 8, which builds
          // ProfileBirthdayBinding.
          case  LAYOUT_PAGESPLASHSELECTBIRTHDAY: {
            if("layout/page_splash_select_birthday_0".equals(tag)) {
              return new PageSplashSelectBirthdayBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for page_splash_select_birthday is invalid. Received: ", tag);
            return null;
          }
          // Local id 80, reached for R.layout.page_splash_select_gender.
          case  LAYOUT_PAGESPLASHSELECTGENDER: {
            if("layout/page_splash_select_gender_0".equals(tag)) {
              return new PageSplashSelectGenderBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for page_splash_select_gender is invalid. Received: ", tag);
            return null;
          }
          // Local id 81, reached for R.layout.submit_feedback_success_fragment.
          case  LAYOUT_SUBMITFEEDBACKSUCCESSFRAGMENT: {
            if("layout/submit_feedback_success_fragment_0".equals(tag)) {
              return new SubmitFeedbackSuccessFragmentBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for submit_feedback_success_fragment is invalid. Received: ", tag);
            return null;
          }
          // Local id 82, the highest. The binding built here is PostsProductsBinding, whose name
          // does not follow tab_layout_me_posts_products.
          case  LAYOUT_TABLAYOUTMEPOSTSPRODUCTS: {
            if("layout/tab_layout_me_posts_products_0".equals(tag)) {
              return new PostsProductsBinding(component, view);
            }
            BindingChecks.invalidTag("The tag for tab_layout_me_posts_products is invalid. Received: ", tag);
            return null;
          }
        }
      } else {
        // Reached only for a layout of this module whose root view carries no tag. If the report
        // call returns, the method goes on to return null.
        ErrorReporter.report("view must have a tag");
      }
    }
    // Reached for foreign layouts, after a missing-tag report, and for a positive local id that
    // has no case.
    return null;
  }

  /**
   * Takes a layout's root views as an array. A null or empty array returns null at once. For a
   * layout of this module, the method checks only whether the first root has a tag and reports a
   * missing one through ErrorReporter. No branch here builds a binding, so the result is null on
   * every path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // The length test comes before views[0] is read, so an empty array cannot cause an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected; later entries of the array are never read, so a null
      // among them goes unnoticed.
      final Object tag = views[0].getTag();
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag into a layout resource id, the reverse of the tag check in
   * getDataBinder. For example, layout/activity_follow_0 gives R.layout.activity_follow, which
   * getDataBinder then maps to local id 9. Both bottom-bar tags give the same resource id. Null or
   * unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 before the map is consulted, the same value as an unknown tag, so callers see
    // one result for both.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag that is not a key. The next line turns that null into 0
    // instead of unboxing it, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Layout resource ids by view tag.
  public static class InnerLayoutIdLookup {
    /**
     * Holds 83 entries: one per layout, plus a second tag for the sw600dp bottom bar. Each key
     * must match the tag literal in getDataBinder character for character, or a tag accepted in
     * one place would be unknown in the other.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Values use the fully qualified R of this package, the same class the unqualified R in the
      // static block above resolves to, so resource ids agree across both tables.
      sKeys.put("layout/account_vip_dialog_0", com.brimeto.android.R.layout.account_vip_dialog);
      sKeys.put("layout/activity_bio_edit_0", com.brimeto.android.R.layout.activity_bio_edit);
      sKeys.put("layout/activity_captcha_send_0", com.brimeto.android.R.layout.activity_captcha_send);
      sKeys.put("layout/activity_captcha_verify_0", com.brimeto.android.R.layout.activity_captcha_verify);
      sKeys.put("layout/activity_clip_image_0", com.brimeto.android.R.layout.activity_clip_image);
      sKeys.put("layout/activity_delete_account_0", com.brimeto.android.R.layout.activity_delete_account);
      sKeys.put("layout/activity_edit_bio_link_0", com.brimeto.android.R.layout.activity_edit_bio_link);
      sKeys.put("layout/activity_edit_birthday_0", com.brimeto.android.R.layout.activity_edit_birthday);
      sKeys.put("layout/activity_follow_0", com.brimeto.android.R.layout.activity_follow);
      sKeys.put("layout/activity_likes_and_saves_0", com.brimeto.android.R.layout.activity_likes_and_saves);
      sKeys.put("layout/activity_manage_account_0", com.brimeto.android.R.layout.activity_manage_account);
      sKeys.put("layout/activity_new_comments_0", com.brimeto.android.R.layout.activity_new_comments);
      sKeys.put("layout/activity_new_followers_0", com.brimeto.android.R.layout.activity_new_followers);
      sKeys.put("layout/activity_payments_0", com.brimeto.android.R.layout.activity_payments);
      sKeys.put("layout/activity_person_0", com.brimeto.android.R.layout.activity_person);
      sKeys.put("layout/activity_phone_0", com.brimeto.android.R.layout.activity_phone);
      sKeys.put("layout/activity_privacy_0", com.brimeto.android.R.layout.activity_privacy);
      sKeys.put("layout/activity_privacy_message_0", com.brimeto.android.R.layout.activity_privacy_message);
      sKeys.put("layout/activity_profile_0", com.brimeto.android.R.layout.activity_profile);
      sKeys.put("layout/activity_push_notifications_0", com.brimeto.android.R.layout.activity_push_notifications);
      sKeys.put("layout/activity_set_username_0", com.brimeto.android.R.layout.activity_set_username);
      sKeys.put("layout/activity_setting_0", com.brimeto.android.R.layout.activity_setting);
      sKeys.put("layout/activity_shop_0", com.brimeto.android.R.layout.activity_shop);
      sKeys.put("layout/activity_switch_location_0", com.brimeto.android.R.layout.activity_switch_location);
      sKeys.put("layout/activity_underage_mode_0", com.brimeto.android.R.layout.activity_underage_mode);
      sKeys.put("layout/activity_wallet_coupon_0", com.brimeto.android.R.layout.activity_wallet_coupon);
      sKeys.put("layout/cell_review_comment_photo_0", com.brimeto.android.R.layout.cell_review_comment_photo);
      sKeys.put("layout/dialog_app_update_0", com.brimeto.android.R.layout.dialog_app_update);
      sKeys.put("layout/dialog_common_confirm_0", com.brimeto.android.R.layout.dialog_common_confirm);
      sKeys.put("layout/dialog_consent_privacy_policy_0", com.brimeto.android.R.layout.dialog_consent_privacy_policy);
      sKeys.put("layout/dialog_force_update_0", com.brimeto.android.R.layout.dialog_force_update);
      sKeys.put("layout/dialog_google_play_vote_0", com.brimeto.android.R.layout.dialog_google_play_vote);
      sKeys.put("layout/dialog_home_guide_open_location_0", com.brimeto.android.R.layout.dialog_home_guide_open_location);
      sKeys.put("layout/dialog_home_pop_coupon_0", com.brimeto.android.R.layout.dialog_home_pop_coupon);
      sKeys.put("layout/dialog_image_select_0", com.brimeto.android.R.layout.dialog_image_select);
      sKeys.put("layout/dialog_person_got_coupon_0", com.brimeto.android.R.layout.dialog_person_got_coupon);
      sKeys.put("layout/dialog_screenshot_contact_0", com.brimeto.android.R.layout.dialog_screenshot_contact);
      sKeys.put("layout/dialog_share_new_0", com.brimeto.android.R.layout.dialog_share_new);
      sKeys.put("layout/dialog_underage_mode_0", com.brimeto.android.R.layout.dialog_underage_mode);
      sKeys.put("layout/dialog_yep_open_link_0", com.brimeto.android.R.layout.dialog_yep_open_link);
      sKeys.put("layout/dialog_yep_statement_0", com.brimeto.android.R.layout.dialog_yep_statement);
      sKeys.put("layout/feed_back_submit_fragment_0", com.brimeto.android.R.layout.feed_back_submit_fragment);
      sKeys.put("layout/fragment_brand_0", com.brimeto.android.R.layout.fragment_brand);
      sKeys.put("layout/fragment_express_0", com.brimeto.android.R.layout.fragment_express);
      sKeys.put("layout/fragment_home_local_0", com.brimeto.android.R.layout.fragment_home_local);
      sKeys.put("layout/fragment_me_0", com.brimeto.android.R.layout.fragment_me);
      sKeys.put("layout/fragment_me_note_0", com.brimeto.android.R.layout.fragment_me_note);
      sKeys.put("layout/fragment_my_following_0", com.brimeto.android.R.layout.fragment_my_following);
      sKeys.put("layout/fragment_person_note_0", com.brimeto.android.R.layout.fragment_person_note);
      sKeys.put("layout/fragment_sara_cate_0", com.brimeto.android.R.layout.fragment_sara_cate);
      sKeys.put("layout/fragment_sara_home_0", com.brimeto.android.R.layout.fragment_sara_home);
      sKeys.put("layout/fragment_sara_home_parent_0", com.brimeto.android.R.layout.fragment_sara_home_parent);
      sKeys.put("layout/fragment_search_location_result_0", com.brimeto.android.R.layout.fragment_search_location_result);
      sKeys.put("layout/fragment_switch_location_default_0", com.brimeto.android.R.layout.fragment_switch_location_default);
      sKeys.put("layout/fragment_yep_account_0", com.brimeto.android.R.layout.fragment_yep_account);
      sKeys.put("layout/fragment_yep_wall_0", com.brimeto.android.R.layout.fragment_yep_wall);
      sKeys.put("layout/item_account_payments_0", com.brimeto.android.R.layout.item_account_payments);
      sKeys.put("layout/item_feedback_submit_add_photo_0", com.brimeto.android.R.layout.item_feedback_submit_add_photo);
      sKeys.put("layout/item_feedback_submit_photo_0", com.brimeto.android.R.layout.item_feedback_submit_photo);
      sKeys.put("layout/item_feedback_tag_0", com.brimeto.android.R.layout.item_feedback_tag);
      sKeys.put("layout/item_home_local_no_posts_tip_0", com.brimeto.android.R.layout.item_home_local_no_posts_tip);
      sKeys.put("layout/item_like_and_save_0", com.brimeto.android.R.layout.item_like_and_save);
      sKeys.put("layout/item_me_header_0", com.brimeto.android.R.layout.item_me_header);
      sKeys.put("layout/item_me_header_flow_card_0", com.brimeto.android.R.layout.item_me_header_flow_card);
      sKeys.put("layout/item_me_profile_tab_vp_0", com.brimeto.android.R.layout.item_me_profile_tab_vp);
      sKeys.put("layout/item_new_comment_0", com.brimeto.android.R.layout.item_new_comment);
      sKeys.put("layout/item_new_follower_0", com.brimeto.android.R.layout.item_new_follower);
      sKeys.put("layout/item_note_publishing_state_0", com.brimeto.android.R.layout.item_note_publishing_state);
      sKeys.put("layout/item_order_logistics_0", com.brimeto.android.R.layout.item_order_logistics);
      sKeys.put("layout/item_person_tab_vp_0", com.brimeto.android.R.layout.item_person_tab_vp);
      sKeys.put("layout/item_search_location_result_0", com.brimeto.android.R.layout.item_search_location_result);
      sKeys.put("layout/item_yep_account_top_0", com.brimeto.android.R.layout.item_yep_account_top);
      sKeys.put("layout/item_yep_home_faq_0", com.brimeto.android.R.layout.item_yep_home_faq);
      sKeys.put("layout/item_yep_home_faq_row_0", com.brimeto.android.R.layout.item_yep_home_faq_row);
      sKeys.put("layout/item_yep_home_top_0", com.brimeto.android.R.layout.item_yep_home_top);
      // Two keys map to one value. Both bottom-bar tags resolve to the same resource id, so
      // getLayoutId cannot tell the variants apart; only getDataBinder, which sees the tag, picks
      // between the two binding classes.
      sKeys.put("layout-sw600dp/layout_home_bottom_bar_0", com.brimeto.android.R.layout.layout_home_bottom_bar);
      sKeys.put("layout/layout_home_bottom_bar_0", com.brimeto.android.R.layout.layout_home_bottom_bar);
      sKeys.put("layout/layout_home_coupon_item_0", com.brimeto.android.R.layout.layout_home_coupon_item);
      sKeys.put("layout/layout_home_floating_0", com.brimeto.android.R.layout.layout_home_floating);
      sKeys.put("layout/page_splash_select_birthday_0", com.brimeto.android.R.layout.page_splash_select_birthday);
      sKeys.put("layout/page_splash_select_gender_0", com.brimeto.android.R.layout.page_splash_select_gender);
      sKeys.put("layout/submit_feedback_success_fragment_0", com.brimeto.android.R.layout.submit_feedback_success_fragment);
      // Last entry, making 83 keys for 82 distinct resource ids.
      sKeys.put("layout/tab_layout_me_posts_products_0", com.brimeto.android.R.layout.tab_layout_me_posts_products);
    }
  }

  // Binding variable names by variable id.
  public static class VariableNames {
    /**
     * Sized for 107 names, one for each id from 0 to 106 with no gaps; convertBrIdToString is its
     * only reader in this file.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(107);

    static {
      // Id 0 is _all; the names after it are in alphabetical order, with ids rising by one each
      // step.
      namesById.put(0, "_all");
      namesById.put(1, "actModel");
      namesById.put(2, "actTag1");
      namesById.put(3, "actTag2");
      namesById.put(4, "actTag3");
      namesById.put(5, "addCartItemImg");
      namesById.put(6, "addCartVisible");
      namesById.put(7, "addressStr");
      namesById.put(8, "bgColor");
      namesById.put(9, "bottom");
      namesById.put(10, "bottomUiType");
      namesById.put(11, "btnStr");
      namesById.put(12, "canSelectAll");
      namesById.put(13, "cat");
      namesById.put(14, "cateInfo");
      namesById.put(15, "cmMode");
      namesById.put(16, "company");
      namesById.put(17, "contactDesc");
      namesById.put(18, "contactText");
      namesById.put(19, "curCoordinate");
      namesById.put(20, "current");
      namesById.put(21, "currentImg");
      // Id 22 maps to "data"; the example value used for convertBrIdToString.
      namesById.put(22, "data");
      namesById.put(23, "detail");
      namesById.put(24, "detailPage");
      namesById.put(25, "disableShowSubTitle");
      namesById.put(26, "extInfo");
      namesById.put(27, "firstImg");
      namesById.put(28, "fold");
      namesById.put(29, "foldState");
      namesById.put(30, "fragmentModel");
      namesById.put(31, "front");
      namesById.put(32, "group");
      namesById.put(33, "handler");
      namesById.put(34, "handlers");
      namesById.put(35, "imageUrl");
      namesById.put(36, "img");
      namesById.put(37, "imgListener");
      namesById.put(38, "index");
      namesById.put(39, "info");
      namesById.put(40, "inputModel");
      namesById.put(41, "isGray");
      namesById.put(42, "isRead");
      namesById.put(43, "item");
      namesById.put(44, "itemCount");
      namesById.put(45, "itemGroup");
      namesById.put(46, "itemSelected");
      namesById.put(47, "label");
      namesById.put(48, "labelWith");
      namesById.put(49, "loadingImg");
      namesById.put(50, "loadingLiveData");
      namesById.put(51, "manualParam");
      namesById.put(52, "model");
      namesById.put(53, "moqData");
      namesById.put(54, "myEnable");
      namesById.put(55, "noMoreGone");
      namesById.put(56, "originalPrice");
      namesById.put(57, "overviewFold");
      namesById.put(58, "phone");
      namesById.put(59, "position");
      namesById.put(60, "prePriceTag");
      namesById.put(61, "price");
      namesById.put(62, "prop");
      namesById.put(63, "rankInfo");
      namesById.put(64, "rankingRes");
      namesById.put(65, "reason");
      namesById.put(66, "reqListener");
      namesById.put(67, "retryCallback");
      namesById.put(68, "selected");
      namesById.put(69, "selectedCat");
      namesById.put(70, "selfIcon");
      namesById.put(71, "shipDetail");
      namesById.put(72, "shopInfo");
      namesById.put(73, "shopItem");
      namesById.put(74, "shopLevelFingerShow");
      namesById.put(75, "shopRateData");
      namesById.put(76, "show");
      namesById.put(77, "showAssets");
      namesById.put(78, "showEmpty");
      namesById.put(79, "showItemId");
      namesById.put(80, "showRedDot");
      namesById.put(81, "showUpload1");
      namesById.put(82, "showUpload2");
      namesById.put(83, "showUpload3");
      namesById.put(84, "showView");
      namesById.put(85, "sku");
      namesById.put(86, "skuInfo");
      namesById.put(87, "skuSelectorModel");
      namesById.put(88, "skuSelectorVisible");
      namesById.put(89, "skuSizeSimpleDesc");
      namesById.put(90, "skuViewModel");
      namesById.put(91, "sortLiveData");
      namesById.put(92, "sortRetryCallback");
      namesById.put(93, "style");
      // "tag" here is a binding variable name with id 94; it has nothing to do with the view tags
      // compared in getDataBinder.
      namesById.put(94, "tag");
      namesById.put(95, "tagStr");
      namesById.put(96, "text");
      namesById.put(97, "thirdSuggest");
      namesById.put(98, "tips");
      namesById.put(99, "title");
      namesById.put(100, "titleStr");
      namesById.put(101, "topDesc");
      namesById.put(102, "total");
      namesById.put(103, "unReviewModel");
      namesById.put(104, "viewModel");
      namesById.put(105, "visibleGone");
      // Last id, 106. Any id above it, or any negative id, returns null from convertBrIdToString.
      namesById.put(106, "wrapper");
    }
  }
}

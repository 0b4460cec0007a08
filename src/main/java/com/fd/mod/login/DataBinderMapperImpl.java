/*
 * Maps the login module's data-binding layouts to their binding classes and back. A layout
 * resource id is first turned into a small local number from 1 to 37 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that number, checks the root view's tag
 * against the expected "layout/<name>_0" string and constructs the matching binding. getLayoutId
 * runs the other way, from a tag string through InnerLayoutIdLookup.sKeys to the resource id, and
 * convertBrIdToString turns a property index into its name via PropertyNames. All three tables are
 * static, filled once when the class loads, and must agree with one another on the same 37
 * layouts.
 */
package com.fd.mod.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.AccountGroupsBinding;
import unnamed.AccountItemBinding;
import unnamed.BindCheckBindingImpl;
import unnamed.BindingChecks;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.ItemActionBinding;
import unnamed.ItemBindingBaseVerify;
import unnamed.LoginPhoneBinding;
import unnamed.LoginPhoneBinding2;
import unnamed.LoginPhoneVerifyBinding;
import unnamed.ActivityOpenAuthBinding;
import unnamed.ResetPasswordBinding;
import unnamed.SignInfoBindingImpl;
import unnamed.WarmTipsBindingImpl;
import unnamed.DialogNotBoundPromptBinding;
import unnamed.SignPhoneOrderItemBinding;
import unnamed.ActivityMailCheckCaptchaCodeBinding;
import unnamed.PhoneListBinding;
import unnamed.SignFragmentEmailVerifyBinding;
import unnamed.EmailVerifyErrorBinding;
import unnamed.ActivityMailSendResetCodeBinding;
import unnamed.VerificationFragmentBinding;
import unnamed.DialogEmailBindTipsBinding;
import unnamed.ActivityMailSignBinding;
import unnamed.ActivityBindPhoneResultBinding;
import unnamed.ActivityBindPhoneVerifyCodeBinding;
import unnamed.DialogSwitchConfirmBinding;
import unnamed.ActivityRegisterBinding;
import unnamed.FragmentEmailSendSuccessBinding;
import unnamed.DialogSwitchPromptBinding;
import unnamed.ItemPhoneListBinding;
import unnamed.SwitchTipsDialogBinding;
import unnamed.ActivitySwitchAccountBinding;
import unnamed.SignEmailVerifyBinding;
import unnamed.ActivityQuickSignBinding;
import unnamed.PhoneOrderBinding;
import unnamed.OrderItemBinding;
import unnamed.SignDialogOrderSwitchBinding;
import unnamed.SignLayoutPhoneOrderHeaderBinding;

/**
 * Any layout id or tag it doesn't know yields null or 0 rather than an error, so a caller holding
 * several mappers, such as those from collectDependencies, can try the next one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 37 with no gaps and none equal to 0, because getDataBinder
   * treats 0 from SparseIntArray.get as "not this module's layout". A new layout needs the next
   * number here, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a key in
   * InnerLayoutIdLookup.sKeys.
   */
  public static final int LAYOUT_ACTIVITYBINDPHONEINPUT = 1;

  public static final int LAYOUT_ACTIVITYBINDPHONERESULT = 2;

  public static final int LAYOUT_ACTIVITYBINDPHONEVERIFYCODE = 3;

  public static final int LAYOUT_ACTIVITYFINDACCOUNT = 4;

  public static final int LAYOUT_ACTIVITYMAILCHECKCAPTCHACODE = 5;

  public static final int LAYOUT_ACTIVITYMAILRESETCODE = 6;

  public static final int LAYOUT_ACTIVITYMAILSENDRESETCODE = 7;

  public static final int LAYOUT_ACTIVITYMAILSIGN = 8;

  public static final int LAYOUT_ACTIVITYOPENAUTH = 9;

  public static final int LAYOUT_ACTIVITYPHONELIST = 10;

  public static final int LAYOUT_ACTIVITYPHONEVERIFY = 11;

  public static final int LAYOUT_ACTIVITYQUICKSIGN = 12;

  public static final int LAYOUT_ACTIVITYREGISTER = 13;

  public static final int LAYOUT_ACTIVITYSWITCHACCOUNT = 14;

  public static final int LAYOUT_ACTIVITYSWITCHPHONEVERIFY = 15;

  public static final int LAYOUT_DIALOGEMAILBINDTIPS = 16;

  public static final int LAYOUT_DIALOGNOTBOUNDPROMPT = 17;

  public static final int LAYOUT_DIALOGSWITCHCONFIRM = 18;

  public static final int LAYOUT_DIALOGSWITCHPROMPT = 19;

  public static final int LAYOUT_DIALOGSWITCHTIPS = 20;

  public static final int LAYOUT_FRAGMENTEMAILSENDSUCCESS = 21;

  /**
   * Constants 22 to 28 name resources whose own names begin with "layout_", so their tag strings
   * read "layout/layout_…_0", for example "layout/layout_item_quick_sign_0".
   */
  public static final int LAYOUT_LAYOUTITEMQUICKSIGN = 22;

  public static final int LAYOUT_LAYOUTPAYSUCCESSBINDPHONE = 23;

  public static final int LAYOUT_LAYOUTPHONELISTITEM = 24;

  public static final int LAYOUT_LAYOUTQUICKSIGNERRORDIALOG = 25;

  public static final int LAYOUT_LAYOUTSIGNINOTHERS = 26;

  public static final int LAYOUT_LAYOUTSWITCHACCOUNTITEM = 27;

  public static final int LAYOUT_LAYOUTSWITCHACCOUNTTITLE = 28;

  /**
   * Constants 29 to 37 cover resources whose names begin with "sign_"; their tags follow the same
   * "layout/<resource name>_0" pattern.
   */
  public static final int LAYOUT_SIGNACTIVITYEMAILVERIFYACTIVITY = 29;

  public static final int LAYOUT_SIGNACTIVITYPHONEORDER = 30;

  public static final int LAYOUT_SIGNDIALOGORDERSWITCH = 31;

  public static final int LAYOUT_SIGNFRAGMENTEMAILVERIFY = 32;

  public static final int LAYOUT_SIGNFRAGMENTEMAILVERIFYERROR = 33;

  public static final int LAYOUT_SIGNFRAGMENTEMAILVERIFYRESULT = 34;

  public static final int LAYOUT_SIGNLAYOUTORDERITEM = 35;

  public static final int LAYOUT_SIGNLAYOUTPHONEORDERHEADER = 36;

  public static final int LAYOUT_SIGNLAYOUTPHONEORDERITEM = 37;

  /**
   * Keyed by the layout resource id from LoginResources.layout and valued by the local constant
   * above. Its capacity of 37 equals the entry count, so the static block fills it without growth.
   * A resource id missing from the table reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each put stores a literal number rather than the constant's name. For example,
    // activity_bind_phone_input maps to 1, which is LAYOUT_ACTIVITYBINDPHONEINPUT, so these
    // numbers must be kept in step by hand if the constants change.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_bind_phone_input, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_bind_phone_result, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_bind_phone_verify_code, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_find_account, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_mail_check_captcha_code, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_mail_reset_code, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_mail_send_reset_code, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_mail_sign, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_open_auth, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_phone_list, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_phone_verify, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_quick_sign, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_register, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_switch_account, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.activity_switch_phone_verify, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.dialog_email_bind_tips, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.dialog_not_bound_prompt, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.dialog_switch_confirm, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.dialog_switch_prompt, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.dialog_switch_tips, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.fragment_email_send_success, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.layout_item_quick_sign, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.layout_pay_success_bind_phone, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.layout_phone_list_item, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.layout_quick_sign_error_dialog, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.layout_sign_in_others, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.layout_switch_account_item, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.layout_switch_account_title, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.sign_activity_email_verify_activity, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.sign_activity_phone_order, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.sign_dialog_order_switch, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.sign_fragment_email_verify, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.sign_fragment_email_verify_error, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.sign_fragment_email_verify_result, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.sign_layout_order_item, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.sign_layout_phone_order_header, 36);
    // Last entry, 37. If a put were missing, getDataBinder for that layout would read 0 and return
    // null without ever reaching the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LoginResources.layout.sign_layout_phone_order_item, 37);
  }

  /**
   * Builds a fresh list on each call holding eight mappers: the data-binding base adapters and
   * seven other modules' mappers. The order of the add calls is the order in which a caller
   * walking the list would try them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fd.lib.common.DataBinderMapperImpl());
    result.add(new com.fd.mod.media.DataBinderMapperImpl());
    result.add(new com.fd.rmconfig.DataBinderMapperImpl());
    result.add(new com.brimeto.base.DataBinderMapperImpl());
    result.add(new com.brimeto.fdui.DataBinderMapperImpl());
    result.add(new com.brimeto.hy.DataBinderMapperImpl());
    result.add(new com.brimeto.uuid.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the value up in PropertyNames. For example, 7 gives "item" and 0 gives "_all". Despite
   * the parameter name, the value is used as a property index, and any index outside 0–18 returns
   * null because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    return PropertyNames.propertyNames.get(localizedLayoutId);
  }

  /**
   * Turns one inflated root view into its binding. For example, with layoutId set to
   * LoginResources.layout.activity_register, the lookup gives 13 and the switch enters
   * LAYOUT_ACTIVITYREGISTER. If the view's tag is "layout/activity_register_0", it returns an
   * ActivityRegisterBinding built from component and view. Three cases end in null: a layout not
   * in the table, a view without a tag, and a tag that doesn't match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids from other modules are absent from the table and read as 0, which skips
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout variant was inflated. Every layout here has only the "_0"
      // variant, so each case compares against a single string.
      final Object tag = view.getTag();
      // A null tag is reported and then falls through to the closing return null instead of
      // entering the switch, so no binding constructor here receives a view without a tag.
      if(tag == null) {
        BindingChecks.reportError("view must have a tag");
      } else {
        // There is no default branch: the lookup can only produce 1 to 37, and each of those
        // numbers has a case that returns.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYBINDPHONEINPUT: {
            // equals is called on the literal, so a tag that isn't a String simply fails the match
            // instead of throwing.
            if ("layout/activity_bind_phone_input_0".equals(tag)) {
              // The binding type is not named after the layout, so callers that cast the result
              // for activity_bind_phone_input must expect LoginPhoneBinding.
              return new LoginPhoneBinding(component, view);
            }
            // The received tag is passed with the message so the report shows the mismatched
            // value; the method then returns null for this layout.
            ActivityHelper.reportInvalid("The tag for activity_bind_phone_input is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_ACTIVITYBINDPHONERESULT: {
            if ("layout/activity_bind_phone_result_0".equals(tag)) {
              return new ActivityBindPhoneResultBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for activity_bind_phone_result is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_ACTIVITYBINDPHONEVERIFYCODE: {
            if ("layout/activity_bind_phone_verify_code_0".equals(tag)) {
              return new ActivityBindPhoneVerifyCodeBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for activity_bind_phone_verify_code is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_ACTIVITYFINDACCOUNT: {
            if ("layout/activity_find_account_0".equals(tag)) {
              // activity_find_account yields LoginPhoneBinding2, a type separate from the one for
              // activity_bind_phone_input, so code for each screen must cast to its own class.
              return new LoginPhoneBinding2(component, view);
            }
            ActivityHelper.reportInvalid("The tag for activity_find_account is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_ACTIVITYMAILCHECKCAPTCHACODE: {
            if ("layout/activity_mail_check_captcha_code_0".equals(tag)) {
              return new ActivityMailCheckCaptchaCodeBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for activity_mail_check_captcha_code is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_ACTIVITYMAILRESETCODE: {
            if ("layout/activity_mail_reset_code_0".equals(tag)) {
              // activity_mail_reset_code is bound by ResetPasswordBinding, while
              // activity_mail_send_reset_code below gets its own class. The two tags differ only
              // by "send_", so each string must match exactly.
              return new ResetPasswordBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for activity_mail_reset_code is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_ACTIVITYMAILSENDRESETCODE: {
            if ("layout/activity_mail_send_reset_code_0".equals(tag)) {
              return new ActivityMailSendResetCodeBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for activity_mail_send_reset_code is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_ACTIVITYMAILSIGN: {
            if ("layout/activity_mail_sign_0".equals(tag)) {
              return new ActivityMailSignBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for activity_mail_sign is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_ACTIVITYOPENAUTH: {
            if ("layout/activity_open_auth_0".equals(tag)) {
              return new ActivityOpenAuthBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for activity_open_auth is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_ACTIVITYPHONELIST: {
            if ("layout/activity_phone_list_0".equals(tag)) {
              return new PhoneListBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for activity_phone_list is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_ACTIVITYPHONEVERIFY: {
            if ("layout/activity_phone_verify_0".equals(tag)) {
              // activity_phone_verify and activity_switch_phone_verify (case 15) are separate
              // layouts with separate binding types: ItemBindingBaseVerify here and
              // LoginPhoneVerifyBinding there.
              return new ItemBindingBaseVerify(component, view);
            }
            ActivityHelper.reportInvalid("The tag for activity_phone_verify is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_ACTIVITYQUICKSIGN: {
            if ("layout/activity_quick_sign_0".equals(tag)) {
              return new ActivityQuickSignBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for activity_quick_sign is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_ACTIVITYREGISTER: {
            if ("layout/activity_register_0".equals(tag)) {
              return new ActivityRegisterBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for activity_register is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_ACTIVITYSWITCHACCOUNT: {
            if ("layout/activity_switch_account_0".equals(tag)) {
              return new ActivitySwitchAccountBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for activity_switch_account is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_ACTIVITYSWITCHPHONEVERIFY: {
            if ("layout/activity_switch_phone_verify_0".equals(tag)) {
              return new LoginPhoneVerifyBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for activity_switch_phone_verify is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_DIALOGEMAILBINDTIPS: {
            if ("layout/dialog_email_bind_tips_0".equals(tag)) {
              return new DialogEmailBindTipsBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for dialog_email_bind_tips is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_DIALOGNOTBOUNDPROMPT: {
            if ("layout/dialog_not_bound_prompt_0".equals(tag)) {
              return new DialogNotBoundPromptBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for dialog_not_bound_prompt is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_DIALOGSWITCHCONFIRM: {
            if ("layout/dialog_switch_confirm_0".equals(tag)) {
              return new DialogSwitchConfirmBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for dialog_switch_confirm is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_DIALOGSWITCHPROMPT: {
            if ("layout/dialog_switch_prompt_0".equals(tag)) {
              return new DialogSwitchPromptBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for dialog_switch_prompt is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_DIALOGSWITCHTIPS: {
            if ("layout/dialog_switch_tips_0".equals(tag)) {
              // dialog_switch_tips maps to SwitchTipsDialogBinding, whose word order doesn't
              // follow the layout name. When tracing this layout, search by the tag string rather
              // than the class name.
              return new SwitchTipsDialogBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for dialog_switch_tips is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_FRAGMENTEMAILSENDSUCCESS: {
            if ("layout/fragment_email_send_success_0".equals(tag)) {
              return new FragmentEmailSendSuccessBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for fragment_email_send_success is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_LAYOUTITEMQUICKSIGN: {
            if ("layout/layout_item_quick_sign_0".equals(tag)) {
              // Several item and dialog layouts from here on map to classes not named after their
              // files. layout_item_quick_sign gives SignInfoBindingImpl,
              // layout_pay_success_bind_phone gives BindCheckBindingImpl, and
              // layout_quick_sign_error_dialog gives WarmTipsBindingImpl.
              return new SignInfoBindingImpl(component, view);
            }
            ActivityHelper.reportInvalid("The tag for layout_item_quick_sign is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_LAYOUTPAYSUCCESSBINDPHONE: {
            if ("layout/layout_pay_success_bind_phone_0".equals(tag)) {
              return new BindCheckBindingImpl(component, view);
            }
            ActivityHelper.reportInvalid("The tag for layout_pay_success_bind_phone is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_LAYOUTPHONELISTITEM: {
            if ("layout/layout_phone_list_item_0".equals(tag)) {
              return new ItemPhoneListBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for layout_phone_list_item is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_LAYOUTQUICKSIGNERRORDIALOG: {
            if ("layout/layout_quick_sign_error_dialog_0".equals(tag)) {
              return new WarmTipsBindingImpl(component, view);
            }
            ActivityHelper.reportInvalid("The tag for layout_quick_sign_error_dialog is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_LAYOUTSIGNINOTHERS: {
            if ("layout/layout_sign_in_others_0".equals(tag)) {
              // layout_sign_in_others binds through ItemActionBinding. The switch-account item and
              // title layouts that follow use AccountItemBinding and AccountGroupsBinding.
              return new ItemActionBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for layout_sign_in_others is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_LAYOUTSWITCHACCOUNTITEM: {
            if ("layout/layout_switch_account_item_0".equals(tag)) {
              return new AccountItemBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for layout_switch_account_item is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_LAYOUTSWITCHACCOUNTTITLE: {
            if ("layout/layout_switch_account_title_0".equals(tag)) {
              return new AccountGroupsBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for layout_switch_account_title is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_SIGNACTIVITYEMAILVERIFYACTIVITY: {
            if ("layout/sign_activity_email_verify_activity_0".equals(tag)) {
              return new SignEmailVerifyBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for sign_activity_email_verify_activity is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_SIGNACTIVITYPHONEORDER: {
            if ("layout/sign_activity_phone_order_0".equals(tag)) {
              return new PhoneOrderBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for sign_activity_phone_order is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_SIGNDIALOGORDERSWITCH: {
            if ("layout/sign_dialog_order_switch_0".equals(tag)) {
              return new SignDialogOrderSwitchBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for sign_dialog_order_switch is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_SIGNFRAGMENTEMAILVERIFY: {
            if ("layout/sign_fragment_email_verify_0".equals(tag)) {
              return new SignFragmentEmailVerifyBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for sign_fragment_email_verify is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_SIGNFRAGMENTEMAILVERIFYERROR: {
            if ("layout/sign_fragment_email_verify_error_0".equals(tag)) {
              return new EmailVerifyErrorBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for sign_fragment_email_verify_error is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_SIGNFRAGMENTEMAILVERIFYRESULT: {
            if ("layout/sign_fragment_email_verify_result_0".equals(tag)) {
              // sign_fragment_email_verify_result maps to VerificationFragmentBinding, while the
              // error variant above uses EmailVerifyErrorBinding. The three email-verify fragment
              // tags share a prefix, so a typo in a suffix would send the view to the report
              // branch.
              return new VerificationFragmentBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for sign_fragment_email_verify_result is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_SIGNLAYOUTORDERITEM: {
            if ("layout/sign_layout_order_item_0".equals(tag)) {
              return new OrderItemBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for sign_layout_order_item is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_SIGNLAYOUTPHONEORDERHEADER: {
            if ("layout/sign_layout_phone_order_header_0".equals(tag)) {
              return new SignLayoutPhoneOrderHeaderBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for sign_layout_phone_order_header is invalid. Received: ", tag);
            return null;
          }
          case  LAYOUT_SIGNLAYOUTPHONEORDERITEM: {
            if ("layout/sign_layout_phone_order_item_0".equals(tag)) {
              // Last case. It pairs with the final put in INTERNAL_LAYOUT_ID_LOOKUP and the final
              // key in sKeys, and all three must be changed together.
              return new SignPhoneOrderItemBinding(component, view);
            }
            ActivityHelper.reportInvalid("The tag for sign_layout_phone_order_item is invalid. Received: ", tag);
            return null;
          }
        }
      }
    }
    // Reached for layout ids not in the table, and after a null tag has been reported.
    return null;
  }

  /**
   * Handles a layout whose root yields several views. A null or empty array returns null at once;
   * otherwise only the tag of views[0] is inspected, and a null tag is reported. Every path ends
   * in null, because none of the 37 layouts has a case here, so a multi-view request for any of
   * them gets no binding from this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id to local-number lookup as the single-view method; a 0 result skips
    // the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        BindingChecks.reportError("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to the layout resource id. "layout/dialog_switch_tips_0"
   * yields LoginResources.layout.dialog_switch_tips, while another variant such as
   * "layout/dialog_switch_tips_1", or a tag from another module, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the map lookup and gets the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The check is needed because HashMap.get returns null for a missing key, and unboxing that
    // null to int would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag strings as keys. They must match the literals in getDataBinder character for
   * character, or a view that getLayoutId recognises would be rejected by getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The requested capacity of 37 is rounded up to a 64-slot table. Its resize threshold of 48 at
     * the default load factor is above the 37 entries, so filling it needs no resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Values are resource ids, not the local numbers 1–37, so getLayoutId's result can be passed
      // straight back into getDataBinder as layoutId.
      sKeys.put("layout/activity_bind_phone_input_0", LoginResources.layout.activity_bind_phone_input);
      sKeys.put("layout/activity_bind_phone_result_0", LoginResources.layout.activity_bind_phone_result);
      sKeys.put("layout/activity_bind_phone_verify_code_0", LoginResources.layout.activity_bind_phone_verify_code);
      sKeys.put("layout/activity_find_account_0", LoginResources.layout.activity_find_account);
      sKeys.put("layout/activity_mail_check_captcha_code_0", LoginResources.layout.activity_mail_check_captcha_code);
      sKeys.put("layout/activity_mail_reset_code_0", LoginResources.layout.activity_mail_reset_code);
      sKeys.put("layout/activity_mail_send_reset_code_0", LoginResources.layout.activity_mail_send_reset_code);
      sKeys.put("layout/activity_mail_sign_0", LoginResources.layout.activity_mail_sign);
      sKeys.put("layout/activity_open_auth_0", LoginResources.layout.activity_open_auth);
      sKeys.put("layout/activity_phone_list_0", LoginResources.layout.activity_phone_list);
      sKeys.put("layout/activity_phone_verify_0", LoginResources.layout.activity_phone_verify);
      sKeys.put("layout/activity_quick_sign_0", LoginResources.layout.activity_quick_sign);
      sKeys.put("layout/activity_register_0", LoginResources.layout.activity_register);
      sKeys.put("layout/activity_switch_account_0", LoginResources.layout.activity_switch_account);
      sKeys.put("layout/activity_switch_phone_verify_0", LoginResources.layout.activity_switch_phone_verify);
      sKeys.put("layout/dialog_email_bind_tips_0", LoginResources.layout.dialog_email_bind_tips);
      sKeys.put("layout/dialog_not_bound_prompt_0", LoginResources.layout.dialog_not_bound_prompt);
      sKeys.put("layout/dialog_switch_confirm_0", LoginResources.layout.dialog_switch_confirm);
      sKeys.put("layout/dialog_switch_prompt_0", LoginResources.layout.dialog_switch_prompt);
      sKeys.put("layout/dialog_switch_tips_0", LoginResources.layout.dialog_switch_tips);
      sKeys.put("layout/fragment_email_send_success_0", LoginResources.layout.fragment_email_send_success);
      sKeys.put("layout/layout_item_quick_sign_0", LoginResources.layout.layout_item_quick_sign);
      sKeys.put("layout/layout_pay_success_bind_phone_0", LoginResources.layout.layout_pay_success_bind_phone);
      sKeys.put("layout/layout_phone_list_item_0", LoginResources.layout.layout_phone_list_item);
      sKeys.put("layout/layout_quick_sign_error_dialog_0", LoginResources.layout.layout_quick_sign_error_dialog);
      sKeys.put("layout/layout_sign_in_others_0", LoginResources.layout.layout_sign_in_others);
      sKeys.put("layout/layout_switch_account_item_0", LoginResources.layout.layout_switch_account_item);
      sKeys.put("layout/layout_switch_account_title_0", LoginResources.layout.layout_switch_account_title);
      sKeys.put("layout/sign_activity_email_verify_activity_0", LoginResources.layout.sign_activity_email_verify_activity);
      sKeys.put("layout/sign_activity_phone_order_0", LoginResources.layout.sign_activity_phone_order);
      sKeys.put("layout/sign_dialog_order_switch_0", LoginResources.layout.sign_dialog_order_switch);
      sKeys.put("layout/sign_fragment_email_verify_0", LoginResources.layout.sign_fragment_email_verify);
      sKeys.put("layout/sign_fragment_email_verify_error_0", LoginResources.layout.sign_fragment_email_verify_error);
      sKeys.put("layout/sign_fragment_email_verify_result_0", LoginResources.layout.sign_fragment_email_verify_result);
      sKeys.put("layout/sign_layout_order_item_0", LoginResources.layout.sign_layout_order_item);
      sKeys.put("layout/sign_layout_phone_order_header_0", LoginResources.layout.sign_layout_phone_order_header);
      sKeys.put("layout/sign_layout_phone_order_item_0", LoginResources.layout.sign_layout_phone_order_item);
    }
  }

  /**
   * Table from property index to name, read only through convertBrIdToString.
   */
  public static class PropertyNames {
    /**
     * Capacity 19 equals the number of entries, indices 0 to 18.
     */
    public static final SparseArray<String> propertyNames = new SparseArray<String>(19);

    static {
      // Index 0 is "_all", the name data binding uses to mean every property at once. The
      // remaining names follow in alphabetical order at indices 1 to 18.
      propertyNames.put(0, "_all");
      propertyNames.put(1, "bgColor");
      propertyNames.put(2, "data");
      propertyNames.put(3, "extInfo");
      propertyNames.put(4, "handler");
      propertyNames.put(5, "handlers");
      propertyNames.put(6, "info");
      propertyNames.put(7, "item");
      propertyNames.put(8, "itemCount");
      propertyNames.put(9, "labelWith");
      propertyNames.put(10, "noMoreGone");
      propertyNames.put(11, "position");
      propertyNames.put(12, "rankingRes");
      propertyNames.put(13, "showEmpty");
      propertyNames.put(14, "showView");
      propertyNames.put(15, "thirdSuggest");
      propertyNames.put(16, "title");
      propertyNames.put(17, "total");
      propertyNames.put(18, "wrapper");
    }
  }
}

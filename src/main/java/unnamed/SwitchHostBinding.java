/*
 * Binds the activity_switch_host layout's twenty-eight named child views, plus its
 * ConstraintLayout root, into typed final fields. inflate builds the tree from
 * R.layout.activity_switch_host and passes its root to bind. bind looks up each child by id in
 * field order, casting each result to the field's declared type, and constructs the binding only
 * after every lookup succeeds. The first lookup that returns null ends the search, and its id's
 * resource name is sent to Failures.fail. Fields are set once in the constructor and never change.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.debugsetting.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Instances come from bind or the inflate overloads; the public constructor checks nothing, so a
 * direct caller must pass the matching non-null views itself.
 */
public final class SwitchHostBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to ConstraintLayout, so it must be the layout's
   * outermost view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPopularTest;

  /**
   * Found by id R.id.rv and cast to RecyclerView; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The five SwitchButton fields come from the com.kyleduo.switchbutton library; bind casts each
   * lookup result to SwitchButton, so replacing the widget in the layout means changing these
   * field types and casts too.
   */
  @NonNull
  public final SwitchButton switchCodCheck;

  @NonNull
  public final SwitchButton switchFailoverInject;

  @NonNull
  public final SwitchButton switchFdui;

  @NonNull
  public final SwitchButton switchPayTest;

  @NonNull
  public final SwitchButton switchPopularTest;

  @NonNull
  public final TextView tvClearF;

  @NonNull
  public final TextView tvClearSp;

  @NonNull
  public final TextView tvClearUserProfile;

  @NonNull
  public final TextView tvCodCheck;

  @NonNull
  public final TextView tvCopyPushId;

  @NonNull
  public final TextView tvFailoverInject;

  @NonNull
  public final TextView tvFailoverInjectMode;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvModifyUuid;

  @NonNull
  public final TextView tvPayTest;

  /**
   * The only field typed AppCompatTextView rather than TextView; its lookup in bind casts to that
   * type, so callers can use AppCompat-specific methods on it.
   */
  @NonNull
  public final AppCompatTextView tvPushId;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSwitchFdui;

  @NonNull
  public final TextView tvSwitchRegion;

  @NonNull
  public final TextView tvTestCrash;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvUploadLog;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as plain View, so any view class under id v_divider1 is accepted without a cast.
   */
  @NonNull
  public final View vDivider1;

  /**
   * Argument order matches the single call in bind; with twenty-nine parameters of mostly the same
   * type, swapping two TextView arguments would compile without error.
   */
  public SwitchHostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPopularTest, @NonNull RecyclerView rv,
      @NonNull SwitchButton switchCodCheck, @NonNull SwitchButton switchFailoverInject,
      @NonNull SwitchButton switchFdui, @NonNull SwitchButton switchPayTest,
      @NonNull SwitchButton switchPopularTest, @NonNull TextView tvClearF,
      @NonNull TextView tvClearSp, @NonNull TextView tvClearUserProfile,
      @NonNull TextView tvCodCheck, @NonNull TextView tvCopyPushId,
      @NonNull TextView tvFailoverInject, @NonNull TextView tvFailoverInjectMode,
      @NonNull TextView tvInput, @NonNull TextView tvModifyUuid, @NonNull TextView tvPayTest,
      @NonNull AppCompatTextView tvPushId, @NonNull TextView tvScan, @NonNull TextView tvSwitchFdui,
      @NonNull TextView tvSwitchRegion, @NonNull TextView tvTestCrash, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvUploadLog, @NonNull TextView tvVersion,
      @NonNull View vDivider1) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llPopularTest = llPopularTest;
    this.rv = rv;
    this.switchCodCheck = switchCodCheck;
    this.switchFailoverInject = switchFailoverInject;
    this.switchFdui = switchFdui;
    this.switchPayTest = switchPayTest;
    this.switchPopularTest = switchPopularTest;
    this.tvClearF = tvClearF;
    this.tvClearSp = tvClearSp;
    this.tvClearUserProfile = tvClearUserProfile;
    this.tvCodCheck = tvCodCheck;
    this.tvCopyPushId = tvCopyPushId;
    this.tvFailoverInject = tvFailoverInject;
    this.tvFailoverInjectMode = tvFailoverInjectMode;
    this.tvInput = tvInput;
    this.tvModifyUuid = tvModifyUuid;
    this.tvPayTest = tvPayTest;
    this.tvPushId = tvPushId;
    this.tvScan = tvScan;
    this.tvSwitchFdui = tvSwitchFdui;
    this.tvSwitchRegion = tvSwitchRegion;
    this.tvTestCrash = tvTestCrash;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvUploadLog = tvUploadLog;
    this.tvVersion = tvVersion;
    this.vDivider1 = vDivider1;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchHostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no parent-derived layout params and must be added
    // to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the inflated root; with true the inflater would return
    // parent instead, and bind would search the wrong tree. parent is still used to build layout
    // params.
    View root = inflater.inflate(R.layout.activity_switch_host, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchHostBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the success path; each break skips the constructor call and falls
    // through to the failure code with id set to the lookup that failed. Because the checks run in
    // field order, id always names the first missing view; for example, if both tv_scan and
    // tv_version are absent, only tv_scan is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_popular_test;
      LinearLayout llPopularTest = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPopularTest == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.switch_cod_check;
      SwitchButton switchCodCheck = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchCodCheck == null) {
        break missingId;
      }

      id = R.id.switch_failover_inject;
      SwitchButton switchFailoverInject = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchFailoverInject == null) {
        break missingId;
      }

      id = R.id.switch_fdui;
      SwitchButton switchFdui = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchFdui == null) {
        break missingId;
      }

      id = R.id.switch_pay_test;
      SwitchButton switchPayTest = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchPayTest == null) {
        break missingId;
      }

      id = R.id.switch_popular_test;
      SwitchButton switchPopularTest = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchPopularTest == null) {
        break missingId;
      }

      id = R.id.tv_clear_f;
      TextView tvClearF = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearF == null) {
        break missingId;
      }

      id = R.id.tv_clear_sp;
      TextView tvClearSp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearSp == null) {
        break missingId;
      }

      id = R.id.tv_clear_user_profile;
      TextView tvClearUserProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearUserProfile == null) {
        break missingId;
      }

      id = R.id.tv_cod_check;
      TextView tvCodCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodCheck == null) {
        break missingId;
      }

      id = R.id.tv_copy_push_id;
      TextView tvCopyPushId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPushId == null) {
        break missingId;
      }

      id = R.id.tv_failover_inject;
      TextView tvFailoverInject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFailoverInject == null) {
        break missingId;
      }

      id = R.id.tv_failover_inject_mode;
      TextView tvFailoverInjectMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFailoverInjectMode == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_modify_uuid;
      TextView tvModifyUuid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModifyUuid == null) {
        break missingId;
      }

      id = R.id.tv_pay_test;
      TextView tvPayTest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayTest == null) {
        break missingId;
      }

      id = R.id.tv_push_id;
      // A view under this id that is not an AppCompatTextView throws ClassCastException here
      // instead of reaching the missing-id path, since only a null result triggers the break.
      AppCompatTextView tvPushId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushId == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_switch_fdui;
      TextView tvSwitchFdui = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchFdui == null) {
        break missingId;
      }

      id = R.id.tv_switch_region;
      TextView tvSwitchRegion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchRegion == null) {
        break missingId;
      }

      id = R.id.tv_test_crash;
      TextView tvTestCrash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTestCrash == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_upload_log;
      TextView tvUploadLog = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLog == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_divider1;
      // No cast here; this is the last lookup before construction.
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups returned non-null views; the ConstraintLayout
      // cast on rootView happens here, after the children were found.
      return new SwitchHostBinding((ConstraintLayout) rootView, ivBack, llPopularTest, rv,
          switchCodCheck, switchFailoverInject, switchFdui, switchPayTest, switchPopularTest,
          tvClearF, tvClearSp, tvClearUserProfile, tvCodCheck, tvCopyPushId, tvFailoverInject,
          tvFailoverInjectMode, tvInput, tvModifyUuid, tvPayTest, tvPushId, tvScan, tvSwitchFdui,
          tvSwitchRegion, tvTestCrash, tvTitle, tvTitle1, tvUploadLog, tvVersion, vDivider1);
    }
    // Resource name in package:type/entry form, built from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Failures.fail returns normally, in which case the caller gets null.
    return null;
  }
}

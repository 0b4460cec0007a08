/*
 * Connects SwitchHostActivity to its views. It fills nine fields with a version label, a list,
 * UUID controls, two switches and a push id label. It attaches debouncing click listeners to nine
 * views, covering UUID reset and set, log upload, back, host input, UUID copy, scanning, push id
 * copy and a test crash. The UUID copy view also gets a long-click listener. Every clickable view
 * is kept here so unbind can detach its listeners, and unbind may run only once.
 */
package com.brimeto.android.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SwitchHostActivity_ViewBinding implements Unbinder {
  private SwitchHostActivity target;

  private View viewResetUuid;

  private View viewSetUuid;

  private View viewUploadLog;

  private View viewBack;

  private View viewInput;

  private View viewCopyUuid;

  private View viewScan;

  private View viewCopyPushId;

  private View viewTestCrash;

  @UiThread
  public SwitchHostActivity_ViewBinding(SwitchHostActivity target) {
    // Searches ids from the decor view, which spans the activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchHostActivity_ViewBinding(final SwitchHostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must contain every id bound here.
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The reset UUID label is both a field and a click target, so one lookup feeds both and
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_reset_uuid, "field 'tvResetUuid' and method 'resetUuid'");
    target.tvResetUuid = Utils.castView(view, R.id.tv_reset_uuid, "field 'tvResetUuid'", TextView.class);
    viewResetUuid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetUuid();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_uuid, "field 'tvSetUuid' and method 'setUUid'");
    target.tvSetUuid = Utils.castView(view, R.id.tv_set_uuid, "field 'tvSetUuid'", TextView.class);
    viewSetUuid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setUUid();
      }
    });
    // These five views are fields only and get no listeners, so unbind just nulls them.
    target.etUuidInput = Utils.findRequiredViewAsType(source, R.id.et_uuid_input, "field 'etUuidInput'", EditText.class);
    target.uuidGroup = Utils.findRequiredViewAsType(source, R.id.uuid_group, "field 'uuidGroup'", Group.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_uuid, "field 'mSwitchButton'", SwitchButton.class);
    target.mPayTestSwitch = Utils.findRequiredViewAsType(source, R.id.switch_pay_test, "field 'mPayTestSwitch'", SwitchButton.class);
    target.mPushId = Utils.findRequiredViewAsType(source, R.id.tv_push_id, "field 'mPushId'", TextView.class);
    // This and the views that follow are click targets only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_upload_log, "method 'onUploadLog'");
    viewUploadLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'showInputHostDialog'");
    viewInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInputHostDialog();
      }
    });
    // One view carries two actions: a short tap copies the UUID and a long press calls popQRcode.
    view = Utils.findRequiredView(source, R.id.tv_copy_uuid, "method 'copyUUid' and method 'popQRcode'");
    viewCopyUuid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyUUid();
      }
    });
    // The long press returns popQRcode's result directly. On Android, true marks the long press as
    // handled, while false lets the touch continue as a normal click.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.popQRcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'openScanner'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openScanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_push_id, "method 'copyPushId'");
    viewCopyPushId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyPushId();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_crash, "method 'testCrash'");
    viewTestCrash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.testCrash();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchHostActivity target = this.target;
    // The target is cleared first, so a repeat unbind throws instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionTv = null;
    target.mRecyclerView = null;
    target.tvResetUuid = null;
    target.tvSetUuid = null;
    target.etUuidInput = null;
    target.uuidGroup = null;
    target.mSwitchButton = null;
    target.mPayTestSwitch = null;
    target.mPushId = null;

    // Each stored view has its listener removed before the reference is dropped, so none of them
    // keeps the activity reachable.
    viewResetUuid.setOnClickListener(null);
    viewResetUuid = null;
    viewSetUuid.setOnClickListener(null);
    viewSetUuid = null;
    viewUploadLog.setOnClickListener(null);
    viewUploadLog = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewInput.setOnClickListener(null);
    viewInput = null;
    viewCopyUuid.setOnClickListener(null);
    // The UUID copy view also has its long-click listener removed, because it is the only view
    // with two listeners.
    viewCopyUuid.setOnLongClickListener(null);
    viewCopyUuid = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewCopyPushId.setOnClickListener(null);
    viewCopyPushId = null;
    viewTestCrash.setOnClickListener(null);
    viewTestCrash = null;
  }
}

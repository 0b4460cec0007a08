/*
 * Shows a centred dialog that offers to switch the app to a detected region, using a region value
 * and a country name passed as arguments. The country name fills the message text, and the region
 * is what gets switched to if the user accepts. Both outcomes first call resetRegionSwitchState,
 * which clears two flags held by RegionDialogManager and records when the prompt was answered. A
 * cancel adds one to a stored refusal count and logs trace value "0". Accepting logs "1" and runs
 * the switch on an IO executor.
 */
package com.brimeto.android.ui.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.dialog.BaseDialogFragment;
import unnamed.PreferenceStore;
import unnamed.RegionDialogManager;
import unnamed.RegionUtils;
import unnamed.TaskExecutor;
import com.brimeto.android.util.WindowUtils;

public class RegionDialogFragment extends BaseDialogFragment {

  public static final String TAG = "RegionDialogFragment";

  @BindView(R.id.tv_content)
  TextView mContentTv;

  /**
   * The region is only read back in yes() and passed to switchRegion, while the country only
   * builds the message text in onActivityCreated.
   */
  public static RegionDialogFragment newInstance(String region, String country) {
    RegionDialogFragment fragment = new RegionDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("LOCATION_REGION", region);
    bundle.putString("LOCATION_COUNTRY", country);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_region;
  }

  @OnClick(R.id.tv_no)
  public void no() {
    cancel();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // With no arguments or an empty country the dialog closes before any window setup, so it never
    // shows an empty message.
    if (getArguments() == null) {
      dismiss();
      return;
    }
    String address = getArguments().getString("LOCATION_COUNTRY");
    if (TextUtils.isEmpty(address)) {
      dismiss();
      return;
    }

    // Tapping outside will not close the dialog, so it ends only through its buttons or a cancel.
    getDialog().setCanceledOnTouchOutside(false);
    Window window = getDialog().getWindow();
    WindowUtils.setup(window);
    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(params);

    // Each template's "{{}}" is replaced by the country. For a country "Kenya", both lines mention
    // Kenya and are joined by a newline in one text view.
    String line1 =
        getString(R.string.your_location_is_xxx).replace("{{}}", address);
    String line2 =
        getString(R.string.set_xxx_as_your_region).replace("{{}}", address);
    mContentTv.setText(line1 + "\n" + line2);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    resetRegionSwitchState();
    PreferenceStore.put("IGNORE_REGION_SWITCH_COUNT",
        ((Integer) PreferenceStore.get("IGNORE_REGION_SWITCH_COUNT", 0)) + 1);
    mActivity.addTraceEvent("event_region_change_action", "0");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
  }

  @OnClick(R.id.tv_yes)
  public void yes() {
    resetRegionSwitchState();
    mActivity.addTraceEvent("event_region_change_action", "1");

    String region = getArguments().getString("LOCATION_REGION");
    if (!TextUtils.isEmpty(region)) {
      TaskExecutor.io().execute(() -> RegionUtils.switchRegion(region));
    }
    dismiss();
  }

  /**
   * Both outcomes run this, so the manager's dialogShown and firstLaunch flags end up false and
   * the timestamp holds the time of the answer in milliseconds.
   */
  private void resetRegionSwitchState() {
    RegionDialogManager.getInstance().dialogShown.set(false);
    RegionDialogManager.getInstance().firstLaunch.set(false);
    PreferenceStore.put("SHOW_REGION_SWITCH_TIMESTAMP", System.currentTimeMillis());
  }
}

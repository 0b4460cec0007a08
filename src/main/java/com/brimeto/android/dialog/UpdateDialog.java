/*
 * Decides from UpdateInfo whether to offer an app update, and builds the dialog to match. The
 * dialog has a title, a message and a row of equal-width buttons. Optional updates get "next time"
 * and "update now" buttons. Cancelling records the skipped build and the time in PreferenceStore,
 * which hides the prompt for that build for a day. Forced updates get a non-cancelable dialog with
 * a single button that only starts the download.
 */
package com.brimeto.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.component.UpdateDownloader;
import com.brimeto.android.model.UpdateInfo;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.DensityUtil;
import unnamed.PreferenceStore;

public class UpdateDialog extends BaseDialog {
  /**
   * This is 86,400,000 milliseconds, the quiet period after the user skips a build.
   */
  private static final long ONE_DAY = 24 * 60 * 60 * 1000;

  @BindView(R.id.tv_title)
  TextView mTitleTv;

  @BindView(R.id.tv_msg)
  TextView mMsgTv;

  @BindView(R.id.ll_btn)
  LinearLayout mBtnLayout;

  public UpdateDialog(@NonNull Context context) {
    super(context);

    setContentView(R.layout.dialog_warning);
    Window window = getWindow();
    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
  }

  /**
   * An empty or null message hides the message view, so only the title shows.
   */
  public void setTitleAndMessage(CharSequence title, CharSequence message) {
    mTitleTv.setText(title);
    mMsgTv.setText(message);
    if(TextUtils.isEmpty(message)){
      mMsgTv.setVisibility(View.GONE);
    } else {
      mMsgTv.setVisibility(View.VISIBLE);
    }
  }

  public void addLeftButton(CharSequence text, @ColorRes int textColor, View.OnClickListener listener) {
    addButtonInternal(text, textColor, R.dimen.f_L, R.drawable.slt_warning_dialog_left_btn, listener);
  }

  public void addRightButton(CharSequence text, @ColorRes int textColor, View.OnClickListener listener) {
    addButtonInternal(text, textColor, R.dimen.f_L, R.drawable.slt_warning_dialog_right_btn, listener);
  }

  /**
   * A 0.5dp divider is added before the red button, so the divider sits between it and the button
   * added before it.
   */
  public void addRedButtonWithDivider(CharSequence text, View.OnClickListener listener) {
    View view = new View(getContext());
    view.setBackgroundResource(R.color.divider);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dpToPx(0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
    mBtnLayout.addView(view, lp);

    addButtonInternal(text, R.color.f_red, R.dimen.f_L, R.drawable.slt_warning_dialog_right_btn, listener);
  }

  public void addGrayButton(CharSequence text, View.OnClickListener listener) {
    addButtonInternal(text, R.color.f_gray_mid, R.dimen.f_L, R.drawable.slt_warning_dialog_left_btn, listener);
  }

  public void addButton(CharSequence text, @ColorRes int textColor, View.OnClickListener listener) {
    addButtonInternal(text, textColor, R.dimen.f_L, R.drawable.slt_warning_dialog_btn, listener);
  }

  /**
   * Each button has zero width and weight 1, so the row is shared equally. Two buttons each get
   * half the width. Text size is set in pixels because the dimension resource is already resolved
   * to px.
   */
  private void addButtonInternal(CharSequence text, @ColorRes int textColor, @DimenRes int textSize, @DrawableRes int bgRid, View.OnClickListener listener) {
    TextView textView = new TextView(getContext());
    textView.setText(text);
    textView.setTextColor(ColorUtils.getColor(textColor));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ColorUtils.getDimension(textSize));
    textView.setGravity(Gravity.CENTER);
    textView.setBackgroundResource(bgRid);

    textView.setOnClickListener(listener);

    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
    lp.weight = 1f;
    mBtnLayout.addView(textView, lp);
  }

  /**
   * Example: installed build 10 with update build 12 is an update. force_build 9 makes it
   * optional, while force_build 11 makes it forced. Build 12 or higher installed means nothing
   * happens.
   */
  public void checkUpdate(UpdateInfo updateInfo){
    int versionCode = RtlUtil.getVersionCode();
    if (versionCode >= updateInfo.build) {
      return;
    }

    setTitleAndMessage(updateInfo.title, updateInfo.content);
    // Optional path. It runs only when the installed build is at least force_build.
    if (versionCode >= updateInfo.force_build) {
      // When show is false, the title and message are set but no buttons are added and nothing is
      // shown.
      if(!updateInfo.show){
        return;
      }

      // The skip is recorded only on cancel. This covers both the "next time" button and a back
      // press or outside tap, which also cancel.
      setOnCancelListener(new OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          PreferenceStore.put("IGNORE_VERSION_CODE", updateInfo.build);
          PreferenceStore.put("IGNORE_VERSION_TIMESTAMP", System.currentTimeMillis());
        }
      });

      addGrayButton(ColorUtils.getString(R.string.next_time), new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // cancel() rather than dismiss() makes sure the cancel listener records the skip.
          cancel();
        }
      });

      addRedButtonWithDivider(ColorUtils.getString(R.string.update_now), new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // dismiss() does not fire the cancel listener, so choosing to update never records a
          // skip.
          dismiss();
          UpdateDownloader.getInstance().startDownload(updateInfo.url, updateInfo.build, true);
        }
      });

      // The buttons are already added at this point even if the dialog ends up not being shown.
      int ignoreVersionCode = (int) PreferenceStore.get("IGNORE_VERSION_CODE", 0);
      if (ignoreVersionCode == updateInfo.build) {
        long nowTimestamp = System.currentTimeMillis();
        // If the timestamp is missing, the default of "now" gives a difference of 0. In that case
        // the dialog stays hidden. Example: skipped 23 hours ago gives no dialog, while 25 hours
        // ago shows it again.
        long ignoreTimestamp = (long) PreferenceStore.get("IGNORE_VERSION_TIMESTAMP", nowTimestamp);
        if (nowTimestamp - ignoreTimestamp >= ONE_DAY) {
          show();
        }
      } else {
        show();
      }
    } else {
      // Forced path. The dialog cannot be cancelled, and its only button starts the download
      // without dismissing, so the dialog stays up.
      setCancelable(false);
      addButton(ColorUtils.getString(R.string.update_now), R.color.f_red, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          UpdateDownloader.getInstance().startDownload(updateInfo.url, updateInfo.build, true);
        }
      });
      show();
    }
  }
}

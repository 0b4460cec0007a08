/*
 * A centred, wrap-content alert with a title, an optional message and a row of buttons. Callers
 * set the text and add buttons in order, and each button takes an equal share of the row width.
 * The button styles differ only in text colour and background. Click listeners are supplied by the
 * caller, so closing the dialog is left to them.
 */
package com.brimeto.android.dialog;

import android.content.Context;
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
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.DensityUtil;

public class WarningDialog extends BaseDialog {
  @BindView(R.id.tv_title)
  TextView mTitleTv;

  @BindView(R.id.tv_msg)
  TextView mMsgTv;

  @BindView(R.id.ll_btn)
  LinearLayout mBtnLayout;

  /**
   * The layout is set before the window attributes are changed. The bound fields are used only by
   * the later setter methods.
   */
  public WarningDialog(@NonNull Context context) {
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
   * An empty or null message collapses the message view, leaving just the title above the buttons.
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
   * A 0.5dp full-height divider is added first, so it separates the red button from the one before
   * it. Call this after adding the left button.
   */
  public void addRedButtonWithDivider(CharSequence text, View.OnClickListener listener) {
    View view = new View(getContext());
    view.setBackgroundResource(R.color.divider);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dpToPx(0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
    mBtnLayout.addView(view, lp);

    addButtonInternal(text, R.color.f_red, R.dimen.f_L, R.drawable.slt_warning_dialog_right_btn, listener);
  }

  /**
   * This only changes the gravity of the title text. It can be called at any time after
   * construction.
   */
  public void centerTitle() {
    mTitleTv.setGravity(Gravity.CENTER);
  }

  public void addGrayButton(CharSequence text, View.OnClickListener listener) {
    addButtonInternal(text, R.color.f_gray_mid, R.dimen.f_L, R.drawable.slt_warning_dialog_left_btn, listener);
  }

  public void addButton(CharSequence text, @ColorRes int textColor, View.OnClickListener listener) {
    addButtonInternal(text, textColor, R.dimen.f_L, R.drawable.slt_warning_dialog_btn, listener);
  }

  /**
   * With zero width and weight 1, every button gets an equal share. Three buttons take a third
   * each, and any dividers keep their fixed width. The text size is applied in pixels because the
   * dimension is already resolved.
   */
  private void addButtonInternal(CharSequence text, @ColorRes int textColor, @DimenRes int textSize, @DrawableRes int bgRid, View.OnClickListener listener) {
    TextView textView = new TextView(getContext());
    textView.setText(text);
    textView.setTextColor(ColorUtils.getColor(textColor));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ColorUtils.getDimension(textSize));
    textView.setGravity(Gravity.CENTER);
    textView.setBackgroundResource(bgRid);

    // The listener is attached as given. A null listener leaves the button with no action, and it
    // does not dismiss the dialog.
    textView.setOnClickListener(listener);

    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
    lp.weight = 1f;
    mBtnLayout.addView(textView, lp);
  }
}

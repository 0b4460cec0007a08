/*
 * A centered message dialog whose text and outside-tap behavior come from the arguments set in
 * newInstance. onActivityCreated applies WindowUtils.setupWindow, makes the window full width,
 * fills the content and sets whether outside touches cancel it. Tapping ok dismisses the dialog
 * and then calls the optional OnOkListener.
 */
package com.brimeto.android.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.util.WindowUtils;

public class IntroDialog extends BaseDialogFragment {

    public static final String TAG = "IntroDialog";
    @BindView(R.id.tv_content)
    TextView mContentTv;

    public interface OnOkListener {
        void onOk();
    }

    /**
     * Both values go into the arguments, so they survive recreation and are read back in
     * onActivityCreated.
     */
    public static IntroDialog newInstance(String content, boolean isTouchCancel) {
        IntroDialog dialog = new IntroDialog();
        Bundle bundle = new Bundle();
        bundle.putString("CONTENT", content);
        bundle.putBoolean("IS_TOUCH_CANCEL", isTouchCancel);
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick(R.id.tv_ok)
    public void clickOk() {
        // Dismisses first, so the listener runs after the dialog has started closing.
        dismiss();
        if (listener != null) {
            listener.onOk();
        }
    }

    /**
     * Public, and also settable through setOnOkListener. When it is null, a tap on ok only closes
     * the dialog.
     */
    public OnOkListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_intro;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window win = getDialog().getWindow();
        // setupWindow runs first, so the gravity and size set below are applied on top of whatever
        // it changed.
        WindowUtils.setupWindow(win);
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(wl);
        Bundle bundle = getArguments();
        mContentTv.setText(bundle.getString("CONTENT"));
        // Defaults to false, so arguments without IS_TOUCH_CANCEL keep the dialog open on outside
        // taps.
        getDialog().setCanceledOnTouchOutside(bundle.getBoolean("IS_TOUCH_CANCEL", false));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }
}

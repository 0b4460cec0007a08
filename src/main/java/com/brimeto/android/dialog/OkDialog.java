/*
 * Shows a centered message with a single OK button. setContent supplies the text and whether the
 * dialog may be cancelled, and must be called before the dialog is shown. An empty or missing
 * message closes the dialog as soon as its activity is created. Tapping OK dismisses the dialog
 * and then notifies the optional OnOkListener.
 */
package com.brimeto.android.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.util.WindowUtils;

public class OkDialog extends BaseDialogFragment {
    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.tv_ok)
    TextView mOkTv;

    String message;
    /**
     * Defaults to true, so the dialog can be cancelled unless setContent passes false; the value
     * is applied to the dialog in onActivityCreated.
     */
    boolean cancelable = true;

    public void setContent(String message, boolean cancelable) {
        this.cancelable = cancelable;
        this.message = message;
    }

    @OnClick(R.id.tv_ok)
    public void clickOk() {
        dismiss();
        // The listener is optional; when none is set, OK only closes the dialog.
        if (onOkListener != null) {
            onOkListener.onOk();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_ok;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (TextUtils.isEmpty(message)) {
            dismiss();
            return;
        }

        // When this is false, the back key does not close the dialog, which leaves OK as the way
        // out.
        getDialog().setCancelable(cancelable);

        Window window = getDialog().getWindow();
        WindowUtils.setupWindow(window);
        window.setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        mContentTv.setText(message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    OnOkListener onOkListener;

    public void setOnOkListener(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    public interface OnOkListener {
        void onOk();
    }
}

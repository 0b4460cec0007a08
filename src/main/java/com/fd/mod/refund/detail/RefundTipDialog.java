/*
 * Shows a centered tip dialog with an optional message and two buttons, and reports a confirmation
 * through ConfirmListener. The caller sets the message and cancelable flag with setTip before the
 * dialog is shown. onViewCreated binds the views and click handlers, and onActivityCreated then
 * applies the window size and the saved values. The message and cancelable flag are written to the
 * saved state and read back in onCreate, so a recreated dialog shows the same tip.
 */
package com.fd.mod.refund.detail;

import com.fd.mod.refund.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;


import unnamed.BaseDialogFragment;
import unnamed.FixedWidthHelper;
import unnamed.Nullable2;
import unnamed.Preconditions2;

public class RefundTipDialog extends BaseDialogFragment {

    public TextView okButton;
    public TextView tipText;
    public TextView cancelButton;
    public String message;
    public boolean cancelable;
    public String subtitle;
    public ConfirmListener confirmListener;

    /**
     * Dismisses the dialog first and then notifies the listener, if one is set. The cancel button
     * only dismisses and never calls the listener.
     */
    public void onOkClick() {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirmed();
        }
    }

    /**
     * Both values are read only in onActivityCreated, so changing them afterwards does not update
     * a dialog that is already showing. They are kept across a recreation of the dialog.
     */
    public void setTip(String msg, boolean cancel) {
        cancelable = cancel;
        message = msg;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_refund_tip;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so tipText is already bound when the message is applied below.
        // Cancelable is applied to the Dialog itself, which controls both back-press and
        // outside-touch cancelling.
        getDialog().setCancelable(cancelable);

        final Window window = getDialog().getWindow();
        Preconditions2.checkNotNull(window);
        window.setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width starts as MATCH_PARENT and is then handed to FixedWidthHelper, which may replace
        // it before the attributes are set on the window.
        FixedWidthHelper.INSTANCE.applyWidth(window.getContext(), lp);
        window.setAttributes(lp);

        // A null or empty message hides the text view completely, so the layout collapses instead
        // of leaving a blank line.
        if (TextUtils.isEmpty(message)) {
            tipText.setVisibility(View.GONE);
        } else {
            tipText.setText(message);
            tipText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
        if (savedInstanceState != null) {
            // If the key is missing, cancelable falls back to true. The value of setTip only
            // applies when there is saved state.
            setTip(savedInstanceState.getString("message"), savedInstanceState.getBoolean("cancelable", true));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("message", message);
        outState.putBoolean("cancelable", cancelable);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable2 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tipText = view.findViewById(R.id.tv_tip);

        okButton = view.findViewById(R.id.tv_ok);

        cancelButton = view.findViewById(R.id.tv_cancel);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClick();
            }
        });
        cancelButton.setOnClickListener(v -> dismissAllowingStateLoss());
    }


    public interface ConfirmListener {
        void onConfirmed();
    }
}

/*
 * Shows a centred, full-width tip with a single OK button. setContent must be called before the
 * dialog is shown. If no content is set, the dialog dismisses itself as soon as its activity is
 * created. Pressing OK dismisses the dialog first and then notifies the optional confirm listener.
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

public class TipDialog extends BaseDialogFragment{

    @BindView(R.id.tv_tip)
    TextView mTipTv;

    @BindView(R.id.tv_ok)
    TextView mOkTv;

    String content;

    boolean cancelable;

    OnConfirmListener confirmListener;

    /**
     * This only stores the values. They are applied in onActivityCreated, so calling it after that
     * point has no visible effect.
     */
    public void setContent(String content, boolean cancelable){
        this.cancelable = cancelable;
        this.content = content;
    }

    @OnClick(R.id.tv_ok)
    public void clickOk(){
        // The dialog is dismissed before the listener runs, so the listener can safely open
        // another dialog.
        dismiss();
        if(confirmListener != null){
            confirmListener.onConfirm();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_tip;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no content to show, the dialog closes at once. The window setup and text binding
        // are then skipped.
        if(content == null){
            dismiss();
            return;
        }

        // The dialog returned by getDialog() only exists at this stage. The cancelable flag passed
        // to setContent is applied here.
        getDialog().setCancelable(cancelable);
        Window window = getDialog().getWindow();
        WindowUtils.setupWindow(window);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        mTipTv.setText(content);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, or it has no effect.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    public interface OnConfirmListener{
        void onConfirm();
    }

    public void setOnConfirmListener(OnConfirmListener listener){
        confirmListener = listener;
    }

}

/*
 * Information dialog that shows caller-supplied text with one OK button. OK closes the dialog and
 * then notifies the listener. configure stores the text and the cancelable flag. onActivityCreated
 * applies them to the window and the content view. onSaveInstanceState and onCreate carry both
 * values across recreation under the keys "content" and "cancelable".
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

public class CodIntroDialog extends BaseDialogFragment {
    public interface CodIntroListener {
        void onConfirm();
    }

    /**
     * Text shown in mContentTv. It is set through configure or restored in onCreate.
     */
    String content;
    @BindView(R.id.tv_content)
    TextView mContentTv;

    /**
     * Defaults to true. The restore step in onCreate also falls back to true when the key is
     * absent.
     */
    boolean cancelable = true;

    @BindView(R.id.tv_ok)
    TextView mOkTv;

    CodIntroListener listener;

    /**
     * Must be called before onActivityCreated runs, because that is where the values are applied
     * to the dialog.
     */
    public void configure(String content, boolean cancelable) {
        this.cancelable = cancelable;
        this.content = content;
    }

    @OnClick(R.id.tv_ok)
    public void clickOk() {
        // Dismissal is requested before the listener runs. A null listener means OK only closes
        // the dialog.
        dismiss();
        if(listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_cod_intro;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applied to the Dialog itself. With false, the back key and outside taps do not close it.
        getDialog().setCancelable(cancelable);
        Window window = getDialog().getWindow();
        // WindowUtils.configureWindow runs first, so the gravity and size set after it decide the
        // final centered, full-width, content-height layout.
        WindowUtils.configureWindow(window);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        mContentTv.setText(content);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        // On recreation the saved values replace the defaults. On first creation the values from
        // configure are kept.
        if (savedInstanceState != null) {
            content = savedInstanceState.getString("content");
            cancelable = savedInstanceState.getBoolean("cancelable", true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate for the restore to find them.
        outState.putString("content", content);
        outState.putBoolean("cancelable", cancelable);
    }


    public void setListener(CodIntroListener listener) {
        this.listener = listener;
    }
}

/*
 * Shows a bottom-sheet prompt that asks whether a chat problem was resolved, using a message id
 * and a need-phone flag that newInstance stores as fragment arguments and onActivityCreated reads
 * back. A "yes" tap sends a resolved interaction through CustomServiceApi and, on success, closes
 * both the dialog and the hosting activity. A "no" tap either hands the message id to the
 * ChatActionListener for a phone step, or sends an unresolved interaction and asks the
 * ChatListener to refresh the returned message. Cancelling the dialog finishes the hosting
 * activity as well.
 */
package com.brimeto.android.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.api.CustomServiceApi;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import unnamed.Logger4;
import com.brimeto.android.ui.customservice.callback.ChatDialogHost;
import com.brimeto.android.ui.customservice.callback.ChatListener;
import com.brimeto.android.ui.customservice.model.InteractMessage;
import com.brimeto.android.view.Toaster;

public class ResolvedProblemDialog extends BaseDialogFragment {

    private View rootView;
    private String messageId;
    private ChatListener callback;
    /**
     * Set while a "yes" request is in flight so repeated taps send only one request; onFinish
     * clears it.
     */
    private boolean submitting;
    public static final String KEY_NEED_PHONE = "KEY_NEED_PHONE";
    private ChatDialogHost.ChatActionListener listener;

    /**
     * Returns 0 before the first layout pass, and throws if called before onViewCreated has stored
     * the view.
     */
    public int getViewHeight() {
        return rootView.getHeight();
    }

    @Override public int getLayoutResId() {
        return R.layout.dialog_problem_resolved;
    }

    @OnClick(R.id.tv_no) void no() {
        // With the need-phone flag set, no request is sent: the dialog closes and the listener
        // gets this message id instead.
        boolean needPhone = getArguments().getBoolean(KEY_NEED_PHONE, false);
        if (needPhone) {
            setDismissListener(null);
            dismiss();

            if (listener != null) {
                listener.onNeedPhone(messageId);
            }
            return;
        }

        // Otherwise the problem is reported as unresolved (last argument false) while a
        // WaitingDialog is shown; onFinish hides it after either success or error.
        final WaitingDialog dialog = new WaitingDialog(mActivity);
        dialog.show();
        startTask(
                CustomServiceApi.interact(messageId, "", "", false)
                        .withCallback(new ApiCallbacks.ApiCallback<InteractMessage>() {
                            @Override public void onSuccess(InteractMessage res) {
                                // A refresh happens only when the server asks for one, a
                                // ChatListener is attached and the returned message has a positive
                                // id; for example, id 0 or a null message skips the refresh but
                                // the dialog still dismisses.
                                if (res.refresh && callback != null && res.message != null && res.message.id > 0) {
                                    Logger4.debug("message id :" + res.message.id);
                                    callback.refreshMessage(res.message.id);
                                }
                                ResolvedProblemDialog.this.dismiss();
                            }

                            @Override public void onError(ApiError e) {
                                // On error the dialog stays open, so the user can tap again.
                                Toaster.show(e.message);
                            }

                            @Override public void onFinish() {
                                dialog.dismiss();
                            }
                        })
        );
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 设置为底部弹窗
        Window win = getDialog().getWindow();
        android.view.WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        // No dimming, and FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the window
        // behind it, so the chat stays usable while the prompt shows.
        win.setDimAmount(0F);
        win.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        // A missing "ID" argument leaves messageId null, and that null is passed on to the request
        // and the listener.
        this.messageId = getArguments().getString("ID");
    }

    /**
     * Because setCancelable(true) is set, back or outside-touch cancellation closes the whole
     * hosting activity, not just the dialog.
     */
    @Override public void onCancel(DialogInterface dialog) {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFromBottom);
        setCancelable(true);
    }

    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    @OnClick(R.id.tv_yes) void yes() {
        if (submitting) {
            return;
        }
        final WaitingDialog dialog = new WaitingDialog(mActivity);
        submitting = true;
        dialog.show();
        startTask(
                CustomServiceApi.interact(messageId, "", "", true)
                        .withCallback(new ApiCallbacks.ApiCallback<InteractMessage>() {
                            @Override public void onSuccess(InteractMessage res) {
                                ResolvedProblemDialog.this.dismiss();
                                if (mActivity != null && !mActivity.isFinishing()) {
                                    mActivity.finish();
                                }
                            }

                            @Override public void onError(ApiError e) {
                                Toaster.show(e.message);
                            }

                            // onFinish runs after both success and error, so submitting is reset
                            // either way and a failed request can be retried.
                            @Override public void onFinish() {
                                dialog.dismiss();
                                submitting = false;
                            }
                        })
        );
    }

    public void setListener(ChatDialogHost.ChatActionListener listener) {
        this.listener = listener;
    }

    public void setCallback(ChatListener callback) {
        this.callback = callback;
    }

    /**
     * The id and flag go into arguments, so they survive fragment re-creation; the listener and
     * callback are held only in fields and must be set with setListener and setCallback.
     */
    public static ResolvedProblemDialog newInstance(String id, boolean needPhone) {
        Bundle b = new Bundle();
        b.putString("ID", id);
        b.putBoolean(KEY_NEED_PHONE, needPhone);
        ResolvedProblemDialog dialog = new ResolvedProblemDialog();
        dialog.setArguments(b);
        return dialog;
    }
}

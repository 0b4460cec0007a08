package com.brimeto.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brimeto.android.FordealBaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog fragment whose view is inflated from getLayoutResId and bound by ButterKnife. mActivity
 * is the app's activity that it is attached to, or null under any other activity.
 */
public class BaseDialogFragment extends DialogFragment {
    public FordealBaseActivity mActivity;
    private Unbinder unbinder;

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FordealBaseActivity) {
            mActivity = (FordealBaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Shows the dialog unless the manager is gone or has saved its state (show would throw then). */
    public void showSafely(FragmentManager manager, String tag) {
        if (manager == null || manager.isDestroyed() || manager.isStateSaved()) {
            return;
        }
        show(manager, tag);
    }

    /** Puts the dialog's window at the gravity given, as wide as the screen. */
    public void setWindowParam(int gravity) {
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Cancels the dialog, so that onCancel runs as for the back key. */
    public void cancel() {
        if (getDialog() != null) {
            getDialog().cancel();
        }
    }

    /** Told once the dialog is dismissed. */
    public interface DismissListener {
        void onDismiss();
    }

    private DismissListener dismissListener;

    private DialogInterface.OnCancelListener cancelListener;

    /** Told when the dialog is cancelled (back key, outside touch, cancel()). */
    public void setCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    public void setDismissListener(@Nullable DismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}

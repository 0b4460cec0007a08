/*
 * A full-screen loading dialog fragment that plays a frame animation. The animation is fetched and
 * started once the activity is created, and stopped when the dialog is dismissed or cancelled.
 * Touching outside the dialog does not close it.
 */
package com.brimeto.android.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.util.WindowUtils;

public class WaitingDialogFragment extends BaseDialogFragment {
    /**
     * This tag is available to callers that add or look up this fragment.
     */
    public static final String TAG = "WaitingDialogFragment";
    private AnimationDrawable animation;

    @BindView(R.id.iv)
    ImageView mIv;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_fragment_waiting;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only outside touches are blocked. Back can still cancel the dialog, which onCancel
        // handles.
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        WindowUtils.setupWindow(window);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both dimensions match the parent, so the window covers the whole screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // The animation is only set here. It stays null until this runs, which is why onDismiss
        // and onCancel check for null.
        animation = (AnimationDrawable) mIv.getDrawable();
        animation.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog exists, so the no-title, no-dim style takes
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialogNoDim);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissal can happen before onActivityCreated has set the animation, so the null check
        // is needed.
        if (animation != null) {
            animation.stop();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (animation != null) {
            animation.stop();
        }
    }
}

/*
 * A loading dialog without a dimmed background whose image plays a frame animation while it is
 * visible. show() starts the animation and dismiss() stops it. setDimAmount can add a clamped dim
 * behind the dialog afterwards.
 */
package com.brimeto.android.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.brimeto.android.R;

public class WaitingDialog extends BaseDialog {
    private AnimationDrawable animation;

    @BindView(R.id.iv)
    ImageView mIv;

    public WaitingDialog(Context context) {
        super(context, R.style.CommonDialogNoDim);
        setContentView(R.layout.dialog_waiting);

        // This expects mIv to be bound once the content view is set, and its drawable to be an
        // AnimationDrawable. Otherwise the cast throws.
        animation = (AnimationDrawable) mIv.getDrawable();
    }

    public void setDimAmount(float amount) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // The amount is clamped to the range 0 to 1. For example, 1.5 becomes 1 and -0.2 becomes
        // 0. The dim flag is added so the amount takes effect.
        lp.dimAmount = Math.min(Math.max(amount, 0), 1);
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // The animation is stopped before the dialog goes away, and started before it appears in
        // show(), so it never runs while hidden.
        animation.stop();
        super.dismiss();
    }

    @Override
    public void show() {
        animation.start();
        super.show();
    }
}

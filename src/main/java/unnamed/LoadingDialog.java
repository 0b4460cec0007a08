/*
 * Shows an indeterminate spinner in an untitled, transparent dialog; setDimAmount adjusts how dark
 * the page behind it becomes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/** A spinner over the page while work runs; a touch outside it does not close it. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, so this order matters.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        Window window = getWindow();
        if (window != null) {
            // A transparent background leaves only the spinner visible, without a dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only outside touches are blocked; the back key still cancels unless setCancelable(false)
        // is called.
        setCanceledOnTouchOutside(false);
    }

    public void setDimAmount(float amount) {
        Window window = getWindow();
        if (window != null) {
            // The amount runs from 0, no dimming, to 1, fully dark.
            window.setDimAmount(amount);
        }
    }
}

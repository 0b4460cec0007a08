/*
 * Dialog built from a common style and a fixed blocking layout. Dimming can be switched on with a
 * clamped amount, and show does nothing for an Activity that is finishing or destroyed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.fd.lib.common.CommonResources;

public class BlockingDialog extends BaseDialog {

    public BlockingDialog(Context context) {
        super(context, CommonResources.style.CommonDialogNoDim);
        setContentView(CommonResources.layout.dialog_blocking);
    }

    public void setDimAmount(float amount) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Clamps into 0..1, e.g. 1.5 becomes 1.0 and -0.2 becomes 0.0.
        params.dimAmount = Math.min(Math.max(amount, 0.0f), 1.0f);
        // dimAmount only takes effect while FLAG_DIM_BEHIND is set, so the flag is ORed in
        // alongside it.
        params.flags = params.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void show() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            // Non-Activity contexts skip this check. Adding a window for a finishing or destroyed
            // Activity can fail, so show returns without displaying.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        super.show();
    }
}

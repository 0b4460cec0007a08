package unnamed;

import android.content.Context;

/** The name that the shared dialogs use for com.brimeto.android.dialog.BaseDialog. */
public class BaseDialog extends com.brimeto.android.dialog.BaseDialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

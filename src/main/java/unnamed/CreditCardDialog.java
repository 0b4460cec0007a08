/*
 * Shows a centered dialog with a credit card layout that closes when its OK view is tapped. The
 * style is set in onCreate, the click handler in onViewCreated, and the window size in
 * onActivityCreated, once the dialog and its window exist.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brimeto.android.util.WindowUtils;
import com.fd.mod.trade.TradeResIds;

public class CreditCardDialog extends BaseDialogFragment {

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public int getLayoutResId() {
        return TradeResIds.LayoutRes.dialog_credit_card;
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog is built, so the no-title flag and dialog theme
        // apply to it.
        setStyle(STYLE_NO_TITLE, TradeResIds.style.CommonDialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable2 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(TradeResIds.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getDialog() must be non-null here, which holds once the fragment is shown as a dialog.
        Window window = getDialog().getWindow();
        WindowUtils.setupWindow(window);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The params go through the width helper before setAttributes, so any change it makes to
        // them is applied by that final call.
        FixedWidthHelper.INSTANCE.applyWidth(
                window.getContext(),
                params
        );
        // Edits to the object from getAttributes take effect on the window only once they are
        // written back here.
        window.setAttributes(params);
    }
}

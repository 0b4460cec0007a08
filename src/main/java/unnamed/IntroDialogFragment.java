/*
 * Dialog showing a text message and an OK button. newInstance stores the text and the
 * outside-touch cancel flag in the arguments. onCreate sets a title-less style, and onViewCreated
 * finds the text view and wires the button. onActivityCreated runs after the view exists; it sizes
 * the window and applies the stored arguments. Tapping OK dismisses the dialog and then calls the
 * optional listener.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brimeto.android.util.WindowUtils;
import com.fd.mod.trade.TradeResIds;

public class IntroDialogFragment extends BaseDialogFragment {
    public static final String TAG = "IntroDialog";
    private static final String CONTENT = "CONTENT";
    private static final String IS_TOUCH_CANCEL = "IS_TOUCH_CANCEL";

    public TextView contentView;
    public OnOkListener onOkListener;

    public static IntroDialogFragment newInstance(String content, boolean isTouchCancel) {
        IntroDialogFragment dialog = new IntroDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT, content);
        bundle.putBoolean(IS_TOUCH_CANCEL, isTouchCancel);
        // Arguments survive fragment re-creation, unlike constructor parameters, so the text and
        // flag are restored after a configuration change.
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return TradeResIds.layout.dialog_intro;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window win = getDialog().getWindow();
        WindowUtils.setup(win);
        win.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = win.getAttributes();
        // Full width and content height are set first, then the params go through FixedWidthHelper
        // before being written back to the window.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        FixedWidthHelper.INSTANCE.applyWidth(win.getContext(), lp);
        win.setAttributes(lp);

        Bundle args = getArguments();
        // contentView was assigned in onViewCreated, which the fragment lifecycle runs before
        // onActivityCreated.
        contentView.setText(args.getString(CONTENT));
        // A missing flag defaults to false, so touches outside the dialog do not cancel it.
        getDialog().setCanceledOnTouchOutside(args.getBoolean(IS_TOUCH_CANCEL, false));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int style = STYLE_NO_TITLE;
        int theme = TradeResIds.style.CommonDialog;
        setStyle(style, theme);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(TradeResIds.id.tv_content);

        view.findViewById(TradeResIds.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOkClicked();
            }
        });

    }

    public void onOkClicked(){
        dismiss();
        if (onOkListener != null) {
            onOkListener.onOk();
        }
    }

    public void setOnOkListener(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    public interface OnOkListener {
        void onOk();
    }
}

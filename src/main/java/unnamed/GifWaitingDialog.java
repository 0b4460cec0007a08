/*
 * Shows a centered loading-animation dialog whose theme, focusability and cancelability come from
 * optional fragment arguments under the three KEY_ constants. onCreate applies the theme before
 * the dialog exists, and onCreateView inflates the binding. onViewCreated picks one of two
 * animations from ShareTargetChecker.isSupportedActivity and starts it. onActivityCreated then
 * adjusts the dialog's window: gravity, focus flag, background, size and cancel behavior.
 */
package unnamed;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fd.lib.common.CommonResources;

public class GifWaitingDialog extends BaseDialogFragment {

    /**
     * The tag is spelled differently from the class name, so any lookup of this dialog by tag must
     * use this exact string.
     */
    public static final String TAG = "GifWaittingDialog";

    public static final String KEY_DIALOG_STYLE = "dialog_style";
    public static final String KEY_NOT_FOCUSABLE = "not_focusable";
    public static final String KEY_CANCELABLE = "cancelable";

    /**
     * Assigned in onCreateView; onViewCreated reads it and depends on that order.
     */
    public DialogWaitingGifBinding binding;

    @Override
    public int getLayoutResId() {
        return CommonResources.layout.dialog_waiting_gif;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // Fails fast if the dialog has no window, since every step below changes window
        // attributes.
        java.util.Objects.requireNonNull(window);
        window.setGravity(Gravity.CENTER);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean(KEY_NOT_FOCUSABLE, false)) {
            // 可选：本 Window 不获取焦点
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        // A transparent window background means only the inflated layout is drawn around the
        // animation.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = window.getAttributes();
        // Width starts at MATCH_PARENT before FixedWidthHelper adjusts it, and setAttributes has
        // to write the changed params back for them to take effect.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        FixedWidthHelper.INSTANCE.applyWidth(window.getContext(), params);
        window.setAttributes(params);

        // The dialog is cancelable when there are no arguments or the key is absent. Touches
        // outside it never cancel it, whatever this value is.
        boolean cancelable = true;
        if (arguments != null) {
            cancelable = arguments.getBoolean(KEY_CANCELABLE, true);
        }
        getDialog().setCancelable(cancelable);
        // 点击 dialog 以外的区域不关闭 dialog
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CommonDialog is used unless the arguments supply another style. setStyle has to run in
        // onCreate, before the dialog is built.
        int theme = CommonResources.style.CommonDialog;
        Bundle arguments = getArguments();
        if (arguments != null) {
            theme = arguments.getInt(KEY_DIALOG_STYLE, theme);
        }
        setStyle(STYLE_NO_TITLE, theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogWaitingGifBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (ShareTargetChecker.isSupportedActivity(requireContext())) {
            binding.loadingView.setAnimation(CommonResources.raw.third_party_loading);
        } else {
            binding.loadingView.setAnimation(CommonResources.raw.empty_view_loading);
        }
        binding.loadingView.playAnimation();
    }
}

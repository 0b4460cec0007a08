/*
 * Bottom-anchored dialog fragment that offers a photo choice, a video choice and cancel. Taps on
 * the three text views go to onClick, which forwards a photo or video choice to clickListener as
 * TYPE_PHOTO or TYPE_VIDEO and then dismisses in every case. cancelOnDismiss records whether a
 * choice was reported and is passed to dismissListener in onDismiss. onStart sizes the window to
 * the screen width with wrap-content height once the dialog exists.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.fd.mod.media.MediaResources;

public class PictureSelectDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_VIDEO = 1;
    /**
     * Receives the tapped view with index TYPE_PHOTO or TYPE_VIDEO; when this is null, taps still
     * dismiss, but nothing is reported and cancelOnDismiss stays true.
     */
    public IndexedDataConsumer<View> clickListener;
    public DismissListener dismissListener;
    /**
     * Stays true until a photo or video tap reaches a non-null clickListener; cancel taps leave it
     * true.
     */
    public boolean cancelOnDismiss = true;

    public static PictureSelectDialog newInstance() {
        PictureSelectDialog dialog = new PictureSelectDialog();
        return dialog;
    }

    public final void applyDialogWindowLayout() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                Context context = requireContext();
                // The null checks make this method do nothing before the dialog or its window
                // exists, which is why it runs from onStart.
                window.setLayout(ScreenUtils2.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(MediaResources.StyleRes.PictureThemeDialogFragmentAnim);
            }
        }
    }

    /**
     * 关闭回调
     */
    public interface DismissListener {
        /**
         * forever receives cancelOnDismiss, so it is true when the dialog closed without a
         * reported photo or video choice.
         */
        void onDismissed(boolean forever, DialogInterface dialog);
    }

    /**
     * 关闭回调
     */
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setClickListener(IndexedDataConsumer<View> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (null != clickListener) {
            if (id == MediaResources.IdRes.ps_tv_photo) {
                // The flag is cleared after the listener call and before dismissing, so onDismiss
                // reports false.
                clickListener.bindItem(TYPE_PHOTO, v);
                cancelOnDismiss = false;
            } else if (id == MediaResources.IdRes.ps_tv_video) {
                clickListener.bindItem(TYPE_VIDEO, v);
                cancelOnDismiss = false;
            }
        }
        // Reached on every tap, including cancel and taps made while clickListener is null.
        dismissAllowingStateLoss();
    }

    @Override
    @Nullable2
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup group,
            @Nullable2 Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Removes the title bar before the content is inflated; the transparent window
            // background leaves only the layout's own background visible.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        return inflater.inflate(MediaResources.LayoutRes.ps_dialog_camera_selected, group);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != dismissListener) {
            // Runs after the superclass dismiss handling and passes the flag as the last click
            // left it.
            dismissListener.onDismissed(cancelOnDismiss, dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDialogWindowLayout();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable2 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView tvPhoto = view.findViewById(MediaResources.IdRes.ps_tv_photo);
        final TextView tvVideo = view.findViewById(MediaResources.IdRes.ps_tv_video);
        final TextView tvCancel = view.findViewById(MediaResources.IdRes.ps_tv_cancel);

        tvVideo.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        // All three views share this fragment as their listener, and onClick tells them apart by
        // id.
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}

/*
 * A choice sheet pinned to the bottom of the screen that offers taking a photo, picking from the
 * album, or cancelling. All three buttons go to one click handler. The handler closes the dialog
 * first, then passes the choice to the listener the caller set.
 */
package com.brimeto.android.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.brimeto.android.R;

public class AlbumSelectDialog extends BaseDialogFragment {

    /**
     * May stay null. In that case every button only dismisses the dialog.
     */
    private AlbumSelectListener listener;

    public interface AlbumSelectListener {
        void onTakePhoto(View view);
        void onAlbumSelected(View view);
    }

    public void setListener(AlbumSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_select_album;
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_album, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Dismissal is requested before any branch runs, so the listener is called with the dialog
        // already closing, whichever button was tapped.
        dismiss();
        if(view.getId() == R.id.tv_take_photo) {
            if(listener != null) {
                listener.onTakePhoto(view);
            }
        } else if(view.getId() == R.id.tv_album) {
            if(listener != null) {
                listener.onAlbumSelected(view);
            }
        } else if(view.getId() == R.id.tv_cancel){
            // cancel only dismisses the dialog
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // set style
        Window window = getDialog().getWindow();
        // Full screen width with content height. setGravity plus these params pin the sheet to the
        // bottom edge. The changes only apply once setAttributes hands them back to the window.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        init();
    }

    void init() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the framework builds the Dialog.
        // STYLE_NO_TITLE removes the title bar.
        setStyle(STYLE_NO_TITLE, R.style.DialogFromBottom);
        setCancelable(true);
    }
}

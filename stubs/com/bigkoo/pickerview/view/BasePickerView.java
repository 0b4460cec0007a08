// A small replacement for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * The frame of a picker: its content sits at the bottom of a full-size outer frame coloured with
 * the outside colour. As a dialog the outer frame is the dialog's content; otherwise it is laid
 * over the activity's content view. Touching the outer frame outside the content dismisses.
 */
public class BasePickerView {

    protected final Context context;
    protected final boolean dialogMode;
    /** The outer frame. */
    protected final FrameLayout rootView;
    /** Holds the picker's own layout; callers may give it new FrameLayout.LayoutParams. */
    protected final FrameLayout contentContainer;
    private Dialog dialog;
    private boolean showing;

    public BasePickerView(Context context, boolean dialogMode, int outSideColor, int bgColor) {
        this.context = context;
        this.dialogMode = dialogMode;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(outSideColor);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> dismiss());
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(bgColor);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (dialogMode) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setOnDismissListener(d -> showing = false);
        }
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /** The dialog that shows the picker; null unless built with isDialog(true). */
    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public boolean isDialog() {
        return dialogMode;
    }

    public boolean isShowing() {
        return dialogMode ? dialog.isShowing() : showing;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (dialogMode) {
            dialog.show();
        } else {
            if (!(context instanceof Activity)) {
                throw new IllegalStateException("a picker that is not a dialog needs an Activity");
            }
            ViewGroup decor = ((Activity) context).findViewById(android.R.id.content);
            decor.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
    }

    public void dismiss() {
        if (dialogMode) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }
}

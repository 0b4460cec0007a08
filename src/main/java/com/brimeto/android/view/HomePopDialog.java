/*
 * Non-cancelable popup that shows an image from a serialized HomePopInfo argument, sized to the
 * image's aspect ratio. Tapping the image opens its client_url and closes the dialog, and the
 * close button closes it and records a trace event. Every close path goes through myDismiss, which
 * also clears the HomePopManager showing flag.
 */
package com.brimeto.android.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.brimeto.android.R;
import com.brimeto.android.model.HomePopInfo;

import unnamed.BaseDialogFragment;
import unnamed.FixedWidthHelper;
import unnamed.HomePopManager;
import unnamed.ImageLoader2;
import unnamed.Nullable2;
import unnamed.Router;

public class HomePopDialog extends BaseDialogFragment {

    public static final String KEY_INFO = "KEY_INFO";
    ImageView iv;
    ConstraintLayout mRoot;
    private HomePopInfo mInfo;
    public static final String TAG = "HomePopDialog";

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_pop;
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable2 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv = view.findViewById(R.id.iv);
        mRoot = view.findViewById(R.id.root);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments or an image URL there is nothing to show, so the dialog closes itself
        // before touching its window.
        if (bundle == null) {
            myDismiss();
            return;
        }
        mInfo = (HomePopInfo) bundle.getSerializable(KEY_INFO);

        if (mInfo == null || TextUtils.isEmpty(mInfo.img)) {
            myDismiss();
            return;
        }

        // Full width and wrapped height are set first, then FixedWidthHelper adjusts the
        // attributes before they are applied.
        Window window = getDialog().getWindow();
        java.util.Objects.requireNonNull(window);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;

        FixedWidthHelper.INSTANCE.applyWidth(window.getContext(), attr);

        window.setAttributes(attr);

        initView(mInfo);
    }

    private void initView(HomePopInfo info) {
        ConstraintSet set = new ConstraintSet();
        set.clone(mRoot);
        // Sizing is applied only when both dimensions are positive; otherwise the layout file's
        // constraints stay. Example: 300 by 400 makes the image 0.8 of the root's width, capped at
        // 1, with its height taken from the 300:400 ratio.
        if (info.width > 0 && info.height > 0) {
            set.constrainPercentWidth(R.id.iv, Math.min(info.width / 375.f, 1.f));
            set.setDimensionRatio(R.id.iv, "H," + info.width + ":" + info.height);
            set.applyTo(mRoot);
        }

        ImageLoader2.loadImage(getContext(), info.img, iv);
    }


    /**
     * Stores the info under KEY_INFO, where onActivityCreated reads it back.
     */
    public static HomePopDialog newInstance(HomePopInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_INFO, info);
        HomePopDialog fragment = new HomePopDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onClickImage() {
        Router.openUrl(mActivity, mInfo.client_url);
        myDismiss();
    }

    /**
     * Dismisses before logging; the event still reads mInfo and mActivity afterwards.
     */
    public void close() {
        myDismiss();
        mActivity.addTraceEvent("event_index_popview_closed", mInfo.union_sign);
    }

    /**
     * State loss is allowed so dismissing works even after the host has saved its state, and the
     * manager is told no popup is showing.
     */
    public void myDismiss() {
        dismissAllowingStateLoss();
        HomePopManager.Companion.setShowing(false);
    }
}

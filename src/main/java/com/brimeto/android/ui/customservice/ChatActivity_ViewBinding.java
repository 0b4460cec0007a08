/*
 * Connects a ChatActivity to its layout. The constructor looks up the root and box views and
 * stores them on the activity. It then finds the back, camera and album buttons, keeps them in its
 * own fields and routes their clicks to back, openCamera and openAlbum. unbind reverses this by
 * clearing the activity's fields and the click listeners, and it may run only once per binding.
 */
package com.brimeto.android.ui.customservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // Uses the window's decor view as the lookup root, so any id in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException when the id is absent from source, and the
        // message names the field or method.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.box = Utils.findRequiredView(source, R.id.box, "field 'box'");
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        // DebouncingOnClickListener drops further clicks until its reset is posted to the main
        // thread, so a quick double tap calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera, "method 'openCamera'");
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_album, "method 'openAlbum'");
        albumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openAlbum();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before anything else makes any second call reach the exception above.
        this.target = null;

        target.root = null;
        target.box = null;

        // Each listener is removed before its reference is dropped, so the buttons no longer reach
        // the activity through the anonymous listeners.
        backView.setOnClickListener(null);
        backView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        albumView.setOnClickListener(null);
        albumView = null;
    }

    private View backView;
    private View cameraView;
    private View albumView;
}

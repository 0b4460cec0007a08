/*
 * Wraps a view in a full-size FrameLayout that reports to SpeedMonitor each time it finishes
 * drawing its children, tagged with a frame id and a callback. wrap builds the wrapper around the
 * child, and dispatchDraw sends the report after each draw pass.
 */
package com.brimeto.android.apm.monitor.speed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import unnamed.SpeedCallback;
import unnamed.SpeedMonitor;

public class AutoSpeedFrameLayout extends FrameLayout {

    public final int frameId;

    public SpeedCallback callback;

    public AutoSpeedFrameLayout(@NonNull Context context, int frameId, SpeedCallback callback) {
        super(context);
        this.frameId = frameId;
        this.callback = callback;
    }

    public static View wrap(int id, @NonNull View child, SpeedCallback callback) {
        AutoSpeedFrameLayout parent = new AutoSpeedFrameLayout(child.getContext(), id, callback);
        // The wrapper takes over the child's layout params so it can stand in the child's place in
        // a parent layout, and the child then fills the wrapper.
        if (child.getLayoutParams() != null) {
            parent.setLayoutParams(child.getLayoutParams());
        }
        parent.addView(child, new ViewGroup.LayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
        return parent;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Reporting after super means the children have already been drawn for this pass.
        super.dispatchDraw(canvas);
        SpeedMonitor.getInstance().onViewDrawn(frameId, callback);
    }

}

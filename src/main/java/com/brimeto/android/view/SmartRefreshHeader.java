/*
 * Adapts a RefreshHeaderView to the refresh layout's header callbacks by wrapping it and returning
 * it from getView. Only two callbacks act on it: onMoving sets its status to 1 on every movement
 * report, and onFinish sets it back to 0. Every other callback ignores its arguments.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import unnamed.BaseMarker;
import unnamed.DragTarget;
import unnamed.Event2;
import unnamed.ServiceLevel;

public class SmartRefreshHeader implements BaseMarker {
    /**
     * Created once in the constructor, so every getView call returns this same instance.
     */
    private RefreshHeaderView mHeaderView;

    public SmartRefreshHeader(Context context) {
        mHeaderView = new RefreshHeaderView(context);
    }

    @NonNull
    @Override
    public View getView() {
        return mHeaderView;
    }

    @NonNull
    @Override
    public ServiceLevel getSpinnerStyle() {
        return ServiceLevel.LEVEL_0;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull DragTarget kernel, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull Event2 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }


    @Override
    public void onStartAnimator(@NonNull Event2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull Event2 layout, boolean success) {
        // Status 0 is restored once finishing is reported, and the return value is always 0.
        mHeaderView.setStatus(0);
        return 0;
    }

    @Override
    public void onReleased(@NonNull Event2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Called on each movement report, so status 1 is applied again with the same value each
        // time; percent and offsets are ignored.
        mHeaderView.setStatus(1);
    }
}

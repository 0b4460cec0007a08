/*
 * Provides a load-more footer for a pull-to-refresh layout that switches between a spinner and a
 * text label. The constructor inflates item_load_more, pads the label's bottom by 15 dp, sets a
 * light grey background and adds the result to this LinearLayout. onInitialized shows the spinner.
 * setNoMoreData shows the label when no more data remains and shows the spinner again otherwise.
 * The drag, release, state and animation callbacks do nothing, so progress through a pull never
 * changes what is displayed.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fd.lib.common.CommonResources;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import unnamed.DensityUtils2;
import unnamed.DragTarget;
import unnamed.Event2;
import unnamed.LoadMoreFooter;
import unnamed.ServiceLevel;

/**
 * Footer
 *
 */
public class SmartRefreshFooter extends LinearLayout implements LoadMoreFooter {
    /**
     * Label visible only in the no-more-data state. Its text is never set here, so it shows
     * whatever the layout defines.
     */
    TextView mTextView;
    ProgressBar mProgress;

    public SmartRefreshFooter(Context context) {
        super(context);
        // attachToRoot is false so layout params are generated against this view, and the view is
        // then added explicitly at the end of the constructor.
        View view = LayoutInflater.from(context).inflate(CommonResources.layout.item_load_more, this, false);
        mTextView = view.findViewById(CommonResources.id.tv);
        mProgress = view.findViewById(CommonResources.id.pb);
        // dpToPx converts 15 dp to pixels for the current screen density.
        mTextView.setPadding(0, 0, 0, DensityUtils2.dpToPx(15.0F));
        view.setBackgroundColor(Color.parseColor("#f2f2f2"));
        this.addView(view);
    }

    @NonNull
    @Override
    public View getView() {
        return this;   //真实的视图就是自己，不能返回null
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

        // Resets to the loading look, spinner shown and label hidden, regardless of any earlier
        // setNoMoreData call.
        mProgress.setVisibility(VISIBLE);
        mTextView.setVisibility(GONE);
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
        return 0;
    }

    /**
     * Holds the last value passed to setNoMoreData.
     */
    private boolean noMoreData = false;

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) {
            mProgress.setVisibility(GONE);
            mTextView.setVisibility(VISIBLE);
        } else {
            mProgress.setVisibility(VISIBLE);
            mTextView.setVisibility(GONE);
        }
        return true;
    }

    @Override
    public void onReleased(@NonNull Event2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }
}

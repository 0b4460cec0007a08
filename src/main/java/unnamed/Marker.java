package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A part that a refresh layout drives (a header or a footer): its view and how it follows the
 * pull, the release and the end of a refresh.
 */
public interface Marker extends RefreshStateListener {

    @NonNull
    View getView();

    @NonNull
    ServiceLevel getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(@NonNull DragTarget kernel, int height, int extendHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(@NonNull Event2 refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(@NonNull Event2 refreshLayout, int height, int maxDragHeight);

    /** Called when the refresh ends; returns how long, in ms, the finished state stays shown. */
    int onFinish(@NonNull Event2 refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();
}

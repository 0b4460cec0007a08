/*
 * Animation contract whose play position can be read or set either as a fraction from 0 to 1 or as
 * a non-negative play time, with a readiness state, deferred tasks run once ready, and two
 * separate listener lists.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * {@link FrameAnimator} 是一个帧动画接口。
 */
public interface FrameAnimator {
    /**
     * 获取当前播放时刻的进度。
     */
    @FloatRange(from = 0.0, to = 1.0)
    float getCurrentFraction();

    @IntRange(from = 0)
    long getCurrentPlayTime();

    void setCurrentFraction(
            @FloatRange(from = 0.0, to = 1.0) float fraction);

    @IntRange(from = 0)
    long getDuration();

    /**
     * 设置当前动画的播放时刻。
     */
    void setCurrentPlayTime(@IntRange(from = 0) long playTime);

    boolean isReady();

    /**
     * 启动动画。
     */
    void start();

    /**
     * 准备好后执行 {@code task}。
     */
    void runWhenReady(@NonNull Runnable task);

    /**
     * Listeners consume FrameAnimator values, so a callback can receive the animator it is
     * registered on.
     */
    void addListener(@NonNull ValueConsumer2<FrameAnimator> l);

    void removeListener(@NonNull ValueConsumer2<FrameAnimator> l);

    /**
     * Pause listeners are kept apart from those added through addListener.
     */
    void addPauseListener(@NonNull ValueConsumer2<FrameAnimator> l);

    void removePauseListener(@NonNull ValueConsumer2<FrameAnimator> l);
}

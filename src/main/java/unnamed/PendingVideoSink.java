/*
 * Stands in for a VideoSink that may be attached later. Methods that return nothing go through
 * sendOrQueue: with a sink they are forwarded at once, otherwise they are stored in pendingActions
 * and replayed in order by setSink. Methods that return a value, and g and z, are not queued. With
 * no sink these answer with fixed defaults, and c hands out a lazily created placeholder surface.
 * f is never forwarded and always throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;

import androidx.media3.exoplayer.video.PlaceholderSurface;
import androidx.media3.exoplayer.video.VideoSink;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Sink object that delegates to a sink that can be set after creation.
 */
public final class PendingVideoSink implements VideoSink {

    /**
     * Pending action queued to be executed when the sink is set.
     */
    public interface SinkAction {
        void applyTo(VideoSink videoSink);
    }

    public final Context context;
    public final List<SinkAction> pendingActions;

    @Nullable2
    public VideoSink sink;
    public PlaceholderSurface placeholderSurface;
    /**
     * Result of the last o call. It is true when o runs with no sink, so isInitialized reports
     * true before any sink is attached.
     */
    public boolean accepted;

    public PendingVideoSink(Context context) {
        this.context = context;
        pendingActions = new ArrayList<>();
    }

    /* Methods that modify/access a sink directly. */

    @Nullable2
    public VideoSink getSink() {
        return sink;
    }

    public void setSink(@Nullable2 VideoSink sink) {
        this.sink = sink;
        // Setting null detaches the sink without touching the queue, so later void calls start
        // queuing again.
        if (sink == null) {
            return;
        }
        // Actions run in the order they were queued. If one throws, the clear below is skipped and
        // every queued action, including those already applied, stays in the list.
        for (int i = 0; i < pendingActions.size(); i++) {
            pendingActions.get(i).applyTo(sink);
        }
        pendingActions.clear();
    }

    /**
     * Drops queued calls without applying them to any sink.
     */
    public void clearPendingActions() {
        pendingActions.clear();
    }

    /* VideoSink implementation. */

    public final void sendOrQueue(SinkAction action) {
        if (sink != null) {
            action.applyTo(sink);
        } else {
            pendingActions.add(action);
        }
    }

    public final PlaceholderSurface getPlaceholderSurface() {
        if (placeholderSurface == null) {
            // Created on first use and reused by later calls to c while no sink is set.
            placeholderSurface = PlaceholderSurface.e(context, false);
        }
        return placeholderSurface;
    }

    @Override
    public boolean A(Bitmap bitmap, TimestampSpan timestampSpan) {
        return sink != null && sink.A(bitmap, timestampSpan);
    }

    @Override
    public void B(boolean cannotRenderOnlyVideo) {
        sendOrQueue(videoSink -> videoSink.B(cannotRenderOnlyVideo));
    }

    @Override
    public boolean a() {
        return sink != null && sink.a();
    }

    @Override
    public Surface c() {
        if (sink == null) {
            return getPlaceholderSurface();
        }
        return sink.c();
    }

    @Override
    public void e() {
        sendOrQueue(VideoSink::e);
    }

    @Override
    public void f() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void g(long positionUs, long elapsedRealtimeUs) throws VideoSink.VideoSinkException {
        // Not queued: with no sink this call is dropped.
        if (sink != null) {
            sink.g(positionUs, elapsedRealtimeUs);
        }
    }

    @Override
    public void i() {
        sendOrQueue(VideoSink::i);
    }

    @Override
    public boolean isInitialized() {
        return accepted || (sink != null && sink.isInitialized());
    }

    @Override
    public void k(FrameMetadataCallback frameMetadataCallback) {
        sendOrQueue(videoSink -> videoSink.k(frameMetadataCallback));
    }

    @Override
    public void m(Surface surface, SurfaceSize size) {
        sendOrQueue(videoSink -> videoSink.m(surface, size));
    }

    @Override
    public void n(List<VideoEffect> videoEffects) {
        sendOrQueue(videoSink -> videoSink.n(videoEffects));
    }

    @Override
    public boolean o(androidx.media3.common.d format) throws VideoSink.VideoSinkException {
        // Example: o called before setSink stores true and returns true; with a sink, the sink's
        // answer is stored.
        accepted = sink == null || sink.o(format);
        return accepted;
    }

    @Override
    public void p() {
        sendOrQueue(VideoSink::p);
    }

    @Override
    public void q() {
        sendOrQueue(VideoSink::q);
    }

    @Override
    public void r() {
        sendOrQueue(VideoSink::r);
    }

    @Override
    public void release() {
        sendOrQueue(VideoSink::release);
        // Release is queued when no sink is set, so a later setSink replays it. The placeholder
        // surface, if one was created, is released immediately either way.
        if (placeholderSurface != null) {
            placeholderSurface.release();
        }
    }

    @Override
    public void s(int changeFrameRateStrategy) {
        sendOrQueue(videoSink -> videoSink.s(changeFrameRateStrategy));
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        sendOrQueue(videoSink -> videoSink.setPlaybackSpeed(speed));
    }

    @Override
    public void t(VideoSink.c listener, Executor executor) {
        sendOrQueue(videoSink -> videoSink.t(listener, executor));
    }

    @Override
    public void u(int index, androidx.media3.common.d sourceFormat, long startBufferTimestampUs, int inputType, List<VideoEffect> videoEffects) {
        // The lambda captures the arguments of this call, so a replay uses these values even if
        // the caller passes different ones later.
        sendOrQueue(videoSink -> videoSink.u(index, sourceFormat, startBufferTimestampUs, inputType, videoEffects));
    }

    @Override
    public boolean v(long timeUs, VideoSink.d videoFrameReleaseControl) {
        return sink != null && sink.v(timeUs, videoFrameReleaseControl);
    }

    @Override
    public void w(long framePresentationTimeUs) {
        sendOrQueue(videoSink -> videoSink.w(framePresentationTimeUs));
    }

    @Override
    public boolean x(boolean hasMoreBufferedData) {
        // With no sink this returns true, while A, a and v return false.
        return sink == null || sink.x(hasMoreBufferedData);
    }

    @Override
    public void y() {
        sendOrQueue(VideoSink::y);
    }

    @Override
    public void z(boolean hasOutput) {
        if (sink != null) {
            sink.z(hasOutput);
        }
    }
}

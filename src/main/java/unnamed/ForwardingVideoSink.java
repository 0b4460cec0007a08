/*
 * Wraps another VideoSink and implements each method it declares by calling the method of the same
 * name on the wrapped sink with the same arguments, returning its result unchanged. A
 * VideoSinkException thrown from g or o propagates straight out of the wrapped sink. The class and
 * its methods are not final, so a subclass can override only the calls it needs to change and
 * inherit plain forwarding for the rest.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;

import androidx.media3.exoplayer.video.VideoSink;

import java.util.List;
import java.util.concurrent.Executor;

/** A {@link VideoSink} that forwards calls to a wrapped {@link VideoSink}. */
@Immutable
public class ForwardingVideoSink implements VideoSink {

  /**
   * The target of every call; it is fixed at construction and held by reference, so this wrapper
   * and any other holder act on the same sink.
   */
  public final VideoSink sink;

  /**
   * No null check is made here; a null sink only fails at the first forwarded call, with a
   * NullPointerException.
   */
  public ForwardingVideoSink(VideoSink sink) {
    this.sink = sink;
  }

  @Override
  public boolean A(Bitmap inputBitmap, ImageInfo imageInfo) {
    return sink.A(inputBitmap, imageInfo);
  }

  @Override
  public void B(boolean releaseFirstFrameBeforeStartingActualPlayback) {
    sink.B(releaseFirstFrameBeforeStartingActualPlayback);
  }

  @Override
  public boolean a() {
    return sink.a();
  }

  @Override
  public Surface c() {
    return sink.c();
  }

  @Override
  public void e() {
    sink.e();
  }

  @Override
  public void f() {
    sink.f();
  }

  @Override
  public void g(long positionUs, long elapsedRealtimeUs) throws VideoSink.VideoSinkException {
    sink.g(positionUs, elapsedRealtimeUs);
  }

  @Override
  public void i() {
    sink.i();
  }

  @Override
  public boolean isInitialized() {
    return sink.isInitialized();
  }

  @Override
  public void k(FrameMetadataListener listener) {
    sink.k(listener);
  }

  @Override
  public void m(Surface surface, Size size) {
    sink.m(surface, size);
  }

  @Override
  public void n(List<VideoEffect> effects) {
    sink.n(effects);
  }

  @Override
  public boolean o(androidx.media3.common.d format) throws VideoSink.VideoSinkException {
    return sink.o(format);
  }

  @Override
  public void p() {
    sink.p();
  }

  @Override
  public void q() {
    sink.q();
  }

  @Override
  public void r() {
    sink.r();
  }

  @Override
  public void release() {
    sink.release();
  }

  @Override
  public void s(int videoFrameProcessorMaxPendingFrameCount) {
    sink.s(videoFrameProcessorMaxPendingFrameCount);
  }

  @Override
  public void setPlaybackSpeed(float speed) {
    sink.setPlaybackSpeed(speed);
  }

  @Override
  public void t(VideoSink.c listener, Executor executor) {
    sink.t(listener, executor);
  }

  @Override
  public void u(
      int inputType,
      androidx.media3.common.d format,
      long startBufferTimeUs,
      int mediaTimeOffsetUs,
      List<VideoEffect> offsetEffects) {
    // Arguments pass in the order received, so startBufferTimeUs and mediaTimeOffsetUs reach the
    // wrapped sink unchanged.
    sink.u(inputType, format, startBufferTimeUs, mediaTimeOffsetUs, offsetEffects);
  }

  @Override
  public boolean v(long framePresentationTimeUs, VideoSink.d callback) {
    return sink.v(framePresentationTimeUs, callback);
  }

  @Override
  public void w(long startPositionUs) {
    sink.w(startPositionUs);
  }

  @Override
  public boolean x(boolean renderNow) {
    return sink.x(renderNow);
  }

  @Override
  public void y() {
    sink.y();
  }

  @Override
  public void z(boolean hasInputStream) {
    sink.z(hasInputStream);
  }
}

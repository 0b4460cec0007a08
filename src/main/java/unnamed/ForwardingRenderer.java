/*
 * Wraps another Renderer and forwards every interface call to it: each method passes its arguments
 * through unchanged, returns the delegate's result as is and lets the delegate's exceptions
 * propagate. The wrapper keeps no state besides the delegate, so call order and lifecycle rules
 * are exactly those of the wrapped renderer. The class is not final, so a subclass can override
 * single calls and leave the rest forwarded.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.source.r;

import java.io.IOException;

@Immutable3 public class ForwardingRenderer implements Renderer {

  /**
   * Public and final: set once by the constructor and readable by subclasses and other callers.
   */
  public final Renderer delegate;

  public ForwardingRenderer(Renderer delegate) {
    // No null check here; a null delegate fails with NullPointerException only at the first
    // forwarded call.
    this.delegate = delegate;
  }

  @Override
  public long w() {
    return delegate.w();
  }

  @Override
  public void M(androidx.media3.common.n spi) {
    delegate.M(spi);
  }

  @Override
  @Nullable2
  public RendererClock x() {
    return delegate.x();
  }

  @Override
  public int h() {
    return delegate.h();
  }

  @Override
  public void O(int index, AudioSessionHolder audioContainer, Clock3 clock) {
    delegate.O(index, audioContainer, clock);
  }

  @Override
  public androidx.media3.exoplayer.r P() {
    return delegate.P();
  }

  @Override
  public void start() throws ExoPlaybackException {
    delegate.start();
  }

  @Override
  public void R(float currentPlaybackSpeed, float targetPlaybackSpeed) throws ExoPlaybackException {
    delegate.R(currentPlaybackSpeed, targetPlaybackSpeed);
  }

  @Override
  public void release() {
    delegate.release();
  }

  @Override
  public String getName() {
    return delegate.getName();
  }

  @Override
  public void t(long positionUs, boolean joining) throws ExoPlaybackException {
    delegate.t(positionUs, joining);
  }

  @Override
  public boolean j() {
    return delegate.j();
  }

  @Override
  public void B(
      RendererConfig configuration,
      androidx.media3.common.d[] formats,
      RendererStream stream,
      long positionUs,
      boolean joining,
      boolean mayRenderStartOfStream,
      long startPositionUs,
      long offsetUs,
      r.b mediaPeriodId)
      throws ExoPlaybackException {
    // All nine arguments go through in their declared order, with nothing adjusted or checked on
    // the way.
    delegate.B(
        configuration,
        formats,
        stream,
        positionUs,
        joining,
        mayRenderStartOfStream,
        startPositionUs,
        offsetUs,
        mediaPeriodId);
  }

  @Override
  public void N(
      androidx.media3.common.d[] formats,
      RendererStream stream,
      long startPositionUs,
      long offsetUs,
      r.b mediaPeriodId)
      throws ExoPlaybackException {
    // The same pass-through as B, minus the configuration, position and joining arguments.
    delegate.N(formats, stream, startPositionUs, offsetUs, mediaPeriodId);
  }

  @Override
  public long L(long positionUs, long outstandingDurationUs) {
    return delegate.L(positionUs, outstandingDurationUs);
  }

  @Override
  public boolean J(long positionUs) {
    return delegate.J(positionUs);
  }

  @Override
  public void E() {
    delegate.E();
  }

  @Override
  public void g(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
    delegate.g(positionUs, elapsedRealtimeUs);
  }

  @Override
  public void n(int messageType, @Nullable2 Object message) throws ExoPlaybackException {
    delegate.n(messageType, message);
  }

  @Override
  public boolean isReady() {
    return delegate.isReady();
  }

  @Override
  public boolean q() {
    return delegate.q();
  }

  @Override
  public boolean a() {
    return delegate.a();
  }

  @Override
  public void stop() {
    delegate.stop();
  }

  @Nullable2
  @Override
  public RendererStream f() {
    return delegate.f();
  }

  @Override
  public void reset() {
    delegate.reset();
  }

  @Override
  public int getState() {
    return delegate.getState();
  }

  @Override
  public void e() {
    delegate.e();
  }

  @Override
  public void I() throws IOException {
    // An IOException from the delegate propagates unchanged, just as the ExoPlaybackException of
    // the other forwarding methods does.
    delegate.I();
  }

  @Override
  public void D() {
    delegate.D();
  }
}

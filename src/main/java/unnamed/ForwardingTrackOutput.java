/*
 * Wraps another TrackOutput and forwards each of its seven overridden calls with arguments and
 * return values unchanged, so a subclass can override just the calls it wants to alter.
 */
package unnamed;

import java.io.IOException;

/**
 * Track output that passes every call on to a delegate.
 */
@Immutable
public class ForwardingTrackOutput implements TrackOutput {

  /**
   * Set once by the constructor and never replaced; any IOException it throws from readData or
   * readSample reaches the caller.
   */
  public final TrackOutput delegate;

  public ForwardingTrackOutput(TrackOutput trackOutput) {
    delegate = trackOutput;
  }

  @Override
  public void writeData(ParsableByteArray data, int offset, int length) {
      delegate.writeData(data, offset, length);
  }

  @Override
  public int readData(DataReader input, int length, boolean allowEndOfInput) throws IOException {
    // Returns the delegate's count unchanged.
    return delegate.readData(input, length, allowEndOfInput);
  }

  @Override
  public void setOffset(long offset) {
    delegate.setOffset(offset);
  }

  @Override
  public void appendMetadata(ParsableByteArray sampleDataPart, int sampleDataSize) {
    delegate.appendMetadata(sampleDataPart, sampleDataSize);
  }

  @Override
  public void commitSample(
      long timeUs, int sampleFlags, int sampleSize, int offset,
      @Nullable2 TrackOutput.CryptoData cryptoData) {
      // cryptoData may be null and is passed on as is.
      delegate.commitSample(timeUs, sampleFlags, sampleSize, offset, cryptoData);
  }

    @Override
    public int readSample(DataReader input, int length, boolean allowEndOfInput, int part) throws IOException {
        return delegate.readSample(input, length, allowEndOfInput, part);
    }

    @Override
    public void setFormat(androidx.media3.common.d format) {
        this.delegate.setFormat(format);
    }
}

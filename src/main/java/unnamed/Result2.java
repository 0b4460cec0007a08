/*
 * Immutable result that pairs a metric kind with either a double or a long value. fold dispatches
 * on the subtype, so callers can handle each kind without instanceof checks. DoubleResult applies
 * doubleMapper and LongResult applies longMapper, and each overrides getKind with its own metric
 * type. The static of factories build DoubleResultValue and LongResultValue instances.
 */
package unnamed;

import javax.annotation.concurrent.Immutable;

@Immutable
public abstract class Result2 {

  public Result2() {
  }

  public abstract Metric getKind();
  public abstract <T> T fold(Mapper<? super DoubleResult, T> doubleMapper,
      Mapper<? super LongResult, T> longMapper, Mapper<? super Result2, T> defaultMapper);

  @Immutable
  public static abstract class DoubleResult extends Result2 {
    @Override
    public abstract Metric.DoubleMetric getKind();

    public abstract double getDoubleValue();

    /**
     * The kind is typed as DoubleMetric, so a long-valued metric can't be paired with a double
     * here.
     */
    public static DoubleResult of(Metric.DoubleMetric kind, double value) {
      return new DoubleResultValue(kind, value);
    }

    @Override
    public <T> T fold(Mapper<? super DoubleResult, T> doubleMapper,
        Mapper<? super LongResult, T> longMapper, Mapper<? super Result2, T> defaultMapper) {
      return doubleMapper.apply(this);
    }
  }

  @Immutable
  public static abstract class LongResult extends Result2 {
    @Override
    public abstract Metric.LongMetric getKind();

    public abstract long getLongValue();

    /**
     * The LongMetric parameter keeps long kinds and values together in the same way.
     */
    public static LongResult of(Metric.LongMetric kind, long value) {
      return new LongResultValue(kind, value);
    }

    @Override
    public <T> T fold(Mapper<? super DoubleResult, T> doubleMapper,
        Mapper<? super LongResult, T> longMapper, Mapper<? super Result2, T> defaultMapper) {
      return longMapper.apply(this);
    }
  }
}

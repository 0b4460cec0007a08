package unnamed;

import io.opencensus.trace.Span;

import java.util.List;

import javax.annotation.Nullable;

/** Decides for a span, from its context, ids, name and links, whether it passes. */
public abstract class SpanFilter {

  /**
   * Returns whether the described span passes this filter.
   *
   * @param parentContext {@code SpanContext} of the parent span, or {@code null}
   * @param hasRemoteParent whether the parent is remote, or {@code null}
   * @param traceId {@code TraceId} of the span
   * @param spanId {@code SpanId} of the span
   * @param name {@link String} containing name of the span
   * @param parentLinks {@code List<Span>} containing the links
   * @return {@code true} if the span passes, {@code false} otherwise
   */
  public abstract boolean shouldExport(@Nullable SpanContext parentContext,
      @Nullable Boolean hasRemoteParent, TraceId traceId, SpanId spanId, String name,
      List<Span> parentLinks);

  /**
   * Returns the name of the {@code SpanFilter}.
   *
   * @return the name of the {@code SpanFilter}.
   */
  public abstract String getName();
}
